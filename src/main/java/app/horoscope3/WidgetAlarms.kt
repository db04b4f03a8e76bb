/*
 * Schedules and cancels the daily widget refresh alarm, and keeps each widget's chosen sign in
 * SharedPreferences under a key built from the widget id. The alarm methods run synchronously on
 * the caller's thread, while the sign methods suspend onto the IO dispatcher. Both alarm methods
 * build their pending intent from the current widget ids.
 */
package app.horoscope3

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.withContext
import app.scoping.core.AppAlarmManager
import app.scoping.core.AppWidgetUpdater
import app.scoping.core.WidgetPendingIntentProvider
import model.Sign
import model.signById
import threading.CoroutineDispatchers
import java.util.Calendar

class WidgetAlarms(
    private val dispatchers: CoroutineDispatchers,
    private val sharedPrefs: SharedPreferences,
    private val alarmManager: AppAlarmManager,
    private val appWidgetManager: AppWidgetUpdater,
    private val widgetPendingIntentProvider: WidgetPendingIntentProvider
) {
    fun hasWidgets() = appWidgetManager.getIds().isNotEmpty()

    fun cancelAlarm() {
        val intent = widgetPendingIntentProvider.pendingIntentFor(appWidgetManager.getIds())
        alarmManager.cancel(intent)
    }

    /**
     * Cancels the alarm for this intent before setting a new one, so repeated calls replace the
     * pending update.
     */
    fun scheduleDailyUpdate() {
        val intent = widgetPendingIntentProvider.pendingIntentFor(appWidgetManager.getIds())
        alarmManager.cancel(intent)

        // Next update: tomorrow, ten seconds after midnight
        val nextUpdateTime = Calendar.getInstance()
        // The day is added before the time fields are reset, so a call at 15:30 on the 10th gives
        // 00:00:10 on the 11th. Adding to DAY_OF_YEAR also rolls over the month and year.
        // Milliseconds are not reset.
        nextUpdateTime.add(Calendar.DAY_OF_YEAR, 1)
        nextUpdateTime[Calendar.HOUR_OF_DAY] = 0
        nextUpdateTime[Calendar.MINUTE] = 0
        nextUpdateTime[Calendar.SECOND] = 10
        alarmManager.set(nextUpdateTime.timeInMillis, intent)
    }

    suspend fun getWidgetSign(widgetId: Int) = withContext(dispatchers.io()) {
        // Each widget id gets its own key, so two widgets can show different signs.
        val prefsKey = "widget_sign_$widgetId"
        val signId = sharedPrefs.getInt(prefsKey, 0)
        signById(signId)
    }

    suspend fun setWidgetSign(sign: Sign, widgetId: Int) = withContext(dispatchers.io()) {
        val prefsKey = "widget_sign_$widgetId"
        sharedPrefs.edit {
            putInt(prefsKey, sign.id)
        }
    }
}

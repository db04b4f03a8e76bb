package app.reinit

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.horoscope3.AlarmScheduler
import app.horoscope3.AppPrefs
import app.horoscope3.WidgetAlarms
import app.scoping.core.*
import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class ReinitInjectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private val reminder = AlarmScheduler(TimeProvider(), AppAlarmManager(context), OperationProvider(context))
    private val widgets = WidgetAlarms(CoroutineDispatchers(), prefs, AppAlarmManager(context), AppWidgetUpdater(context), LocaleHolder(context))

    // AppComponent case 0.
    private fun reinit(): List<String> {
        ReinitInjector(AppPrefs(CoroutineDispatchers(), prefs), reminder, widgets).onActionReceived(Intent.ACTION_BOOT_COMPLETED)
        return shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.component!!.className }.sorted()
    }

    @Test
    fun armsTheReminderAndTheWidgetUpdate() {
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1, ComponentName(context, WidgetProvider::class.java))
        assertEquals(listOf(ReminderBroadcastReceiver::class.java.name, WidgetProvider::class.java.name), reinit())
    }

    @Test
    fun cancelsBothWhenNotifyIsOffAndNoWidgetIsPlaced() {
        reminder.scheduleAlarm()
        widgets.scheduleDailyUpdate()
        prefs.edit().putBoolean("pref_key_notify", false).commit()
        assertEquals(emptyList<String>(), reinit())
    }
}

/*
 * Exercises WidgetProvider through broadcasts aimed at it for widget ids 1 and 2, then reads the
 * rendered views and scheduled alarms back through Robolectric's shadow managers. Widgets render
 * from a sign stored as widget_sign_<id> in the default preferences. The provider's alarm must
 * redraw them, be armed when the first widget is enabled and be removed when the last is disabled.
 */
package net.dorbetix.scoping.ui.widgetprovider

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.util.Calendar
import model.Sign
import net.dorbetix.scoping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val provider = ComponentName(context, WidgetProvider::class.java)

    /**
     * The explicit component delivers the broadcast only to WidgetProvider; idling runs its
     * onReceive before the caller asserts.
     */
    private fun send(action: String) {
        context.sendBroadcast(Intent(action).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1, 2)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun label(widgetId: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.label_sign)!!.text.toString()

    @Test
    fun updateRendersConfiguredWidgetsAndTheAlarmUpdatesThemAgain() {
        for (id in 1..2) widgets.bindAppWidgetId(id, provider)
        prefs.edit().putInt("widget_sign_1", Sign.LEO.id).commit()
        send(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        assertEquals(context.getString(R.string.sign_leo), label(1))
        // Widget 2 is bound but has no stored sign, so the update leaves it with no views.
        assertNull(widgets.getViewFor(2))

        prefs.edit().putInt("widget_sign_1", Sign.VIRGO.id).commit()
        // The update broadcast leaves an alarm scheduled. Firing its PendingIntent must redraw
        // widget 1 with the sign stored since, Virgo in place of Leo.
        alarms.nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.sign_virgo), label(1))
    }

    @Test
    fun firstWidgetArmsTheUpdateTenSecondsAfterMidnightAndLastCancelsIt() {
        send(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        val next = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        // Run at 15:00 on day 100 of the year, the alarm must fire on day 101 at 00:00:10.
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], 0, 0, 10),
            listOf(next[Calendar.DAY_OF_YEAR], next[Calendar.HOUR_OF_DAY], next[Calendar.MINUTE], next[Calendar.SECOND]))
        send(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        assertNull(alarms.nextScheduledAlarm)
    }
}

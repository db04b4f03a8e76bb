package app.horoscope3

import android.app.AlarmManager
import android.content.Context
import app.scoping.core.AppAlarmManager
import app.scoping.core.AppWidgetUpdater
import app.scoping.core.LocaleHolder
import app.scoping.core.OperationProvider
import app.scoping.core.TimeProvider
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    private fun nextAlarm() = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }

    @Test
    fun remindsAtTheNextSixOClock() {
        // Wired as the graph wires ReminderAlarms (AppComponent cases 4-7).
        val reminder = AlarmScheduler(TimeProvider(), AppAlarmManager(context), OperationProvider(context))
        reminder.scheduleAlarm()
        val next = nextAlarm()
        assertEquals(listOf(6, 0), listOf(next[Calendar.HOUR_OF_DAY], next[Calendar.MINUTE]))
        assertTrue(next.timeInMillis - System.currentTimeMillis() in 1..AlarmManager.INTERVAL_DAY)
        reminder.cancelAlarm()
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun updatesWidgetsTenSecondsAfterMidnight() {
        // AppComponent case 8.
        val widgets = WidgetAlarms(CoroutineDispatchers(), context.getSharedPreferences("prefs", Context.MODE_PRIVATE),
            AppAlarmManager(context), AppWidgetUpdater(context), LocaleHolder(context))
        widgets.scheduleDailyUpdate()
        val next = nextAlarm()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], 0, 0, 10),
            listOf(next[Calendar.DAY_OF_YEAR], next[Calendar.HOUR_OF_DAY], next[Calendar.MINUTE], next[Calendar.SECOND]))
        // With no widget placed the callers cancel the update.
        assertFalse(widgets.hasWidgets())
        widgets.cancelAlarm()
        assertNull(alarms.nextScheduledAlarm)
    }
}

/*
 * Schedules the daily reminder through the real AlarmScheduler. It then reads the next alarm back
 * from Robolectric's AlarmManager shadow to check its time of day and its distance from now.
 */
package app.horoscope3

import android.app.AlarmManager
import app.scoping.core.AppAlarmManager
import app.scoping.core.OperationProvider
import app.scoping.core.TimeProvider
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun remindsAtTheNextSixOClock() {
        // Wired as the graph wires AlarmScheduler (AppComponent cases 4-7).
        AlarmScheduler(TimeProvider(), AppAlarmManager(context), OperationProvider(context)).scheduleAlarm()
        // Fails with a NullPointerException if scheduleAlarm set nothing.
        val next = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        assertEquals(listOf(6, 0), listOf(next[Calendar.HOUR_OF_DAY], next[Calendar.MINUTE]))
        // The trigger must be in the future and no more than a day away. At 07:30, for example,
        // the next 06:00 is tomorrow, 22.5 hours ahead.
        assertTrue(next.timeInMillis - System.currentTimeMillis() in 1..AlarmManager.INTERVAL_DAY)
    }
}

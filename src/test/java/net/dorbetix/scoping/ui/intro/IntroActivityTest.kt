/*
 * Walks a first launch from the main screen into the intro and on to its notifications page. It
 * then checks what each answer there stores and schedules. notificationsPage carries the shared
 * path. Each test then ticks or unticks the box, presses next and, when asked, answers the
 * notification permission request. The results observed are the stored notify flag and the alarms
 * scheduled in the shadow alarm manager.
 */
package net.dorbetix.scoping.ui.intro

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.view.View
import app.databinding.CardBinding
import net.dorbetix.scoping.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val alarmManager = app.getSystemService(AlarmManager::class.java)!!
    private val alarms = shadowOf(alarmManager)

    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs a first launch of the main screen into the intro, through the sky to the notifications page. */
    private fun notificationsPage(ticked: Boolean): Pair<IntroActivity, CardBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls up to 50 times, 20 ms apart, for the activity that the main screen starts.
        repeat(50) { if (next == null) { Thread.sleep(20); idle(); next = shadowOf(main).nextStartedActivity } }
        assertEquals(IntroActivity::class.java.name, next!!.component!!.className)
        assertTrue(prefs.getLong("pref_key_firstlaunch", 0) > 0)

        // Window focus is reported right after setup. Three seconds of looper time then pass
        // before the next button is expected to show.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().windowFocusChanged(true).get()
        val b = IntroActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(intro) as CardBinding
        idle(3000)
        assertEquals(View.VISIBLE, b.nextContainer.visibility)
        b.nextButton.performClick()
        idle(1000)
        // One more second lets the notifications page show its header, image and checkbox.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(b.header, b.image, b.checkbox).map { it.visibility })
        b.checkbox.isChecked = ticked
        return intro to b
    }

    private fun answerPermission(intro: IntroActivity, result: Int) {
        // The request must ask for POST_NOTIFICATIONS alone. The result is handed back under the
        // request's own code, the way the system would return it.
        val request = shadowOf(intro).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    /**
     * Returns null when the flag is still unwritten after about a second of polling. This keeps
     * "not stored" apart from false.
     */
    private fun storedNotify(): Boolean? {
        repeat(50) { if (!prefs.contains("pref_key_notify")) { Thread.sleep(20); idle() } }
        return if (prefs.contains("pref_key_notify")) prefs.getBoolean("pref_key_notify", false) else null
    }

    /**
     * Cancels every alarm set so far, so a later nextScheduledAlarm shows only what the step under
     * test arms.
     */
    private fun clearAlarms() = alarms.scheduledAlarms.toList().forEach { alarmManager.cancel(it.operation!!) }

    @Test
    fun tickedAndGrantedSchedulesTheReminderAndCloses() {
        val (intro, b) = notificationsPage(ticked = true)
        clearAlarms()
        b.nextButton.performClick()
        idle()
        answerPermission(intro, PackageManager.PERMISSION_GRANTED)
        assertEquals(true, storedNotify())
        assertNotNull(alarms.nextScheduledAlarm)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun tickedAndDeclinedCloses() {
        val (intro, b) = notificationsPage(ticked = true)
        clearAlarms()
        b.nextButton.performClick()
        idle()
        answerPermission(intro, PackageManager.PERMISSION_DENIED)
        // A declined permission still stores notify as on, but no reminder alarm is armed.
        assertEquals(true, storedNotify())
        assertNull(alarms.nextScheduledAlarm)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun untickedStoresNotifyOffCancelsTheReminderAndCloses() {
        val (intro, b) = notificationsPage(ticked = false)
        // This test keeps the alarm set during first launch, so that the later cancel can be seen.
        assertNotNull(alarms.nextScheduledAlarm)
        b.nextButton.performClick()
        idle()
        assertEquals(false, storedNotify())
        assertNull(alarms.nextScheduledAlarm)
        assertTrue(intro.isFinishing)
    }
}

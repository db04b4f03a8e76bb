/*
 * Tests SettingsActivity against a local HTTP server that serves the more-apps list from a
 * directory. The server's address reaches the app through the scoping.server system property. open
 * starts that server on a free port, launches the screen and waits for the spinner to go away.
 * click then presses a row and returns the intent it starts. Reminder rows are checked through the
 * default preferences and the shadow alarm manager, and link rows through the intents they start.
 * The more-apps section is checked through its three cards or its hidden state.
 */
package net.dorbetix.scoping.ui.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.SettingsBinding
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Only open sets this. The spinner test uses its own socket and leaves it null.
     */
    private var server: StandInServer? = null
    private lateinit var activity: SettingsActivity
    private lateinit var binding: SettingsBinding

    @After
    fun stopServer() {
        server?.stop()
        // The property is process-wide, so it is cleared before the next test.
        System.clearProperty("scoping.server")
    }

    private fun waitFor(done: () -> Boolean) {
        // Waits up to ten seconds but never fails on its own. Each test asserts afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start() {
        activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        binding = SettingsActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as SettingsBinding
    }

    /** Opens settings as the main menu does, with the referral list served from [root]; waits until loading ends. */
    private fun open(root: Path = Paths.get("stubs/server/files")) {
        // Port 0 lets the system choose a free port, which is read back through port().
        server = StandInServer(0, root).apply { start() }
        System.setProperty("scoping.server", "http://127.0.0.1:" + server!!.port())
        start()
        waitFor { binding.progressBar.visibility == View.GONE }
    }

    private fun click(view: View): Intent? {
        view.performClick()
        // Returns null when nothing is started within the wait.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun reminderSwitchSchedulesAndCancelsTheReminder() {
        open()
        // The reminder starts on. The first click turns it off and cancels the alarm, and the
        // second turns it back on and arms one.
        assertTrue(binding.reminderSwitch.isChecked)
        binding.reminderSwitch.performClick()
        waitFor { !prefs.getBoolean("pref_key_notify", true) }
        assertFalse(prefs.getBoolean("pref_key_notify", true))
        assertNull(alarms.nextScheduledAlarm)
        binding.reminderSwitch.performClick()
        waitFor { prefs.getBoolean("pref_key_notify", false) }
        assertTrue(prefs.getBoolean("pref_key_notify", false))
        assertNotNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun blockedNotificationsKeepTheReminderOffAndOpenSystemSettings() {
        // Notifications blocked at the system level override a stored true. The switch shows off,
        // and a click leads to the app's notification settings and stores false.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        prefs.edit().putBoolean("pref_key_notify", true).commit()
        open()
        assertFalse(binding.reminderSwitch.isChecked)
        val settings = click(binding.reminderSwitch)!!
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        waitFor { !prefs.getBoolean("pref_key_notify", true) }
        assertFalse(prefs.getBoolean("pref_key_notify", true))
        assertFalse(binding.reminderSwitch.isChecked)
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun rateStoresRatedAndOpensTheStorePage() {
        open()
        assertEquals(activity.getString(R.string.app_rate), binding.rateLabel.text.toString())
        // Rating stores the rated flag and first tries the store app's market link.
        assertEquals("market://details?id=com.example.scoping", click(binding.rateLabel)!!.dataString)
        waitFor { prefs.getBoolean("pref_key_rated", false) }
        assertTrue(prefs.getBoolean("pref_key_rated", false))
        // Without a store app the web page opens.
        val web = "https://play.google.com/store/apps/details?id=com.example.scoping"
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), ResolveInfo())
        // With activity checks on, starting an intent that no activity answers fails. The rate row
        // then falls back to the web page registered just above.
        shadowOf(context).checkActivities(true)
        assertEquals(web, click(binding.rateLabel)!!.dataString)
    }

    @Test
    fun inviteAndLinkRowsOpenShareChooserAndLinks() {
        open()
        val chooser = click(binding.inviteLabel)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a plain send intent.
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals(activity.getString(R.string.facebook_url), click(binding.facebookLabel)!!.dataString)
        assertEquals(activity.getString(R.string.privacy_url), click(binding.privacyLabel)!!.dataString)
    }

    @Test
    fun usageAndVersionRowsShowTextsAndUpReturnsToMain() {
        open()
        assertEquals("The horoscopes in Scoping are for entertainment only.", binding.usageInfoLabel.text.toString())
        assertEquals("Version 3.0.0", binding.versionInfoLabel.text.toString())
        // Up is handled and leads to the manifest parent; Robolectric does not record navigateUpTo itself.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home))
        assertEquals(MainActivity::class.java.name, activity.supportParentActivityIntent!!.component!!.className)
    }

    @Test
    fun moreAppsShowsThreeCardsAndOpensInstalledAppOrStorePage() {
        val tarot = "com.example.tarot"
        // Tarot is installed and has a launcher activity, so its card offers Open and starts that
        // activity. The other two cards offer Install and open their store page.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = tarot })
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(tarot),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = tarot; name = "$tarot.Main" } })
        open()
        assertEquals(View.VISIBLE, binding.scrollView.visibility)
        val cards = listOf(binding.firstApp, binding.secondApp, binding.thirdApp)
        // Each card's first child is a group whose second and third children hold the name text
        // and the action text.
        assertEquals(listOf("Moon Phases Install", "Tarot Cards Open", "Biorhythm Install"), cards.map { card ->
            (0..1).joinToString(" ") { ((card.getChildAt(0) as ViewGroup).getChildAt(it + 1) as TextView).text }
        })
        assertEquals("$tarot.Main", click(binding.secondApp)!!.component!!.className)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.biorhythm", click(binding.thirdApp)!!.dataString)
    }

    @Test
    fun moreAppsStaysHiddenWithFewerThanThree() {
        val root = Files.createTempDirectory("apps")
        val dir = Files.createDirectories(root.resolve("apps/scoping"))
        val files = Paths.get("stubs/server/files/apps/scoping")
        Files.copy(files.resolve("tarot.png"), dir.resolve("tarot.png"))
        // Drops every line that names another package and keeps the rest, so only tarot's entry
        // remains and the list falls below three.
        Files.write(dir.resolve("moreapps.json"), Files.readAllLines(files.resolve("moreapps.json")).filter { !it.contains("\"com.example.") || it.contains("tarot") })
        open(root)
        // With fewer than three apps, both the list and its heading are hidden.
        assertEquals(View.GONE, binding.scrollView.visibility)
        assertEquals(View.GONE, binding.moreAppsLabel.visibility)
    }

    @Test
    fun spinnerShowsWhileLoadingAndSectionHidesWhenLoadingFails() {
        // A socket that accepts connections but never answers keeps the load running until it is closed.
        val stalled = ServerSocket(0)
        System.setProperty("scoping.server", "http://127.0.0.1:" + stalled.localPort)
        // The screen is started without open(), so no server runs and the spinner stays up for as
        // long as the stalled load lasts.
        start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        // Closing the socket makes the load fail. The spinner then goes away and the section is
        // hidden.
        stalled.close()
        waitFor { binding.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, binding.scrollView.visibility)
    }
}

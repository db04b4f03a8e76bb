/*
 * Drives MainActivity through the real application and dependency graph under Robolectric. Each
 * test seeds the default shared preferences, builds the activity and lets the main looper settle.
 * It then checks the visible text, the next started activity and the saved preferences, across
 * launches, navigation, sign picking, the promotional cards and dialogs, the menu and the
 * param_sign extra.
 */
package net.dorbetix.scoping

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentInformation
import java.io.File
import java.time.Duration
import net.dorbetix.scoping.ui.details.DetailsActivity
import net.dorbetix.scoping.ui.intro.IntroActivity
import net.dorbetix.scoping.ui.settings.SettingsActivity
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The main screen's jobs, run from MainActivity through the real application and graph. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * packageName plus "_preferences" is the file name behind the default SharedPreferences.
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * One hour in milliseconds; the tests scale it for first-launch ages such as 13 and 73 hours.
     */
    private val hour = 3_600_000L

    @After
    fun resetConsent() {
        ConsentInformation.required = false
    }

    /**
     * Thirty rounds of a 20 ms real sleep plus 100 ms of looper time. Background threads get real
     * time, and posted or delayed main-thread work gets to run.
     */
    private fun settle() = repeat(30) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A later launch (first-launch time [since] ms ago) with Leo saved. */
    private fun start(since: Long = hour, intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        // since 0 writes nothing, which makes it a first launch. Otherwise the first launch is set
        // to now minus since and sign 5 is stored, which the screen shows as Leo.
        if (since > 0) prefs.edit { putLong("pref_key_firstlaunch", System.currentTimeMillis() - since).putInt("pref_key_sign", 5) }
        // setup() runs create, start and resume, after which settle lets asynchronous loading
        // finish.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Hidden subtrees are skipped, so the list holds only the text a user would see.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.visible(id: Int) = findViewById<View>(id)!!.isShown

    /**
     * nextStartedActivity consumes the intent, so each click returns only the launch it caused, or
     * null.
     */
    private fun MainActivity.click(id: Int): Intent? {
        findViewById<View>(id)!!.performClick()
        settle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun firstLaunchOpensIntroAndLaterLaunchShowsSavedSign() {
        // The first launch opens the intro and records the first-launch time.
        val first = start(since = 0)
        assertEquals(IntroActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(prefs.getLong("pref_key_firstlaunch", 0) > 0)

        val later = start()
        assertNull(shadowOf(later).nextStartedActivity)
        val shown = texts(later.window.decorView)
        // The texts are passed as the message so that a failure shows everything that was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Leo", "This week", "This month")) && shown.any { it.startsWith("Jul 23") })
        assertTrue(later.findViewById<TextView>(R.id.today_text)!!.text.isNotEmpty())
        assertTrue(later.findViewById<TextView>(R.id.tomorrow_text)!!.text.isNotEmpty())
    }

    @Test
    fun cardsAndButtonsOpenDetailsForTheirRange() {
        val activity = start()
        // Every card and button must open DetailsActivity carrying the saved sign, 5.
        for (id in listOf(R.id.today_card, R.id.today_learn_more_button, R.id.tomorrow_card, R.id.week_card, R.id.month_card)) {
            val next = activity.click(id)!!
            assertEquals(DetailsActivity::class.java.name, next.component!!.className)
            assertEquals(5, next.getIntExtra("sign", 0))
        }
    }

    @Test
    fun homeOpensPickerSheetAndPickingSavesSign() {
        val activity = start()
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sign_picker")!!
        val list = sheet.requireView() as RecyclerView
        // Position 2 is stored as 3 and then shown as Gemini, so the stored value is the list
        // position plus one.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals(3, prefs.getInt("pref_key_sign", 0))
        assertTrue(texts(activity.window.decorView).contains("Gemini"))
    }

    @Test
    @Config(qualifiers = "land")
    fun landShowsSidePickerInsteadOfSheet() {
        val activity = start()
        // In landscape the side picker is in the layout, and tapping the sign group adds no sheet.
        assertNotNull(activity.findViewById(R.id.signs_side_picker))
        activity.findViewById<View>(R.id.sign_group)!!.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("sign_picker"))
    }

    @Test
    fun rateShareAndNewVersionCardsFollowTheirRules() {
        // The cached override reports latestVersion 200, and the cache timeout lies an hour ahead,
        // so that file is used. Rate is marked postponed.
        File(app.cacheDir, "overrides.json").writeText("""{"cache": 3600000, "latestVersion": 200}""")
        prefs.edit { putLong("overridesmanager_cache_timeout", System.currentTimeMillis() + hour).putBoolean("pref_key_rate_postponed", true) }
        // At 73 hours the new-version and rate cards show but share does not. Dismissing rate
        // stores pref_key_rated.
        val first = start(since = 73 * hour)
        assertTrue(first.visible(R.id.new_version_container) && first.visible(R.id.rate_container))
        assertTrue(!first.visible(R.id.share_container))
        first.click(R.id.rate_dismiss_button)
        first.click(R.id.new_version_dismiss_button)
        assertTrue(!first.visible(R.id.rate_container) && !first.visible(R.id.new_version_container))
        assertTrue(prefs.getBoolean("pref_key_rated", false))

        // On the next launch share appears and the dismissed new-version card stays hidden.
        val later = start(since = 73 * hour)
        assertTrue(later.visible(R.id.share_container))
        assertTrue(!later.visible(R.id.new_version_container))
        later.click(R.id.share_dismiss_button)
        assertTrue(prefs.getBoolean("pref_key_shared", false))
    }

    @Test
    fun rateDialogAfter12HoursStoresNoThenYesOpensStore() {
        // At 13 hours a rate dialog appears. Its negative button stores postponed and starts
        // nothing, as the final check confirms.
        val first = start(since = 13 * hour)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(prefs.getBoolean("pref_key_rate_postponed", false))

        // Clearing postponed lets the dialog show again. Its positive button stores rated and
        // starts an ACTION_VIEW intent.
        prefs.edit { putBoolean("pref_key_rate_postponed", false) }
        val later = start(since = 13 * hour)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(prefs.getBoolean("pref_key_rated", false))
        assertEquals(Intent.ACTION_VIEW, shadowOf(later).nextStartedActivity.action)
        assertNull(shadowOf(first).nextStartedActivity)
    }

    @Test
    fun menuOpensSettingsAndShowsConsentWhenRequired() {
        val activity = start()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        settle()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The consent item stays hidden unless ConsentInformation.required is set.
        assertTrue(!activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_consent).isVisible)

        ConsentInformation.required = true
        val consent = start()
        assertTrue(consent.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_consent).isVisible)
    }

    @Test
    fun paramSignSelectsSignAndUnknownIsIgnored() {
        // A first-launch time of 1 ms lies far in the past and no sign is stored, so only
        // param_sign sets one.
        prefs.edit { putLong("pref_key_firstlaunch", 1) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("param_sign", 3)).setup()
        settle()
        assertEquals(3, prefs.getInt("pref_key_sign", 0))
        // 99 is ignored and 3 is kept, while 7 is accepted through onNewIntent.
        for (sign in listOf(99, 7)) {
            controller.newIntent(Intent().putExtra("param_sign", sign))
            settle()
            assertEquals(if (sign == 99) 3 else 7, prefs.getInt("pref_key_sign", 0))
        }
    }
}

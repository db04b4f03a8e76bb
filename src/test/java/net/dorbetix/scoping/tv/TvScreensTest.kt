/*
 * Drives the two TV screens under Robolectric with touch mode off. The first test covers the sign
 * grid opened by the TV launcher intent, and the second covers the prediction screen with its four
 * range buttons. Both tests first store sign 5 in the default preferences. The grid uses it to
 * pick the focused cell, and the prediction screen shows it as its sign label. Each check that
 * waits on background work goes through waitFor.
 */
package net.dorbetix.scoping.tv

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PredictionBinding
import net.dorbetix.scoping.R
import net.dorbetix.scoping.tv.prediction.PredictionActivity
import net.dorbetix.scoping.tv.signs.SignsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class TvScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the default preferences file named after the package, the same file the screens read
     * and write, so values stored here reach the activities.
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    // A TV has no touch screen: D-pad focus works outside touch mode.
    @Before fun leaveTouchMode() = ShadowInstrumentation.getInstrumentation().setInTouchMode(false)

    /**
     * Tries up to 100 times, sleeping 20 ms and draining the main looper between tries, which
     * comes to about two seconds in all. It fails unless the condition holds at the end.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(done())
    }

    @Test
    fun signGridFocusesSavedSignAndPickOpensPrediction() {
        prefs.edit().putInt("pref_key_sign", 5).commit()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
        val activity = Robolectric.buildActivity(SignsActivity::class.java, launch).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.sign_list)!!
        // The test waits for all twelve rows to be bound and for a first-launch time to be stored
        // before checking focus.
        waitFor { list.childCount == 12 && prefs.getLong("pref_key_firstlaunch", 0) != 0L }
        // Rows are bound before they join the window, where Android 14+ reads the phone default touch
        // mode (a TV's is off): bind them again in place.
        list.adapter!!.notifyItemRangeChanged(0, 12, "tv")
        shadowOf(Looper.getMainLooper()).idle()
        // Twelve signs in six columns give two rows. Saved sign 5 focuses adapter position 4, so
        // positions run one below the stored number.
        assertEquals(6, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, list.getChildAdapterPosition(list.focusedChild))

        list.getChildAt(0).performClick()
        // Clicking position 0 must store sign 1 before the prediction screen is started.
        waitFor { prefs.getInt("pref_key_sign", 0) == 1 && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PredictionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun predictionShowsTodayAndEachButtonSwitchesRange() {
        prefs.edit().putInt("pref_key_sign", 5).commit()
        val activity = Robolectric.buildActivity(PredictionActivity::class.java).setup().get()
        val b = PredictionActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as PredictionBinding
        waitFor { b.messageText.text.isNotEmpty() }
        assertEquals(app.getString(R.string.label_today), b.rangeLabel.text.toString())
        assertEquals("Leo", b.signLabel.text.toString())
        assertTrue(b.subtitleText.text.isNotEmpty())
        listOf(b.healthScore, b.loveScore, b.careerScore).forEach { assertNotEquals(0f, it.score) }
        listOf(b.compatibleSignsList, b.luckyColorsList, b.luckyNumbersList).forEach { assertTrue(it.childCount > 0) }

        val buttons = listOf(b.todayLabel, b.tomorrowLabel, b.weekLabel, b.monthLabel)
        // The order begins away from today, the range shown on opening, and ends back on it. Each
        // button is then clicked while it is visible, and the guard skips any button that is
        // already hidden.
        for (button in listOf(b.weekLabel, b.monthLabel, b.tomorrowLabel, b.todayLabel)) {
            val title = button.text.toString()
            if (button.visibility == View.VISIBLE) button.performClick()
            waitFor { b.rangeLabel.text.toString() == title }
            // Exactly the button for the shown range is gone while the other three stay visible,
            // and focus rests on one of the visible ones.
            assertEquals(buttons.map { it == button }, buttons.map { it.visibility == View.GONE })
            assertEquals(View.VISIBLE, buttons.single { it.isFocused }.visibility)
        }
    }
}

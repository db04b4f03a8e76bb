/*
 * Exercises DetailsActivity under Robolectric: loading a horoscope, the sky and score animations,
 * the next-range card, sharing, closing stale screens, and deep links. cardIntent builds the
 * intents with the activity's own launch functions, so the tests check the extras those functions
 * write. Loading runs off the main thread. awaitLoad therefore polls until the content text fills
 * in, and the looper is idled wherever a result gets posted back.
 */
package net.dorbetix.scoping.ui.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.FrameLayout
import app.databinding.DetailsBinding
import model.Sign
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.common.widget.ScoreView
import net.dorbetix.scoping.ui.common.widget.SkyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    /** The intent the main screen's card sends, made by the program's own launcher. */
    private fun cardIntent(launch: (Activity, Sign) -> Unit): Intent {
        // A bare activity acts as the caller. Its shadow records what the launch function starts,
        // and that recorded intent is returned.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(from, Sign.LEO)
        return shadowOf(from).nextStartedActivity
    }

    private fun open(intent: Intent): ActivityController<DetailsActivity> =
        Robolectric.buildActivity(DetailsActivity::class.java, intent).setup()

    /**
     * The binding is a private field, so it is read by reflection.
     */
    private fun binding(a: DetailsActivity) =
        DetailsActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(a) as DetailsBinding

    private fun awaitLoad(a: DetailsActivity): DetailsBinding {
        val b = binding(a)
        // Tries up to 50 times, 20 ms apart, while the content text is empty. It returns the
        // binding either way and leaves the checks to the caller.
        repeat(50) { if (b.contentText.text.isEmpty()) { Thread.sleep(20); shadowOf(getMainLooper()).idle() } }
        return b
    }

    @Test
    fun showsTheHoroscopeThenTheSkyAndScores() {
        val controller = Robolectric.buildActivity(DetailsActivity::class.java, cardIntent(DetailsActivity::launchToday)).create()
        // Focus comes before the background load ends: the sky waits for the horoscope.
        controller.get().onWindowFocusChanged(true)
        controller.start().postCreate(null).resume().visible()
        val b = awaitLoad(controller.get())
        val s = controller.get()
        assertEquals(listOf(s.getString(R.string.label_today), "Leo", s.getString(R.string.label_tomorrow)),
            listOf(b.rangeLabel.text.toString(), b.signLabel.text.toString(), b.nextLabel.text.toString()))
        assertTrue(b.rangeText.text.isNotEmpty() && b.nextText.text.isNotEmpty())
        assertTrue(b.compatibleSignsList.childCount > 0 && b.luckyColorsList.childCount > 0 && b.luckyNumbersList.childCount > 0)
        // Two seconds of looper time let the delayed sky and score animations run to their end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Leo's constellation has 10 stars.
        assertEquals(10, (0 until b.sky.childCount).count { b.sky.getChildAt(it).visibility == View.VISIBLE })
        assertTrue(b.healthScore.score > 0 && b.loveScore.score > 0 && b.careerScore.score > 0)
    }

    @Test
    fun skyFollowsAResizeAndAScoreSetBeforeAttachAnimates() {
        // A plain frame inside a real activity gives the sky view a 100 by 100 px layout before
        // any sign is shown.
        val frame = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        val sky = SkyView(frame.context)
        frame.addView(sky, 100, 100)
        (frame.context as Activity).setContentView(frame)
        shadowOf(getMainLooper()).idle()
        sky.showSign(Sign.ARIES.id)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        val small = sky.getChildAt(0).translationX
        // Resizing to 200 px must move the stars again without a new showSign call.
        sky.layoutParams = FrameLayout.LayoutParams(200, 200)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Aries' first star sits at x = .07: 43 px left of the centre at 100 px, 86 px at 200 px.
        assertEquals(-43f, small, 0.01f)
        assertEquals(-86f, sky.getChildAt(0).translationX, 0.01f)

        val score = ScoreView(frame.context, null)
        // The score is set before the view is attached, and the animation must still run once the
        // view joins the frame.
        score.setScoreWithAnimation(0.3f)
        frame.addView(score, 100, 100)
        val sweep = ScoreView::class.java.getDeclaredField("sweepAngle").apply { isAccessible = true }
        // The sweep target is 0.3 of a full circle, 0.3 × 360 = 108 degrees. The loop advances
        // looper time in 20 ms steps until the sweep reaches it.
        repeat(100) { if (sweep.getFloat(score) < 108f) { Thread.sleep(20); shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)) } }
        assertEquals(108f, sweep.getFloat(score), 0.01f)
    }

    @Test
    fun nextRangeCardOpensTheFollowingRangeAndCloses() {
        // today -> tomorrow -> week -> month -> today
        val launches = listOf(DetailsActivity::launchToday, DetailsActivity::launchTomorrow,
            DetailsActivity::launchThisWeek, DetailsActivity::launchThisMonth)
        // Each launch function is run for Leo. Clicking the next card must then start the
        // following range for the same sign and finish the current screen.
        for ((i, launch) in launches.withIndex()) {
            val a = open(cardIntent(launch)).get()
            awaitLoad(a).nextCard.performClick()
            shadowOf(getMainLooper()).idle()
            val next = shadowOf(a).nextStartedActivity
            // Range extras count 1 to 4 in the order today, tomorrow, week, month, so (i + 1) % 4
            // + 1 gives the next range. Index 0 (today) expects 2, and index 3 (month) wraps to 1.
            assertEquals(listOf(Sign.LEO.id, (i + 1) % 4 + 1), listOf(next.getIntExtra("sign", 0), next.getIntExtra("range", 0)))
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun shareItemOpensTheChooser() {
        val a = open(cardIntent(DetailsActivity::launchToday)).get()
        shadowOf(a).clickMenuItem(R.id.action_share)
        shadowOf(getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivity.action)
    }

    @Test
    fun closesWhenResumedMoreThanTenMinutesAfterLoading() {
        val intent = cardIntent(DetailsActivity::launchToday)
        val fresh = open(intent).get()
        shadowOf(getMainLooper()).idle()
        // putExtra changes the same intent object, so the fresh screen has to be opened before it.
        // The stale copy carries a time 11 minutes back, past the ten-minute limit.
        val stale = open(intent.putExtra("time", System.currentTimeMillis() - 11 * 60 * 1000)).get()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(false, true), listOf(fresh.isFinishing, stale.isFinishing))
    }

    @Test
    fun deepLinksOpenTheirRangeOrTheMainScreen() {
        // The manifest's filters let both forms in.
        for (link in listOf("scoping://leo", "https://www.scoping-app.example/x/leo/week"))
            // single() also fails if more than one activity claims the link.
            assertEquals(DetailsActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager
                .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).single().activityInfo.name)
        val a = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.scoping-app.example/x/leo/week"))).get()
        assertEquals("Leo", awaitLoad(a).signLabel.text.toString())
        assertEquals(a.getString(R.string.label_week), binding(a).rangeLabel.text.toString())

        // An unknown sign starts the main screen instead and closes the details screen.
        val unknown = open(Intent(Intent.ACTION_VIEW, Uri.parse("scoping://pluto/week"))).get()
        shadowOf(getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component!!.className)
        assertTrue(unknown.isFinishing)
    }
}

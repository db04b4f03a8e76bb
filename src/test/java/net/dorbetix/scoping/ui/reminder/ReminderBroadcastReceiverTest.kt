/*
 * Fires the reminder receiver with an explicit broadcast and checks the notification it posts
 * under id 1 for the saved sign. The expected text comes from today(), which builds
 * HoroscopeRepository from the same generators and loads the daily prediction. The test therefore
 * holds only while that prediction comes out the same for the same sign on the same day.
 */
package net.dorbetix.scoping.ui.reminder

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.horoscope3.*
import app.scoping.core.LocaleProvider
import app.scoping.core.MersenneTwisterRandom
import app.scoping.core.SpecialDateProvider
import kotlinx.coroutines.runBlocking
import model.Sign
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class ReminderBroadcastReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun remind(): Notification {
        // The explicit intent reaches the receiver without any action set. Idling runs the
        // receiver's work before the notification is read.
        context.sendBroadcast(Intent(context, ReminderBroadcastReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1)
    }

    private fun today(sign: Sign): String {
        val dates = SpecialDateProvider()
        val floats = FloatGenerator(MersenneTwisterRandom(), dates)
        return runBlocking { HoroscopeRepository(CoroutineDispatchers(), dates, floats, ScoreGenerator(floats, ScoreNormalizer()), WelroBex(floats),
            LuckyNumberPicker(floats), StatementComposer(floats, StatementsProvider(LocaleProvider())), ColorPicker(floats)).loadDailyHoroscope(sign).prediction }
    }

    @Test
    fun postsTodaysHoroscopeOfTheSavedSign() {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().putInt("pref_key_sign", Sign.LEO.id).commit()
        val n = remind()
        fun text(key: String) = n.extras.getCharSequence(key).toString()
        // Checks the channel, the small icon and the tap target. The icon follows the saved sign,
        // and a tap opens the main screen.
        assertEquals(listOf("reminders", R.drawable.ic_leo_24dp, MainActivity::class.java.name), listOf(n.channelId, n.smallIcon.resId, shadowOf(n.contentIntent).savedIntent.component!!.className))
        // The title is the sign name, the text is the day's prediction and the summary is the
        // notify label.
        assertEquals(listOf(context.getString(R.string.sign_leo), today(Sign.LEO), context.getString(R.string.label_notify)),
            listOf(text(Notification.EXTRA_TITLE), text(Notification.EXTRA_TEXT), text(Notification.EXTRA_SUMMARY_TEXT)))
    }

    @Test
    fun remindsOfAriesWhenNoSignIsSaved() {
        // With no sign saved, the receiver falls back to Aries.
        assertEquals(context.getString(R.string.sign_aries), remind().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}

package app.reminder

import android.content.res.Resources
import app.horoscope.ZodiacSignKt.findBySign
import app.horoscope3.AppPrefs
import app.horoscope3.HoroscopeRepository
import app.scoping.core.NotificationWrapper
import kotlinx.coroutines.runBlocking
import model.Sign

/** Posts the daily reminder for the saved sign when the reminder alarm fires. */
class ReminderViewModel(
    private val appPrefs: AppPrefs,
    private val horoscopeRepository: HoroscopeRepository,
    private val notificationWrapper: NotificationWrapper,
    private val resources: Resources
) {
    /**
     * Blocks the receiver's thread until the notification is posted: the receiver gives no pending
     * result to keep it alive longer. Without a saved sign it falls back to ARIES, as the screens do.
     */
    fun onReminderReceived() {
        runBlocking {
            val sign = appPrefs.getSavedSign() ?: Sign.ARIES
            // A load failure propagates out of runBlocking, and no notification is posted.
            val horoscope = horoscopeRepository.loadDailyHoroscope(sign)
            // Gives the icon and label resources that the notification uses below.
            val zodiacSign = findBySign(sign)
            notificationWrapper.show(zodiacSign.smallIconResId, resources.getString(zodiacSign.labelResId), horoscope.prediction)
        }
    }
}

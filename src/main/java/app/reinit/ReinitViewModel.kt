package app.reinit

import app.horoscope3.AlarmScheduler
import app.horoscope3.AppPrefs
import app.horoscope3.WidgetAlarms
import kotlinx.coroutines.runBlocking

/** Re-arms or cancels the reminder and the widget update alarm after boot or an app update. */
class ReinitViewModel(
    private val appPrefs: AppPrefs,
    private val reminderAlarms: AlarmScheduler,
    private val widgetAlarms: WidgetAlarms
) {
    /** The manifest's filter limits the actions to boot completed and package replaced. */
    fun onActionReceived(action: String?) {
        // Blocks the calling thread until the preference is read, so both alarms are settled
        // before this returns.
        if (runBlocking { appPrefs.isNotifyEnabled() }) {
            reminderAlarms.scheduleAlarm()
        } else {
            reminderAlarms.cancelAlarm()
        }
        // The widget alarm is decided separately from the reminder, so each is armed or cleared on
        // its own.
        if (widgetAlarms.hasWidgets()) {
            widgetAlarms.scheduleDailyUpdate()
        } else {
            widgetAlarms.cancelAlarm()
        }
    }
}

package app.widget

import app.horoscope2.HoroscopeMapper
import app.horoscope2.HoroscopeWidgetUpdater
import app.horoscope3.HoroscopeRepository
import app.horoscope3.WidgetAlarms
import kotlinx.coroutines.runBlocking

/** The widget provider's work: renders the widgets and keeps their daily update alarm. */
class WidgetUpdateFactory(
    private val widgetAlarms: WidgetAlarms,
    private val widgetUpdater: HoroscopeWidgetUpdater,
    private val horoscopeRepository: HoroscopeRepository,
    private val uiMapper: HoroscopeMapper
) {
    /**
     * Renders today's horoscope into each widget that has a sign; a widget not configured yet is
     * left alone. The update alarm fires once, so each update arms the next one.
     */
    fun onUpdate(appWidgetIds: IntArray) {
        runBlocking {
            for (widgetId in appWidgetIds) {
                // A null sign skips only this widget, and the loop goes on to the rest.
                val sign = widgetAlarms.getWidgetSign(widgetId) ?: continue
                // A load failure ends the loop and skips the scheduling below, so no next update
                // is armed.
                widgetUpdater.updateWidget(widgetId, uiMapper.mapHoroscope(horoscopeRepository.loadDailyHoroscope(sign)))
            }
        }
        // Runs only after every configured widget has been rendered.
        widgetAlarms.scheduleDailyUpdate()
    }

    fun onEnabled() = widgetAlarms.scheduleDailyUpdate()

    fun onDisabled() = widgetAlarms.cancelAlarm()
}

/*
 * Drives the widget configuration screen. Init checks the widget id and publishes the sign list.
 * SignSelected saves the chosen sign for that widget, loads its daily horoscope, pushes the mapped
 * result to the widget, then asks the screen to finish. The list is held in a StateFlow, while
 * one-shot effects go through a Channel.
 */
package net.dorbetix.scoping.ui.widget

import android.appwidget.AppWidgetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.horoscope2.HoroscopeMapper
import app.horoscope2.HoroscopeWidgetUpdater
import app.horoscope2.ZodiacListBuilder
import app.horoscope3.HoroscopeRepository
import app.horoscope3.WidgetAlarms
import app.welrobex.SignItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.Sign

class WidgetViewModel(
    private val welroBexDataProvider: ZodiacListBuilder,
    private val widgetRepository: WidgetAlarms,
    private val widgetUpdater: HoroscopeWidgetUpdater,
    private val uiMapper: HoroscopeMapper,
    private val horoscopeRepository: HoroscopeRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<List<SignItem>>(emptyList())
    val state = mutableState.asStateFlow()

    /**
     * Default capacity is rendezvous, so send suspends until the activity collects, and each
     * effect reaches one collector only.
     */
    private val effects = Channel<WidgetEffect>()
    val effectFlow = effects.receiveAsFlow()

    private fun handleInit(widgetId: Int) {
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            sendEffect(WidgetEffect.Dismiss)
        } else {
            // Only a valid id gets a list. An invalid one leaves the state empty.
            mutableState.value = welroBexDataProvider.createSignList(null)
        }
    }

    private fun updateWidget(sign: Sign, appWidgetId: Int) {
        // The steps run in order: the sign is saved before the horoscope loads, and SaveAndFinish
        // is sent only after the widget update returns. If any step throws, no effect is sent and
        // the screen stays open.
        viewModelScope.launch {
            widgetRepository.setWidgetSign(sign, appWidgetId)
            val horoscope = horoscopeRepository.loadDailyHoroscope(sign)

            widgetUpdater.updateWidget(appWidgetId, uiMapper.mapHoroscope(horoscope))
            sendEffect(WidgetEffect.SaveAndFinish)
        }
    }

    private fun sendEffect(effect: WidgetEffect) {
        // Launched because send suspends on the rendezvous channel, which lets synchronous callers
        // such as handleInit use it.
        viewModelScope.launch {
            effects.send(effect)
        }
    }

    fun handleEvent(event: WidgetEvent) {
        when (event) {
            is WidgetEvent.Init -> handleInit(event.appWidgetId)
            is WidgetEvent.SignSelected -> updateWidget(event.sign, event.appWidgetId)
        }
    }

}

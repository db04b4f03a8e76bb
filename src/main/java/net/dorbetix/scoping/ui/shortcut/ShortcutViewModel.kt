/*
 * Holds the sign list shown by the shortcut picker and turns a picked sign into a one-off Result
 * effect. The list lives in a StateFlow, so a new collector gets the latest value. Results go
 * through a channel, so each one is received only once.
 */
package net.dorbetix.scoping.ui.shortcut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.horoscope.ZodiacSignKt.findBySign
import app.horoscope2.ZodiacListBuilder
import app.welrobex.SignItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.Sign

class ShortcutViewModel(private val welroBexDataProvider: ZodiacListBuilder): ViewModel() {

    private val mutableState = MutableStateFlow(listOf<SignItem>())
    val state = mutableState.asStateFlow()

    // Keep channel internal and only expose flow
    private val effectChannel = Channel<State>()
    /**
     * receiveAsFlow hands each sent Result to a single collector once, so re-collecting after a
     * restart does not replay it.
     */
    val effectFlow = effectChannel.receiveAsFlow()

    fun onEvent(event: Event) {
        when (event) {
            Event.Reset -> resetSign()
            is Event.LoadSign -> loadSign(event.sign)
        }
    }

    private fun resetSign() {
        mutableState.value = welroBexDataProvider.createSignList(null)
    }

    /**
     * Maps the clicked Sign to its ZodiacSign with findBySign and sends it in viewModelScope. The
     * send suspends until the activity's effect collector receives it.
     */
    private fun loadSign(sign: Sign) {
        viewModelScope.launch {
            effectChannel.send(State.Result(findBySign(sign)))
        }
    }
}

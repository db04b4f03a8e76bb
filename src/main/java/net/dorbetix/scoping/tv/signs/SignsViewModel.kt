/*
 * Holds the sign list and turns user actions into saved preferences and navigation events. onEvent
 * sends Dismiss to refreshSigns, which reads the saved sign, builds the list from it, and stores
 * the first launch time if none is set. NewSignSelected goes to selectSign, which saves the sign
 * and then sends Loading. The list is a StateFlow, so a new collector gets the latest value at
 * once, while events go through a Channel and each one is received once.
 */
package net.dorbetix.scoping.tv.signs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.welrobex.SignItem
import app.horoscope2.ZodiacListBuilder
import app.horoscope3.AppPrefs
import app.scoping.core.TimeProvider
import model.Sign

@HiltViewModel
class SignsViewModel @Inject constructor(
    private val settingsRepository: AppPrefs,
    private val welroBexDataProvider: ZodiacListBuilder,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    private val mutableSigns = MutableStateFlow(emptyList<SignItem>())
    val signs: StateFlow<List<SignItem>> = mutableSigns.asStateFlow()

    /**
     * With the default rendezvous capacity, send suspends until a collector receives. Loading
     * therefore waits while the activity is stopped instead of being dropped.
     */
    private val eventChannel = Channel<SignsUiState>()
    val events: Flow<SignsUiState> = eventChannel.receiveAsFlow()

    private fun selectSign(sign: Sign) {
        viewModelScope.launch {
            settingsRepository.setSign(sign)
            // This is sent only after setSign returns, so the event always follows the save.
            eventChannel.send(SignsUiState.Loading.INSTANCE)
        }
    }

    private fun refreshSigns() {
        viewModelScope.launch {
            val sign = settingsRepository.getSavedSign()
            // Replacing the value pushes the new list to the activity's collector.
            mutableSigns.value = welroBexDataProvider.createSignList(sign)

            // Record the first launch time if it was never stored
            if (settingsRepository.getFirstLaunchTime() == 0L) {
                settingsRepository.setFirstLaunchTime(timeProvider.currentTimeMillis())
            }
        }
    }

    fun onEvent(event: SignsAction) {
        when (event) {
            is SignsAction.NewSignSelected -> selectSign(event.sign)
            SignsAction.Dismiss.INSTANCE -> refreshSigns()
        }
    }
}

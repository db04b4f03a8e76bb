/*
 * Runs a one-time intro flow in which a focus event starts the sky animation, the UI reports the
 * progress of each animation, and "next" clicks move on according to the last recorded stage. When
 * the notifications stage is finished, the notification preference is saved, and the choice either
 * leads to a permission check or cancels the alarm and closes the screen. A granted permission
 * schedules the alarm, and a declined one just closes. Effects reach the UI through a channel read
 * as a flow, and each emit runs in its own coroutine so callers never suspend.
 */
package net.dorbetix.scoping.ui.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.horoscope3.AlarmScheduler
import app.horoscope3.AppPrefs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntroViewModel(
    private val settingsRepository: AppPrefs,
    private val reminderRepository: AlarmScheduler,
) : ViewModel() {

    /**
     * A default channel is a rendezvous channel: each send suspends until a collector takes the
     * effect, and receiveAsFlow hands each effect to one collector only.
     */
    private val effectChannel = Channel<IntroEffect>()
    val effects: Flow<IntroEffect> = effectChannel.receiveAsFlow()

    /**
     * Changed only by the animation events the UI reports, so the "next" handling depends on the
     * UI sending those events in order.
     */
    private var state = IntroState.INITIAL

    fun onEvent(event: IntroEvent) {
        when (event) {
            is IntroEvent.ScreenFocus -> handleStart(event)
            is IntroEvent.NextClick -> handleContinue(event)
            is IntroEvent.SkyAnimationsStarted -> state = IntroState.SKY_ANIMATIONS_STARTED
            is IntroEvent.SkyAnimationsCompleted -> state = IntroState.SKY_ANIMATIONS_COMPLETED
            is IntroEvent.NotificationsAnimationsStarted -> state = IntroState.NOTIFICATIONS_ANIMATION_STARTED
            is IntroEvent.NotificationsAnimationsCompleted -> state = IntroState.NOTIFICATIONS_ANIMATION_COMPLETED
            is IntroEvent.PostNotificationsPermissionDeclined -> emitEffect(IntroEffect.CloseScreen.INSTANCE)
            is IntroEvent.PostNotificationsPermissionGranted -> handlePermissionGranted()
        }
    }

    private fun handleStart(event: IntroEvent.ScreenFocus) {
        // Drops focus loss and any focus after the flow has left INITIAL, so refocusing the window
        // does not replay the sky animation.
        if (!event.hasFocus || state != IntroState.INITIAL) {
            return
        }
        emitEffect(IntroEffect.PlaySkyAnimation.INSTANCE)
    }

    private fun handleContinue(event: IntroEvent.NextClick) {
        // A click in INITIAL or in a *_STARTED state hits the else branch and is dropped, because
        // the animation has not finished yet.
        val effect = when (state) {
            IntroState.SKY_ANIMATIONS_COMPLETED -> IntroEffect.PlayNotificationsAnimation.INSTANCE
            IntroState.NOTIFICATIONS_ANIMATION_COMPLETED -> {
                // Saved in the background and not awaited, so the effect below can reach the UI
                // before the preference is written.
                viewModelScope.launch {
                    settingsRepository.setNotifyEnabled(event.notificationsEnabled)
                }
                if (event.notificationsEnabled) {
                    IntroEffect.CheckPostNotificationsPermission.INSTANCE
                } else {
                    // Opting out cancels the reminder alarm before the screen closes.
                    reminderRepository.cancelAlarm()
                    IntroEffect.CloseScreen.INSTANCE
                }
            }

            else -> return
        }
        emitEffect(effect)
    }

    /**
     * Schedules the alarm only after the system permission is granted, then ends the intro.
     */
    private fun handlePermissionGranted() {
        reminderRepository.scheduleAlarm()
        emitEffect(IntroEffect.CloseScreen.INSTANCE)
    }

    private fun emitEffect(effect: IntroEffect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }
}

/*
 * Turns SettingsEvent values passed to dispatch into updates of a SettingsState StateFlow and into
 * one-off SettingsEffect values sent over a channel. Every state change copies the current value,
 * so fields a helper does not set keep their values. ScreenInit fills in the version and app name
 * and loads the referral list. ScreenLoad aligns the reminder switch with the system notification
 * setting. Reminder changes save the preference, schedule or cancel the alarm and change
 * lastUpdated so the screen gets a new state.
 */
package net.dorbetix.scoping.ui.settings

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.horoscope3.AlarmScheduler
import app.horoscope3.AppPrefs
import app.horoscope3.ReferralLoader
import app.horoscope3.StoreLinks
import app.scoping.core.AppInfoProvider
import app.scoping.core.NotificationWrapper
import app.scoping.core.InstalledAppsProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.settings.AppUiModel
import app.settings.MoreAppsMapper
import app.settings.SettingsState
import net.dorbetix.scoping.R

class SettingsViewModel(
    private val settingsRepository: AppPrefs,
    private val playStoreUrlProvider: StoreLinks,
    private val appInfoProvider: AppInfoProvider,
    private val referralRepository: ReferralLoader,
    private val moreAppsMapper: MoreAppsMapper,
    private val installedAppsProvider: InstalledAppsProvider,
    private val reminderRepository: AlarmScheduler,
    private val notificationWrapper: NotificationWrapper,
    private val res: Resources,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send waits until the effects flow is collected, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<SettingsEffect>()
    val effects: Flow<SettingsEffect> = effectChannel.receiveAsFlow()

    private fun hideMoreApps() {
        setState(
            mutableState.value.copy(loadingVisibility = View.GONE, appsVisibility = View.GONE),
        )
    }

    private fun showLoading() {
        setState(
            mutableState.value.copy(
                loadingVisibility = View.VISIBLE,
                appsVisibility = View.GONE,
            ),
        )
    }

    /**
     * Indices 0 to 2 fill app1 to app3, so the list needs at least three entries; any further
     * entries are ignored.
     */
    private fun showMoreApps(list: List<AppUiModel>) {
        setState(
            mutableState.value.copy(
                loadingVisibility = View.GONE,
                appsVisibility = View.VISIBLE,
                app1 = list[0],
                app2 = list[1],
                app3 = list[2],
            ),
        )
    }

    private fun setState(newState: SettingsState) {
        mutableState.value = newState
    }

    private fun disableReminders() {
        // The preference write runs in a launched coroutine, so the alarm and state change below
        // happen without waiting for it.
        viewModelScope.launch { settingsRepository.setNotifyEnabled(false) }
        reminderRepository.cancelAlarm()
        // Adding one to lastUpdated (5 becomes 6) makes the new state differ even when
        // notifyEnabled was already false, since StateFlow skips a value equal to the current one.
        setState(mutableState.value.copy(notifyEnabled = false, lastUpdated = mutableState.value.lastUpdated + 1))
    }

    private fun enableReminders() {
        viewModelScope.launch { settingsRepository.setNotifyEnabled(true) }
        reminderRepository.scheduleAlarm()
        setState(mutableState.value.copy(notifyEnabled = true, lastUpdated = mutableState.value.lastUpdated + 1))
    }

    private fun openAppOrUrl(id: String, url: String) {
        // An installed app is opened by id; otherwise the store effect carries the given url plus
        // a web url built from the same id.
        if (installedAppsProvider.isInstalled(id)) {
            sendEffect(SettingsEffect.OpenExternalApp(id))
        } else {
            sendEffect(SettingsEffect.OpenPlayStore(url, playStoreUrlProvider.webUrl(id)))
        }
    }

    private fun rateApp() {
        // The store effect gets both a market url and a web url for this app's own package name.
        viewModelScope.launch { settingsRepository.setRated(true) }
        sendEffect(
            SettingsEffect.OpenPlayStore(
                playStoreUrlProvider.marketUrl(appInfoProvider.packageName()),
                playStoreUrlProvider.webUrl(appInfoProvider.packageName()),
            ),
        )
    }

    // Reminders stay off while notifications are disabled; the user is sent to the system settings instead.
    private fun onReminderChange(enabled: Boolean) {
        if (enabled) {
            if (notificationWrapper.isEnabled()) {
                enableReminders()
            } else {
                // With notifications off, the switch is forced back off and the stored preference
                // cleared before the settings effect is sent.
                disableReminders()
                sendEffect(SettingsEffect.OpenNotificationSettings.INSTANCE)
            }
        } else {
            disableReminders()
        }
    }

    private fun onScreenInit() {
        setState(
            mutableState.value.copy(
                version = appInfoProvider.versionName,
                appName = res.getString(R.string.app_name),
            ),
        )
        viewModelScope.launch {
            // Loading is shown before the fetch suspends, and both branches below set loading back
            // to GONE.
            showLoading()
            val list = referralRepository.fetchReferrals()
            // The more-apps section needs three entries to be shown.
            if (list.size < 3) {
                hideMoreApps()
            } else {
                showMoreApps(moreAppsMapper.map(list))
            }
        }
    }

    /**
     * The stored preference is read only when notifications are enabled; otherwise notifyEnabled
     * is false and the preference is left unchanged.
     */
    private fun onScreenLoad() {
        viewModelScope.launch {
            if (!notificationWrapper.isEnabled()) {
                setState(
                    mutableState.value.copy(
                        notifyEnabled = false,
                        lastUpdated = System.currentTimeMillis(),
                    ),
                )
            } else {
                setState(
                    mutableState.value.copy(
                        notifyEnabled = settingsRepository.isNotifyEnabled(),
                        lastUpdated = System.currentTimeMillis(),
                    ),
                )
            }
        }
    }

    private fun sendEffect(effect: SettingsEffect) {
        // Each effect is sent from its own coroutine, so dispatch never blocks while no collector
        // is receiving.
        viewModelScope.launch { effectChannel.send(effect) }
    }

    fun dispatch(event: SettingsEvent) {
        // Singleton events are matched by equality with their INSTANCE objects, and events that
        // carry data are matched by type.
        when (event) {
            SettingsEvent.InviteFriendsClick.INSTANCE -> sendEffect(SettingsEffect.ShowShareDialog.INSTANCE)
            // The Facebook and privacy links come from string resources and are only passed on as
            // effects.
            SettingsEvent.FacebookClick.INSTANCE -> sendEffect(SettingsEffect.OpenExternalUrl(res.getString(R.string.facebook_url)))
            SettingsEvent.PrivacyPolicyClick.INSTANCE -> sendEffect(SettingsEffect.OpenExternalUrl(res.getString(R.string.privacy_url)))

            SettingsEvent.RateClick.INSTANCE -> rateApp()
            SettingsEvent.ScreenInit.INSTANCE -> onScreenInit()
            SettingsEvent.ScreenLoad.INSTANCE -> onScreenLoad()

            is SettingsEvent.AppClick -> openAppOrUrl(event.id, event.url)
            is SettingsEvent.ReminderChange -> onReminderChange(event.enabled)
        }
    }
}

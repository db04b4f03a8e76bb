/*
 * Drives the main horoscope screen: it turns MainAction events into work on the injected
 * repositories and publishes the results as one MainState plus one-off MainEffect commands.
 * onEvent is the single entry point; each branch either launches a coroutine in viewModelScope
 * that reads or writes preferences, or sends an effect. ScreenLoad rebuilds the whole state from
 * the saved sign, and the dismiss handlers patch single card fields. Preference writes are
 * launched and not awaited, so the UI updates before they finish.
 */
package net.dorbetix.scoping.ui.main

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.horoscope2.DateRangeFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.HoroscopeScores
import model.Sign
import net.dorbetix.scoping.R
import app.scoping.core.AppInfoProvider
import app.scoping.core.ConnectivityProvider
import app.scoping.core.NotificationWrapper
import app.scoping.core.TimeProvider
import app.horoscope3.AlarmScheduler
import app.horoscope3.AppPrefs
import app.horoscope3.ConfigRepository
import app.horoscope3.HoroscopeRepository
import app.horoscope3.StoreLinks
import app.horoscope3.WidgetAlarms
import scoping.ui.main.MainState
import app.horoscope.SignPeriod
import app.horoscope.ZodiacSignKt.findBySign

/**
 * Builds the main screen's state from the horoscope, preference and config stores; holds no
 * Android view references, only a Resources instance for strings.
 */
@Suppress("LargeClass")
class MainViewModel(
    private val horoscopeRepository: HoroscopeRepository,
    private val settingsRepository: AppPrefs,
    private val configRepository: ConfigRepository,
    private val dateRangeFormatter: DateRangeFormatter,
    private val timeProvider: TimeProvider,
    private val connectivityProvider: ConnectivityProvider,
    private val playStoreUrlProvider: StoreLinks,
    private val appInfoProvider: AppInfoProvider,
    private val widgetRepository: WidgetAlarms,
    private val reminderRepository: AlarmScheduler,
    private val notificationWrapper: NotificationWrapper,
    private val res: Resources,
) : ViewModel() {

    /**
     * The single source of UI state, always replaced as a whole copy through setUiState.
     */
    private val _uiState = MutableStateFlow(MainState())
    val stateFlow = _uiState.asStateFlow()

    /**
     * Rendezvous channel: a send suspends until a collector takes the effect, so each effect
     * reaches one collector once and is not replayed to later ones.
     */
    private val effectChannel = Channel<MainEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Visible only when the remote latest version is newer than the installed code and that exact
     * version has not been dismissed.
     */
    private suspend fun newVersionCardVisibility(): Int {
        val latestVersion = configRepository.getLatestVersion()
        return if (latestVersion > appInfoProvider.versionCode() &&
            !settingsRepository.isLatestVersionDismissed(latestVersion)
        ) VISIBLE else GONE
    }

    /**
     * A first launch time of 0 means it was never recorded, which keeps the card hidden; the card
     * also needs the user to have postponed rating.
     */
    private suspend fun rateCardVisibility(): Int {
        val firstOpened = settingsRepository.getFirstLaunchTime()
        return when {
            settingsRepository.isRated() -> GONE
            settingsRepository.isRatePostponed() &&
                firstOpened != 0L &&
                firstOpened + RATE_REMINDER_DELAY < timeProvider.currentTimeMillis() -> VISIBLE
            else -> GONE
        }
    }

    /**
     * Only offered after rating, and hidden for good once shared.
     */
    private suspend fun shareCardVisibility(): Int {
        val firstOpened = settingsRepository.getFirstLaunchTime()
        return when {
            !settingsRepository.isRated() -> GONE
            !settingsRepository.isShared() &&
                firstOpened + SHARE_REMINDER_DELAY < timeProvider.currentTimeMillis() -> VISIBLE
            else -> GONE
        }
    }

    /**
     * The dialog is offered once per user: both rating and postponing rule it out. With first
     * launch at T, it is due only when the current time passes T + RATE_SUGGESTION_DELAY and the
     * device is online.
     */
    private suspend fun isRateDialogDue(): Boolean {
        val firstOpened = settingsRepository.getFirstLaunchTime()
        return when {
            settingsRepository.isRated() -> false
            settingsRepository.isRatePostponed() -> false
            firstOpened != 0L &&
                firstOpened + RATE_SUGGESTION_DELAY < timeProvider.currentTimeMillis() &&
                connectivityProvider.isOnline() -> true
            else -> false
        }
    }

    private fun showRateDialogIfDue() {
        viewModelScope.launch {
            if (isRateDialogDue()) {
                // Waits MSG_DELAY milliseconds before asking for the dialog, so it does not appear
                // the instant the screen loads.
                delay(MSG_DELAY)
                sendEffect(MainEffect.ShowRateDialog.INSTANCE)
            }
        }
    }

    private fun dismissNewVersionCard() {
        viewModelScope.launch {
            // Stores the latest version so newVersionCardVisibility keeps the banner hidden for that
            // version after a dismissal.
            val latestVersion = configRepository.getLatestVersion()
            settingsRepository.setLatestVersionDismissed(latestVersion)
        }

        // The card is hidden at once, without waiting for the config load launched above.
        setUiState(
            _uiState.value.copy(
                newVersionCardVisibility = GONE,
            ),
        )
    }

    private fun dismissRateCard() {
        viewModelScope.launch {
            settingsRepository.setRated(true)
        }
        setUiState(_uiState.value.copy(rateCardVisibility = GONE))
    }

    private fun dismissShareCard() {
        viewModelScope.launch {
            settingsRepository.setShared(true)
        }
        setUiState(_uiState.value.copy(shareCardVisibility = GONE))
    }

    /**
     * The sign is saved before ScreenLoad so that refreshSignInfo reads the new sign. The
     * animation effect follows the reload request; it does not wait for the reload to finish.
     */
    private fun selectSign(sign: Sign) {
        viewModelScope.launch {
            settingsRepository.setSign(sign)
            onEvent(MainAction.ScreenLoad.INSTANCE)
            sendEffect(MainEffect.PlayScaleAnimation.INSTANCE)
        }
    }

    /**
     * The Play Store is opened at once, without waiting for the rated flag to be stored.
     */
    private fun rateApp() {
        viewModelScope.launch { settingsRepository.setRated(true) }
        openPlayStore()
    }

    private fun postponeRating() {
        viewModelScope.launch {
            settingsRepository.setRatePostponed(true)
        }
    }

    private fun onScreenInit(signId: Int) {
        // An unknown sign id is skipped silently and leaves the saved sign unchanged.
        Sign.entries.find { it.id == signId }?.let { selectedSign ->
            onEvent(MainAction.NewSignSelected(selectedSign))
        }
        viewModelScope.launch {
            // A zero first launch time marks the first run: it records the time and shows the
            // intro once.
            if (settingsRepository.getFirstLaunchTime() == 0L) {
                settingsRepository.setFirstLaunchTime(timeProvider.currentTimeMillis())
                sendEffect(MainEffect.NavigateToIntro.INSTANCE)
            }

            // Keeps the widget alarm in line with whether any widgets exist.
            if (widgetRepository.hasWidgets()) {
                widgetRepository.scheduleDailyUpdate()
            } else {
                widgetRepository.cancelAlarm()
            }

            // Notification permission comes first: with notifications disabled, the reminder is
            // cancelled even if the user's setting is on.
            if (!notificationWrapper.isEnabled()) {
                reminderRepository.cancelAlarm()
            } else if (settingsRepository.isNotifyEnabled()) {
                reminderRepository.scheduleAlarm()
            } else {
                reminderRepository.cancelAlarm()
            }
        }
        notificationWrapper.createChannel()
    }

    private fun refreshSignInfo() {
        viewModelScope.launch {
            // With no saved sign, the screen falls back to ARIES.
            val sign = settingsRepository.getSavedSign() ?: Sign.ARIES
            val dayHoroscope = horoscopeRepository.loadDailyHoroscope(sign)
            val tomHoroscope = horoscopeRepository.loadTomorrowHoroscope(sign)
            val zodiacSign = findBySign(sign)
            val signPeriod = formatDateRangeFor(zodiacSign.signPeriod)
            val horoscopeDates = dayHoroscope.scores
            // Must run before setUiState below, because it compares against the scores still held
            // in the current state.
            val scoresChanged = haveScoresChanged(horoscopeDates)
            val newVersionBanner = newVersionCardVisibility()
            val newVersionText = res.getString(
                R.string.label_new_version_text,
                res.getString(R.string.app_name),
            )
            val rateBanner = rateCardVisibility()
            val shareBanner = shareCardVisibility()
            // Takes a copy of the state as it is at this moment, so fields not listed here, such
            // as those set by other handlers, are kept.
            setUiState(
                _uiState.value.copy(
                    signLabelResId = zodiacSign.labelResId,
                    signIconResId = zodiacSign.mediumIconResId,
                    period = signPeriod,
                    healthScore = horoscopeDates.health,
                    loveScore = horoscopeDates.love,
                    careerScore = horoscopeDates.career,
                    haveScoresChanged = scoresChanged,
                    todayPrediction = dayHoroscope.prediction,
                    newVersionCardVisibility = newVersionBanner,
                    newVersionText = newVersionText,
                    rateCardVisibility = rateBanner,
                    shareCardVisibility = shareBanner,
                    tomorrowPrediction = tomHoroscope.prediction,
                    thisWeekRange = dateRangeFormatter.formatCurrentWeek(),
                    thisMonthRange = dateRangeFormatter.formatCurrentMonth(),
                ),
            )
        }
    }

    private fun shareApp() {
        viewModelScope.launch {
            settingsRepository.setShared(true)
        }
        sendEffect(MainEffect.ShowShareDialog.INSTANCE)
    }

    private fun openPlayStore() {
        val marketUrl = playStoreUrlProvider.marketUrl(appInfoProvider.packageName())
        val webUrl = playStoreUrlProvider.webUrl(appInfoProvider.packageName())
        sendEffect(MainEffect.OpenPlayStore(marketUrl, webUrl))
    }

    private fun sendEffect(effect: MainEffect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    private fun setUiState(state: MainState) {
        _uiState.value = state
    }

    /**
     * True if any of the three scores differs from the shown state. On the first load the defaults
     * from MainState() are compared, so the result depends on those defaults.
     */
    private fun haveScoresChanged(scores: HoroscopeScores): Boolean {
        return stateFlow.value.run {
            healthScore != scores.health ||
                loveScore != scores.love ||
                careerScore != scores.career
        }
    }

    /**
     * Exhaustive dispatch. Object actions are matched by equality with their INSTANCE, and the two
     * data actions by type.
     */
    fun onEvent(event: MainAction) {
        when (event) {
            is MainAction.ScreenInit -> onScreenInit(event.signId)

            is MainAction.NewSignSelected -> selectSign(event.sign)

            MainAction.ChooseSignClick.INSTANCE -> sendEffect(MainEffect.OpenWelroBex.INSTANCE)

            MainAction.DismissNewVersionClick.INSTANCE -> dismissNewVersionCard()

            MainAction.DismissRateClick.INSTANCE -> dismissRateCard()

            MainAction.DismissShareClick.INSTANCE -> dismissShareCard()

            MainAction.NewVersionClick.INSTANCE -> openPlayStore()

            // The card button and the dialog's yes button share one path, which marks the app
            // rated and opens the store.
            MainAction.RateClick.INSTANCE,
            MainAction.RateDialogYesClick.INSTANCE,
            -> rateApp()

            MainAction.RateDialogNoClick.INSTANCE -> postponeRating()

            MainAction.ScreenLoad.INSTANCE -> refreshSignInfo()

            // Sent separately from ScreenLoad, so the rate dialog check runs only when the screen
            // asks for it.
            MainAction.AfterScreenLoad.INSTANCE -> showRateDialogIfDue()

            MainAction.SettingsClick.INSTANCE -> sendEffect(MainEffect.NavigateToSettings.INSTANCE)

            MainAction.ShareClick.INSTANCE -> shareApp()
        }
    }

    // Falls back to the period's own text when the formatted range is too long.
    private fun formatDateRangeFor(signPeriod: SignPeriod): String {
        val signText = dateRangeFormatter.formatDateRange(
            signPeriod.fromDay,
            signPeriod.fromMonth,
            signPeriod.toDay,
            signPeriod.toMonth,
        )
        // The limit counts characters. For example, a 23-character formatted range exceeds
        // SIGN_TEXT_MAX_SIZE of 22, so the period's fallback text is returned.
        val isValid = signText.length <= SIGN_TEXT_MAX_SIZE
        return if (isValid) signText else signPeriod.fallback
    }

    /**
     * The delay constants are in the same unit as timeProvider.currentTimeMillis and are added to
     * the stored first launch time. MSG_DELAY is passed to delay, which takes milliseconds.
     */
    companion object {
        private const val GONE = View.GONE

        private const val VISIBLE = View.VISIBLE

        private const val MSG_DELAY: Long = 800

        private const val RATE_REMINDER_DELAY: Long = 72_000_000

        private const val SHARE_REMINDER_DELAY: Long = 259_200_000

        private const val RATE_SUGGESTION_DELAY: Long = 43_200_000

        private const val SIGN_TEXT_MAX_SIZE = 22
    }
}

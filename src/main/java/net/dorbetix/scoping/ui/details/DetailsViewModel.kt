/*
 * Drives a horoscope details screen. An init intent picks a sign and a forecast period, and the
 * matching forecast is fetched and flattened into one DetailsState. One-shot actions go out
 * through a channel: navigation, intro animations, dismissal and the share dialog. Loading also
 * works out the following period (today, tomorrow, week, month, then back to today) for the header
 * and the navigation target. Focus and load can arrive in either order, and the intro effect fires
 * only once a selection exists and the screen has focus.
 */
package net.dorbetix.scoping.ui.details

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scoping.core.ColorProvider
import app.scoping.core.TimeProvider
import app.horoscope2.DateRangeFormatter
import app.horoscope.ForecastPeriod
import app.horoscope.ForecastPeriodKt.findByCode
import app.horoscope.ZodiacSignKt.findBySign
import app.horoscope.ThemeColorKt.toThemeColor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.text.NumberFormat
import model.Horoscope
import model.Sign
import model.signById
import net.dorbetix.scoping.R
import app.horoscope3.HoroscopeRepository

class DetailsViewModel(
    private val horoscopeRepository: HoroscopeRepository,
    private val deepLinkParser: DeepLinkParser,
    private val colorProvider: ColorProvider,
    private val dateRangeFormatter: DateRangeFormatter,
    private val timeProvider: TimeProvider
) : ViewModel() {

    /**
     * Holds the whole screen state; only this class writes it, and the UI reads the read-only
     * state view.
     */
    private val mutableState = MutableStateFlow(DetailsState())
    val state = mutableState.asStateFlow()

    /**
     * Channel with default capacity, so each send suspends until a collector receives it;
     * receiveAsFlow hands each action to one collector and does not replay it to later
     * subscribers.
     */
    private val effectChannel = Channel<DetailsAction>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Sending inside a launched coroutine lets non-suspending handlers queue actions; an action
     * sent while nothing collects waits in its coroutine until collection resumes or
     * viewModelScope is cancelled.
     */
    private fun emitEffect(effect: DetailsAction) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    /**
     * Epoch milliseconds when the shown data was requested; 0 means unknown, which dismissIfStale
     * treats as never stale.
     */
    private var lastLoadedAt: Long = 0L

    /**
     * The state is built only after fetchHoroscope returns, and the fetch is cancelled together
     * with viewModelScope.
     */
    private fun loadHoroscope(sign: Sign, range: ForecastPeriod) {
        viewModelScope.launch {
            val horoscope = fetchHoroscope(range, sign)
            val rangeLabel = range.labelResId
            val rangeText = buildRangeText(range)
            val signLabel = findBySign(sign).labelResId

            val career = horoscope.scores.career
            val health = horoscope.scores.health
            val love = horoscope.scores.love

            val content = horoscope.prediction
            val compatibility = horoscope.compatibleSigns.map { findBySign(it) }
            // Each lucky color maps to a theme color resource, which colorProvider resolves to the
            // value the UI draws.
            val colors = horoscope.luckyColors
                .map { colorProvider.resolveColor(toThemeColor(it).colorResId) }
            // Formats with the default locale, so grouping follows the device, e.g. 1234 becomes
            // "1,234" under a US English locale.
            val numbers = horoscope.luckyNumbers
                .map { NumberFormat.getInstance().format(it.value) }

            val nextRangeLabel = nextRangeLabelRes(range)
            val nextRangeText = buildNextRangeText(range)
            val selection = nextSelection(range, sign)

            // A fresh DetailsState replaces the old one, so fields not passed here, such as
            // introPlayed, go back to their DetailsState defaults on every load.
            mutableState.value = DetailsState(
                rangeLabel = rangeLabel,
                rangeText = rangeText,
                signLabel = signLabel,
                scoreCareer = career,
                scoreHealth = health,
                scoreLove = love,
                contentText = content,
                compatibleSigns = compatibility,
                luckyColors = colors,
                luckyNumbers = numbers,
                selection = selection,
                headerLabelRes = nextRangeLabel,
                headerText = nextRangeText
            )
            onFocusChanged(focused)
        }
    }

    // Date text of the range that follows the given one
    private fun buildNextRangeText(range: ForecastPeriod): String =
        when (range) {
            // THIS_MONTH wraps to today, matching nextRangeLabelRes and nextSelection so the header
            // text, label and navigation target agree.
            ForecastPeriod.TODAY -> dateRangeFormatter.formatTomorrow()
            ForecastPeriod.TOMORROW -> dateRangeFormatter.formatCurrentWeek()
            ForecastPeriod.THIS_WEEK -> dateRangeFormatter.formatCurrentMonth()
            ForecastPeriod.THIS_MONTH -> dateRangeFormatter.formatToday()
        }

    /**
     * Date text for the period itself, unlike buildNextRangeText, which looks one period ahead.
     */
    private fun buildRangeText(range: ForecastPeriod): String =
        when (range) {
            ForecastPeriod.TODAY -> dateRangeFormatter.formatToday()
            ForecastPeriod.TOMORROW -> dateRangeFormatter.formatTomorrow()
            ForecastPeriod.THIS_WEEK -> dateRangeFormatter.formatCurrentWeek()
            ForecastPeriod.THIS_MONTH -> dateRangeFormatter.formatCurrentMonth()
        }

    // Label of the range that follows the given one
    private fun nextRangeLabelRes(range: ForecastPeriod): Int =
        when (range) {
            ForecastPeriod.TODAY -> R.string.label_tomorrow
            ForecastPeriod.TOMORROW -> R.string.label_week
            ForecastPeriod.THIS_WEEK -> R.string.label_month
            ForecastPeriod.THIS_MONTH -> R.string.label_today
        }

    // Selection of the range that follows the given one, wrapping around to today
    private fun nextSelection(current: ForecastPeriod, sign: Sign): RangeSelection =
        when (current) {
            ForecastPeriod.TODAY -> RangeSelection(sign = sign, period = ForecastPeriod.TOMORROW)
            ForecastPeriod.TOMORROW -> RangeSelection(sign = sign, period = ForecastPeriod.THIS_WEEK)
            ForecastPeriod.THIS_WEEK -> RangeSelection(sign = sign, period = ForecastPeriod.THIS_MONTH)
            ForecastPeriod.THIS_MONTH -> RangeSelection(sign = sign, period = ForecastPeriod.TODAY)
        }

    // Emit one-shot navigation based on state.selection
    private fun emitNavigation() {
        // selection holds the following period built by nextSelection, so opening navigates one
        // step ahead; before the first load it is null and nothing is sent.
        val current = state.value.selection
        if (current != null) {
            val action = when (current.period) {
                ForecastPeriod.TODAY -> DetailsAction.NavigateToTodayScreen(current.sign)
                ForecastPeriod.TOMORROW -> DetailsAction.NavigateToTomorrowScreen(current.sign)
                ForecastPeriod.THIS_WEEK -> DetailsAction.NavigateToThisWeekScreen(current.sign)
                ForecastPeriod.THIS_MONTH -> DetailsAction.NavigateToThisMonthScreen(current.sign)
            }
            emitEffect(action)
        }
    }

    /**
     * Last focus value seen, kept so a load that finishes after focus arrived can replay it into
     * onFocusChanged.
     */
    private var focused = false

    private fun onFocusChanged(hasFocus: Boolean) {
        focused = hasFocus
        // The intro runs at most once per ViewModel, because introPlayed is set right after the
        // effect is queued; focus gained before the horoscope loads waits for the load, which
        // calls this again with the last focus.
        if (hasFocus && !state.value.introPlayed && state.value.selection != null) {
            // Play intro animations once with the current scores
            val curSign = state.value.selection?.sign
            // SkyView.showSign takes the sign id, 1 to 12; with no selection yet it gets 0, which
            // the sky shows as the first constellation.
            val signId = curSign?.id ?: 0 // 1-based sign id

            emitEffect(
                DetailsAction.PlayIntroAnimations(
                    signId,
                    state.value.scoreHealth,
                    state.value.scoreLove,
                    state.value.scoreCareer
                )
            )
            // Update state to set introPlayed = true using copy
            mutableState.value = state.value.copy(introPlayed = true)
        }
    }

    private fun handleIntent(intent: Intent) {
        // A VIEW intent with a URI is a deep link and stamps the current time; any other intent is
        // read from extras.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            lastLoadedAt = timeProvider.currentTimeMillis()
            val deepLinkData = deepLinkParser.parse(intent.data)

            if (deepLinkData.sign != null) {
                // Valid deep link with sign
                loadHoroscope(deepLinkData.sign!!, deepLinkData.range)
            } else {
                // Invalid deep link, navigate to main
                emitEffect(DetailsAction.NavigateToMainScreen.INSTANCE)
            }
        } else {
            // Intent with sign and range extras
            lastLoadedAt = intent.getLongExtra("time", 0L)
            // Missing extras default to ARIES and TODAY; a value with no match throws
            // IllegalStateException from error, so nothing loads.
            loadHoroscope(
                sign = signById(intent.getIntExtra("sign", Sign.ARIES.id)) ?: error("Invalid sign extra"),
                range = findByCode(intent.getIntExtra("range", ForecastPeriod.TODAY.code)) ?: error("Invalid range extra")
            )
        }
    }

    private fun dismissIfStale() {
        // The window is 10 * 60 * 1000 = 600000 ms, ten minutes. Example: loaded at 1000000 and
        // closed at 1700000 gives 1000000 < 1100000, so the screen is dismissed; closed at 1500000
        // it stays.
        if (lastLoadedAt != 0L && lastLoadedAt < timeProvider.currentTimeMillis() - 10 * 60 * 1000) {
            emitEffect(DetailsAction.DismissScreen.INSTANCE)
        }
    }

    /**
     * Each period maps to its own repository call; the when has no else, so a new ForecastPeriod
     * entry stops this from compiling until it is handled here and in the other period mappings.
     */
    private suspend fun fetchHoroscope(range: ForecastPeriod, sign: Sign): Horoscope =
        when (range) {
            ForecastPeriod.TODAY -> horoscopeRepository.loadDailyHoroscope(sign)
            ForecastPeriod.TOMORROW -> horoscopeRepository.loadTomorrowHoroscope(sign)
            ForecastPeriod.THIS_WEEK -> horoscopeRepository.loadWeeklyHoroscope(sign)
            ForecastPeriod.THIS_MONTH -> horoscopeRepository.loadMonthlyHoroscope(sign)
        }

    /**
     * Entry point for UI events: ScreenInit starts loading, ScreenFocus feeds the intro check, and
     * the other three only queue or skip an action.
     */
    fun onEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.ScreenInit -> handleIntent(event.intent)
            ScreenEvent.ScreenClosed.INSTANCE -> dismissIfStale()
            is ScreenEvent.ScreenFocus -> onFocusChanged(event.hasFocus)
            ScreenEvent.ScreenOpened.INSTANCE -> emitNavigation()
            // Refresh does not reload; it only asks the UI to show the share dialog.
            ScreenEvent.ScreenRefreshed.INSTANCE -> emitEffect(DetailsAction.ShowShareDialog.INSTANCE)
        }
    }
}

/*
 * Loads a horoscope for the saved sign over one of four ranges and publishes it as one
 * PredictionState through a read-only StateFlow. onEvent picks the range. Each load helper
 * supplies the repository loader, title, date label and DayRange, and loadRange runs the load in
 * viewModelScope. When the load finishes, loadRange replaces the whole state at once, and each new
 * load cancels the job before it.
 */
package net.dorbetix.scoping.tv.prediction

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scoping.core.ColorProvider
import app.horoscope.ZodiacSignKt.findBySign
import app.horoscope.ThemeColorKt.toThemeColor
import app.horoscope2.DateRangeFormatter
import app.horoscope3.AppPrefs
import app.horoscope3.HoroscopeRepository
import model.Horoscope
import app.view.PredictionState
import model.Sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.text.NumberFormat
import net.dorbetix.scoping.R

class PredictionViewModel(
    private val horoscopeRepository: HoroscopeRepository,
    private val settingsRepository: AppPrefs,
    private val dateRangeFormatter: DateRangeFormatter,
    private val colorProvider: ColorProvider,
) : ViewModel() {

    /**
     * Collectors see this default PredictionState until the first load completes.
     */
    private val mutableState = MutableStateFlow(PredictionState())

    val state = mutableState.asStateFlow()

    /**
     * Visibilities are listed as today, tomorrow, week and month, with GONE on the range itself.
     * For example, WEEK hides only the week button, and the activity then focuses the month label.
     */
    private enum class DayRange(val today: Int, val tomorrow: Int, val week: Int, val month: Int) {
        TODAY(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
        TOMORROW(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE),
        WEEK(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE),
        MONTH(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
    }

    /**
     * This job is kept only so the next loadRange call can cancel it. It is null before the first
     * load.
     */
    private var loadJob: Job? = null

    private fun loadRange(
        loader: suspend (Sign) -> Horoscope,
        titleRes: Int,
        label: () -> String,
        range: DayRange
    ) {
        // Every call cancels the load before it, so an older request cannot replace the state of
        // the range chosen last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // With no saved sign, the load falls back to ARIES.
            val sign = settingsRepository.getSavedSign() ?: Sign.ARIES

            // Nothing is written to the state until this loader returns, so the previous state
            // stays visible while it suspends.
            val horoscope = loader(sign)

            // label() runs when the load finishes, not when it was requested. Lucky numbers use
            // the default locale's NumberFormat, so 1234 shows as "1,234" in a US locale. Each
            // lucky color passes through toThemeColor and then colorProvider.
            mutableState.value = PredictionState(
                titleRes,
                label(),
                range.today,
                range.tomorrow,
                range.week,
                range.month,
                findBySign(sign).labelResId,
                horoscope.scores.health,
                horoscope.scores.love,
                horoscope.scores.career,
                horoscope.prediction,
                horoscope.compatibleSigns.map { findBySign(it) },
                horoscope.luckyColors.map { colorProvider.resolveColor(toThemeColor(it).colorResId) },
                horoscope.luckyNumbers.map { NumberFormat.getInstance().format(it.value) }
            )
        }
    }

    /**
     * The four helpers only bind arguments for loadRange. They differ in loader, title string,
     * date formatter and DayRange.
     */
    private fun loadMonth() =
        loadRange(
            horoscopeRepository::loadMonthlyHoroscope,
            R.string.label_month,
            dateRangeFormatter::formatCurrentMonth,
            DayRange.MONTH,
        )

    private fun loadWeek() =
        loadRange(
            horoscopeRepository::loadWeeklyHoroscope,
            R.string.label_week,
            dateRangeFormatter::formatCurrentWeek,
            DayRange.WEEK,
        )

    private fun loadToday() =
        loadRange(
            horoscopeRepository::loadDailyHoroscope,
            R.string.label_today,
            dateRangeFormatter::formatToday,
            DayRange.TODAY,
        )

    private fun loadTomorrow() =
        loadRange(
            horoscopeRepository::loadTomorrowHoroscope,
            R.string.label_tomorrow,
            dateRangeFormatter::formatTomorrow,
            DayRange.TOMORROW,
        )

    /**
     * The UI state name does not match what it loads: Error and Loading both load today,
     * Refreshing loads tomorrow, Content (the week button) loads the week and Empty (the month
     * button) loads the month.
     */
    fun onEvent(event: PredictionUiState) { when (event) {
        // Error repeats the same today load as the Loading event the activity sends on creation.
        PredictionUiState.Error.INSTANCE, PredictionUiState.Loading.INSTANCE -> loadToday()
        PredictionUiState.Refreshing.INSTANCE -> loadTomorrow()
        PredictionUiState.Empty.INSTANCE -> loadMonth()
        PredictionUiState.Content.INSTANCE -> loadWeek()
    } }
}

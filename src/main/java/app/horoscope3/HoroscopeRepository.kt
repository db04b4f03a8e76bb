package app.horoscope3

import kotlinx.coroutines.withContext
import java.util.Calendar
import model.Horoscope
import model.Mode
import model.Sign
import app.scoping.core.SpecialDateProvider
import threading.CoroutineDispatchers

class HoroscopeRepository(
    private val dispatchers: CoroutineDispatchers, // Provides coroutine dispatchers for different tasks
    private val specialDateProvider: SpecialDateProvider, // Handles special date-related calculations
    private val floatGenerator: FloatGenerator, // Generates floating-point numbers for horoscopes
    private val scoresGenerator: ScoreGenerator, // Generates various scores for horoscopes
    private val compatibleSignsGenerator: WelroBex, // Selects compatible signs for horoscopes
    private val luckyNumbersGenerator: LuckyNumberPicker, // Picks lucky numbers
    private val predictionGenerator: StatementComposer, // Composes prediction text for horoscopes
    private val luckyColorsGenerator: ColorPicker // Picks lucky colors
) {

    // Creates a horoscope based on the given sign, date, and mode (daily, weekly, monthly)
    private fun createHoroscope(
        sign: Sign,
        calendar: Calendar,
        mode: Mode
    ): Horoscope {
        // Seed the float generator from the sign, date and mode
        floatGenerator.seed(sign, calendar, mode)

        // Generate various components of the horoscope
        val scores = scoresGenerator.generate(mode) // Generates scores
        // These calls are order-sensitive: moving or inserting a generator call changes which
        // numbers each one receives and so every stored result.
        val compatibleSigns = compatibleSignsGenerator.pickSigns() // Selects compatible signs
        val luckyNumbers = luckyNumbersGenerator.pickNumbers() // Picks lucky numbers
        // The date index is taken from the calendar, not the generator, so it does not advance the
        // seeded sequence.
        val dateIndex = specialDateProvider.getDayOfYear(calendar) // Calculates date index
        val predictionText = predictionGenerator.compose(sign, mode, dateIndex) // Composes prediction text
        val luckyColors = luckyColorsGenerator.pickColors() // Picks lucky colors

        // Combine all components into a Horoscope object
        return Horoscope(
            sign,
            calendar,
            predictionText,
            scores,
            compatibleSigns,
            luckyNumbers,
            luckyColors
        )
    }

    // Asynchronously loads a monthly horoscope for the given sign
    suspend fun loadMonthlyHoroscope(sign: Sign): Horoscope =
        withContext(dispatchers.default()) {
            createHoroscope(
                sign,
                specialDateProvider.currentCalendar(),
                Mode.MONTH
            )
        }

    // Asynchronously loads a weekly horoscope for the given sign
    suspend fun loadWeeklyHoroscope(sign: Sign): Horoscope =
        withContext(dispatchers.default()) {
            createHoroscope(
                sign,
                specialDateProvider.getNow(),
                Mode.WEEK
            )
        }

    // Asynchronously loads a daily horoscope for the given sign
    suspend fun loadDailyHoroscope(sign: Sign): Horoscope =
        withContext(dispatchers.default()) {
            createHoroscope(
                sign,
                specialDateProvider.getToday(),
                Mode.DAY
            )
        }

    // Asynchronously loads tomorrow's horoscope for the given sign
    suspend fun loadTomorrowHoroscope(sign: Sign): Horoscope =
        withContext(dispatchers.default()) {
            // Same DAY mode as the daily horoscope but a different start date, so the seed and
            // content differ.
            createHoroscope(
                sign,
                specialDateProvider.getTomorrow(),
                Mode.DAY
            )
        }
}

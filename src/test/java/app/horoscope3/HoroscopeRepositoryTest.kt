/*
 * Builds HoroscopeRepository over one shared FloatGenerator and checks every range for Leo: daily,
 * tomorrow, weekly and monthly. Each range is checked for four known statements, scores in range,
 * and the sizes of the compatible-sign, lucky-number and lucky-colour sets. It also checks that
 * the generated content repeats for the same sign and day and changes across signs and days.
 */
package app.horoscope3

import app.scoping.core.LocaleProvider
import app.scoping.core.MersenneTwisterRandom
import app.scoping.core.SpecialDateProvider
import app.scoping.core.StatementsLoader
import kotlinx.coroutines.runBlocking
import model.Horoscope
import model.Sign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import threading.CoroutineDispatchers

class HoroscopeRepositoryTest {

    /** Wired as the graph wires it (AppComponent cases 12-23). */
    private fun repository(): HoroscopeRepository {
        val dates = SpecialDateProvider()
        // Every picker shares this generator, so their draws come from one seeded sequence.
        val floats = FloatGenerator(MersenneTwisterRandom(), dates)
        return HoroscopeRepository(
            CoroutineDispatchers(), dates, floats, ScoreGenerator(floats, ScoreNormalizer()),
            WelroBex(floats), LuckyNumberPicker(floats),
            StatementComposer(floats, StatementsProvider(LocaleProvider())), ColorPicker(floats)
        )
    }

    /**
     * Sign and date are left out, so two loads are compared only on generated content.
     */
    private fun content(h: Horoscope) = listOf(h.prediction, h.scores, h.compatibleSigns, h.luckyNumbers, h.luckyColors)

    @Test
    fun givesEachRangeOfHoroscopeForASign() = runBlocking {
        val repository = repository()
        // The English statement list, trimmed so containment checks ignore whitespace.
        val statements = StatementsLoader.load("en")!!.map { it.trim() }
        val ranges = listOf(
            repository.loadDailyHoroscope(Sign.LEO),
            repository.loadTomorrowHoroscope(Sign.LEO),
            repository.loadWeeklyHoroscope(Sign.LEO),
            repository.loadMonthlyHoroscope(Sign.LEO)
        )
        for (h in ranges) {
            assertEquals(Sign.LEO, h.sign)
            val parts = statements.filter { h.prediction.contains(it) }
            assertEquals(4, parts.size)
            for (score in listOf(h.scores.health, h.scores.love, h.scores.career)) {
                // Scores lie in [0.35, 1) for every range.
                assertTrue(score >= 0.35f && score < 1f)
            }
            assertTrue(h.compatibleSigns.size in 1..3)
            assertEquals(6, h.luckyNumbers.size)
            assertTrue(h.luckyNumbers.all { it.value in 0..99 })
            assertTrue(h.luckyColors.size in 1..2)
        }
        // A repeat daily load for Leo matches. Virgo and tomorrow's Leo both differ.
        assertEquals(content(ranges[0]), content(repository.loadDailyHoroscope(Sign.LEO)))
        assertNotEquals(content(ranges[0]), content(repository.loadDailyHoroscope(Sign.VIRGO)))
        assertNotEquals(content(ranges[0]), content(ranges[1]))
    }
}

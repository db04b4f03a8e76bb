/*
 * Checks the rules behind generated horoscopes. ScoreNormalizer maps raw scores per mode.
 * FloatGenerator's first draw changes only when the day, week or month of the mode, or the sign,
 * changes. StatementComposer picks its four daily statements from one parity half of the statement
 * list.
 */
package app.horoscope3

import app.scoping.core.LocaleProvider
import app.scoping.core.MersenneTwisterRandom
import app.scoping.core.SpecialDateProvider
import model.Mode
import model.Sign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class GeneratorRulesTest {

    private val normalizer = ScoreNormalizer()

    @Test
    fun scoresAreRaisedAndCappedByMode() {
        // Each mode is checked with one input it changes and one it passes through unchanged, to
        // within 1e-6.
        assertEquals(0.45f, normalizer.normalize(0.1f, Mode.DAY), 1e-6f)
        assertEquals(0.95f, normalizer.normalize(0.95f, Mode.DAY), 1e-6f)
        assertEquals(0.83f, normalizer.normalize(0.95f, Mode.WEEK), 1e-6f)
        assertEquals(0.88f, normalizer.normalize(0.88f, Mode.WEEK), 1e-6f)
        assertEquals(0.81f, normalizer.normalize(0.95f, Mode.MONTH), 1e-6f)
        assertEquals(0.86f, normalizer.normalize(0.86f, Mode.MONTH), 1e-6f)
    }

    /**
     * A fresh generator per call, so the first draw depends only on sign, date and mode.
     */
    private fun firstDraw(mode: Mode, date: Calendar, sign: Sign = Sign.ARIES): Float {
        val floats = FloatGenerator(MersenneTwisterRandom(), SpecialDateProvider())
        floats.seed(sign, date, mode)
        return floats.nextFloat()
    }

    @Test
    fun seedFollowsThePeriodOfTheMode() {
        // Tuesday 10 and Wednesday 11 March 2026 share a week and a month; 2 April does not.
        val tuesday = GregorianCalendar(2026, Calendar.MARCH, 10)
        val wednesday = GregorianCalendar(2026, Calendar.MARCH, 11)
        val april = GregorianCalendar(2026, Calendar.APRIL, 2)
        // Consecutive days give different DAY draws. The same week and month give equal WEEK and
        // MONTH draws, exactly (delta 0).
        assertNotEquals(firstDraw(Mode.DAY, tuesday), firstDraw(Mode.DAY, wednesday))
        assertEquals(firstDraw(Mode.WEEK, tuesday), firstDraw(Mode.WEEK, wednesday), 0f)
        assertEquals(firstDraw(Mode.MONTH, tuesday), firstDraw(Mode.MONTH, wednesday), 0f)
        // Moving from March to April, or from Aries to Taurus, changes the draw.
        assertNotEquals(firstDraw(Mode.MONTH, tuesday), firstDraw(Mode.MONTH, april))
        assertNotEquals(firstDraw(Mode.WEEK, tuesday), firstDraw(Mode.WEEK, tuesday, Sign.TAURUS))
    }

    @Test
    fun dayStatementsComeFromOneParityHalf() {
        // The same FloatGenerator is seeded here and consumed by the composer, so seeding controls
        // the composed text.
        val floats = FloatGenerator(MersenneTwisterRandom(), SpecialDateProvider())
        val provider = StatementsProvider(LocaleProvider())
        // Trimmed so that containment matches statements regardless of surrounding whitespace.
        val statements = provider.statements.map { (it as String).trim() }
        val composer = StatementComposer(floats, provider)
        // Six variants on six consecutive May dates cover both parities three times each.
        for (variant in 0..5) {
            floats.seed(Sign.GEMINI, GregorianCalendar(2026, Calendar.MAY, 1 + variant), Mode.DAY)
            val text = composer.compose(Sign.GEMINI, Mode.DAY, variant)
            // The indices of the statements that appear in the text; there must be exactly four.
            val positions = statements.indices.filter { text.contains(statements[it]) }
            assertEquals(4, positions.size)
            // GEMINI has index 2, so the parity is the variant's.
            assertTrue(positions.all { it % 2 == variant % 2 })
        }
    }
}

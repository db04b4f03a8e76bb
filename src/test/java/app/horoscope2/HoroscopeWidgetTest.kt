package app.horoscope2

import java.util.Calendar
import model.Horoscope
import model.HoroscopeDates
import model.Sign
import net.dorbetix.scoping.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HoroscopeWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val horoscope = Horoscope(Sign.LEO, Calendar.getInstance(), "A calm day.", HoroscopeDates(0.756f, 0.5f, 0.35f),
        sortedSetOf(), sortedSetOf(), sortedSetOf())

    // AppComponent cases 26-27.
    private val mapper = HoroscopeMapper(DateRangeFormatter(context))

    @Test
    fun mapsScoresToWholePercentages() {
        val model = mapper.mapHoroscope(horoscope)
        assertEquals(listOf(R.string.sign_leo, "76", "50", "35"), listOf(model.labelResId, model.healthScore, model.loveScore, model.careerScore))
    }
}

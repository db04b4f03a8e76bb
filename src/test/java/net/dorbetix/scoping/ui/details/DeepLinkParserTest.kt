/*
 * Checks how DeepLinkParser turns a link into a sign and a forecast period. The custom-scheme form
 * carries the sign as its host, and the web form carries it as the second path segment. In both
 * forms an optional period follows the sign.
 */
package net.dorbetix.scoping.ui.details

import android.net.Uri
import app.horoscope.ForecastPeriod
import model.Sign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private fun parse(link: String?) = DeepLinkParser().parse(link?.let(Uri::parse))

    @Test
    fun readsSignAndPeriodFromBothForms() {
        assertEquals(DeepLinkParser.ParsingResult(Sign.LEO, ForecastPeriod.TOMORROW), parse("scoping://leo/tomorrow"))
        // Matching ignores case, and MONTH maps to THIS_MONTH.
        assertEquals(DeepLinkParser.ParsingResult(Sign.VIRGO, ForecastPeriod.THIS_MONTH), parse("https://host/h/Virgo/MONTH"))
    }

    @Test
    fun unknownOrMissingPeriodMeansToday() {
        assertEquals(DeepLinkParser.ParsingResult(Sign.LEO, ForecastPeriod.TODAY), parse("scoping://leo"))
        assertEquals(DeepLinkParser.ParsingResult(Sign.LEO, ForecastPeriod.TODAY), parse("https://host/h/leo/yesterday"))
    }

    @Test
    fun unknownOrMisplacedSignGivesNoSign() {
        for (link in listOf("scoping://pluto/week", "https://host/leo", "https://host/h/pluto", null))
            // The link is passed as the failure message, so a failing case names itself.
            assertNull(link, parse(link).sign)
    }
}

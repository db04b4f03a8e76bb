/*
 * Checks that DetailsBindingImpl copies a DetailsState into the details layout. It covers the sign
 * label, the body text, the compatible-sign rows, the lucky-colour swatches and the lucky-number
 * views, each read back from the inflated views.
 */
package app.databinding

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import app.horoscope.ZodiacSign
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.details.DetailsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailsBindingTest {
    @Test
    fun bindsStateIntoLayout() {
        // Wrapped in the app theme so that the layout's theme attributes resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Scoping)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_details, null)
        // The binding is built over an already inflated root with no binding component.
        val binding = DetailsBindingImpl(null, root)
        binding.setItem(DetailsState(signLabel = ZodiacSign.LEO.labelResId, contentText = "A calm day.",
            compatibleSigns = listOf(ZodiacSign.ARIES, ZodiacSign.LIBRA), luckyColors = listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()),
            luckyNumbers = listOf("7")))
        // Bindings are deferred until this call, so the asserts would see empty views without it.
        binding.executePendingBindings()

        assertEquals("Leo", binding.signLabel.text.toString())
        assertEquals("A calm day.", binding.contentText.text.toString())
        // Child 1 is the second entry of compatibleSigns, LIBRA, and its label row reads "Libra".
        assertEquals("Libra", binding.compatibleSignsList.getChildAt(1).findViewById<TextView>(R.id.label)!!.text.toString())
        // Each swatch's background is a GradientDrawable whose colour equals the int passed in, in
        // list order.
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()),
            (0..1).map { (binding.luckyColorsList.getChildAt(it).background as GradientDrawable).color!!.defaultColor })
        assertEquals("7", (binding.luckyNumbersList.getChildAt(0) as TextView).text.toString())
    }
}

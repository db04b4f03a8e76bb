/*
 * Renders a fixed Leo horoscope into a bound widget id through HoroscopeMapper and
 * HoroscopeWidgetUpdater. It then reads the view Robolectric built from the widget's RemoteViews
 * to check the sign label, the three percentage scores and the prediction text.
 */
package app.horoscope2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.TextView
import app.scoping.core.AppWidgetUpdater
import java.util.Calendar
import model.Horoscope
import model.HoroscopeScores
import model.Sign
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HoroscopeWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The scores map to health, love and career in the order asserted below. 0.756 must show as
     * "76", so the percentage is rounded; truncating would give "75".
     */
    private val horoscope = Horoscope(Sign.LEO, Calendar.getInstance(), "A calm day.", HoroscopeScores(0.756f, 0.5f, 0.35f),
        sortedSetOf(), sortedSetOf(), sortedSetOf())

    // AppComponent cases 26-27 (mapper) and the widget updater it builds beside them.
    private val mapper = HoroscopeMapper(DateRangeFormatter(context))

    @Test
    fun rendersTheHoroscopeIntoTheWidget() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = 1
        // The id must be bound to WidgetProvider for the shadow to accept and hold views for it.
        widgets.bindAppWidgetId(widgetId, ComponentName(context, WidgetProvider::class.java))
        HoroscopeWidgetUpdater(context, AppWidgetUpdater(context)).updateWidget(widgetId, mapper.mapHoroscope(horoscope))
        // getViewFor returns the view built from the last RemoteViews pushed for this id.
        val view = widgets.getViewFor(widgetId)
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf(context.getString(R.string.sign_leo), "76", "50", "35", "A calm day."),
            listOf(text(R.id.label_sign), text(R.id.label_health), text(R.id.label_love), text(R.id.label_career), text(R.id.label_prediction)))
    }
}

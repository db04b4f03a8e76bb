/*
 * Checks the widget configuration screen. Started without a valid widget id, it finishes with
 * RESULT_CANCELED. For a bound widget, clicking the Leo row stores the sign under
 * widget_sign_<id>, renders the widget and returns RESULT_OK with the id. The test then clicks the
 * rendered widget to check the intent it launches.
 */
package net.dorbetix.scoping.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.Sign
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Idling the main looper after setup lets anything posted while the activity starts run before
     * the test asserts.
     */
    private fun start(widgetId: Int) = Robolectric.buildActivity(WidgetActivity::class.java,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun closesOnAnInvalidWidgetId() {
        val activity = start(AppWidgetManager.INVALID_APPWIDGET_ID)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun pickingASignStoresAndRendersItAndReturnsTheWidgetId() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Binding id 7 to WidgetProvider gives the shadow manager a widget whose rendered views
        // getViewFor can later return.
        widgets.bindAppWidgetId(7, ComponentName(context, WidgetProvider::class.java))
        val activity = start(7)
        val list = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(Sign.LEO.index)!!.itemView.performClick()
        // Polls up to 50 times, 20 ms apart, because the activity finishes only after work that a
        // single idle does not complete. Once it is finishing, the remaining rounds do nothing.
        repeat(50) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf(Activity.RESULT_OK, 7), listOf(shadowOf(activity).resultCode, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)))
        // The sign is read back from the default preferences file, whose name is the package name
        // plus _preferences.
        assertEquals(Sign.LEO.id, context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getInt("widget_sign_7", 0))
        val view = widgets.getViewFor(7)
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals(context.getString(R.string.sign_leo), text(R.id.label_sign))
        assertTrue(listOf(R.id.label_date, R.id.label_health, R.id.label_love, R.id.label_career, R.id.label_prediction).all { text(it).isNotEmpty() })
        assertNotNull(view.findViewById<ImageView>(R.id.icon_sign)!!.drawable)
        // Clicking the widget root fires its click intent, which Robolectric records as the next
        // started activity; its data string carries the widget id.
        view.findViewById<View>(R.id.root)!!.performClick()
        val open = shadowOf(context).nextStartedActivity
        assertEquals(listOf(MainActivity::class.java.name, Sign.LEO.id, "horoscope://widget/id/7"),
            listOf(open.component!!.className, open.getIntExtra("param_sign", 0), open.dataString))
    }
}

package app.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.TextView
import app.horoscope2.DateRangeFormatter
import app.horoscope2.HoroscopeMapper
import app.horoscope2.HoroscopeWidgetUpdater
import app.horoscope3.*
import app.scoping.core.*
import model.Sign
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateFactoryTest {
    @Test
    fun rendersConfiguredWidgetsAndKeepsTheDailyUpdateWhileWidgetsExist() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val dates = SpecialDateProvider()
        val floats = FloatGenerator(MersenneTwisterRandom(), dates)
        val repository = HoroscopeRepository(CoroutineDispatchers(), dates, floats, ScoreGenerator(floats, ScoreNormalizer()), WelroBex(floats),
            LuckyNumberPicker(floats), StatementComposer(floats, StatementsProvider(LocaleProvider())), ColorPicker(floats))
        // AppComponent getWidgetUpdateFactory.
        val factory = WidgetUpdateFactory(WidgetAlarms(CoroutineDispatchers(), prefs, AppAlarmManager(context), AppWidgetUpdater(context), LocaleHolder(context)),
            HoroscopeWidgetUpdater(context, AppWidgetUpdater(context)), repository, HoroscopeMapper(DateRangeFormatter(context)))
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        for (id in 1..2) widgets.bindAppWidgetId(id, ComponentName(context, WidgetProvider::class.java))
        prefs.edit().putInt("widget_sign_1", Sign.LEO.id).commit()

        factory.onUpdate(intArrayOf(1, 2))
        assertEquals(context.getString(R.string.sign_leo), widgets.getViewFor(1).findViewById<TextView>(R.id.label_sign)!!.text.toString())
        assertNull(widgets.getViewFor(2))
        assertNotNull(alarms.nextScheduledAlarm)
        factory.onDisabled()
        assertNull(alarms.nextScheduledAlarm)
    }
}

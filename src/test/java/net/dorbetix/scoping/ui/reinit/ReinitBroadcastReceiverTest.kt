/*
 * Sends system broadcasts and then reads the alarm manager to see which alarms the reinit receiver
 * arms or cancels: the reminder and the widget update.
 */
package net.dorbetix.scoping.ui.reinit

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReinitBroadcastReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    private fun reinit(action: String): List<String> {
        context.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the target class of every scheduled alarm, sorted so the order they were set in
        // does not matter. The list covers all alarms, not only those the latest broadcast set.
        return alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.component!!.className }.sorted()
    }

    @Test
    fun bootArmsTheReminderAndTheWidgetUpdate() {
        // Binding a widget id to WidgetProvider places a widget, so the boot must arm the widget
        // update as well as the reminder.
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1, ComponentName(context, WidgetProvider::class.java))
        assertEquals(listOf(ReminderBroadcastReceiver::class.java.name, WidgetProvider::class.java.name), reinit(Intent.ACTION_BOOT_COMPLETED))
    }

    @Test
    fun updateCancelsBothWhenNotifyIsOffAndNoWidgetIsPlaced() {
        reinit(Intent.ACTION_BOOT_COMPLETED)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(context, WidgetProvider::class.java)))
        assertEquals(2, reinit(Intent.ACTION_DEFAULT).size)
        // With notify turned off and no widget id bound, a package replacement cancels both
        // alarms.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("pref_key_notify", false).commit()
        assertEquals(emptyList<String>(), reinit(Intent.ACTION_MY_PACKAGE_REPLACED))
    }
}

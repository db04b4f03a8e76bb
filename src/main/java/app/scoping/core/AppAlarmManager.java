/*
 * Thin wrapper that looks up AlarmManager from the stored context on each call.
 */
package app.scoping.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/** Sets and cancels one-shot wall-clock alarms that wake the device. */
public final class AppAlarmManager {
    private final Context context;

    public AppAlarmManager(Context context) {
        this.context = context;
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public final void set(long triggerAt, PendingIntent operation) {
        // RTC_WAKEUP means triggerAt is wall-clock milliseconds since the epoch; since API 19
        // set() may deliver late.
        getAlarmManager().set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
    }

    public final void cancel(PendingIntent operation) {
        // Cancels every alarm whose PendingIntent matches this one.
        getAlarmManager().cancel(operation);
    }
}

/*
 * Schedules and cancels a daily morning alarm. scheduleAlarm reads the current time from the
 * TimeProvider and rounds it forward to the next 6:00 in the default time zone. It then hands that
 * instant, with the operation from the OperationProvider, to the AppAlarmManager. cancelAlarm
 * passes an operation from the same provider to cancel.
 */
package app.horoscope3;

import java.util.Calendar;

import app.scoping.core.AppAlarmManager;
import app.scoping.core.OperationProvider;
import app.scoping.core.TimeProvider;

public final class AlarmScheduler {

    private final TimeProvider timeProvider;

    private final AppAlarmManager alarmManager;

    private final OperationProvider operationProvider;

    public AlarmScheduler(TimeProvider timeProvider, AppAlarmManager alarmManager, OperationProvider operationProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmManager, "alarmManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operationProvider, "operationProvider");
        this.timeProvider = timeProvider;
        this.alarmManager = alarmManager;
        this.operationProvider = operationProvider;
    }

    /** Returns the next 6:00 at or after the given time, moving to the next day once 6:00 has begun. */
    private final long nextMorning(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // From 6:00 onward the alarm moves to the next day.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    public final void cancelAlarm() {
        this.alarmManager.cancel(this.operationProvider.getOperation());
    }

    public final void scheduleAlarm() {
        this.alarmManager.set(nextMorning(this.timeProvider.currentTimeMillis()), this.operationProvider.getOperation());
    }
}

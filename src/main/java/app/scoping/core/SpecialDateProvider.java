package app.scoping.core;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialDateProvider {
    public final int getDayOfYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        return calendar.get(6);
    }

    /**
     * getToday, getNow and currentCalendar all return the current moment, time of day included,
     * not midnight.
     */
    public final Calendar getToday() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        return calendar;
    }

    public final Calendar getNow() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        return calendar;
    }

    public final Calendar currentCalendar() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        return calendar;
    }

    /**
     * Now plus one day, keeping the current time of day.
     */
    public final Calendar getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, 1);
        Intrinsics.checkNotNullExpressionValue(calendar, "apply(...)");
        return calendar;
    }

    /**
     * Copies year, month and day into a US-locale calendar so week numbering follows US rules
     * whatever the device locale; the time of day comes from now.
     */
    public final int getWeekOfYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        Calendar calendar2 = Calendar.getInstance(Locale.US);
        calendar2.set(calendar.get(1), calendar.get(2), calendar.get(5));
        return calendar2.get(3);
    }
}

/*
 * Builds Calendar values in the default time zone and locale, and reads day- and week-of-year
 * numbers from them. getToday, getNow and currentCalendar each return a new calendar at the
 * current instant, not truncated to midnight. getWeekOfYear numbers weeks by US rules whatever the
 * default locale is.
 */
package app.scoping.core;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialDateProvider {
    public final int getDayOfYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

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

    public final Calendar getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // The time of day is kept, and the last day of a month rolls over into the next month, or
        // into the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Intrinsics.checkNotNullExpressionValue(calendar, "apply(...)");
        return calendar;
    }

    public final int getWeekOfYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "date");
        // A US-locale calendar numbers weeks from Sunday, with week 1 being the week that holds
        // the first day of the year.
        Calendar usCalendar = Calendar.getInstance(Locale.US);
        // Only year, month and day are copied, and the time fields stay at now. For example, a
        // Sunday always starts a new week number here, even for a Monday-first default locale.
        usCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return usCalendar.get(Calendar.WEEK_OF_YEAR);
    }
}

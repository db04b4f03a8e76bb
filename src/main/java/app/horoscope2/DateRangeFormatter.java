package app.horoscope2;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * Formats the day-and-month ranges shown next to signs and the widget date labels, using the
 * device's default Calendar and locale.
 */
public final class DateRangeFormatter {
    private final Context context;

    public DateRangeFormatter(Context context) {
        this.context = context;
    }

    /**
     * Months are zero-based Calendar months (0 is January). Each date keeps the current year and
     * time of day, and only the day and month are replaced.
     */
    public final String formatDateRange(int startDay, int startMonth, int endDay, int endMonth) {
        Calendar fromDate = Calendar.getInstance();
        // Field 5 is DAY_OF_MONTH and field 2 is MONTH.
        fromDate.set(5, startDay);
        fromDate.set(2, startMonth);

        Calendar toDate = Calendar.getInstance();
        toDate.set(5, endDay);
        toDate.set(2, endMonth);

        // FORMAT_SHOW_DATE | FORMAT_NO_YEAR
        String formatDateRange = DateUtils.formatDateRange(context, fromDate.getTimeInMillis(), toDate.getTimeInMillis(), 65552);
        return formatDateRange;
    }

    /**
     * Covers day 1 to the last day of this month, for example 1 to 29 in a leap-year February.
     */
    public final String formatCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(2);
        return formatDateRange(1, currentMonth, calendar.getActualMaximum(5), currentMonth);
    }

    public final String formatToday() {
        // Flag 16 is FORMAT_SHOW_DATE, so only the date is shown, with no time.
        String formatDateTime = DateUtils.formatDateTime(context, Calendar.getInstance().getTimeInMillis(), 16);
        return formatDateTime;
    }

    public final String formatTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR, and adding to it rolls over month and year ends.
        calendar.add(6, 1);
        String formatDateTime = DateUtils.formatDateTime(context, calendar.getTimeInMillis(), 16);
        return formatDateTime;
    }

    /**
     * Spans seven days from the locale's first day of the week. The end month is read after the
     * add, so a week starting 29 January ends 4 February.
     */
    public final String formatCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // Field 7 is DAY_OF_WEEK. This moves the date back or forward to the locale's week start.
        calendar.set(7, calendar.getFirstDayOfWeek());
        int from = calendar.get(5);
        int fromMonth = calendar.get(2);
        calendar.add(5, 6);
        int to = calendar.get(5);
        int toMonth = calendar.get(2);
        return formatDateRange(from, fromMonth, to, toMonth);
    }
}

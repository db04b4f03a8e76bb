/*
 * Turns calendar days into localized date text through Android's DateUtils, for a given
 * day-and-month range, today, tomorrow, this month and this week. Every method starts from
 * Calendar.getInstance(), so any field it leaves unset, such as the year or the time of day, stays
 * that of now. formatCurrentMonth and formatCurrentWeek only work out two day-and-month pairs and
 * pass them to formatDateRange.
 */
package app.horoscope2;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

public final class DateRangeFormatter {
    private final Context context;

    public DateRangeFormatter(Context context) {
        this.context = context;
    }

    /**
     * Months are read as Calendar's zero-based values, so 0 is January, and both ends keep the
     * current year and time of day.
     */
    public final String formatDateRange(int startDay, int startMonth, int endDay, int endMonth) {
        Calendar fromDate = Calendar.getInstance();
        fromDate.set(Calendar.DAY_OF_MONTH, startDay);
        fromDate.set(Calendar.MONTH, startMonth);

        Calendar toDate = Calendar.getInstance();
        toDate.set(Calendar.DAY_OF_MONTH, endDay);
        toDate.set(Calendar.MONTH, endMonth);

        return DateUtils.formatDateRange(context, fromDate.getTimeInMillis(), toDate.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public final String formatCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        // getActualMaximum gives the length of this month, e.g. 30 in April, so the range runs
        // from the 1st to the last day.
        return formatDateRange(1, currentMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), currentMonth);
    }

    public final String formatToday() {
        // Only the date is shown, with no time.
        return DateUtils.formatDateTime(context, Calendar.getInstance().getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE);
    }

    public final String formatTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE);
    }

    public final String formatCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // This moves the date back or forward to the locale's week start.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int from = calendar.get(Calendar.DAY_OF_MONTH);
        int fromMonth = calendar.get(Calendar.MONTH);
        // Six days after the week start is its last day, which can fall in the next month, e.g. 29
        // June to 5 July, so each end carries its own month.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        int to = calendar.get(Calendar.DAY_OF_MONTH);
        int toMonth = calendar.get(Calendar.MONTH);
        return formatDateRange(from, fromMonth, to, toMonth);
    }
}

/*
 * Shows a home-screen widget for each placed instance with that widget's chosen sign, the health,
 * love and career scores for now, today's date and a prediction text. It also keeps a daily
 * repeating alarm that rebroadcasts the update action to this provider. Each widget's sign lives
 * in default shared preferences under a key built from its id, and updateWidget skips any widget
 * whose sign is still unset. onEnabled schedules the alarm, onDisabled cancels it, and
 * updateAlarmState picks one of the two depending on whether any widgets exist. The alarm's
 * PendingIntent carries the widget ids that existed when it was built, and FLAG_UPDATE_CURRENT
 * replaces those extras each time it is rebuilt.
 */
package net.dorbetix.scoping.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.dorbetix.scoping.HoroscopeUtils;
import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.R;

public class WidgetProvider extends AppWidgetProvider {

    /**
     * Rebuilds the same broadcast PendingIntent that scheduling uses (same component, action and
     * request code 0), so cancel matches the registered alarm. Intent matching ignores extras, so
     * a changed id list does not matter. Without an alarm service there is nothing to cancel.
     */
    private static void cancelUpdateAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent alarmIntent = createUpdatePendingIntent(context);
        alarmManager.cancel(alarmIntent);
        HoroscopeUtils.log("Disable widget update alarm");
    }

    /**
     * A result of 0 means no sign has been saved. The key for widget 17 is "widget_sign_17".
     */
    public static int getWidgetSign(Context context, int appWidgetId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("widget_sign_" + appWidgetId, 0);
    }

    public static void saveWidgetSign(Context context, int appWidgetId, int sign) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background, but getWidgetSign sees the new value right
        // away.
        prefs.edit().putInt("widget_sign_" + appWidgetId, sign).apply();
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        int sign = getWidgetSign(context, appWidgetId);
        // A widget with no saved sign gets no RemoteViews pushed, so its current content stays as
        // it is.
        if (sign == 0) {
            // No sign set
            return;
        }

        Forecast forecast = new HoroscopeCalculator()
            .calculate(sign, Calendar.getInstance(), 0, HoroscopeUtils.getPredictionTexts(), null);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_widget);

        setClickIntent(context, remoteViews, appWidgetId, sign);
        // The click intent and icon are set on the same RemoteViews before it is pushed in one
        // updateAppWidget call.
        setSignIcon(context, remoteViews, sign);

        remoteViews.setTextViewText(R.id.label_sign, context.getString(HoroscopeUtils.getSignNameRes(sign)));
        NumberFormat numberFormat = NumberFormat.getInstance();
        // Scores are fractions scaled to percent and truncated, so 0.456 becomes 45. NumberFormat
        // then applies the default locale's digits.
        int health = (int) (forecast.health * 100);
        int love = (int) (forecast.love * 100);
        int career = (int) (forecast.career * 100);
        remoteViews.setTextViewText(R.id.label_health, numberFormat.format(health));
        remoteViews.setTextViewText(R.id.label_love, numberFormat.format(love));
        remoteViews.setTextViewText(R.id.label_career, numberFormat.format(career));
        // The date is formatted in the default locale's date style, separate from the Calendar
        // passed to the calculator.
        remoteViews.setTextViewText(R.id.label_date, SimpleDateFormat.getDateInstance()
            .format(Calendar.getInstance().getTime()));
        remoteViews.setTextViewText(R.id.label_prediction, forecast.prediction);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Renders the sign drawable into a square ARGB bitmap whose side is the widget_sign_icon
     * dimension in pixels, and hands that bitmap to the RemoteViews. If the drawable cannot be
     * loaded, the image view is left unchanged.
     */
    private static void setSignIcon(Context context, RemoteViews remoteViews, int sign) {
        Drawable drawable = AppCompatResources.getDrawable(context, HoroscopeUtils.getSignIconRes(sign));
        if (drawable == null) {
            return;
        }
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.widget_sign_icon);
        drawable.setBounds(new Rect(0, 0, iconSize, iconSize));
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        remoteViews.setImageViewBitmap(R.id.icon_sign, bitmap);
    }

    /**
     * Tapping anywhere on the widget root opens MainActivity with the widget's sign as the
     * "param_sign" extra. FLAG_ACTIVITY_NEW_TASK is set because the launch comes from the home
     * screen, not from an activity.
     */
    private static void setClickIntent(Context context, RemoteViews remoteViews,
                                       int appWidgetId, int sign) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("param_sign", sign);

        // Per-widget data keeps the pending intents of different widgets apart
        intent.setData(Uri.parse("horoscope://widget/id/" + appWidgetId));

        // Every widget uses request code 0, so only the distinct data URI keeps their
        // PendingIntents separate. FLAG_UPDATE_CURRENT then refreshes the sign extra of that
        // widget's own intent.
        PendingIntent pendingIntent = PendingIntent
            .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        cancelUpdateAlarm(context);
    }

    @Override
    public void onEnabled(Context context) {

        super.onEnabled(context);
        scheduleUpdateAlarm(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every id passed in is refreshed. Ids whose sign is unset are skipped inside
        // updateWidget.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Cancels any existing alarm first, so calling this again replaces the schedule rather than
     * adding a second one. The first fire is 00:00:10 tomorrow in local time, with the current
     * milliseconds carried over, and it then repeats every day. For example, a call at 15:30 on
     * day 5 fires first at day 6, 00:00:10. RTC_WAKEUP wakes the device for it.
     */
    private static void scheduleUpdateAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent alarmIntent = createUpdatePendingIntent(context);
        alarmManager.cancel(alarmIntent);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 10);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
            AlarmManager.INTERVAL_DAY, alarmIntent);

        HoroscopeUtils.log("Enable widget update alarm");
    }

    /**
     * Builds a broadcast aimed at this provider with the standard update action, so
     * AppWidgetProvider routes it to onUpdate. The ids extra is a snapshot of the widgets placed
     * at the time of the call.
     */
    private static PendingIntent createUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int ids[] = getWidgetIds(context);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        return PendingIntent
            .getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the ids of all placed instances of this provider.
     */
    private static int[] getWidgetIds(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisAppWidget = new ComponentName(context, WidgetProvider.class);

        return appWidgetManager.getAppWidgetIds(thisAppWidget);
    }

    /**
     * Keeps the alarm in line with whether any widget exists. An empty or null id list cancels it.
     */
    public static void updateAlarmState(Context context) {
        int[] ids = getWidgetIds(context);
        if (ids != null && ids.length > 0) {
            scheduleUpdateAlarm(context);
        } else {
            cancelUpdateAlarm(context);
        }
    }
}

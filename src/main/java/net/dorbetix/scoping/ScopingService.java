/*
 * An IntentService that posts a horoscope notification each time it handles an intent. It reads
 * the user's sign from default shared preferences and uses it to pick the notification's title and
 * icon. The body text comes from a DefaultHoroscopeSource and is cut to 100 characters. If
 * fetching that text throws, the body falls back to the label_notify string. The notification is
 * always posted under id 1, so cancelNotification removes it and each new post replaces the
 * previous one.
 */
package net.dorbetix.scoping;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import java.util.Calendar;

import net.dorbetix.scoping.data.DefaultHoroscopeSource;
import net.dorbetix.scoping.data.HoroscopeSource;

public class ScopingService extends IntentService {
    public ScopingService() {
        super("ScopingServiceThread");
    }

    /**
     * On API 21 and above the drawable is returned unchanged. On older versions each 24dp sign
     * icon is swapped for its matching _notif drawable, to be used as the small icon.
     */
    private static int toLegacyIcon(int resId) {
        int res;

        if (Build.VERSION.SDK_INT >= 21) {
            res = resId;
        } else {
            switch (resId) {
                case R.drawable.ic_aquarius_24dp:
                    res = R.drawable.ic_aquarius_notif;
                    break;
                case R.drawable.ic_aries_24dp:
                    res = R.drawable.ic_aries_notif;
                    break;
                case R.drawable.ic_cancer_24dp:
                    res = R.drawable.ic_cancer_notif;
                    break;
                case R.drawable.ic_capricorn_24dp:
                    res = R.drawable.ic_capricorn_notif;
                    break;
                case R.drawable.ic_gemini_24dp:
                    res = R.drawable.ic_gemini_notif;
                    break;
                case R.drawable.ic_leo_24dp:
                    res = R.drawable.ic_leo_notif;
                    break;
                case R.drawable.ic_libra_24dp:
                    res = R.drawable.ic_libra_notif;
                    break;
                case R.drawable.ic_pisces_24dp:
                    res = R.drawable.ic_pisces_notif;
                    break;
                case R.drawable.ic_sagittarius_24dp:
                    res = R.drawable.ic_sagittarius_notif;
                    break;
                case R.drawable.ic_scorpio_24dp:
                    res = R.drawable.ic_scorpio_notif;
                    break;
                case R.drawable.ic_taurus_24dp:
                    res = R.drawable.ic_taurus_notif;
                    break;
                case R.drawable.ic_virgo_24dp:
                    res = R.drawable.ic_virgo_notif;
                    break;
                default:
                    res = R.drawable.ic_virgo_notif;
            }
        }

        return res;
    }

    /**
     * Cuts long text for the notification. For example, a 150-character text becomes its first 100
     * characters plus "...", 103 characters in all. Text of 100 characters or fewer is returned as
     * is.
     */
    private static String truncate(String text) {
        if (text.length() > 100) {
            return text.substring(0, 100) + "...";
        }

        return text;
    }

    /**
     * Uses the same fixed id 1 that showNotification posts under, so it removes the current
     * horoscope notification.
     */
    public static void cancelNotification(Context ctx) {
        NotificationManagerCompat.from(ctx).cancel(1);
    }

    /**
     * title is a string resource id, and icon is a 24dp sign drawable id that is mapped for older
     * API levels. Tapping the notification opens MainActivity and dismisses it, and wearables get
     * the back_wear bitmap as background.
     */
    private static void showNotification(Context ctx, int title, int icon) {
        final int smallIcon = toLegacyIcon(icon);

        Intent intent = new Intent(ctx, MainActivity.class);
        PendingIntent openIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Resources res = ctx.getResources();
        NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender()
                        .setBackground(BitmapFactory.decodeResource(res, R.drawable.back_wear));

        // The same truncated text fills both the collapsed content text and the expanded
        // BigTextStyle body.
        String text = truncate(getHoroscopeText(ctx));
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(ctx)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(ctx.getString(title))
                        .setContentText(text)
                        .setContentIntent(openIntent)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(ctx, R.color.accent))
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text).setSummaryText(res.getString(R.string.label_notify)))
                        .extend(wearableExtender);

        // A fixed id means a new post replaces the earlier notification instead of stacking beside
        // it.
        NotificationManagerCompat.from(ctx).notify(1, builder.build());
    }

    /**
     * The sign is stored as an int under pref_key_sign, and 1 is used when nothing has been saved.
     */
    private static int getSignPreference(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);

        return sharedPref.getInt("pref_key_sign", 1);
    }

    private static String getHoroscopeText(Context ctx) {
        // This is the default result: any exception from the preference read or the horoscope
        // source leaves this label as the text.
        String text = ctx.getString(R.string.label_notify);

        try {
            int sign = getSignPreference(ctx);

            HoroscopeSource provider = new DefaultHoroscopeSource();
            String[] signNames = ScopingUtils.getSignNames();
            // Asks the source for the chosen sign at the current time, passing the sign names from
            // ScopingUtils, and keeps only the text field of the result.
            text = provider.getHoroscope(sign, Calendar.getInstance(), 0, signNames, null).text;
        } catch (Exception ex) {
            // Ignored
        }

        return text;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The sign is read once here and used for both the icon and the title, so the two always
        // match.
        final int sign = getSignPreference(this);
        int icon = ScopingUtils.getSignIcon(sign);
        showNotification(this, ScopingUtils.getSignTitle(sign), icon);
    }
}

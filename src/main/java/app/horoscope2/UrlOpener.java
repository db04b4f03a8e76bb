/*
 * Opens a URL with a view intent and falls back to alternateUrl when no app handles the first. If
 * the fallback throws too, it shows a short toast.
 */
package app.horoscope2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public abstract class UrlOpener {
    private static final Intent createViewIntent(String url) {
        // NEW_TASK lets a non-activity context start it; NO_HISTORY drops the opened activity from
        // the back stack once the user leaves it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    public static final void openUrl(Context context, String url, String alternateUrl) {
        try {
            context.startActivity(createViewIntent(url));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(createViewIntent(alternateUrl));
            } catch (Exception unused) {
                Toast.makeText(context, "Cannot open this application", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

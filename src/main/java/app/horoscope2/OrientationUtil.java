/*
 * Lets the activity's content draw behind the system bars and, only when the portrait_only boolean
 * resource is true, locks it to portrait; that resource can differ by configuration qualifiers.
 */
package app.horoscope2;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.core.view.WindowCompat;

import net.dorbetix.scoping.R;

public abstract class OrientationUtil {
    public static final void lockPortraitIfRequired(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        if (activity.getResources().getBoolean(R.bool.portrait_only)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

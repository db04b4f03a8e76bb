/*
 * Builds a plain-text ACTION_SEND intent whose text is the web store link for this app's package.
 * It opens that intent through a system chooser with no title.
 */
package util;

import android.app.Activity;
import android.content.Intent;

import app.horoscope3.StoreLinks;
import app.scoping.core.AppInfoProvider;

/** Shares the app's store link through the system chooser. */
public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity) {
        String link = new StoreLinks().webUrl(new AppInfoProvider().packageName());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(send, null));
    }
}

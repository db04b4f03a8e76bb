/*
 * Builds a broadcast PendingIntent that asks WidgetProvider to redraw the given widget ids,
 * through the standard widget update action and ids extra.
 */
package app.scoping.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetPendingIntentProvider {
    private final Context context;

    public WidgetPendingIntentProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent pendingIntentFor(int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        Intent intent = new Intent(this.context, WidgetProvider.class).setAction(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        // Request code 0 and FLAG_UPDATE_CURRENT keep one PendingIntent, whose ids extra is
        // replaced by the latest call. A token handed out earlier then delivers the newer ids.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }
}

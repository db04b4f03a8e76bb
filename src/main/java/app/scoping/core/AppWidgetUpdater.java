/*
 * Finds the home-screen widget instances backed by WidgetProvider and pushes RemoteViews to them
 * one id at a time. Each call looks up AppWidgetManager again from the stored context, so no
 * manager instance is kept. Callers usually take ids from getIds and pass each one to
 * updateAppWidget.
 */
package app.scoping.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AppWidgetUpdater {
    private final Context context;

    public AppWidgetUpdater(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final AppWidgetManager getWidgetManager() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(...)");
        return appWidgetManager;
    }

    public final int[] getIds() {
        int[] appWidgetIds = getWidgetManager().getAppWidgetIds(new ComponentName(this.context, WidgetProvider.class));
        // A null result is turned into an empty array, so callers can loop without a null check.
        // With no placed widgets, the array is empty.
        return appWidgetIds == null ? new int[0] : appWidgetIds;
    }

    public final void updateAppWidget(int widgetId, RemoteViews views) {
        Intrinsics.checkNotNullParameter(views, "views");
        // This replaces the whole view set for that widget id rather than merging it.
        getWidgetManager().updateAppWidget(widgetId, views);
    }
}

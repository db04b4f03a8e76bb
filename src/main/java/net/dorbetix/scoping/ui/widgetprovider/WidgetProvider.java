/*
 * Home-screen widget receiver that hands the update, enable and disable callbacks to an injected
 * WidgetUpdateFactory. onReceive injects on the first broadcast and only then calls super. super
 * dispatches each broadcast to the callbacks below by its action, so widgetUpdateFactory is set
 * before any callback reads it.
 */
package net.dorbetix.scoping.ui.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import app.widget.WidgetUpdateFactory;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * The home-screen widget: updates, the first widget placed and the last removed go to
 * WidgetUpdateFactory. Injected on its first broadcast through the application's component.
 */
public final class WidgetProvider extends AppWidgetProvider {

    @Inject
    public WidgetUpdateFactory widgetUpdateFactory;

    /**
     * Per instance: each new receiver instance injects on its own first broadcast.
     */
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            injected = true;
            ((WidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                .injectWidgetProvider(this);
        }
        // Must come after injection, since this dispatch reaches onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Only the ids are forwarded; context and appWidgetManager go unused.
        widgetUpdateFactory.onUpdate(appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        widgetUpdateFactory.onEnabled();
    }

    @Override
    public void onDisabled(Context context) {
        widgetUpdateFactory.onDisabled();
    }
}

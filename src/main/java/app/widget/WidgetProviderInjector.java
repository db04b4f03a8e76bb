/*
 * Sets widgetUpdateFactory by direct assignment, so that field must not be private.
 */
package app.widget;

import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider;

/** Members injector of WidgetProvider. */
public final class WidgetProviderInjector {
  public static void inject(WidgetProvider instance, WidgetUpdateFactory widgetUpdateFactory) {
    instance.widgetUpdateFactory = widgetUpdateFactory;
  }
}

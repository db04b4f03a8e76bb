package net.dorbetix.scoping.ui.widgetprovider;

/** Entry point the application's component implements for WidgetProvider. */
public interface WidgetProvider_GeneratedInjector {
  /**
   * Called from WidgetProvider.onReceive the first time that instance receives a broadcast, to
   * fill its fields.
   */
  void injectWidgetProvider(WidgetProvider widgetProvider);
}

/*
 * Returns the widget view model's fully qualified class name as key.
 */
package app.widgetconfig;

public abstract class WidgetViewModelKey {
  public static String tag() {
    return "net.dorbetix.scoping.ui.widget.WidgetViewModel";
  }
}

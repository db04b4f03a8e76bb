/*
 * Returns the shortcut view model's fully qualified class name as key.
 */
package app.shortcut;

public abstract class ShortcutViewModelKey {
  public static String tag() {
    return "net.dorbetix.scoping.ui.shortcut.ShortcutViewModel";
  }
}

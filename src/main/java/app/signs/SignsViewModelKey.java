/*
 * Returns the signs view model's fully qualified class name as key.
 */
package app.signs;

public abstract class SignsViewModelKey {
  public static String tag() {
    return "net.dorbetix.scoping.tv.signs.SignsViewModel";
  }
}

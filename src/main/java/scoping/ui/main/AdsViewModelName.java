/*
 * Returns a fixed, fully qualified class name string for the ads view model.
 */
package scoping.ui.main;

public abstract class AdsViewModelName {

    public static String getClassName() {
        return "net.dorbetix.scoping.ui.main.AdsViewModel";
    }
}

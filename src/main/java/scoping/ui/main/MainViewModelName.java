/*
 * Returns a fixed, fully qualified class name string for the main view model.
 */
package scoping.ui.main;

public abstract class MainViewModelName {

    public static String getClassName() {
        return "net.dorbetix.scoping.ui.main.MainViewModel";
    }
}

package app.fragment;

/**
 * Holds the class name of the sign picker view model.
 */
public abstract class WelroBexViewModelNames {

    /**
     * Gives a fixed class name and never returns null.
     */
    public static String getViewModelClassName() {
        // The compiler does not check this string, so a class rename must update it.
        return "net.dorbetix.scoping.ui.welrobex.WelroBexViewModel";
    }
}

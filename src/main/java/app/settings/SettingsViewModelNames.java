/*
 * Returns the fully qualified settings view model class name as a fixed string.
 */
package app.settings;

public abstract class SettingsViewModelNames {
    public static String getViewModelClassName() {
        return "net.dorbetix.scoping.ui.settings.SettingsViewModel";
    }
}

/*
 * Single-method contract that receives the settings activity so an implementation can inject into
 * it.
 */
package app.settings;

import net.dorbetix.scoping.ui.settings.SettingsActivity;

public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity activity);
}

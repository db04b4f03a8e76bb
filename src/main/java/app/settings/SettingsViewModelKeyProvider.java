/*
 * Supplies the settings view model's class name; a null name throws NullPointerException.
 */
package app.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsViewModelKeyProvider implements Factory {
    public static String resolveSettingsViewModelName() {
        return Preconditions.checkNotNullFromProvides(SettingsViewModelNames.getViewModelClassName());
    }
}

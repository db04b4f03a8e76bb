package app.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelKeyProvider implements Factory {
    public static String resolveViewModelClass() {
        // Throws if the supplied class name is null.
        return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelNames.getViewModelClassName());
    }
}

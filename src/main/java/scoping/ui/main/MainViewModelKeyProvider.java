/*
 * Provides the main view model's class name as a string, passed through Dagger's non-null check
 * for provided values.
 */
package scoping.ui.main;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MainViewModelKeyProvider implements Factory {

    public static String resolveMainViewModelName() {
        return Preconditions.checkNotNullFromProvides(MainViewModelName.getClassName());
    }
}

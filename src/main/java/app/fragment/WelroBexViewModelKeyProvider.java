/*
 * Supplies the WelroBex view model's class name as a provided string.
 */
package app.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WelroBexViewModelKeyProvider implements Factory {

    /**
     * Passes the fixed name through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveWelroBexViewModelName() {
        // Throws NullPointerException when the name is null.
        return Preconditions.checkNotNullFromProvides(WelroBexViewModelNames.getViewModelClassName());
    }
}

package scoping.ui.main;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AdsViewModelKeyProvider implements Factory {

    /**
     * Returns the ads view model's class name, checked for null as a provided value.
     */
    public static String resolveAdsViewModelName() {
        return Preconditions.checkNotNullFromProvides(AdsViewModelName.getClassName());
    }
}

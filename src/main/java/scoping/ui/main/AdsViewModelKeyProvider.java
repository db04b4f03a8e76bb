package scoping.ui.main;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AdsViewModelKeyProvider implements Factory {

    /**
     * Passes the class name through b_2.c and returns its result.
     */
    public static String resolveAdsViewModelName() {
        return Preconditions.checkNotNullFromProvides(AdsViewModelName.getClassName());
    }
}

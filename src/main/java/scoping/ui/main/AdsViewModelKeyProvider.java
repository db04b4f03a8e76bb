package scoping.ui.main;

import h7.b_2;
import h7.c_2;

public abstract class AdsViewModelKeyProvider implements c_2 {

    /**
     * Passes the class name through b_2.c and returns its result.
     */
    public static String resolveAdsViewModelName() {
        return b_2.c(AdsViewModelName.getClassName());
    }
}

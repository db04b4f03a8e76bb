package app.view;

import h7.b_2;
import h7.c_2;

public abstract class AdsKeys implements c_2 {
    public static String resolveViewModel() {
        // The result of b_2.c is cast to String; any other type throws ClassCastException.
        return (String) b_2.c(PredictionViewModelClass.getViewModelClassName());
    }
}

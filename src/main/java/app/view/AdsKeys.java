package app.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdsKeys implements Factory {
    public static String resolveViewModel() {
        // The result of checkNotNullFromProvides is cast to String; any other type throws ClassCastException.
        return (String) Preconditions.checkNotNullFromProvides(PredictionViewModelClass.getViewModelClassName());
    }
}

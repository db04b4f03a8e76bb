/*
 * Supplies the prediction view model's class name; a null name throws NullPointerException.
 */
package app.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PredictionViewModelKeyProvider implements Factory {
    public static String resolvePredictionViewModelName() {
        return Preconditions.checkNotNullFromProvides(PredictionViewModelClass.getViewModelClassName());
    }
}

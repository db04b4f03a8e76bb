/*
 * Declares one method that hands over a PredictionActivity for injection.
 */
package app.view;

import net.dorbetix.scoping.tv.prediction.PredictionActivity;

public interface PredictionInjector {
    void injectPredictionActivity(PredictionActivity activity);
}

/*
 * Returns a fixed, fully qualified class name string for the prediction view model.
 */
package app.view;

public abstract class PredictionViewModelClass {
    public static String getViewModelClassName() {
        return "net.dorbetix.scoping.tv.prediction.PredictionViewModel";
    }
}

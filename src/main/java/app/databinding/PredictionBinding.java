/*
 * Declares the view fields and the two variable setters shared by the prediction layout's
 * bindings. A subclass locates the views and hands them to the constructor, which only stores
 * them. The protected fields mPrediction and mViewModel hold the bound values, which the
 * subclass's setters write and its binding pass and click handling read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and set once in the constructor, so the references never change after
 * construction. A view absent from the layout stays null.
 */
public abstract class PredictionBinding extends ViewDataBinding {
    public final android.widget.TextView careerLabel;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView healthScore;
    public final android.widget.LinearLayout compatibleSignsList;
    public final android.widget.LinearLayout luckyColorsList;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView healthLabel;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView loveScore;
    public final android.widget.TextView loveLabel;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView careerScore;
    public final android.widget.TextView monthLabel;
    public final android.widget.LinearLayout luckyNumbersList;
    public final android.widget.TextView messageText;
    public final android.widget.TextView rangeLabel;
    public final android.widget.TextView signLabel;
    public final android.widget.TextView todayLabel;
    public final android.widget.TextView tomorrowLabel;
    public final android.widget.TextView weekLabel;
    /**
     * Stays null until setPrediction() is called; until then PredictionBindingImpl writes its
     * defaults instead of reading this state.
     */
    protected app.view.PredictionState mPrediction;
    /**
     * PredictionBindingImpl reads this at click time; while it is null, clicks on the labels send
     * no event.
     */
    protected net.dorbetix.scoping.tv.prediction.PredictionViewModel mViewModel;

    protected PredictionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView careerLabel
        , net.dorbetix.scoping.ui.common.widget.ScoreView healthScore
        , android.widget.LinearLayout compatibleSignsList
        , android.widget.LinearLayout luckyColorsList
        , android.widget.TextView subtitleText
        , android.widget.TextView healthLabel
        , net.dorbetix.scoping.ui.common.widget.ScoreView loveScore
        , android.widget.TextView loveLabel
        , net.dorbetix.scoping.ui.common.widget.ScoreView careerScore
        , android.widget.TextView monthLabel
        , android.widget.LinearLayout luckyNumbersList
        , android.widget.TextView messageText
        , android.widget.TextView rangeLabel
        , android.widget.TextView signLabel
        , android.widget.TextView todayLabel
        , android.widget.TextView tomorrowLabel
        , android.widget.TextView weekLabel
    ) {
        // localFieldCount is how many observable local fields the binding watches;
        // PredictionBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        // The parameter order here fixes the order in which a subclass must pass its slots.
        // Swapping two parameters of the same type compiles but binds the wrong view.
        this.careerLabel = careerLabel;
        this.healthScore = healthScore;
        this.compatibleSignsList = compatibleSignsList;
        this.luckyColorsList = luckyColorsList;
        this.subtitleText = subtitleText;
        this.healthLabel = healthLabel;
        this.loveScore = loveScore;
        this.loveLabel = loveLabel;
        this.careerScore = careerScore;
        this.monthLabel = monthLabel;
        this.luckyNumbersList = luckyNumbersList;
        this.messageText = messageText;
        this.rangeLabel = rangeLabel;
        this.signLabel = signLabel;
        this.todayLabel = todayLabel;
        this.tomorrowLabel = tomorrowLabel;
        this.weekLabel = weekLabel;
    }
    public abstract void setPrediction(app.view.PredictionState Prediction);

    public abstract void setViewModel(net.dorbetix.scoping.tv.prediction.PredictionViewModel ViewModel);
}

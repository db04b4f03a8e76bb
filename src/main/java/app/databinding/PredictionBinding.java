package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the prediction layout binding. It holds the views and the two variables that the
 * implementation binds.
 */
public abstract class PredictionBinding extends ViewDataBinding {
    public final android.widget.TextView firstLabel;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView firstScore;
    public final android.widget.LinearLayout firstList;
    public final android.widget.LinearLayout secondList;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView labelText;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView secondScore;
    public final android.widget.TextView valueText;
    public final net.dorbetix.scoping.ui.common.widget.ScoreView thirdScore;
    public final android.widget.TextView thirdLabel;
    public final android.widget.LinearLayout chipList;
    public final android.widget.TextView messageText;
    public final android.widget.TextView countText;
    public final android.widget.TextView levelText;
    public final android.widget.TextView todayLabel;
    public final android.widget.TextView tomorrowLabel;
    public final android.widget.TextView weekLabel;
    /**
     * Rebinding in the implementation depends on this variable: its setter raises flag 0.
     */
    protected app.view.PredictionState mPrediction;
    /**
     * Only read when a label is clicked. Changing it does not refresh any view.
     */
    protected net.dorbetix.scoping.tv.prediction.PredictionViewModel mViewModel;

    /**
     * localFieldCount is passed straight to the superclass. The implementation passes 0.
     */
    protected PredictionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstLabel
        , net.dorbetix.scoping.ui.common.widget.ScoreView firstScore
        , android.widget.LinearLayout firstList
        , android.widget.LinearLayout secondList
        , android.widget.TextView subtitleText
        , android.widget.TextView labelText
        , net.dorbetix.scoping.ui.common.widget.ScoreView secondScore
        , android.widget.TextView valueText
        , net.dorbetix.scoping.ui.common.widget.ScoreView thirdScore
        , android.widget.TextView thirdLabel
        , android.widget.LinearLayout chipList
        , android.widget.TextView messageText
        , android.widget.TextView countText
        , android.widget.TextView levelText
        , android.widget.TextView todayLabel
        , android.widget.TextView tomorrowLabel
        , android.widget.TextView weekLabel
    ) {
        // All view fields are final and assigned once here, so the layout's views cannot be
        // swapped later.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.firstScore = firstScore;
        this.firstList = firstList;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.secondScore = secondScore;
        this.valueText = valueText;
        this.thirdScore = thirdScore;
        this.thirdLabel = thirdLabel;
        this.chipList = chipList;
        this.messageText = messageText;
        this.countText = countText;
        this.levelText = levelText;
        this.todayLabel = todayLabel;
        this.tomorrowLabel = tomorrowLabel;
        this.weekLabel = weekLabel;
    }
    public abstract void setPrediction(app.view.PredictionState Prediction);

    public abstract void setViewModel(net.dorbetix.scoping.tv.prediction.PredictionViewModel ViewModel);
}

/*
 * Binds a PredictionState to the prediction layout and forwards clicks on four labels to a
 * PredictionViewModel. The constructor collects 18 slots, clears binding tags, creates four
 * ClickListener objects with ids 1 to 4, and schedules a first pass with bit 2. executeBindings()
 * takes and clears mDirtyFlags under the lock. Bit 0 or bit 2 refreshes scores, texts,
 * visibilities and the three lists from the state, and bit 2 alone attaches the click listeners.
 * _internalCallbackOnClick(), the method of the Listener interface each ClickListener is built
 * with, maps source ids 1 to 4 to PredictionUiState events passed to mViewModel.onEvent().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implements the Listener interface itself, so all four ClickListener objects created in the
 * constructor are built with this instance as their listener.
 */
public class PredictionBindingImpl extends PredictionBinding implements callback.ClickListener.Listener {

    /**
     * Only the three label TextViews are found by id, in slots 15 to 17, after the fifteen
     * tag-bound views in 0 to 14. The highest slot, 17, sets the array length of 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(net.dorbetix.scoping.R.id.health_label, 15);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.love_label, 16);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.career_label, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is created once in the constructor and never replaced, so attaching it again
     * in a later pass would change nothing.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public PredictionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 18 slots are 0 to 14, found through layout tags, and 15 to 17, found through the id
        // map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PredictionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow PredictionBinding's parameter order. For example, careerLabel,
        // listed first, reads bindings[17], the career_label slot from the id map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.healthScore.setTag(null);
        this.compatibleSignsList.setTag(null);
        this.luckyColorsList.setTag(null);
        this.subtitleText.setTag(null);
        this.loveScore.setTag(null);
        this.careerScore.setTag(null);
        // The root LinearLayout in slot 0 is not a PredictionBinding field, so this class keeps it
        // in mboundView0 to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthLabel.setTag(null);
        this.luckyNumbersList.setTag(null);
        this.messageText.setTag(null);
        this.rangeLabel.setTag(null);
        this.signLabel.setTag(null);
        this.todayLabel.setTag(null);
        this.tomorrowLabel.setTag(null);
        this.weekLabel.setTag(null);
        // Registers this binding on the root so data binding lookups from the root return it. This
        // is done before the callbacks are built and the first pass is requested.
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback4 = new callback.ClickListener(this, 4);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 2, which both masks in executeBindings() include: 0x4 & 0x5 = 0x4 refreshes
     * the values, and 0x4 & 0x4 = 0x4 attaches the listeners. Dropping pending bits 0 and 1 loses
     * nothing, since the values are re-read from mPrediction and mViewModel is read at click time.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrediction(app.view.PredictionState Prediction) {
        // The state is stored before bit 0 is raised, so a pass that sees the bit reads this
        // value.
        this.mPrediction = Prediction;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 1 is reported to property-change callbacks; the view refresh comes from the
        // rebind request that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Raises flag 1 (0x2). Neither mask in executeBindings() includes it, so no view is rewritten. onClick reads
     * mViewModel at click time instead.
     */
    @Override
    public void setViewModel(net.dorbetix.scoping.tv.prediction.PredictionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked block hands each set bit to a single pass.
        // Bits set afterwards wait for the pass their own setter requests.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.view.PredictionState prediction = mPrediction;
        java.util.List predictionLuckyNumbers = null;
        java.lang.String predictionPrediction = null;
        float predictionHealthScore = 0;
        int predictionTodayButtonVisibility = 0;
        float predictionLoveScore = 0;
        java.lang.String predictionDate = null;
        float predictionCareerScore = 0;
        java.util.List predictionLuckyColors = null;
        java.util.List predictionCompatibleSigns = null;
        int predictionSignLabelResId = 0;
        int predictionTomorrowButtonVisibility = 0;
        int predictionMonthButtonVisibility = 0;
        int predictionWeekButtonVisibility = 0;
        int predictionRange = 0;

        // 0x5 is bit 0 from setPrediction() or bit 2 from invalidateAll(). Example:
        // setPrediction() alone gives 0x1, and 0x1 & 0x5 = 0x1, so the values are read, while 0x1
        // & 0x4 = 0 keeps the listener block from running.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null prediction skips every getter. The scores become 0, the four labels get
                // visibility 0, which is View.VISIBLE, and the three lists reach their populate
                // functions as null.
                if (prediction != null) {
                    // read prediction.luckyNumbers
                    predictionLuckyNumbers = prediction.getLuckyNumbers();
                    // read prediction.prediction
                    predictionPrediction = prediction.getPrediction();
                    // read prediction.todayButtonVisibility
                    predictionTodayButtonVisibility = prediction.getTodayButtonVisibility();
                    // read prediction.healthScore
                    predictionHealthScore = prediction.getHealthScore();
                    // read prediction.loveScore
                    predictionLoveScore = prediction.getLoveScore();
                    // read prediction.date
                    predictionDate = prediction.getDate();
                    // read prediction.careerScore
                    predictionCareerScore = prediction.getCareerScore();
                    // read prediction.luckyColors
                    predictionLuckyColors = prediction.getLuckyColors();
                    // read prediction.compatibleSigns
                    predictionCompatibleSigns = prediction.getCompatibleSigns();
                    // read prediction.signLabelResId
                    predictionSignLabelResId = prediction.getSignLabelResId();
                    // read prediction.tomorrowButtonVisibility
                    predictionTomorrowButtonVisibility = prediction.getTomorrowButtonVisibility();
                    // read prediction.monthButtonVisibility
                    predictionMonthButtonVisibility = prediction.getMonthButtonVisibility();
                    // read prediction.weekButtonVisibility
                    predictionWeekButtonVisibility = prediction.getWeekButtonVisibility();
                    // read prediction.range
                    predictionRange = prediction.getRange();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The scores are floats handed to setScore() unchanged.
            this.healthScore.setScore(predictionHealthScore);
            // populateSigns, populateColors and populateNumbers are static functions of
            // app.view.BindingAdaptersKt, and each takes the container and the raw list from the
            // state.
            app.view.BindingAdaptersKt.populateSigns(this.compatibleSignsList, predictionCompatibleSigns);
            app.view.BindingAdaptersKt.populateColors(this.luckyColorsList, predictionLuckyColors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, predictionDate);
            this.loveScore.setScore(predictionLoveScore);
            this.careerScore.setScore(predictionCareerScore);
            this.monthLabel.setVisibility(predictionMonthButtonVisibility);
            app.view.BindingAdaptersKt.populateNumbers(this.luckyNumbersList, predictionLuckyNumbers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, predictionPrediction);
            // range and signLabelResId are ints, so the resource-id overload of setText is used.
            this.rangeLabel.setText(predictionRange);
            this.signLabel.setText(predictionSignLabelResId);
            this.todayLabel.setVisibility(predictionTodayButtonVisibility);
            this.tomorrowLabel.setVisibility(predictionTomorrowButtonVisibility);
            this.weekLabel.setVisibility(predictionWeekButtonVisibility);
        }
        // Only bit 2 runs this block, so the listeners are attached on the first pass and after
        // each invalidateAll(), not on setPrediction() or setViewModel().
        if ((dirtyFlags & 0x4L) != 0) {

            // Each label is paired with its event: monthLabel sends Empty, todayLabel Error,
            // tomorrowLabel Refreshing, weekLabel Content.
            this.monthLabel.setOnClickListener(mCallback4);
            this.todayLabel.setOnClickListener(mCallback1);
            this.tomorrowLabel.setOnClickListener(mCallback2);
            this.weekLabel.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        net.dorbetix.scoping.tv.prediction.PredictionUiState viewModelPrediction_showError = null;
        // mViewModel is read when the click happens, not when the listeners were attached, so a
        // view model set later still receives clicks. While it is null, every case returns without
        // sending.
        final net.dorbetix.scoping.tv.prediction.PredictionViewModel viewModel = mViewModel;
        net.dorbetix.scoping.tv.prediction.PredictionUiState viewModelPrediction_showRefreshing = null;
        net.dorbetix.scoping.tv.prediction.PredictionUiState viewModelPrediction_showContent = null;
        net.dorbetix.scoping.tv.prediction.PredictionUiState viewModelPrediction_showEmpty = null;

        // Each sourceId picks one PredictionUiState object's shared INSTANCE. An id outside 1 to 4
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 belongs to mCallback1, the todayLabel listener.
            case 1: {
                if ((viewModel) != null) {
                    viewModelPrediction_showError = net.dorbetix.scoping.tv.prediction.PredictionUiState.Error.INSTANCE;

                    (viewModel).onEvent(viewModelPrediction_showError);
                }
                break;
            }
            // Id 2 belongs to mCallback2, set on tomorrowLabel.
            case 2: {
                if ((viewModel) != null) {
                    viewModelPrediction_showRefreshing = net.dorbetix.scoping.tv.prediction.PredictionUiState.Refreshing.INSTANCE;

                    (viewModel).onEvent(viewModelPrediction_showRefreshing);
                }
                break;
            }
            // Id 3 belongs to mCallback3, set on weekLabel.
            case 3: {
                if ((viewModel) != null) {
                    viewModelPrediction_showContent = net.dorbetix.scoping.tv.prediction.PredictionUiState.Content.INSTANCE;

                    (viewModel).onEvent(viewModelPrediction_showContent);
                }
                break;
            }
            // Id 4 belongs to mCallback4, set on monthLabel.
            case 4: {
                if ((viewModel) != null) {
                    viewModelPrediction_showEmpty = net.dorbetix.scoping.tv.prediction.PredictionUiState.Empty.INSTANCE;

                    (viewModel).onEvent(viewModelPrediction_showEmpty);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prediction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

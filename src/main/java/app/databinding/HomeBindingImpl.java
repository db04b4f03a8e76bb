/*
 * Connects a MainState to the home layout's views. The public constructor gathers the views into a
 * 55-slot array, passes them to HomeBinding in its parameter order and schedules a first pass.
 * setState() stores the state and sets bit 0 of mDirtyFlags, and invalidateAll() sets bit 1; both
 * then request a rebind. executeBindings() takes and clears those bits under the object's lock
 * and, if either was set, reads eleven values from the state and writes them to eleven views.
 * mDirtyFlags and mState are what the setters and the pass share, and every method that touches
 * mDirtyFlags holds the lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Each instance carries two pieces of state beyond the view references handed to HomeBinding:
 * mState, inherited and written here only by setState(), and mDirtyFlags, which records what
 * changed since the last pass.
 */
public class HomeBindingImpl extends HomeBinding  {

    /**
     * Maps layout ids to slots in the bindings array. Only views with an id but no binding
     * expression are listed; slots 0 to 11 belong to the root and to the views that receive values
     * in executeBindings().
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run without gaps from content at 12 to month_label at 54. The highest slot plus
        // one gives the 55 passed to mapBindings(), so adding an id here means raising that count
        // too.
        sViewsWithIds.put(net.dorbetix.scoping.R.id.content, 12);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.toolbar, 13);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.sign_group, 14);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star1, 15);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star2, 16);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star3, 17);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_card, 18);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_container, 19);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_label, 20);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.health_score, 21);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.health_label, 22);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.love_score, 23);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.love_label, 24);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.career_score, 25);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.career_label, 26);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_learn_more_button, 27);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_container, 28);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_icon, 29);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_label, 30);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_dismiss_button, 31);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_container, 32);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_icon, 33);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_label, 34);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_text, 35);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_dismiss_button, 36);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_container, 37);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_icon, 38);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_label, 39);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_text, 40);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_dismiss_button, 41);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_card, 42);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_container, 43);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_label, 44);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_fade, 45);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_learn_more_button, 46);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_card, 47);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_container, 48);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_icon, 49);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_label, 50);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_card, 51);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_container, 52);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_icon, 53);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_label, 54);
    }

    /**
     * Expects a root whose view tree already exists. mapBindings() walks that tree once and
     * returns each view in its slot, and the private constructor casts them.
     */
    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A tag or id that the tree lacks leaves its slot null. Casting null succeeds, so the
        // matching HomeBinding field is simply null rather than failing here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow HomeBinding's parameters, not slot numbers. The first view argument
        // is bindings[26], the career_label slot, and the root at bindings[0] comes third. A slot
        // holding a different view type throws ClassCastException at its cast. The argument passed
        // as null is the one HomeSidePickerBinding fills from signs_side_picker; this variant maps
        // no such id, so that field is null here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (net.dorbetix.scoping.ui.main.widget.SignView) bindings[2]
            , null
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[15]
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[16]
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Button) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[10]
        );
        // The root and the eleven views written in executeBindings() fill slots 0 to 11. The
        // layout tags them so mapBindings() can place them, and clearing those tags here leaves
        // each view's tag free for other use.
        this.rootLayout.setTag(null);
        this.monthRangeText.setTag(null);
        this.newVersionCard.setTag(null);
        this.newVersionText.setTag(null);
        this.periodText.setTag(null);
        this.rateCard.setTag(null);
        this.shareCard.setTag(null);
        this.signName.setTag(null);
        this.signView.setTag(null);
        this.todayText.setTag(null);
        this.tomorrowText.setTag(null);
        this.weekRangeText.setTag(null);
        // Records this binding on the root view, so data binding lookups from the root return this
        // object. It comes after the tags are cleared and before the first pass is requested.
        setRootTag(root);
        // Replaces the all-ones field initializer with flag 1 alone. Mask 0x3 in executeBindings() still
        // matches, so every bound view is set once.
        invalidateAll();
    }

    /**
     * Overwrites instead of ORing, so a pending bit 0 from setState() is dropped. Nothing is lost,
     * because bit 1 alone passes the 0x3 test and the pass reads mState anyway. Example: the flags
     * are 0x1, then invalidateAll() leaves 0x2, and 0x2 & 0x3 = 0x2, so every bound view is
     * rewritten from the current state.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, even one executeBindings() would ignore.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the state first, then raises flag 0. A pass that sees the flag therefore reads this
     * value in executeBindings(), not an older one.
     */
    @Override
    public void setState(scoping.ui.main.MainState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies callbacks added with addOnPropertyChangedCallback() that property id 1 changed.
        // This is separate from the rebind requested next, which is what updates the views.
        notifyPropertyChanged(1);
        // Several setState() calls before the pass runs only OR the same bit. They therefore
        // collapse into one pass, which reads whichever state was stored last.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block means each set bit is handled once. A setState()
        // that arrives after this block sets a fresh bit and schedules its own pass, so its change
        // is neither lost nor handled twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when state is null. Strings become
        // null, and the visibilities become 0, which equals View.VISIBLE, so all three cards show.
        java.lang.String stateTodayPrediction = null;
        java.lang.String stateThisMonthRange = null;
        java.lang.String stateTomorrowPrediction = null;
        java.lang.String stateNewVersionText = null;
        // mState is read once into this local, so all eleven getters below read one object.
        scoping.ui.main.MainState state = mState;
        java.lang.String statePeriod = null;
        int stateSignLabelResId = 0;
        java.lang.String stateThisWeekRange = null;
        int stateNewVersionCardVisibility = 0;
        int stateSignIconResId = 0;
        int stateShareCardVisibility = 0;
        int stateRateCardVisibility = 0;

        // 0x3 covers bit 0 from setState() and bit 1 from invalidateAll(). Either one reads every
        // value, since the flag mapping lists only the one variable. Example: after setState()
        // alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state skips all getters, so the defaults above are written. The text
                // views then receive null instead of keeping the previous state's text.
                if (state != null) {
                    // read state.todayPrediction
                    stateTodayPrediction = state.getTodayPrediction();
                    // read state.thisMonthRange
                    stateThisMonthRange = state.getThisMonthRange();
                    // read state.tomorrowPrediction
                    stateTomorrowPrediction = state.getTomorrowPrediction();
                    // read state.newVersionText
                    stateNewVersionText = state.getNewVersionText();
                    // read state.period
                    statePeriod = state.getPeriod();
                    // read state.signLabelResId
                    stateSignLabelResId = state.getSignLabelResId();
                    // read state.thisWeekRange
                    stateThisWeekRange = state.getThisWeekRange();
                    // read state.newVersionCardVisibility
                    stateNewVersionCardVisibility = state.getNewVersionCardVisibility();
                    // read state.signIconResId
                    stateSignIconResId = state.getSignIconResId();
                    // read state.shareCardVisibility
                    stateShareCardVisibility = state.getShareCardVisibility();
                    // read state.rateCardVisibility
                    stateRateCardVisibility = state.getRateCardVisibility();
                }
        }
        // This is the same test as the read step, so views are written only in a pass that also
        // read the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText() compares the new text with the view's current text
            // and returns early when their contents match. A pass with unchanged strings therefore
            // leaves these views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthRangeText, stateThisMonthRange);
            // newVersionCard, rateCard and shareCard take raw visibility ints. Values other than the
            // View constants are rejected by the platform.
            this.newVersionCard.setVisibility(stateNewVersionCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newVersionText, stateNewVersionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, statePeriod);
            this.rateCard.setVisibility(stateRateCardVisibility);
            this.shareCard.setVisibility(stateShareCardVisibility);
            // signLabelResId is an int, so this calls the resource-id overload of setText, not
            // the CharSequence one.
            this.signName.setText(stateSignLabelResId);
            this.signView.setSignResource(stateSignIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayText, stateTodayPrediction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tomorrowText, stateTomorrowPrediction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekRangeText, stateThisWeekRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}

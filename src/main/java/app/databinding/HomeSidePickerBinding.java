/*
 * Binds a MainState to the home layout variant that also holds a side-picker container, doing the
 * same work as HomeBindingImpl over one more slot. The public constructor collects 56 slots and
 * passes them to HomeBinding, including the FragmentContainerView that the other variant passes as
 * null. setState() raises bit 0 and invalidateAll() sets bit 1. executeBindings() snapshots and
 * clears those bits under the lock and, when either is present, copies eleven state values into
 * eleven views. Only the constructor's slot indices and the array length differ from
 * HomeBindingImpl; the flag handling and the view writes are identical.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the home layout variant with a side picker. It has the same bound views and flags as
 * HomeBindingImpl. Every id slot is one higher because signs_side_picker takes slot 12.
 */
public class HomeSidePickerBinding extends HomeBinding  {

    /**
     * Slot numbers here are the HomeBindingImpl numbers plus one from content onward. Changes to one
     * variant's map must be mirrored in the other, shifted by one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This is the only slot absent from HomeBindingImpl. It feeds the FragmentContainerView
        // argument passed as null there.
        sViewsWithIds.put(net.dorbetix.scoping.R.id.signs_side_picker, 12);
        // From here on the numbers are one higher than in HomeBindingImpl; content is 13 here and
        // 12 there. Slots 0 to 11 keep their numbers because they come from the layout's tags, not
        // from this map.
        sViewsWithIds.put(net.dorbetix.scoping.R.id.content, 13);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.toolbar, 14);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.sign_group, 15);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star1, 16);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star2, 17);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.star3, 18);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_card, 19);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_container, 20);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_label, 21);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.health_score, 22);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.health_label, 23);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.love_score, 24);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.love_label, 25);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.career_score, 26);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.career_label, 27);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.today_learn_more_button, 28);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_container, 29);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_icon, 30);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_label, 31);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.new_version_dismiss_button, 32);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_container, 33);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_icon, 34);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_label, 35);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_text, 36);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.rate_dismiss_button, 37);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_container, 38);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_icon, 39);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_label, 40);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_text, 41);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.share_dismiss_button, 42);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_card, 43);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_container, 44);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_label, 45);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_fade, 46);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.tomorrow_learn_more_button, 47);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_card, 48);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_container, 49);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_icon, 50);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.week_label, 51);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_card, 52);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_container, 53);
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_icon, 54);
        // month_label at 55 is the highest slot, so the array needs 56 entries, the count passed
        // to mapBindings().
        sViewsWithIds.put(net.dorbetix.scoping.R.id.month_label, 55);
    }

    /**
     * Needs a root whose tree is already built. mapBindings() walks it once and fills the slot
     * array that the private constructor unpacks.
     */
    public HomeSidePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A view missing from the tree leaves its slot null. If signs_side_picker is absent, slot
        // 12 stays null and the FragmentContainerView field ends up null, as it always is in
        // HomeBindingImpl.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }
    /**
     * A worked check of the shift: the first view argument is bindings[27] here and bindings[26]
     * in HomeBindingImpl, and both are the career_label slot. Each cast must match the view type
     * at its slot, or a ClassCastException is thrown during construction.
     */
    private HomeSidePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the HomeBinding constructor and HomeBindingImpl. Only the slot
        // indices differ, each shifted by one from 12 onward.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (net.dorbetix.scoping.ui.main.widget.SignView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[16]
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[17]
            , (net.dorbetix.scoping.ui.main.widget.StarView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.Button) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
        );
        // Tags are cleared on the same twelve views as in HomeBindingImpl. Slots 0 to 11 are
        // identical in both variants.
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
        // Must run before invalidateAll(), as in HomeBindingImpl.
        setRootTag(root);
        // Schedules the first pass with bit 1 set, so every bound view gets a value even if
        // setState() is never called. In that case state is null and the declared defaults are
        // written.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2. A bit 0 still pending from setState() is dropped without loss,
     * since the 0x3 test in executeBindings() passes on bit 1 alone and mState is read in any
     * case.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // The rebind is requested after the lock is released. The scheduled pass reads the flags
        // under that same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, including bits beyond the two that executeBindings() acts on,
        // such as the all-ones initial value before the constructor's invalidateAll() runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the state before raising flag 0, so executeBindings() reads the new value when it sees the flag.
     */
    @Override
    public void setState(scoping.ui.main.MainState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 1 goes to callbacks added with addOnPropertyChangedCallback(). The view
        // update comes from the rebind request on the next line, not from this notification.
        notifyPropertyChanged(1);
        // Repeated setState() calls before the pass only OR the same bit, so one pass handles them
        // all and reads the state stored last.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a setter running after it sets a
        // new bit and makes its own rebind request, so no change is skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTodayPrediction = null;
        java.lang.String stateThisMonthRange = null;
        java.lang.String stateTomorrowPrediction = null;
        java.lang.String stateNewVersionText = null;
        // The state is read once into a local, so all eleven getters use the same object.
        scoping.ui.main.MainState state = mState;
        java.lang.String statePeriod = null;
        int stateSignLabelResId = 0;
        java.lang.String stateThisWeekRange = null;
        int stateNewVersionCardVisibility = 0;
        int stateSignIconResId = 0;
        int stateShareCardVisibility = 0;
        int stateRateCardVisibility = 0;

        // Example: after only setState() the flags are 0x1, and 0x1 & 0x3 = 0x1. After only
        // invalidateAll() they are 0x2, and 0x2 & 0x3 = 0x2. Either way every value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state skips every getter, and the pass then writes the initial values
                // declared above.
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
        // This uses the same mask as the read step, so writes happen only in a pass whose locals
        // were just filled from the state.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText() returns without touching the view when the new text
            // has the same contents as the current one, so unchanged strings cause no text reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthRangeText, stateThisMonthRange);
            // Visibilities come from the state as plain ints and go to setVisibility() with no
            // conversion.
            this.newVersionCard.setVisibility(stateNewVersionCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newVersionText, stateNewVersionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, statePeriod);
            this.rateCard.setVisibility(stateRateCardVisibility);
            this.shareCard.setVisibility(stateShareCardVisibility);
            // signLabelResId is an int, so the resource-id overload of setText is used.
            this.signName.setText(stateSignLabelResId);
            // The icon id goes straight to setSignResource(), once in each pass that runs this
            // block.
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

/*
 * Concrete details-screen binding that writes a DetailsState into the views and routes clicks on
 * the next card to the view model. The constructor maps the layout into 24 slots, clears the view
 * tags, creates a ClickListener with source id 1 and calls invalidateAll. setItem and setViewModel
 * each OR a dirty bit and request a rebind; executeBindings then copies and clears the flags under
 * the lock and, based on which bits were set, either pushes item fields into the texts and lists
 * or attaches the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view.BindingAdaptersKt;
import callback.ClickListener;
import net.dorbetix.scoping.ui.details.DetailsState;
import net.dorbetix.scoping.R;

public class DetailsBindingImpl extends DetailsBinding implements ClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a bound expression are listed, at slots 11 to 23; the views that
        // receive item data use slots 1 to 10 and are found through tags in the layout, which the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sky, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.primary_card, 13);
        sViewsWithIds.put(R.id.primary_container, 14);
        sViewsWithIds.put(R.id.health_score, 15);
        sViewsWithIds.put(R.id.health_label, 16);
        sViewsWithIds.put(R.id.love_score, 17);
        sViewsWithIds.put(R.id.love_label, 18);
        sViewsWithIds.put(R.id.career_score, 19);
        sViewsWithIds.put(R.id.career_label, 20);
        sViewsWithIds.put(R.id.secondary_card, 21);
        sViewsWithIds.put(R.id.next_container, 22);
        sViewsWithIds.put(R.id.next_icon, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created once in the constructor and attached to nextCard only during a full rebind, when bit
     * 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are laid out as follows: 0 is the root ScrollView, 1 to 10 are the tagged
        // bound views and 11 to 23 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private DetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (net.dorbetix.scoping.ui.common.widget.ScoreView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (net.dorbetix.scoping.ui.common.widget.SkyView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
            );
        // Clearing the tag on each bound view removes the layout's marker once it has been used to
        // locate that view.
        this.luckyColorsList.setTag(null);
        this.compatibleSignsList.setTag(null);
        this.rangeText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextCard.setTag(null);
        this.nextLabel.setTag(null);
        this.nextText.setTag(null);
        this.luckyNumbersList.setTag(null);
        this.rangeLabel.setTag(null);
        this.signLabel.setTag(null);
        this.contentText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs last so that the full-rebind bit is set only once every view and the click listener
        // exist; that bit is what later attaches mCallback1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4 set; executeBindings tests the item
                // views with mask 0x5, so a full rebind still reapplies the current item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether item, view model or full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DetailsState Item) {
        // The item is stored before bit 0x1 is raised, so the rebind the flag triggers reads this
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding under the given id, then schedules
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.dorbetix.scoping.ui.details.DetailsViewModel ViewModel) {
        // Bit 0x2 schedules a rebind, but executeBindings tests only 0x5 and 0x4, so a view-model
        // change alone updates no view; the new instance is simply used on the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults written when the item is null: lists and strings stay null and resource ids
        // stay 0.
        java.util.List itemLuckyColors = null;
        int itemRangeLabel = 0;
        java.lang.String itemHeaderText = null;
        int itemHeaderLabelRes = 0;
        int itemSignLabel = 0;
        DetailsState item = mItem;
        java.util.List itemLuckyNumbers = null;
        java.lang.String itemRangeText = null;
        java.lang.String itemContentText = null;
        java.util.List itemCompatibleSigns = null;

        // Mask 0x5 joins the item bit 0x1 and the full-rebind bit 0x4; for example, flags of 0x2
        // alone give 0x2 & 0x5 = 0, so the item is not read.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item every getter is skipped and the defaults above are written to
                // the views.
                if (item != null) {
                    // read item.luckyColors
                    itemLuckyColors = item.getLuckyColors();
                    // read item.rangeLabel
                    itemRangeLabel = item.getRangeLabel();
                    // read item.headerText
                    itemHeaderText = item.getHeaderText();
                    // read item.headerLabelRes
                    itemHeaderLabelRes = item.getHeaderLabelRes();
                    // read item.luckyNumbers
                    itemLuckyNumbers = item.getLuckyNumbers();
                    // read item.rangeText
                    itemRangeText = item.getRangeText();
                    // read item.compatibleSigns
                    itemCompatibleSigns = item.getCompatibleSigns();
                    // read item.signLabel
                    itemSignLabel = item.getSignLabel();
                    // read item.contentText
                    itemContentText = item.getContentText();
                }
        }
        // Uses the same mask as the read above, so views are written in exactly the passes where
        // values were read.
        if ((dirtyFlags & 0x5L) != 0) {
            // The three list adapters receive the lists as read, null included, and are called on
            // every item rebind.
            BindingAdaptersKt.populateColors(this.luckyColorsList, itemLuckyColors);
            BindingAdaptersKt.populateSigns(this.compatibleSignsList, itemCompatibleSigns);
            TextViewBindingAdapter.setText(this.rangeText, itemRangeText);
            // Unlike the strings, nextLabel, rangeLabel and signLabel take resource ids through
            // TextView's int overload.
            this.nextLabel.setText(itemHeaderLabelRes);
            TextViewBindingAdapter.setText(this.nextText, itemHeaderText);
            BindingAdaptersKt.populateNumbers(this.luckyNumbersList, itemLuckyNumbers);
            this.rangeLabel.setText(itemRangeLabel);
            this.signLabel.setText(itemSignLabel);
            TextViewBindingAdapter.setText(this.contentText, itemContentText);
        }
        // The listener never changes, so it is attached only on a full rebind, that is, after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextCard.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.dorbetix.scoping.ui.details.DetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because this binding creates a single ClickListener; with a null
        // view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Every click sends the same singleton ScreenOpened event, carrying neither the
            // clicked view nor any item data.
            viewModel.onEvent(net.dorbetix.scoping.ui.details.ScreenEvent.ScreenOpened.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

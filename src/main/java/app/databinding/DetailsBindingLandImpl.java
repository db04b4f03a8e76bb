/*
 * Binds a DetailsState into the landscape details layout and forwards taps on the next card to the
 * view model as a ScreenOpened event. Views are located once in the constructor through
 * mapBindings. The setters record which variable changed and ask for a rebind, and executeBindings
 * applies only the groups whose bits are set. A full rebind is the only path that wires the click
 * listener.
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

/**
 * Details binding for the landscape layout (layout-land/activity_details). Its logic matches
 * DetailsBindingImpl line for line. It uses dirty bits 0x1 for item, 0x2 for viewModel and 0x4
 * for a full rebind.
 */
public class DetailsBindingLandImpl extends DetailsBinding implements ClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds the thirteen views that have an id but no binding expression, at slots
        // 11 to 23; slots 1 to 10 go to the data-bound views found by their layout tags.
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
     * Built in the constructor with source id 1 and handed to nextCard only when bit 0x4 is
     * present in a pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 24 slots: slot 0 for the root ScrollView, 1 to 10 for tagged views and
        // 11 to 23 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private DetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Each bound view's layout tag is reset to null after mapBindings has used it to find the
        // view.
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
        // Registers this binding on the root so it can be retrieved from that view afterwards.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Placed after the listener is created, because the full rebind it schedules is what
        // attaches that listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4; the item group still runs because its mask
                // 0x5 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one setter or invalidateAll has run since the last
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DetailsState Item) {
        // Storing the field first ensures the pass triggered by bit 0x1 reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property-change listeners on this binding before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.dorbetix.scoping.ui.details.DetailsViewModel ViewModel) {
        // Only the click handler reads mViewModel, so raising 0x2 triggers a pass that changes no
        // view; the stored instance takes effect on the next tap.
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
            // The flags are snapshotted and zeroed together under the lock, so a setter racing
            // this pass leaves its bit for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null and 0 when the item is null or the item bit is clear.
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

        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x5 = 1, so all nine item
        // fields are read; after setViewModel alone they are 0x2 and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item skips every getter and leaves the defaults above in place.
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
        // The same 0x5 test gates the writes, so values are pushed only in passes that read them.
        if ((dirtyFlags & 0x5L) != 0) {
            // The list adapters are given each list unchanged, including null.
            BindingAdaptersKt.populateColors(this.luckyColorsList, itemLuckyColors);
            BindingAdaptersKt.populateSigns(this.compatibleSignsList, itemCompatibleSigns);
            TextViewBindingAdapter.setText(this.rangeText, itemRangeText);
            // This calls the resource-id overload of setText, so itemHeaderLabelRes must be a valid
            // string id.
            this.nextLabel.setText(itemHeaderLabelRes);
            TextViewBindingAdapter.setText(this.nextText, itemHeaderText);
            BindingAdaptersKt.populateNumbers(this.luckyNumbersList, itemLuckyNumbers);
            // rangeLabel and signLabel also receive resource ids taken from the item, through the
            // same int overload.
            this.rangeLabel.setText(itemRangeLabel);
            this.signLabel.setText(itemSignLabel);
            TextViewBindingAdapter.setText(this.contentText, itemContentText);
        }
        // The click listener is set only when 0x4 is present, since it is fixed for the life of
        // the binding.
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

        // The view model is read once into a local and checked for null; a null view model turns
        // the tap into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Whatever the source id or clicked view, the same ScreenOpened singleton is sent.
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

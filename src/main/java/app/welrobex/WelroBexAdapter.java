/*
 * Feeds SignItems into a RecyclerView. Callers pass a new list to submitList, and AsyncListDiffer
 * compares it with the shown list on a background thread using the equality callback below. It
 * then posts the change notifications to this adapter. Each row is inflated from the layout id
 * given at construction and bound through SignViewHolder, which forwards clicks to the shared
 * callback.
 */
package app.welrobex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WelroBexAdapter extends RecyclerView.Adapter<SignViewHolder> {

    /**
     * Both checks use full equality, so a row with any changed field counts as removed and
     * re-added rather than updated in place.
     */
    private static final class SignItemDiffCallback extends DiffUtil.ItemCallback<SignItem> {
        /**
         * Has no state, so one shared instance serves every adapter.
         */
        public static final SignItemDiffCallback INSTANCE = new SignItemDiffCallback();

        @Override
        public boolean areItemsTheSame(SignItem oldItem, SignItem newItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(SignItem oldItem, SignItem newItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    }

    private final int layoutResId;
    private final Function1<? super SignItem, Unit> onItemClick;
    /**
     * Owns the displayed list; count and binding both read getCurrentList so they match the last
     * diff applied.
     */
    private final AsyncListDiffer<SignItem> differ;

    public WelroBexAdapter(int layoutResId, Function1<? super SignItem, Unit> onItemClick) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.layoutResId = layoutResId;
        this.onItemClick = onItemClick;
        this.differ = new AsyncListDiffer<>(this, SignItemDiffCallback.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void bindItem(SignViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must lie within the current list, otherwise get throws.
        SignItem item = this.differ.getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // The attachToRoot argument is false because RecyclerView adds the view itself; the parent
        // only supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SignViewHolder(view, this.onItemClick);
    }

    /**
     * Passing the same list instance again is ignored by AsyncListDiffer, so callers must pass a
     * new list to trigger a diff.
     */
    public final void submitList(List<SignItem> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.differ.submitList(data);
    }
}

/*
 * Holds the views of one list row and fills them from a SignItem. The constructor looks up the
 * icon, name and period views once. Bind then sets the image, label and period, asks for focus
 * when the item is selected, and installs a click listener that hands the bound item to the
 * supplied callback.
 */
package app.welrobex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.dorbetix.scoping.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignViewHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView periodView;
    private final Function1<? super SignItem, Unit> onItemClick;
    private final View rootView;

    public SignViewHolder(View view, Function1<? super SignItem, Unit> onItemClick) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.rootView = view;
        this.onItemClick = onItemClick;
        // Layout must hold these ids with these view types, or the assignment fails here or bind
        // meets a null view.
        this.iconView = view.findViewById(R.id.icon);
        this.nameView = view.findViewById(R.id.name);
        this.periodView = view.findViewById(R.id.period);
    }

    /**
     * Runs again each time the holder is reused, so the listener is replaced on every call and
     * always reports the item bound last.
     */
    public final void bind(final SignItem uiModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        this.iconView.setImageResource(uiModel.getIconResId());
        // The int overload of setText resolves a string resource id, unlike the String overload
        // used for the period.
        this.nameView.setText(uiModel.getLabelResId());
        this.periodView.setText(uiModel.getPeriod());
        // There is no else branch, so this code never clears focus from a row that is rebound with
        // an unselected item.
        if (uiModel.isSelected()) {
            this.rootView.requestFocus();
        }
        this.rootView.setOnClickListener(view -> onRootClick(this, uiModel, view));
    }

    /**
     * Static target of the click lambda; the holder and item arrive as arguments, and the callback
     * comes from the holder.
     */
    private static final void onRootClick(SignViewHolder signViewHolder, SignItem signItem, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signItem, "$uiModel");
        signViewHolder.onItemClick.invoke(signItem);
    }
}

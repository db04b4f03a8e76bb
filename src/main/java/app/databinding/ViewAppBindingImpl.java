/*
 * Concrete ViewAppBinding for a layout whose root LinearLayout holds an icon and two labels. None
 * of them has an expression, so the views are only located, and the dirty flag only marks the
 * initial bind as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.dorbetix.scoping.R;

public class ViewAppBindingImpl extends ViewAppBinding  {

    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // All three children are found by id, filling slots 1 to 3 in the order icon, title,
        // action.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.action_label, 3);
    }

    public ViewAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 1, 2 to match the superclass order actionLabel, appIcon,
        // titleLabel.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view is updated, so clearing the flag is the whole pass.
                mDirtyFlags = 0;
        }
    }
}

// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter from
// databinding-adapters, which Maven does not serve. Only the adapter the bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Changes the state only when it differs, so the change listener is not fired for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

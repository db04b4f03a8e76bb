/*
 * Base binding for the fragment_sign_picker layout that exposes its RecyclerView as the final list
 * field. The static inflate overloads build the concrete binding through the data binding runtime,
 * using either the default component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.dorbetix.scoping.R;

public abstract class FragmentWelroBexBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected FragmentWelroBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Uses the default component.
   */
  public static FragmentWelroBexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWelroBexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the runtime maps fragment_sign_picker to a subclass of this type;
    // otherwise it throws ClassCastException.
    return (FragmentWelroBexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_picker, root, attachToRoot, component);
  }
}

/*
 * Base binding for a layout whose exposed RecyclerView is stored in the final list field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SignListBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected SignListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}

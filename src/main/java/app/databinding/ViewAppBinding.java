/*
 * Base binding for the view_app layout, exposing an icon, a title label and an action label. The
 * inflate overloads create it through the data binding runtime with either the default component
 * or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.dorbetix.scoping.R;

public abstract class ViewAppBinding extends ViewDataBinding {
  public final TextView actionLabel;

  public final ImageView appIcon;

  public final TextView titleLabel;

  /**
   * The parameter order is actionLabel, appIcon, titleLabel, and the subclass must match it when
   * it passes mapped views.
   */
  protected ViewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionLabel, ImageView appIcon, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLabel = actionLabel;
    this.appIcon = appIcon;
    this.titleLabel = titleLabel;
  }

  /**
   * Delegates with the default component.
   */
  public static ViewAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAppBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is cast to ViewAppBinding, so the runtime must map view_app to a subclass of this
    // type.
    return (ViewAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_app, root, attachToRoot, component);
  }
}

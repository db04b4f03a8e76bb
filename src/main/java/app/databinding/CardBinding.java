/*
 * Abstract base binding for a card layout that holds final references to nine views and declares
 * no bindable variables. A subclass finds the views and passes them to the constructor, which
 * hands the component, root and local field count to ViewDataBinding and then stores each view, so
 * the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import net.dorbetix.scoping.ui.common.widget.SkyView;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final View bounce;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView logo;

  @NonNull
  public final Guideline marker;

  @NonNull
  public final FrameLayout nextContainer;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final SkyView sky;

  /**
   * Views arrive by position after the three base arguments, so a subclass must keep this exact
   * order; header and logo are both TextViews, so swapping them would still compile but wire the
   * wrong view.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, View bounce,
      CheckBox checkbox, TextView header, ImageView image, TextView logo, Guideline marker,
      FrameLayout nextContainer, ImageButton nextButton, SkyView sky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bounce = bounce;
    this.checkbox = checkbox;
    this.header = header;
    this.image = image;
    this.logo = logo;
    this.marker = marker;
    this.nextContainer = nextContainer;
    this.nextButton = nextButton;
    this.sky = sky;
  }
}

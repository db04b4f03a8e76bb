package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import net.dorbetix.scoping.ui.details.DetailsState;
import net.dorbetix.scoping.ui.common.widget.ScoreView;
import net.dorbetix.scoping.ui.common.widget.SkyView;
import net.dorbetix.scoping.ui.details.DetailsViewModel;

/**
 * Base binding for the details screen. It holds one final reference per view and the two bindable
 * variables, an item and a view model.
 */
public abstract class DetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView careerLabel;

  @NonNull
  public final ScoreView careerScore;

  @NonNull
  public final LinearLayout careerList;

  @NonNull
  public final LinearLayout loveList;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final TextView healthLabel;

  @NonNull
  public final ScoreView healthScore;

  @NonNull
  public final TextView loveLabel;

  @NonNull
  public final ScoreView loveScore;

  @NonNull
  public final MaterialCardView clickableCard;

  @NonNull
  public final ConstraintLayout nextContainer;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView primaryScore;

  @NonNull
  public final TextView primaryDescription;

  @NonNull
  public final LinearLayout primaryList;

  @NonNull
  public final MaterialCardView primaryCard;

  @NonNull
  public final ConstraintLayout primaryContainer;

  @NonNull
  public final TextView nextLabel;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final SkyView sky;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is the last item set through setItem, and it may be null. The subclass reads it in
   * executeBindings.
   */
  protected DetailsState mItem;

  /**
   * This view model receives the click event from the clickable card. It may be null, and then
   * clicks are ignored.
   */
  protected DetailsViewModel mViewModel;

  /**
   * The view arguments must arrive in exactly this order. Subclasses pass them positionally from
   * their bindings array, so reordering them would assign views to the wrong fields.
   */
  protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView careerLabel, ScoreView careerScore, LinearLayout careerList,
      LinearLayout loveList, TextView primaryTitle, TextView healthLabel,
      ScoreView healthScore, TextView loveLabel, ScoreView loveScore,
      MaterialCardView clickableCard, ConstraintLayout nextContainer, ImageView nextIcon,
      TextView primaryScore, TextView primaryDescription, LinearLayout primaryList,
      MaterialCardView primaryCard, ConstraintLayout primaryContainer, TextView nextLabel,
      MaterialCardView secondaryCard, TextView primaryValue, SkyView sky, TextView headline,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careerLabel = careerLabel;
    this.careerScore = careerScore;
    this.careerList = careerList;
    this.loveList = loveList;
    this.primaryTitle = primaryTitle;
    this.healthLabel = healthLabel;
    this.healthScore = healthScore;
    this.loveLabel = loveLabel;
    this.loveScore = loveScore;
    this.clickableCard = clickableCard;
    this.nextContainer = nextContainer;
    this.nextIcon = nextIcon;
    this.primaryScore = primaryScore;
    this.primaryDescription = primaryDescription;
    this.primaryList = primaryList;
    this.primaryCard = primaryCard;
    this.primaryContainer = primaryContainer;
    this.nextLabel = nextLabel;
    this.secondaryCard = secondaryCard;
    this.primaryValue = primaryValue;
    this.sky = sky;
    this.headline = headline;
    this.toolbar = toolbar;
  }

  /**
   * Replaces the bound state and schedules a rebind of every item-driven view.
   */
  public abstract void setItem(@Nullable DetailsState item);

  /**
   * Sets the target for card clicks. Views are not re-read, because no text depends on the view
   * model.
   */
  public abstract void setViewModel(@Nullable DetailsViewModel viewModel);
}

/*
 * Abstract base binding for the details screen: it holds final references to twenty-three views
 * and two bindable variables, a DetailsState item and a DetailsViewModel. A subclass finds the
 * views and passes them to the constructor, then implements setItem and setViewModel to store each
 * variable and schedule a rebind. During that rebind the item's texts, resource ids and lists are
 * written into the views, while the view model is only read when the next card is clicked.
 */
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

public abstract class DetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView careerLabel;

  @NonNull
  public final ScoreView careerScore;

  @NonNull
  public final LinearLayout luckyColorsList;

  @NonNull
  public final LinearLayout compatibleSignsList;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView healthLabel;

  @NonNull
  public final ScoreView healthScore;

  @NonNull
  public final TextView loveLabel;

  @NonNull
  public final ScoreView loveScore;

  @NonNull
  public final MaterialCardView nextCard;

  @NonNull
  public final ConstraintLayout nextContainer;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView nextLabel;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout luckyNumbersList;

  @NonNull
  public final MaterialCardView primaryCard;

  @NonNull
  public final ConstraintLayout primaryContainer;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final TextView signLabel;

  @NonNull
  public final SkyView sky;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The last state given to setItem, read by the subclasses when they rebind; when it is null they
   * write null into each text and list view.
   */
  protected DetailsState mItem;

  /**
   * This view model receives the click event from the next-range card. It may be null, and then
   * clicks are ignored.
   */
  protected DetailsViewModel mViewModel;

  /**
   * The twenty-three views follow the three base arguments by position; several share a type
   * (TextView, LinearLayout, ScoreView, MaterialCardView), so a misordered argument still compiles
   * but binds the wrong view.
   */
  protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView careerLabel, ScoreView careerScore, LinearLayout luckyColorsList,
      LinearLayout compatibleSignsList, TextView rangeText, TextView healthLabel,
      ScoreView healthScore, TextView loveLabel, ScoreView loveScore,
      MaterialCardView nextCard, ConstraintLayout nextContainer, ImageView nextIcon,
      TextView nextLabel, TextView nextText, LinearLayout luckyNumbersList,
      MaterialCardView primaryCard, ConstraintLayout primaryContainer, TextView rangeLabel,
      MaterialCardView secondaryCard, TextView signLabel, SkyView sky, TextView contentText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.careerLabel = careerLabel;
    this.careerScore = careerScore;
    this.luckyColorsList = luckyColorsList;
    this.compatibleSignsList = compatibleSignsList;
    this.rangeText = rangeText;
    this.healthLabel = healthLabel;
    this.healthScore = healthScore;
    this.loveLabel = loveLabel;
    this.loveScore = loveScore;
    this.nextCard = nextCard;
    this.nextContainer = nextContainer;
    this.nextIcon = nextIcon;
    this.nextLabel = nextLabel;
    this.nextText = nextText;
    this.luckyNumbersList = luckyNumbersList;
    this.primaryCard = primaryCard;
    this.primaryContainer = primaryContainer;
    this.rangeLabel = rangeLabel;
    this.secondaryCard = secondaryCard;
    this.signLabel = signLabel;
    this.sky = sky;
    this.contentText = contentText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the item, flag it dirty and request a rebind, so the views change on the
   * next executeBindings rather than during this call.
   */
  public abstract void setItem(@Nullable DetailsState item);

  /**
   * Implementations store the view model and request a rebind; a click uses whichever instance is
   * stored at the moment of the click.
   */
  public abstract void setViewModel(@Nullable DetailsViewModel viewModel);
}

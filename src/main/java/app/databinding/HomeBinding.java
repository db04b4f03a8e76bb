/*
 * Base class for the main-screen binding. It fixes the set of views a concrete binding must supply
 * and declares setState as the single entry point for MainState. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and then stores each view in a
 * public final field, so callers reach views directly without looking them up. These fields carry
 * no @NonNull annotation, and nothing here checks them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import scoping.ui.main.MainState;
import net.dorbetix.scoping.ui.common.widget.ScoreView;
import net.dorbetix.scoping.ui.main.widget.SignView;
import net.dorbetix.scoping.ui.main.widget.StarView;

/**
 * Base binding for the main screen. It holds fifty-six view references and one bindable
 * MainState.
 */
public abstract class HomeBinding extends ViewDataBinding {

  /**
   * The last state passed to setState. It may be null.
   */
  protected MainState mState;

  /**
   * Every view field is public and final, so a reference read from a binding stays the same for
   * that binding's lifetime.
   */
  public final TextView careerLabel;
  public final ScoreView careerScore;
  public final ConstraintLayout rootLayout;
  public final ScrollView scrollView;
  public final TextView healthLabel;
  public final ScoreView healthScore;
  public final TextView loveLabel;
  public final ScoreView loveScore;
  /**
   * The month and week cards share one shape: a card, its container, an icon, a label and a range
   * text.
   */
  public final MaterialCardView monthCard;
  public final ConstraintLayout monthContainer;
  public final ImageView monthIcon;
  public final TextView monthLabel;
  public final TextView monthRangeText;
  /**
   * The newVersion, rate and share cards each carry their own dismiss ImageButton; this class
   * attaches no listener to any of them.
   */
  public final MaterialCardView newVersionCard;
  public final ConstraintLayout newVersionContainer;
  public final ImageButton newVersionDismissButton;
  public final ImageView newVersionIcon;
  public final TextView newVersionLabel;
  public final TextView newVersionText;
  /**
   * periodText sits between the newVersion and rate views in the constructor order, so it must be
   * passed in exactly that position.
   */
  public final TextView periodText;
  public final MaterialCardView rateCard;
  public final ConstraintLayout rateContainer;
  public final ImageButton rateDismissButton;
  public final ImageView rateIcon;
  public final TextView rateLabel;
  public final TextView rateText;
  public final MaterialCardView shareCard;
  public final ConstraintLayout shareContainer;
  public final ImageButton shareDismissButton;
  public final ImageView shareIcon;
  public final TextView shareLabel;
  public final TextView shareText;
  /**
   * The sign group, sign name and SignView are separate references; the group is a FrameLayout
   * holding its own children.
   */
  public final FrameLayout signGroup;
  public final TextView signName;
  public final SignView signView;
  /**
   * The binding only holds the FragmentContainerView reference and performs no fragment
   * transaction on it.
   */
  public final FragmentContainerView fragmentContainer;
  /**
   * The three StarView references are distinct fields rather than an array, so each must be passed
   * to its own parameter.
   */
  public final StarView starView1;
  public final StarView starView2;
  public final StarView starView3;
  /**
   * The today and tomorrow cards each have a learn-more Button; only tomorrow adds tomorrowFade,
   * typed as a plain View.
   */
  public final MaterialCardView todayCard;
  public final ConstraintLayout todayContainer;
  public final TextView todayLabel;
  public final Button todayLearnMoreButton;
  public final TextView todayText;
  public final MaterialCardView tomorrowCard;
  public final ConstraintLayout tomorrowContainer;
  public final View tomorrowFade;
  public final TextView tomorrowLabel;
  public final Button tomorrowLearnMoreButton;
  public final TextView tomorrowText;
  /**
   * The toolbar is held only as a reference; nothing in this class configures it.
   */
  public final MaterialToolbar toolbar;
  /**
   * The week group repeats the month group's five-view shape and closes the constructor's
   * parameter list.
   */
  public final MaterialCardView weekCard;
  public final ConstraintLayout weekContainer;
  public final ImageView weekIcon;
  public final TextView weekLabel;
  public final TextView weekRangeText;

  /**
   * This constructor takes 56 views positionally after the three base arguments. A subclass must
   * pass them in exactly this order.
   */
  protected HomeBinding(
          Object _bindingComponent,
          View _root,
          int _localFieldCount,
          TextView careerLabel,
          ScoreView careerScore,
          ConstraintLayout rootLayout,
          ScrollView scrollView,
          TextView healthLabel,
          ScoreView healthScore,
          TextView loveLabel,
          ScoreView loveScore,
          MaterialCardView monthCard,
          ConstraintLayout monthContainer,
          ImageView monthIcon,
          TextView monthLabel,
          TextView monthRangeText,
          MaterialCardView newVersionCard,
          ConstraintLayout newVersionContainer,
          ImageButton newVersionDismissButton,
          ImageView newVersionIcon,
          TextView newVersionLabel,
          TextView newVersionText,
          TextView periodText,
          MaterialCardView rateCard,
          ConstraintLayout rateContainer,
          ImageButton rateDismissButton,
          ImageView rateIcon,
          TextView rateLabel,
          TextView rateText,
          MaterialCardView shareCard,
          ConstraintLayout shareContainer,
          ImageButton shareDismissButton,
          ImageView shareIcon,
          TextView shareLabel,
          TextView shareText,
          FrameLayout signGroup,
          TextView signName,
          SignView signView,
          FragmentContainerView fragmentContainer,
          StarView starView1,
          StarView starView2,
          StarView starView3,
          MaterialCardView todayCard,
          ConstraintLayout todayContainer,
          TextView todayLabel,
          Button todayLearnMoreButton,
          TextView todayText,
          MaterialCardView tomorrowCard,
          ConstraintLayout tomorrowContainer,
          View tomorrowFade,
          TextView tomorrowLabel,
          Button tomorrowLearnMoreButton,
          TextView tomorrowText,
          MaterialToolbar toolbar,
          MaterialCardView weekCard,
          ConstraintLayout weekContainer,
          ImageView weekIcon,
          TextView weekLabel,
          TextView weekRangeText
  ) {
    // Java requires the super call first; the view fields are assigned only after ViewDataBinding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);

    // The assignments follow the parameter order, grouped by card; since every field is final, a
    // missed assignment fails to compile rather than leaving a null field.
    this.careerLabel = careerLabel;
    this.careerScore = careerScore;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.healthLabel = healthLabel;
    this.healthScore = healthScore;
    this.loveLabel = loveLabel;
    this.loveScore = loveScore;

    this.monthCard = monthCard;
    this.monthContainer = monthContainer;
    this.monthIcon = monthIcon;
    this.monthLabel = monthLabel;
    this.monthRangeText = monthRangeText;

    this.newVersionCard = newVersionCard;
    this.newVersionContainer = newVersionContainer;
    this.newVersionDismissButton = newVersionDismissButton;
    this.newVersionIcon = newVersionIcon;
    this.newVersionLabel = newVersionLabel;
    this.newVersionText = newVersionText;
    this.periodText = periodText;

    this.rateCard = rateCard;
    this.rateContainer = rateContainer;
    this.rateDismissButton = rateDismissButton;
    this.rateIcon = rateIcon;
    this.rateLabel = rateLabel;
    this.rateText = rateText;

    this.shareCard = shareCard;
    this.shareContainer = shareContainer;
    this.shareDismissButton = shareDismissButton;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.shareText = shareText;

    this.signGroup = signGroup;
    this.signName = signName;
    this.signView = signView;
    this.fragmentContainer = fragmentContainer;
    this.starView1 = starView1;
    this.starView2 = starView2;
    this.starView3 = starView3;

    this.todayCard = todayCard;
    this.todayContainer = todayContainer;
    this.todayLabel = todayLabel;
    this.todayLearnMoreButton = todayLearnMoreButton;
    this.todayText = todayText;

    this.tomorrowCard = tomorrowCard;
    this.tomorrowContainer = tomorrowContainer;
    this.tomorrowFade = tomorrowFade;
    this.tomorrowLabel = tomorrowLabel;
    this.tomorrowLearnMoreButton = tomorrowLearnMoreButton;
    this.tomorrowText = tomorrowText;

    this.toolbar = toolbar;

    this.weekCard = weekCard;
    this.weekContainer = weekContainer;
    this.weekIcon = weekIcon;
    this.weekLabel = weekLabel;
    this.weekRangeText = weekRangeText;
  }

  /**
   * Stores the state and schedules a rebind of the views that show it.
   */
  public abstract void setState(MainState state);
}

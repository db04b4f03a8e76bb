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
 * Base binding for the main screen. It holds fifty-eight view references and one bindable
 * MainState.
 */
public abstract class HomeBinding extends ViewDataBinding {

  /**
   * The field is named for a view model but is typed as MainState, and setMainViewModel stores it.
   */
  protected MainState mMainViewModel;

  public final TextView scoreLabel1;
  public final ScoreView scoreView1;
  public final ConstraintLayout rootLayout;
  public final ScrollView scrollView;
  public final TextView scoreLabel2;
  public final ScoreView scoreView2;
  public final TextView scoreLabel3;
  public final ScoreView scoreView3;
  public final MaterialCardView card1;
  public final ConstraintLayout container1;
  public final ImageView icon1;
  public final TextView label1;
  public final TextView label2;
  public final MaterialCardView card2;
  public final ConstraintLayout container2;
  public final ImageButton button1;
  public final ImageView icon2;
  public final TextView label3;
  public final TextView label4;
  public final TextView label5;
  public final MaterialCardView card3;
  public final ConstraintLayout container3;
  public final ImageButton button2;
  public final ImageView icon3;
  public final TextView label6;
  public final TextView label7;
  public final MaterialCardView card4;
  public final ConstraintLayout container4;
  public final ImageButton button3;
  public final ImageView icon4;
  public final TextView label8;
  public final TextView label9;
  public final FrameLayout frame;
  public final TextView text1;
  public final SignView signView;
  public final FragmentContainerView fragmentContainer;
  public final StarView starView1;
  public final StarView starView2;
  public final StarView starView3;
  public final MaterialCardView card5;
  public final ConstraintLayout container5;
  public final TextView label10;
  public final Button button4;
  public final TextView text3;
  public final MaterialCardView card6;
  public final ConstraintLayout container6;
  public final View divider;
  public final TextView label12;
  public final Button button5;
  public final TextView text5;
  public final MaterialToolbar toolbar;
  public final MaterialCardView card7;
  public final ConstraintLayout container7;
  public final ImageView icon5;
  public final TextView label14;
  public final TextView text7;

  /**
   * This constructor takes 58 views positionally after the three base arguments. A subclass must
   * pass them in exactly this order.
   */
  protected HomeBinding(
          Object _bindingComponent,
          View _root,
          int _localFieldCount,
          TextView scoreLabel1,
          ScoreView scoreView1,
          ConstraintLayout rootLayout,
          ScrollView scrollView,
          TextView scoreLabel2,
          ScoreView scoreView2,
          TextView scoreLabel3,
          ScoreView scoreView3,
          MaterialCardView card1,
          ConstraintLayout container1,
          ImageView icon1,
          TextView label1,
          TextView label2,
          MaterialCardView card2,
          ConstraintLayout container2,
          ImageButton button1,
          ImageView icon2,
          TextView label3,
          TextView label4,
          TextView label5,
          MaterialCardView card3,
          ConstraintLayout container3,
          ImageButton button2,
          ImageView icon3,
          TextView label6,
          TextView label7,
          MaterialCardView card4,
          ConstraintLayout container4,
          ImageButton button3,
          ImageView icon4,
          TextView label8,
          TextView label9,
          FrameLayout frame,
          TextView text1,
          SignView signView,
          FragmentContainerView fragmentContainer,
          StarView starView1,
          StarView starView2,
          StarView starView3,
          MaterialCardView card5,
          ConstraintLayout container5,
          TextView label10,
          Button button4,
          TextView text3,
          MaterialCardView card6,
          ConstraintLayout container6,
          View divider,
          TextView label12,
          Button button5,
          TextView text5,
          MaterialToolbar toolbar,
          MaterialCardView card7,
          ConstraintLayout container7,
          ImageView icon5,
          TextView label14,
          TextView text7
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.scoreLabel1 = scoreLabel1;
    this.scoreView1 = scoreView1;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.scoreLabel2 = scoreLabel2;
    this.scoreView2 = scoreView2;
    this.scoreLabel3 = scoreLabel3;
    this.scoreView3 = scoreView3;

    this.card1 = card1;
    this.container1 = container1;
    this.icon1 = icon1;
    this.label1 = label1;
    this.label2 = label2;

    this.card2 = card2;
    this.container2 = container2;
    this.button1 = button1;
    this.icon2 = icon2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;

    this.card3 = card3;
    this.container3 = container3;
    this.button2 = button2;
    this.icon3 = icon3;
    this.label6 = label6;
    this.label7 = label7;

    this.card4 = card4;
    this.container4 = container4;
    this.button3 = button3;
    this.icon4 = icon4;
    this.label8 = label8;
    this.label9 = label9;

    this.frame = frame;
    this.text1 = text1;
    this.signView = signView;
    this.fragmentContainer = fragmentContainer;
    this.starView1 = starView1;
    this.starView2 = starView2;
    this.starView3 = starView3;

    this.card5 = card5;
    this.container5 = container5;
    this.label10 = label10;
    this.button4 = button4;
    this.text3 = text3;

    this.card6 = card6;
    this.container6 = container6;
    this.divider = divider;
    this.label12 = label12;
    this.button5 = button5;
    this.text5 = text5;

    this.toolbar = toolbar;

    this.card7 = card7;
    this.container7 = container7;
    this.icon5 = icon5;
    this.label14 = label14;
    this.text7 = text7;
  }

  /**
   * The parameter takes a MainState, not a view model type.
   */
  public abstract void setMainViewModel(MainState viewModel);
}

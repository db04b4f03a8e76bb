/*
 * Base binding for the settings screen. It exposes the toolbar, reminder switch, labels, three
 * AppView entries, progress bar and containers as final fields, and holds the state and view model
 * variables. setState and setViewModel are abstract: the concrete binding stores each value, marks
 * it dirty and schedules a rebind, so views refresh from SettingsState while clicks go to
 * SettingsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dorbetix.scoping.ui.settings.SettingsViewModel;
import net.dorbetix.scoping.ui.settings.widget.AppView;

import app.settings.SettingsState;

public abstract class SettingsBinding extends ViewDataBinding {
  public final TextView facebookLabel;

  public final AppView firstApp;

  public final TextView privacyLabel;

  public final LinearLayout moreAppsContainer;

  public final TextView moreAppsLabel;

  public final ProgressBar progressBar;

  public final HorizontalScrollView scrollView;

  public final TextView rateLabel;

  public final TextView inviteLabel;

  public final TextView reminderInfoLabel;

  public final TextView reminderLabel;

  public final SwitchMaterial reminderSwitch;

  public final AppView secondApp;

  public final AppView thirdApp;

  public final MaterialToolbar toolbar;

  public final LinearLayout usageContainer;

  public final TextView usageInfoLabel;

  public final TextView usageLabel;

  public final LinearLayout versionContainer;

  public final TextView versionInfoLabel;

  public final TextView versionLabel;

  /**
   * Last value passed to setState; the concrete binding binds default values when it is null.
   */
  protected SettingsState mState;

  /**
   * Last value passed to setViewModel; it is read when a click arrives, and clicks are dropped
   * while it is null.
   */
  protected SettingsViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name; the subclass decides which
   * mapped view goes to which parameter.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView facebookLabel, AppView firstApp, TextView privacyLabel,
      LinearLayout moreAppsContainer, TextView moreAppsLabel, ProgressBar progressBar,
      HorizontalScrollView scrollView, TextView rateLabel, TextView inviteLabel,
      TextView reminderInfoLabel, TextView reminderLabel, SwitchMaterial reminderSwitch, AppView secondApp,
      AppView thirdApp, MaterialToolbar toolbar, LinearLayout usageContainer,
      TextView usageInfoLabel, TextView usageLabel, LinearLayout versionContainer,
      TextView versionInfoLabel, TextView versionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLabel = facebookLabel;
    this.firstApp = firstApp;
    this.privacyLabel = privacyLabel;
    this.moreAppsContainer = moreAppsContainer;
    this.moreAppsLabel = moreAppsLabel;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.rateLabel = rateLabel;
    this.inviteLabel = inviteLabel;
    this.reminderInfoLabel = reminderInfoLabel;
    this.reminderLabel = reminderLabel;
    this.reminderSwitch = reminderSwitch;
    this.secondApp = secondApp;
    this.thirdApp = thirdApp;
    this.toolbar = toolbar;
    this.usageContainer = usageContainer;
    this.usageInfoLabel = usageInfoLabel;
    this.usageLabel = usageLabel;
    this.versionContainer = versionContainer;
    this.versionInfoLabel = versionInfoLabel;
    this.versionLabel = versionLabel;
  }

  /**
   * The implementation stores the value and requests a rebind instead of updating views at once.
   */
  public abstract void setState(SettingsState state);

  /**
   * In SettingsBindingImpl no view property reads the view model; it is only used when a label
   * click is dispatched.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);
}

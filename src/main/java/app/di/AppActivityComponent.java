/*
 * Activity-scope component: each inject method fills the injected members of one activity, and the
 * activity bases cast generatedComponent() to this type to call the matching one. The same object
 * also answers Hilt's default view-model factory lookup, hands out fragment component builders,
 * and serves the settings and prediction injectors.
 */
package app.di;

import app.settings.SettingsInjector;
import app.view.PredictionInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.tv.signs.SignsActivity;
import net.dorbetix.scoping.ui.details.DetailsActivity;
import net.dorbetix.scoping.ui.intro.IntroActivity;
import net.dorbetix.scoping.ui.shortcut.ShortcutActivity;
import net.dorbetix.scoping.ui.widget.WidgetActivity;

/** An activity's scope and the injectors that the activities' Hilt bases call. */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    SettingsInjector, PredictionInjector {
  public abstract void injectMainActivity(MainActivity activity);

  public abstract void injectDetailsActivity(DetailsActivity activity);

  public abstract void injectIntroActivity(IntroActivity activity);

  /**
   * BaseActivity.inject calls this once per ShortcutActivity instance, guarded by its injected
   * flag.
   */
  public abstract void injectShortcutActivity(ShortcutActivity activity);

  public abstract void injectWidgetActivity(WidgetActivity activity);

  public abstract void injectSignsActivity(SignsActivity activity);

  /**
   * Narrowed return type, so fragment bases get a builder whose build() yields
   * AppFragmentComponent.
   */
  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();
}

/*
 * Connects an AppCompatActivity to Hilt dependency injection and to Hilt's view-model support. The
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * component from the lazily built ActivityComponentManager, casts it to PredictionInjector and
 * injects this activity once. onCreate then fetches the manager's SavedStateHandleHolder and gives
 * it the default view-model creation extras when it is invalid, and onDestroy clears that holder.
 */
package net.dorbetix.scoping.tv.prediction;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.view.PredictionInjector;

public abstract class PredictionActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so that a thread skipping the lock in componentManager() sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject(), so injection runs at most once even if the listener fires again or a subclass
   * calls inject() itself.
   */
  private boolean injected = false;

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is assigned only when the application is a component manager; otherwise it stays
    // null and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per instance through componentManager(); subclasses may override it to
   * supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection returns at once.
      injected = true;
      ((PredictionInjector) generatedComponent())
      .injectPredictionActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Registering here ensures the listener exists before onCreate dispatches context-available
   * callbacks.
   */
  PredictionActivityBase() {
    registerInjector();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate so that the component and injection are already set up.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}

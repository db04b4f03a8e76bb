/*
 * The application builds its singleton graph around itself as context and injects itself during
 * onCreate. Activities and receivers reach the same graph later through generatedComponent().
 */
package application;

import android.app.Application;

import app.di.AppComponent;
import app.di.AppSingletonComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.dorbetix.scoping.ui.common.ScopingApp;

/** Hilt's base of ScopingApp: builds the graph and injects the application in onCreate. */
public abstract class ScopingAppBase extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if onCreate runs again.
   */
  private boolean injected = false;

  /**
   * The manager calls this supplier when the component is first requested; the application itself
   * wraps as the graph's context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> AppComponent.builder().contextModule(new ApplicationContextModule(ScopingAppBase.this)).build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, and the casts assume the subclass is ScopingApp.
      injected = true;
      ((AppSingletonComponent) generatedComponent()).injectApplication((ScopingApp) this);
    }
    // Injection comes first, so a ScopingApp override calling super.onCreate sees injected fields
    // afterwards.
    super.onCreate();
  }
}

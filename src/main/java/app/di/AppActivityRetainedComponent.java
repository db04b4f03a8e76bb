/*
 * Retained scope that outlives configuration changes; activity components are built from it, so
 * one retained component can serve several activity instances.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The retained scope as the Hilt runtime reaches it. */
public abstract class AppActivityRetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  /**
   * Narrowed so the Hilt runtime builds AppActivityComponent through this type.
   */
  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();
}

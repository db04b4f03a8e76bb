package app.di;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained component; the Hilt runtime asks for it through the singleton component. */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

  /**
   * Narrowed to AppActivityRetainedComponent, which exposes activityComponentBuilder() to the Hilt
   * runtime.
   */
  @Override
  AppActivityRetainedComponent build();
}

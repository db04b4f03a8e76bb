/*
 * Narrows Hilt's view-model builder: set the saved-state handle and the lifecycle, then build()
 * returns AppViewModelComponent.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/** Builds the component of one view model. */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

  @Override
  AppViewModelComponent build();
}

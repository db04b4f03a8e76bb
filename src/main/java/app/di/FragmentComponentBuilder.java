/*
 * Narrows Hilt's fragment builder: set the fragment, then build() returns AppFragmentComponent.
 */
package app.di;

import androidx.fragment.app.Fragment;

/** Builds a fragment's component. */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(Fragment fragment);

  @Override
  AppFragmentComponent build();
}

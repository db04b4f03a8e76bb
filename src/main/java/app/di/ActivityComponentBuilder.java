/*
 * Narrows Hilt's activity builder so build() returns AppActivityComponent once the activity is
 * set.
 */
package app.di;

import android.app.Activity;

/** Builds an activity's component. */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(Activity activity);

  @Override
  AppActivityComponent build();
}

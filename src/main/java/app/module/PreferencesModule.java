/*
 * Static bridge that takes the preferences from an AppModule instance.
 */
package app.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesModule {
  public static SharedPreferences create(AppModule module, Context context) {
    return module.provideSharedPreferences(context);
  }
}

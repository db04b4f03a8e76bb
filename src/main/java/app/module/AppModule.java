/*
 * Plain factory methods for preferences, random source, resources and the referral repository,
 * called through the static *Module bridges.
 */
package app.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Random;

import app.referral.ReferralRepository;
import app.scoping.core.MersenneTwisterRandom;

/** The application's provided bindings; the *Module classes hand them to the graph. */
public final class AppModule {
  SharedPreferences provideSharedPreferences(Context context) {
    // Package name plus "_preferences" in private mode is the file that PreferenceManager uses for
    // default preferences.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  Random provideRandom() {
    // Callers receive a MersenneTwisterRandom typed as java.util.Random.
    return new MersenneTwisterRandom();
  }

  Resources provideResources(Context context) {
    return context.getResources();
  }

  ReferralRepository provideReferralRepository() {
    // Each call creates a new repository.
    return new ReferralRepository();
  }
}

/*
 * Static bridge that asks an AppModule instance for the referral repository.
 */
package app.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.referral.ReferralRepository;

public final class ReferralRepositoryModule {
  public static ReferralRepository create(AppModule module, Context context, SharedPreferences sharedPreferences) {
    return module.provideReferralRepository();
  }
}

/*
 * Static bridge that takes the resources from AppModule.
 */
package app.module;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesModule {
  public static Resources create(AppModule module, Context context) {
    return module.provideResources(context);
  }
}

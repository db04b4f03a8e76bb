package app.module;

import android.content.Context;
import android.content.res.Resources;

public final class JobsModule {
  public static Resources create(AppModule module, Context context) {
    return module.provideResources(context);
  }
}

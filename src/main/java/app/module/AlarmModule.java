package app.module;

import java.util.Random;

public final class AlarmModule {
  public static Random create(AppModule module) {
    return module.provideRandom();
  }
}

/*
 * Static bridge that takes the random source from AppModule.
 */
package app.module;

import java.util.Random;

public final class RandomModule {
  public static Random create(AppModule module) {
    return module.provideRandom();
  }
}

package app.intro;

/** View-model key of the intro screen. */
public abstract class IntroViewModelKey {
  public static String tag() {
    // A plain string, so renaming the intro view model needs this changed too.
    return "net.dorbetix.scoping.ui.intro.IntroViewModel";
  }
}

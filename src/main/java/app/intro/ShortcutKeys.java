package app.intro;

/** View-model key of the intro screen. */
public abstract class ShortcutKeys {
  public static String keys() {
    return "net.dorbetix.scoping.ui.intro.IntroViewModel";
  }
}

package app.keys;

/** View-model key of the details screen. */
public abstract class MainKeys {
  public static String keys() {
    return "net.dorbetix.scoping.ui.details.DetailsViewModel";
  }
}

package app.keys;

/** View-model key of the details screen. */
public abstract class DetailsViewModelKey {
  public static String tag() {
    // A plain string, so renaming the details view model needs this changed too.
    return "net.dorbetix.scoping.ui.details.DetailsViewModel";
  }
}

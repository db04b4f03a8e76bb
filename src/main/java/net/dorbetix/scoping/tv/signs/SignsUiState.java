/*
 * Closed state type for the signs screen, holding only the Loading singleton.
 */
package net.dorbetix.scoping.tv.signs;

public abstract class SignsUiState {
  private SignsUiState() {}

  public static final class Loading extends SignsUiState {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
      super();
    }
  }
}

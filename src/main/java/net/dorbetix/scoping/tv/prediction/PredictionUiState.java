/*
 * Closed set of screen states for the prediction view, each a data-free singleton. The private
 * base constructor lets only the nested classes extend it, so matching on the five INSTANCE values
 * covers every case.
 */
package net.dorbetix.scoping.tv.prediction;

public abstract class PredictionUiState {
  private PredictionUiState() {}

  public static final class Loading extends PredictionUiState {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
      super();
    }
  }

  public static final class Refreshing extends PredictionUiState {
    public static final Refreshing INSTANCE = new Refreshing();

    private Refreshing() {
      super();
    }
  }

  public static final class Content extends PredictionUiState {
    public static final Content INSTANCE = new Content();

    private Content() {
      super();
    }
  }

  public static final class Empty extends PredictionUiState {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
      super();
    }
  }

  public static final class Error extends PredictionUiState {
    public static final Error INSTANCE = new Error();

    private Error() {
      super();
    }
  }
}

/*
 * Closed set of user actions for the signs screen: a singleton Dismiss and NewSignSelected, which
 * carries the chosen Sign. The private base constructor limits subclasses to these two.
 */
package net.dorbetix.scoping.tv.signs;

import model.Sign;

public abstract class SignsAction {
  private SignsAction() {}

  public static final class Dismiss extends SignsAction {
    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
      super();
    }
  }

  public static final class NewSignSelected extends SignsAction {
    private final Sign sign;

    public NewSignSelected(Sign sign) {
      super();
      this.sign = sign;
    }

    public final Sign getSign() {
      return sign;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NewSignSelected)) {
        return false;
      }
      NewSignSelected other = (NewSignSelected) o;
      // Compares by reference, so two actions are equal only when they hold the same Sign object.
      return sign == other.sign;
    }

    @Override
    public int hashCode() {
      // Equal actions share one Sign object and so share this hash.
      return sign.hashCode();
    }

    @Override
    public String toString() {
      return "NewSignSelected(sign=" + sign + ")";
    }
  }
}

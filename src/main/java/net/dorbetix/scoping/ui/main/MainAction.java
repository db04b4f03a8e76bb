/*
 * Defines the set of actions for the main screen as one abstract base with fourteen nested final
 * subclasses. Two of them carry data: ScreenInit holds an int sign id and NewSignSelected holds a
 * Sign. The other twelve are stateless singletons reached through their INSTANCE field. Equality
 * is by carried value for the data actions and by class for the singletons, so actions can be
 * compared with equals or used as map keys.
 */
package net.dorbetix.scoping.ui.main;

import model.Sign;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainAction {
  /**
   * Because the no-argument constructor is private, nested classes reach it only through the
   * marker constructor below.
   */
  private MainAction() {
  }

  /**
   * The marker argument is never read, and every nested action passes null for it.
   */
  public MainAction(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Value event carrying a sign id; two instances are equal exactly when their sign ids match,
   * so it can be compared or deduplicated by value.
   */
  public static final class ScreenInit extends MainAction {
    private final int signId;

    public final int getSignId() {
      return this.signId;
    }

    /**
     * Any int is accepted as the sign id, with no range check.
     */
    public ScreenInit(final int signId) {
      super((DefaultConstructorMarker)null);
      this.signId = signId;
    }

    @Override
    public boolean equals(final Object other) {
      // The identity check short-circuits first. A null or foreign object then fails the
      // instanceof test and falls through to false.
      if (this != other) {
        if (other instanceof MainAction.ScreenInit) {
          MainAction.ScreenInit that = (MainAction.ScreenInit)other;
          if (this.signId == that.signId) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // The sign id itself is the hash, which keeps hashCode consistent with equals comparing
      // only signId.
      return this.signId;
    }

    @Override
    public String toString() {
      // For example, new ScreenInit(5) prints as "ScreenInit(signId=5)".
      return "ScreenInit(signId=" + this.signId + ")";
    }
  }

  /**
   * Stateless action with one shared INSTANCE, since the private constructor blocks other
   * instances.
   */
  public static final class ChooseSignClick extends MainAction {
    public static final MainAction.ChooseSignClick INSTANCE = new MainAction.ChooseSignClick();

    private ChooseSignClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        // Returns true for any ChooseSignClick object, not only the same reference, so equality
        // does not depend on identity.
        return other instanceof MainAction.ChooseSignClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // All instances are equal, so any fixed value keeps hashCode consistent with equals.
      return -2004782736;
    }

    @Override
    public String toString() {
      return "ChooseSignClick";
    }
  }

  /**
   * Action wrapping the Sign the user picked; the sign is required and cannot change after
   * construction.
   */
  public static final class NewSignSelected extends MainAction {
    private final Sign sign;

    public final Sign getSign() {
      return this.sign;
    }

    public NewSignSelected(final Sign sign) {
      super((DefaultConstructorMarker)null);
      // A null sign throws here, before the field is assigned.
      Intrinsics.checkNotNullParameter(sign, "sign");
      this.sign = sign;
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        if (other instanceof MainAction.NewSignSelected) {
          MainAction.NewSignSelected that = (MainAction.NewSignSelected)other;
          // Compares the two Sign references with ==, not Sign.equals. Two events holding equal
          // but distinct Sign objects are therefore unequal.
          if (this.sign == that.sign) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Identical references give identical hashes, so this stays consistent with the reference
      // check in equals.
      return this.sign.hashCode();
    }

    @Override
    public String toString() {
      // The Sign's own toString supplies the text inside the parentheses.
      return "NewSignSelected(sign=" + this.sign + ")";
    }
  }

  /**
   * Stateless singleton with the same class-based equality and constant hash as ChooseSignClick.
   */
  public static final class ScreenLoad extends MainAction {
    public static final MainAction.ScreenLoad INSTANCE = new MainAction.ScreenLoad();

    private ScreenLoad() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.ScreenLoad;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -1398800906;
    }

    @Override
    public String toString() {
      return "ScreenLoad";
    }
  }

  /**
   * Stateless singleton; equals accepts any RateClick, and the hash is a fixed constant.
   */
  public static final class RateClick extends MainAction {
    public static final MainAction.RateClick INSTANCE = new MainAction.RateClick();

    private RateClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.RateClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -949544572;
    }

    @Override
    public String toString() {
      return "RateClick";
    }
  }

  /**
   * Stateless singleton following the same equality and hashing pattern as the other argument-free
   * actions.
   */
  public static final class AfterScreenLoad extends MainAction {
    public static final MainAction.AfterScreenLoad INSTANCE = new MainAction.AfterScreenLoad();

    private AfterScreenLoad() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.AfterScreenLoad;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return 519567978;
    }

    @Override
    public String toString() {
      return "AfterScreenLoad";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class DismissRateClick extends MainAction {
    public static final MainAction.DismissRateClick INSTANCE = new MainAction.DismissRateClick();

    private DismissRateClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.DismissRateClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -2113444702;
    }

    @Override
    public String toString() {
      return "DismissRateClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class ShareClick extends MainAction {
    public static final MainAction.ShareClick INSTANCE = new MainAction.ShareClick();

    private ShareClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.ShareClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return 1499706221;
    }

    @Override
    public String toString() {
      return "ShareClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class DismissShareClick extends MainAction {
    public static final MainAction.DismissShareClick INSTANCE = new MainAction.DismissShareClick();

    private DismissShareClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.DismissShareClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -221459441;
    }

    @Override
    public String toString() {
      return "DismissShareClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class NewVersionClick extends MainAction {
    public static final MainAction.NewVersionClick INSTANCE = new MainAction.NewVersionClick();

    private NewVersionClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.NewVersionClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -435329716;
    }

    @Override
    public String toString() {
      return "NewVersionClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class DismissNewVersionClick extends MainAction {
    public static final MainAction.DismissNewVersionClick INSTANCE = new MainAction.DismissNewVersionClick();

    private DismissNewVersionClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.DismissNewVersionClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return -821796374;
    }

    @Override
    public String toString() {
      return "DismissNewVersionClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class RateDialogYesClick extends MainAction {
    public static final MainAction.RateDialogYesClick INSTANCE = new MainAction.RateDialogYesClick();

    private RateDialogYesClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.RateDialogYesClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return 270646221;
    }

    @Override
    public String toString() {
      return "RateDialogYesClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class RateDialogNoClick extends MainAction {
    public static final MainAction.RateDialogNoClick INSTANCE = new MainAction.RateDialogNoClick();

    private RateDialogNoClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.RateDialogNoClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return 1434610139;
    }

    @Override
    public String toString() {
      return "RateDialogNoClick";
    }
  }

  /**
   * Stateless singleton; equality by class, constant hash.
   */
  public static final class SettingsClick extends MainAction {
    public static final MainAction.SettingsClick INSTANCE = new MainAction.SettingsClick();

    private SettingsClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainAction.SettingsClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Like the other constants, the value only has to stay fixed, because every SettingsClick
      // equals every other.
      return 41475617;
    }

    @Override
    public String toString() {
      return "SettingsClick";
    }
  }
}

package net.dorbetix.scoping.ui.main;

import model.Sign;
import internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-style event hierarchy: the private constructor keeps subclasses inside this file, and the
 * public marker constructor only forwards to it so nested classes can call super.
 */
public abstract class MainEvent {
  private MainEvent() {
  }

  public MainEvent(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Value event carrying an int sign; two instances are equal exactly when their sign ints match,
   * so it can be compared or deduplicated by value.
   */
  public static final class ScreenInit extends MainEvent {
    private final int sign;

    public final int getSign() {
      return this.sign;
    }

    public ScreenInit(final int sign) {
      super((DefaultConstructorMarker)null);
      this.sign = sign;
    }

    @Override
    public boolean equals(final Object other) {
      // Identity short-circuit first, then a type check, so a null or a different event type is
      // never equal.
      if (this != other) {
        if (other instanceof MainEvent.ScreenInit) {
          MainEvent.ScreenInit that = (MainEvent.ScreenInit)other;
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
      // The sign int itself is the hash, which keeps hashCode consistent with equals comparing
      // only sign.
      return this.sign;
    }

    @Override
    public String toString() {
      return "ScreenInit(sign=" + this.sign + ")";
    }
  }

  /**
   * Stateless event used as a singleton through INSTANCE; equality is by type, so any instance of
   * this class equals INSTANCE.
   */
  public static final class ChooseSignClick extends MainEvent {
    public static final MainEvent.ChooseSignClick INSTANCE = new MainEvent.ChooseSignClick();

    private ChooseSignClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.ChooseSignClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // A fixed constant hash is enough because all instances are equal; it only needs to stay the
      // same across calls.
      return -2004782736;
    }

    @Override
    public String toString() {
      return "ChooseSignClick";
    }
  }

  /**
   * Value event holding a non-null Sign; construction fails fast on null before the field is set.
   */
  public static final class NewSignSelected extends MainEvent {
    private final Sign sign;

    public final Sign getSign() {
      return this.sign;
    }

    public NewSignSelected(final Sign sign) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(sign, "sign");
      this.sign = sign;
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        if (other instanceof MainEvent.NewSignSelected) {
          MainEvent.NewSignSelected that = (MainEvent.NewSignSelected)other;
          // Signs are compared by reference, so equality relies on equal signs being the same
          // object.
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
      // Safe to dereference because the constructor rejects a null sign.
      return this.sign.hashCode();
    }

    @Override
    public String toString() {
      return "NewSignSelected(sign=" + this.sign + ")";
    }
  }

  /**
   * Singleton event with type-based equality, like the other parameterless events below.
   */
  public static final class ScreenLoad extends MainEvent {
    public static final MainEvent.ScreenLoad INSTANCE = new MainEvent.ScreenLoad();

    private ScreenLoad() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.ScreenLoad;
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
   * Each parameterless event below follows the same pattern: private constructor, shared INSTANCE,
   * equality by class, constant hash and its own name as toString.
   */
  public static final class RateClick extends MainEvent {
    public static final MainEvent.RateClick INSTANCE = new MainEvent.RateClick();

    private RateClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.RateClick;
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

  public static final class AfterScreenLoad extends MainEvent {
    public static final MainEvent.AfterScreenLoad INSTANCE = new MainEvent.AfterScreenLoad();

    private AfterScreenLoad() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.AfterScreenLoad;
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

  public static final class DismissRateClick extends MainEvent {
    public static final MainEvent.DismissRateClick INSTANCE = new MainEvent.DismissRateClick();

    private DismissRateClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.DismissRateClick;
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

  public static final class ShareClick extends MainEvent {
    public static final MainEvent.ShareClick INSTANCE = new MainEvent.ShareClick();

    private ShareClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.ShareClick;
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

  public static final class DismissShareClick extends MainEvent {
    public static final MainEvent.DismissShareClick INSTANCE = new MainEvent.DismissShareClick();

    private DismissShareClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.DismissShareClick;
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

  public static final class NewVersionClick extends MainEvent {
    public static final MainEvent.NewVersionClick INSTANCE = new MainEvent.NewVersionClick();

    private NewVersionClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.NewVersionClick;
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

  public static final class DismissNewVersionClick extends MainEvent {
    public static final MainEvent.DismissNewVersionClick INSTANCE = new MainEvent.DismissNewVersionClick();

    private DismissNewVersionClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.DismissNewVersionClick;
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

  public static final class RateDialogYesClick extends MainEvent {
    public static final MainEvent.RateDialogYesClick INSTANCE = new MainEvent.RateDialogYesClick();

    private RateDialogYesClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.RateDialogYesClick;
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

  public static final class RateDialogNoClick extends MainEvent {
    public static final MainEvent.RateDialogNoClick INSTANCE = new MainEvent.RateDialogNoClick();

    private RateDialogNoClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.RateDialogNoClick;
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

  public static final class SettingsClick extends MainEvent {
    public static final MainEvent.SettingsClick INSTANCE = new MainEvent.SettingsClick();

    private SettingsClick() {
      super((DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(final Object other) {
      if (this != other) {
        return other instanceof MainEvent.SettingsClick;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return 41475617;
    }

    @Override
    public String toString() {
      return "SettingsClick";
    }
  }
}

/*
 * Immutable value holder for one zodiac sign's date span: start day and month, end day and month,
 * and a ready-made text form kept as fallback. Equality, hashing and toString cover all five
 * fields, so equal numbers with different fallback text still compare unequal.
 */
package app.horoscope;

import kotlin.jvm.internal.Intrinsics;

public final class SignPeriod {
    // Months are zero-based (0 = January).
    public SignPeriod(int fromDay, int fromMonth, int toDay, int toMonth, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        this.fromDay = fromDay;
        this.fromMonth = fromMonth;
        this.toDay = toDay;
        this.toMonth = toMonth;
        this.fallback = fallback;
    }

    public final int getFromDay() {
        return fromDay;
    }

    public final int getFromMonth() {
        return fromMonth;
    }

    public final int getToDay() {
        return toDay;
    }

    public final int getToMonth() {
        return toMonth;
    }

    public final String getFallback() {
        return fallback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignPeriod)) {
            return false;
        }
        SignPeriod other = (SignPeriod) o;
        if (fromDay != other.fromDay) {
            return false;
        }
        if (fromMonth != other.fromMonth) {
            return false;
        }
        if (toDay != other.toDay) {
            return false;
        }
        if (toMonth != other.toMonth) {
            return false;
        }
        // The fallback is compared by string content; the four int fields above are compared by
        // value.
        if (!Intrinsics.areEqual(fallback, other.fallback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31. For example, ARIES (21, 2, 19, 3) gives
        // 21*31+2=653, 653*31+19=20262, 20262*31+3=628125, then 628125*31=19471875 plus the
        // fallback's hash. Int overflow simply wraps.
        return (((fromDay * 31 + fromMonth) * 31 + toDay) * 31 + toMonth) * 31 + fallback.hashCode();
    }

    @Override
    public String toString() {
        return "SignPeriod(fromDay=" + fromDay + ", fromMonth=" + fromMonth + ", toDay=" + toDay + ", toMonth="
                + toMonth + ", fallback=" + fallback + ")";
    }

    private final int fromDay;
    private final int fromMonth;
    private final int toDay;
    private final int toMonth;
    private final String fallback;
}

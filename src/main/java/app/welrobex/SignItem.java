/*
 * Holds one row of a sign list as an immutable value: the sign, a drawable id, a string id, a
 * display period and a selected flag. Equality and hashing cover all five fields, so two items
 * differ whenever any one of them changes.
 */
package app.welrobex;

import model.Sign;

import kotlin.jvm.internal.Intrinsics;

public final class SignItem {
    private final Sign sign;
    private final int iconResId;
    private final int labelResId;
    private final String period;
    private final boolean selected;

    public SignItem(Sign sign, int iconResId, int labelResId, String period, boolean selected) {
        // Only the two reference parameters are checked; the ints and the boolean cannot be null.
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(period, "period");
        this.sign = sign;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.period = period;
        this.selected = selected;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final Sign getSign() {
        return this.sign;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignItem)) {
            return false;
        }
        SignItem signItem = (SignItem) other;
        // The sign is compared by reference, so only the same Sign instance matches, while the
        // period is compared with a null-tolerant equals.
        if (this.sign != signItem.sign || this.iconResId != signItem.iconResId || this.labelResId != signItem.labelResId || !Intrinsics.areEqual(this.period, signItem.period)) {
            return false;
        }
        return this.selected == signItem.selected;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; it must keep using the same
        // fields as equals so that equal items hash alike.
        return (((((((this.sign.hashCode() * 31) + Integer.hashCode(this.iconResId)) * 31) + Integer.hashCode(this.labelResId)) * 31) + this.period.hashCode()) * 31) + Boolean.hashCode(this.selected);
    }

    public String toString() {
        // The label reads isSelected although the field is named selected, so log parsing must
        // expect that key.
        return "SignItem(sign=" + sign + ", iconResId=" + iconResId + ", labelResId=" + labelResId + ", period=" + period + ", isSelected=" + selected + ")";
    }
}

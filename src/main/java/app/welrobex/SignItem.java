package app.welrobex;

import model.Sign;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row data for the picker; equality drives both diff checks in the adapter.
 */
public final class SignItem {
    private final Sign sign;
    /**
     * Drawable resource id; the view holder passes it to setImageResource.
     */
    private final int icon;
    /**
     * String resource id, not display text; the view holder passes it to setText(int).
     */
    private final int name;
    private final String period;
    private final boolean selected;

    public SignItem(Sign sign, int icon, int name, String period, boolean selected) {
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(period, "period");
        this.sign = sign;
        this.icon = icon;
        this.name = name;
        this.period = period;
        this.selected = selected;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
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
        // Sign is compared by reference, the rest by value.
        if (this.sign != signItem.sign || this.icon != signItem.icon || this.name != signItem.name || !Intrinsics.areEqual(this.period, signItem.period)) {
            return false;
        }
        return this.selected == signItem.selected;
    }

    public int hashCode() {
        // Fields folded with 31, e.g. hashes 1,2,3,4 and true give (((1*31+2)*31+3)*31+4)*31+1231
        // = 987341.
        return (((((((this.sign.hashCode() * 31) + Integer.hashCode(this.icon)) * 31) + Integer.hashCode(this.name)) * 31) + this.period.hashCode()) * 31) + Boolean.hashCode(this.selected);
    }

    public String toString() {
        return "WelroBexUiModel(sign=" + sign + ", icon=" + icon + ", name=" + name + ", period=" + period + ", isSelected=" + selected + ")";
    }
}

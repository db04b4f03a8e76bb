/*
 * Immutable bundle of the values shown for one sign: the model Sign, icon and label resource ids,
 * a date string, three score strings and the prediction text. The constructor rejects null for
 * every reference field, which lets hashCode call hashCode on each field without null checks.
 * Equality is field by field across all eight fields, so two models built from the same data
 * compare equal.
 */
package app.horoscope;

import model.Sign;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetUpdaterUiModel {
    /**
     * Scores arrive as already formatted strings, not numbers. The two int parameters are resource
     * ids and go unchecked, so 0 is accepted.
     */
    public WidgetUpdaterUiModel(Sign sign, int iconResId, int labelResId, String date, String healthScore, String loveScore, String careerScore, String prediction) {
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(healthScore, "healthScore");
        Intrinsics.checkNotNullParameter(loveScore, "loveScore");
        Intrinsics.checkNotNullParameter(careerScore, "careerScore");
        Intrinsics.checkNotNullParameter(prediction, "prediction");
        this.sign = sign;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.date = date;
        this.healthScore = healthScore;
        this.loveScore = loveScore;
        this.careerScore = careerScore;
        this.prediction = prediction;
    }

    public final Sign getSign() {
        return sign;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public final String getDate() {
        return date;
    }

    public final String getHealthScore() {
        return healthScore;
    }

    public final String getLoveScore() {
        return loveScore;
    }

    public final String getCareerScore() {
        return careerScore;
    }

    public final String getPrediction() {
        return prediction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetUpdaterUiModel)) {
            return false;
        }
        WidgetUpdaterUiModel other = (WidgetUpdaterUiModel) o;
        // Sign is compared with != because enum constants are singletons; the strings below are
        // compared by content instead.
        if (sign != other.sign) {
            return false;
        }
        if (iconResId != other.iconResId) {
            return false;
        }
        if (labelResId != other.labelResId) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(healthScore, other.healthScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(loveScore, other.loveScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(careerScore, other.careerScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(prediction, other.prediction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, so the sign's hash
        // ends up weighted by 31^7, and int overflow wraps silently. Sign's hash is the enum's
        // identity hash and can differ between process runs, so this value must not be stored
        // across runs.
        return ((((((sign.hashCode() * 31 + iconResId) * 31 + labelResId) * 31 + date.hashCode()) * 31
                + healthScore.hashCode()) * 31 + loveScore.hashCode()) * 31 + careerScore.hashCode()) * 31
                + prediction.hashCode();
    }

    @Override
    public String toString() {
        return "WidgetUpdaterUiModel(sign=" + sign + ", iconResId=" + iconResId + ", labelResId=" + labelResId
                + ", date=" + date + ", healthScore=" + healthScore + ", loveScore=" + loveScore + ", careerScore="
                + careerScore + ", prediction=" + prediction + ")";
    }

    private final Sign sign;
    private final int iconResId;
    private final int labelResId;
    private final String date;
    private final String healthScore;
    private final String loveScore;
    private final String careerScore;
    private final String prediction;

}

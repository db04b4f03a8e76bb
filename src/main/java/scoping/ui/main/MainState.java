package scoping.ui.main;

import net.dorbetix.scoping.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable screen state; every String field is non-null, checked on construction.
 */
public final class MainState {

    private final int sign;

    private final int signResId;

    private final String period;

    private final float healthScore;

    private final float loveScore;

    private final float careerScore;

    private final boolean haveScoresChanged;

    private final String todayPrediction;

    private final int newVersionCardVisibility;

    private final String newVersionText;

    private final int rateCardVisibility;

    private final int shareCardVisibility;

    private final String tomorrowPrediction;

    private final String thisWeekRange;

    private final String thisMonthRange;

    public final int getSign() {
        return this.sign;
    }

    public final int getSignResId() {
        return this.signResId;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final float getHealthScore() {
        return this.healthScore;
    }

    public final float getLoveScore() {
        return this.loveScore;
    }

    public final float getCareerScore() {
        return this.careerScore;
    }

    public final boolean getHaveScoresChanged() {
        return this.haveScoresChanged;
    }

    public final String getTodayPrediction() {
        return this.todayPrediction;
    }

    public final int getNewVersionCardVisibility() {
        return this.newVersionCardVisibility;
    }

    public final String getNewVersionText() {
        return this.newVersionText;
    }

    public final int getRateCardVisibility() {
        return this.rateCardVisibility;
    }

    public final int getShareCardVisibility() {
        return this.shareCardVisibility;
    }

    public final String getTomorrowPrediction() {
        return this.tomorrowPrediction;
    }

    public final String getThisWeekRange() {
        return this.thisWeekRange;
    }

    public final String getThisMonthRange() {
        return this.thisMonthRange;
    }

    public MainState(int sign, int signResId, String period, float healthScore, float loveScore,
            float careerScore, boolean haveScoresChanged, String todayPrediction, int newVersionCardVisibility,
            String newVersionText, int rateCardVisibility, int shareCardVisibility, String tomorrowPrediction,
            String thisWeekRange, String thisMonthRange) {
        // Each String argument is checked for null, so a null fails here before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(todayPrediction, "todayPrediction");
        Intrinsics.checkNotNullParameter(newVersionText, "newVersionText");
        Intrinsics.checkNotNullParameter(tomorrowPrediction, "tomorrowPrediction");
        Intrinsics.checkNotNullParameter(thisWeekRange, "thisWeekRange");
        Intrinsics.checkNotNullParameter(thisMonthRange, "thisMonthRange");
        this.sign = sign;
        this.signResId = signResId;
        this.period = period;
        this.healthScore = healthScore;
        this.loveScore = loveScore;
        this.careerScore = careerScore;
        this.haveScoresChanged = haveScoresChanged;
        this.todayPrediction = todayPrediction;
        this.newVersionCardVisibility = newVersionCardVisibility;
        this.newVersionText = newVersionText;
        this.rateCardVisibility = rateCardVisibility;
        this.shareCardVisibility = shareCardVisibility;
        this.tomorrowPrediction = tomorrowPrediction;
        this.thisWeekRange = thisWeekRange;
        this.thisMonthRange = thisMonthRange;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public MainState(int sign, int signResId, String period, float healthScore, float loveScore,
            float careerScore, boolean haveScoresChanged, String todayPrediction, int newVersionCardVisibility,
            String newVersionText,
            int rateCardVisibility,
            int shareCardVisibility,
            String tomorrowPrediction,
            String thisWeekRange,
            String thisMonthRange,
            int mask,
            DefaultConstructorMarker constructorMarker) {
        // Bit i of mask selects the default for parameter i, lowest bit first; for example mask
        // 1024 + 2048 = 3072 sets rate and share card visibility to 8. The sign default is a
        // string resource id, R.string.empty.
        this((mask & 1) != 0 ? R.string.empty : sign,
                (mask & 2) != 0 ? 0 : signResId,
                (mask & 4) != 0 ? "" : period,
                (mask & 8) != 0 ? 0.0F : healthScore,
                (mask & 16) != 0 ? 0.0F : loveScore,
                (mask & 32) != 0 ? 0.0F : careerScore, (mask & 64) != 0 ? true : haveScoresChanged,
                (mask & 128) != 0 ? "" : todayPrediction,
                (mask & 256) != 0 ? 8 : newVersionCardVisibility,
                (mask & 512) != 0 ? "" : newVersionText,
                (mask & 1024) != 0 ? 8 : rateCardVisibility,
                (mask & 2048) != 0 ? 8 : shareCardVisibility,
                (mask & 4096) != 0 ? "" : tomorrowPrediction,
                (mask & 8192) != 0 ? "" : thisWeekRange,
                (mask & 16384) != 0 ? "" : thisMonthRange);
    }

    /**
     * Builds a new instance from all fifteen values; the receiver's own fields are not read.
     */
    public final MainState copy(int sign, int signResId, String period, float healthScore, float loveScore,
            float careerScore, boolean haveScoresChanged, String todayPrediction, int newVersionCardVisibility,
            String newVersionText,
            int rateCardVisibility,
            int shareCardVisibility,
            String tomorrowPrediction,
            String thisWeekRange,
            String thisMonthRange) {
        // These checks repeat the constructor's, so a null String fails before the new object is
        // built.
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(todayPrediction, "todayPrediction");
        Intrinsics.checkNotNullParameter(newVersionText, "newVersionText");
        Intrinsics.checkNotNullParameter(tomorrowPrediction, "tomorrowPrediction");
        Intrinsics.checkNotNullParameter(thisWeekRange, "thisWeekRange");
        Intrinsics.checkNotNullParameter(thisMonthRange, "thisMonthRange");
        return new MainState(sign, signResId, period, healthScore, loveScore, careerScore, haveScoresChanged, todayPrediction,
                newVersionCardVisibility, newVersionText, rateCardVisibility, shareCardVisibility, tomorrowPrediction, thisWeekRange,
                thisMonthRange);
    }

    // Copies the state, keeping the current value for every parameter whose bit is set in mask.
    public static MainState copy$default(MainState state, int sign, int signResId, String period, float healthScore,
            float loveScore, float careerScore, boolean haveScoresChanged,
            String todayPrediction, int newVersionCardVisibility,
            String newVersionText, int rateCardVisibility,
            int shareCardVisibility,
            String tomorrowPrediction,
            String thisWeekRange,
            String thisMonthRange,
            int mask,
            Object unused) {
        // Bits run in parameter order, as in the default constructor: 1 is sign, up to 16384 for
        // thisMonthRange. A set bit keeps the field from state and ignores the argument.
        int newSign = sign;
        if ((mask & 1) != 0) {
            newSign = state.sign;
        }

        int newSignResId = signResId;
        if ((mask & 2) != 0) {
            newSignResId = state.signResId;
        }

        // With bit 4 set, a null period argument is replaced by state.period and passes the
        // non-null check in copy.
        String newPeriod = period;
        if ((mask & 4) != 0) {
            newPeriod = state.period;
        }

        float newHealthScore = healthScore;
        if ((mask & 8) != 0) {
            newHealthScore = state.healthScore;
        }

        float newLoveScore = loveScore;
        if ((mask & 16) != 0) {
            newLoveScore = state.loveScore;
        }

        float newCareerScore = careerScore;
        if ((mask & 32) != 0) {
            newCareerScore = state.careerScore;
        }

        boolean newHaveScoresChanged = haveScoresChanged;
        if ((mask & 64) != 0) {
            newHaveScoresChanged = state.haveScoresChanged;
        }

        String newTodayPrediction = todayPrediction;
        if ((mask & 128) != 0) {
            newTodayPrediction = state.todayPrediction;
        }

        int newNewVersionCardVisibility = newVersionCardVisibility;
        if ((mask & 256) != 0) {
            newNewVersionCardVisibility = state.newVersionCardVisibility;
        }

        String newNewVersionText = newVersionText;
        if ((mask & 512) != 0) {
            newNewVersionText = state.newVersionText;
        }

        int newRateCardVisibility = rateCardVisibility;
        if ((mask & 1024) != 0) {
            newRateCardVisibility = state.rateCardVisibility;
        }

        int newShareCardVisibility = shareCardVisibility;
        if ((mask & 2048) != 0) {
            newShareCardVisibility = state.shareCardVisibility;
        }

        String newTomorrowPrediction = tomorrowPrediction;
        if ((mask & 4096) != 0) {
            newTomorrowPrediction = state.tomorrowPrediction;
        }

        String newThisWeekRange = thisWeekRange;
        if ((mask & 8192) != 0) {
            newThisWeekRange = state.thisWeekRange;
        }

        String newThisMonthRange = thisMonthRange;
        if ((mask & 16384) != 0) {
            newThisMonthRange = state.thisMonthRange;
        }

        // Delegates to copy, so the result is always a new object even when the mask keeps every
        // field.
        return state.copy(newSign, newSignResId, newPeriod, newHealthScore, newLoveScore, newCareerScore,
                newHaveScoresChanged, newTodayPrediction, newNewVersionCardVisibility, newNewVersionText,
                newRateCardVisibility, newShareCardVisibility, newTomorrowPrediction, newThisWeekRange,
                newThisMonthRange);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; keep it in step with the fields when one is
        // added.
        return "MainState(sign=" + this.sign + ", signResId=" + this.signResId + ", period=" + this.period
                + ", healthScore=" + this.healthScore + ", loveScore=" + this.loveScore
                + ", careerScore=" + this.careerScore + ", haveScoresChanged=" + this.haveScoresChanged
                + ", todayPrediction=" + this.todayPrediction + ", newVersionCardVisibility="
                + this.newVersionCardVisibility + ", newVersionText=" + this.newVersionText
                + ", rateCardVisibility=" + this.rateCardVisibility + ", shareCardVisibility="
                + this.shareCardVisibility + ", tomorrowPrediction=" + this.tomorrowPrediction
                + ", thisWeekRange=" + this.thisWeekRange + ", thisMonthRange=" + this.thisMonthRange
                + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field with the usual 31 multiplier in declaration order; int overflow simply
        // wraps. This must stay consistent with equals.
        int result = this.sign;
        result = result * 31 + this.signResId;
        result = result * 31 + this.period.hashCode();
        // floatToIntBits matches Float.compare in equals, so NaN equals NaN and 0.0F differs from
        // -0.0F in both.
        result = result * 31 + Float.floatToIntBits(this.healthScore);
        result = result * 31 + Float.floatToIntBits(this.loveScore);
        result = result * 31 + Float.floatToIntBits(this.careerScore);
        result = result * 31 + Boolean.hashCode(this.haveScoresChanged);
        result = result * 31 + this.todayPrediction.hashCode();
        result = result * 31 + this.newVersionCardVisibility;
        result = result * 31 + this.newVersionText.hashCode();
        result = result * 31 + this.rateCardVisibility;
        result = result * 31 + this.shareCardVisibility;
        result = result * 31 + this.tomorrowPrediction.hashCode();
        result = result * 31 + this.thisWeekRange.hashCode();
        result = result * 31 + this.thisMonthRange.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof MainState)) {
            return false;
        } else {
            MainState that = (MainState)other;
            if (this.sign != that.sign) {
                return false;
            } else if (this.signResId != that.signResId) {
                return false;
            } else if (!Intrinsics.areEqual(this.period, that.period)) {
                return false;
            } else if (Float.compare(this.healthScore, that.healthScore) != 0) {
                return false;
            } else if (Float.compare(this.loveScore, that.loveScore) != 0) {
                return false;
            } else if (Float.compare(this.careerScore, that.careerScore) != 0) {
                return false;
            } else if (this.haveScoresChanged != that.haveScoresChanged) {
                return false;
            } else if (!Intrinsics.areEqual(this.todayPrediction, that.todayPrediction)) {
                return false;
            } else if (this.newVersionCardVisibility != that.newVersionCardVisibility) {
                return false;
            } else if (!Intrinsics.areEqual(this.newVersionText, that.newVersionText)) {
                return false;
            } else if (this.rateCardVisibility != that.rateCardVisibility) {
                return false;
            } else if (this.shareCardVisibility != that.shareCardVisibility) {
                return false;
            } else if (!Intrinsics.areEqual(this.tomorrowPrediction, that.tomorrowPrediction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thisWeekRange, that.thisWeekRange)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.thisMonthRange, that.thisMonthRange);
            }
        }
    }
}

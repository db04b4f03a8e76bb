/*
 * Value holder with final fields for what a prediction screen shows: a range value, a date string,
 * visibility values for four period buttons, a sign label resource id, three float scores, the
 * prediction text and three lists. The full constructor rejects null for the date, the text and
 * the lists, so those references are never null afterwards. The mask constructor and the
 * no-argument constructor fill in defaults and then delegate to it. equals, hashCode and toString
 * cover all fourteen fields, so two states built from equal values compare equal and hash alike.
 */
package app.view;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.dorbetix.scoping.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PredictionState {
    private final int range;
    private final String date;

    /**
     * Each holds a View visibility constant; the defaults are GONE for today and VISIBLE for
     * tomorrow, week and month.
     */
    private final int todayButtonVisibility;
    private final int tomorrowButtonVisibility;
    private final int weekButtonVisibility;
    private final int monthButtonVisibility;

    private final int signLabelResId;

    /**
     * Scores default to 0.0f, and no bounds are enforced on them here.
     */
    private final float healthScore;
    private final float loveScore;
    private final float careerScore;
    private final String prediction;
    private final List compatibleSigns;
    private final List luckyColors;
    private final List luckyNumbers;

    /**
     * Primary constructor that every other constructor ends in; the lists are stored as passed,
     * without a copy, so a caller that later mutates one also changes this state.
     */
    public PredictionState(int range, String date, int todayButtonVisibility, int tomorrowButtonVisibility, int weekButtonVisibility,
                           int monthButtonVisibility, int signLabelResId, float healthScore, float loveScore, float careerScore,
                           String prediction, List compatibleSigns, List luckyColors, List luckyNumbers) {
        // The five reference parameters are checked before any field is set, and a null in any of
        // them throws; the int and float parameters need no check.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(prediction, "prediction");
        Intrinsics.checkNotNullParameter(compatibleSigns, "compatibleSigns");
        Intrinsics.checkNotNullParameter(luckyColors, "luckyColors");
        Intrinsics.checkNotNullParameter(luckyNumbers, "luckyNumbers");
        this.range = range;
        this.date = date;
        this.todayButtonVisibility = todayButtonVisibility;
        this.tomorrowButtonVisibility = tomorrowButtonVisibility;
        this.weekButtonVisibility = weekButtonVisibility;
        this.monthButtonVisibility = monthButtonVisibility;
        this.signLabelResId = signLabelResId;
        this.healthScore = healthScore;
        this.loveScore = loveScore;
        this.careerScore = careerScore;
        this.prediction = prediction;
        this.compatibleSigns = compatibleSigns;
        this.luckyColors = luckyColors;
        this.luckyNumbers = luckyNumbers;
    }

    // Uses a default value for every argument whose bit is set in mask
    public PredictionState(int range, String date, int todayButtonVisibility, int tomorrowButtonVisibility, int weekButtonVisibility, int monthButtonVisibility, int signLabelResId, float healthScore, float loveScore, float careerScore, String prediction, List compatibleSigns, List luckyColors, List luckyNumbers, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects the default for parameter n in declaration order, from bit 0
        // (range) to bit 13 (luckyNumbers). Example: mask 5 (1|4) replaces range with
        // R.string.empty and todayButtonVisibility with View.GONE, and keeps every other argument. range
        // and signLabelResId both default to R.string.empty; the three lists default to CollectionsKt.emptyList(). marker is
        // not read.
        this((mask & 1) != 0 ? R.string.empty : range, (mask & 2) != 0 ? "" : date, (mask & 4) != 0 ? View.GONE : todayButtonVisibility, (mask & 8) != 0 ? View.VISIBLE : tomorrowButtonVisibility, (mask & 16) != 0 ? View.VISIBLE : weekButtonVisibility, (mask & 32) != 0 ? View.VISIBLE : monthButtonVisibility, (mask & 64) != 0 ? R.string.empty : signLabelResId, (mask & 128) != 0 ? 0.0f : healthScore, (mask & 256) != 0 ? 0.0f : loveScore, (mask & 512) != 0 ? 0.0f : careerScore, (mask & 1024) != 0 ? "" : prediction, (mask & 2048) != 0 ? CollectionsKt.emptyList() : compatibleSigns, (mask & 4096) != 0 ? CollectionsKt.emptyList() : luckyColors, (mask & 8192) != 0 ? CollectionsKt.emptyList() : luckyNumbers);
    }

    /**
     * Mask 0x3FFF sets bits 0 through 13, so all fourteen parameters take their defaults and the
     * zeros and nulls passed here are replaced before the null checks can see them.
     */
    public PredictionState() {
        this(0, null, 0, 0, 0, 0, 0, 0f, 0f, 0f, null, null, null, null, 0x3FFF, null);
    }

    public int getRange() {
        return this.range;
    }

    public String getDate() {
        return this.date;
    }

    public int getTodayButtonVisibility() {
        return this.todayButtonVisibility;
    }

    public int getTomorrowButtonVisibility() {
        return this.tomorrowButtonVisibility;
    }

    public int getWeekButtonVisibility() {
        return this.weekButtonVisibility;
    }

    public int getMonthButtonVisibility() {
        return this.monthButtonVisibility;
    }

    public int getSignLabelResId() {
        return this.signLabelResId;
    }

    public float getHealthScore() {
        return this.healthScore;
    }

    public float getLoveScore() {
        return this.loveScore;
    }

    public float getCareerScore() {
        return this.careerScore;
    }

    public String getPrediction() {
        return this.prediction;
    }

    public List getCompatibleSigns() {
        return this.compatibleSigns;
    }

    public List getLuckyColors() {
        return this.luckyColors;
    }

    public List getLuckyNumbers() {
        return this.luckyNumbers;
    }

    @Override
    public String toString() {
        return "PredictionState(range=" + range + ", date=" + date + ", todayButtonVisibility=" + todayButtonVisibility + ", tomorrowButtonVisibility=" + tomorrowButtonVisibility + ", weekButtonVisibility=" + weekButtonVisibility + ", monthButtonVisibility=" + monthButtonVisibility + ", signLabelResId=" + signLabelResId + ", healthScore=" + healthScore + ", loveScore=" + loveScore + ", careerScore=" + careerScore + ", prediction=" + prediction + ", compatibleSigns=" + compatibleSigns + ", luckyColors=" + luckyColors + ", luckyNumbers=" + luckyNumbers + ')';
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PredictionState)) {
            return false;
        }
        PredictionState predictionState = (PredictionState) obj;
        // Fields are compared in declaration order, and the first mismatch returns false; object
        // fields go through Intrinsics.areEqual, which accepts null on either side.
        if (this.range != predictionState.getRange()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, predictionState.getDate())) {
            return false;
        }
        if (this.todayButtonVisibility != predictionState.getTodayButtonVisibility()) {
            return false;
        }
        if (this.tomorrowButtonVisibility != predictionState.getTomorrowButtonVisibility()) {
            return false;
        }
        if (this.weekButtonVisibility != predictionState.getWeekButtonVisibility()) {
            return false;
        }
        if (this.monthButtonVisibility != predictionState.getMonthButtonVisibility()) {
            return false;
        }
        if (this.signLabelResId != predictionState.getSignLabelResId()) {
            return false;
        }
        // Float.compare rather than == makes two NaN scores equal and keeps 0.0f and -0.0f apart,
        // which matches the floatToIntBits values used in hashCode.
        if (Float.compare(this.healthScore, predictionState.getHealthScore()) != 0) {
            return false;
        }
        if (Float.compare(this.loveScore, predictionState.getLoveScore()) != 0) {
            return false;
        }
        if (Float.compare(this.careerScore, predictionState.getCareerScore()) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prediction, predictionState.getPrediction())) {
            return false;
        }
        // The lists compare by List.equals, element by element and in order.
        if (!Intrinsics.areEqual(getCompatibleSigns(), predictionState.getCompatibleSigns())) {
            return false;
        }
        if (!Intrinsics.areEqual(getLuckyColors(), predictionState.getLuckyColors())) {
            return false;
        }
        if (!Intrinsics.areEqual(getLuckyNumbers(), predictionState.getLuckyNumbers())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, and int
        // overflow simply wraps. Example: range 1 and date "a" (hash 97) give (1*31 + 97)*31 =
        // 3968 before todayButtonVisibility is added.
        int hashCode = ((((((((((((this.range * 31) + this.date.hashCode()) * 31) + this.todayButtonVisibility) * 31) + this.tomorrowButtonVisibility) * 31) + this.weekButtonVisibility) * 31) + this.monthButtonVisibility) * 31) + this.signLabelResId) * 31;
        // The date, prediction and list fields are dereferenced directly, which is sound only
        // because the constructor has already rejected null for them.
        return ((((((((((((hashCode + Float.floatToIntBits(this.healthScore)) * 31) + Float.floatToIntBits(this.loveScore)) * 31) + Float.floatToIntBits(this.careerScore)) * 31) + this.prediction.hashCode()) * 31) + getCompatibleSigns().hashCode()) * 31) + getLuckyColors().hashCode()) * 31) + getLuckyNumbers().hashCode();
    }
}

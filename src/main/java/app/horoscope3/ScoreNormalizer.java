/*
 * Lifts low scores and lowers high ones by mode: 0.2 becomes 0.55, and in WEEK 0.95 becomes about
 * 0.83, while DAY only gets the lift.
 */
package app.horoscope3;

import model.Mode;

public final class ScoreNormalizer {
    public final float normalize(float score, Mode mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        if (score < 0.35f) {
            score += 0.35f;
        }
        if (mode == Mode.WEEK) {
            return score > 0.88f ? score - 0.120000005f : score;
        }
        return (mode != Mode.MONTH || !(score > 0.86f)) ? score : score - 0.13999999f;
    }
}

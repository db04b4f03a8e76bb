package app.horoscope3;

import model.Mode;

public final class ScoreNormalizer {
    public final float normalize(float f, Mode mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        // Values below 0.35 are raised into [0.35, 0.7).
        if (f < 0.35f) {
            f += 0.35f;
        }
        // High values are pulled down for week and month only. Day scores can reach up to 1.
        if (mode == Mode.WEEK) {
            return f > 0.88f ? f - 0.120000005f : f;
        }
        return (mode != Mode.MONTH || !(f > 0.86f)) ? f : f - 0.13999999f;
    }
}

/*
 * Builds love, career and health scores from the shared FloatGenerator, passing each raw float
 * through ScoreNormalizer for the given Mode.
 */
package app.horoscope3;

import model.HoroscopeScores;
import model.Mode;

public final class ScoreGenerator {

    private final FloatGenerator floatGenerator;

    private final ScoreNormalizer scoreNormalizer;

    public ScoreGenerator(FloatGenerator floatGenerator, ScoreNormalizer scoreNormalizer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatGenerator, "floatGenerator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scoreNormalizer, "scoreNormalizer");
        this.floatGenerator = floatGenerator;
        this.scoreNormalizer = scoreNormalizer;
    }

    public final HoroscopeScores generate(Mode mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        // Each score costs two draws, a skipped one and a used one, so generate advances the
        // generator by six floats. Changing this order changes every score and every later draw
        // for the same seed.
        this.floatGenerator.skip();
        float love = this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode);
        this.floatGenerator.skip();
        float career = this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode);
        this.floatGenerator.skip();
        // The third value drawn is the health score, passed first to the constructor.
        return new HoroscopeScores(this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode), love, career);
    }
}

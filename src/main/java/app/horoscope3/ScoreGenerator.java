package app.horoscope3;

import app.model.HoroscopeDates;
import app.model.Mode;

public final class ScoreGenerator {

    private final FloatGenerator floatGenerator;

    private final ScoreNormalizer scoreNormalizer;

    public ScoreGenerator(FloatGenerator floatGenerator, ScoreNormalizer scoreNormalizer) {
        x7.l_2.e(floatGenerator, "floatGenerator");
        x7.l_2.e(scoreNormalizer, "scoreNormalizer");
        this.floatGenerator = floatGenerator;
        this.scoreNormalizer = scoreNormalizer;
    }

    public final HoroscopeDates generate(Mode mode) {
        x7.l_2.e(mode, "mode");
        // The skip before each draw keeps scores apart from the other pickers' values. The order
        // of calls fixes the results.
        this.floatGenerator.skip();
        float first = this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode);
        this.floatGenerator.skip();
        float second = this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode);
        this.floatGenerator.skip();
        // The third value drawn is passed first to the constructor.
        return new HoroscopeDates(this.scoreNormalizer.normalize(this.floatGenerator.nextFloat(), mode), first, second);
    }
}

/*
 * Draws signs from the shared FloatGenerator, using one float per sign with no skipped draws, so
 * the same seed gives the same signs.
 */
package app.horoscope3;

import java.util.SortedSet;

import model.Sign;

public final class WelroBex {

    private final FloatGenerator floatGenerator;

    public WelroBex(FloatGenerator floatGenerator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    private final Sign nextSign() {
        int index = (int) (this.floatGenerator.nextFloat() * Sign.values().length);
        return Sign.values()[index];
    }

    /** Returns three signs drawn from the seeded generator, sorted. */
    public final SortedSet<Sign> pickSigns() {
        final class NextSign extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NextSign() {
                super(0);
            }

            @Override
            public final Sign invoke() {
                return nextSign();
            }
        }
        // Three draws go into a sorted set, so repeats collapse and fewer than three signs can
        // come back, ordered by Sign's declaration order.
        return kotlin.sequences.SequencesKt.toSortedSet(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.generateSequence(new NextSign()), 3));
    }
}

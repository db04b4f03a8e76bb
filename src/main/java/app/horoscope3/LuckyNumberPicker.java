/*
 * Draws lucky numbers from the shared FloatGenerator, one float per number, so the same seed gives
 * the same numbers.
 */
package app.horoscope3;

import java.util.SortedSet;

import model.LuckyNumber;

public final class LuckyNumberPicker {

    private final FloatGenerator floatGenerator;

    public LuckyNumberPicker(FloatGenerator floatGenerator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    private final int nextNumber() {
        // Truncating a float in [0, 1) times 100 gives 0 to 99; for example, 0.734 becomes 73.
        return (int) (this.floatGenerator.nextFloat() * 100);
    }

    /** Returns six distinct lucky numbers drawn from the seeded generator, sorted. */
    public final SortedSet<LuckyNumber> pickNumbers() {
        final class NextNumber extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NextNumber() {
                super(0);
            }

            @Override
            public final LuckyNumber invoke() {
                return new LuckyNumber(nextNumber());
            }
        }
        // distinct drops repeats before take, so drawing continues until six different numbers
        // appear. The sorted set then orders them by LuckyNumber's own ordering.
        return kotlin.sequences.SequencesKt.toSortedSet(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.distinct(kotlin.sequences.SequencesKt.generateSequence(new NextNumber())), 6));
    }
}

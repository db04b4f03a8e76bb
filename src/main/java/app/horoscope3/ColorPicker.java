/*
 * Picks colors for a horoscope from the shared FloatGenerator, so the same seed gives the same
 * colors. Each color costs two draws, one skipped and one used.
 */
package app.horoscope3;

import java.util.SortedSet;

import model.ColorOption;

public final class ColorPicker {

    private final FloatGenerator floatGenerator;

    public ColorPicker(FloatGenerator floatGenerator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    private final ColorOption nextColor() {
        this.floatGenerator.skip();
        // nextFloat is in [0, 1), so the index stays below the number of options; with 10 options,
        // a draw of 0.57 gives index 5.
        int index = (int) (this.floatGenerator.nextFloat() * ColorOption.values().length);
        return ColorOption.values()[index];
    }

    /** Returns two colors drawn from the seeded generator, sorted. */
    public final SortedSet<ColorOption> pickColors() {
        final class NextColor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NextColor() {
                super(0);
            }

            @Override
            public final ColorOption invoke() {
                return nextColor();
            }
        }
        // A repeated color collapses in the set, so it may hold only one color, kept in enum
        // declaration order.
        return kotlin.sequences.SequencesKt.toSortedSet(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.generateSequence(new NextColor()), 2));
    }
}

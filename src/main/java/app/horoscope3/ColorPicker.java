package app.horoscope3;

import java.util.SortedSet;

import app.model.Color2;

public final class ColorPicker {

    private final FloatGenerator floatGenerator;

    public ColorPicker(FloatGenerator floatGenerator) {
        x7.l_2.e(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    private final Color2 nextColor() {
        // Skipping first spaces colour draws apart from the others. Removing it changes every
        // colour for a given seed.
        this.floatGenerator.skip();
        int length = (int) (this.floatGenerator.nextFloat() * Color2.values().length);
        return Color2.values()[length];
    }

    /** Returns two colors drawn from the seeded generator, sorted. */
    public final SortedSet pickColors() {
        final class NextColor extends x7.m_2 implements w7.a_2 {
            NextColor() {
                super(0);
            }

            @Override
            public final Color2 a() {
                return nextColor();
            }
        }
        // Two colours are taken into a sorted set, which drops duplicates, so one colour can come
        // back.
        return d8.h_2.e(d8.h_2.i(d8.h_2.d(new NextColor()), 2));
    }
}

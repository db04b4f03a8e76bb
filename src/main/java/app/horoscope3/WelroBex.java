package app.horoscope3;

import java.util.SortedSet;

import app.model.Sign;

public final class WelroBex {

    private final FloatGenerator floatGenerator;

    public WelroBex(FloatGenerator floatGenerator) {
        // Null arguments are rejected here, before the field is set.
        x7.l_2.e(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    /**
     * nextFloat is in [0, 1), so the index stays below the number of signs. Each call uses one
     * value from the shared generator.
     */
    private final Sign nextSign() {
        int length = (int) (this.floatGenerator.nextFloat() * Sign.values().length);
        return Sign.values()[length];
    }

    /** Returns three signs drawn from the seeded generator, sorted. */
    public final SortedSet pickSigns() {
        final class NextSign extends x7.m_2 implements w7.a_2 {
            NextSign() {
                super(0);
            }

            @Override
            public final Sign a() {
                return nextSign();
            }
        }
        // Takes three signs from the endless supply. A sorted set drops duplicates, so fewer than
        // three may come back.
        return d8.h_2.e(d8.h_2.i(d8.h_2.d(new NextSign()), 3));
    }
}

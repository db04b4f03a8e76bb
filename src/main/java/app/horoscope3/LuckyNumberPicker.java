package app.horoscope3;

import java.util.SortedSet;

import app.model.LuckyNumber;

public final class LuckyNumberPicker {

    private final FloatGenerator floatGenerator;

    public LuckyNumberPicker(FloatGenerator floatGenerator) {
        x7.l_2.e(floatGenerator, "floatGenerator");
        this.floatGenerator = floatGenerator;
    }

    private final int nextNumber() {
        // Numbers fall in 0 to 99, because nextFloat stays below 1.
        return LuckyNumber.constructorImpl((int) (this.floatGenerator.nextFloat() * 100));
    }

    /** Returns six distinct lucky numbers drawn from the seeded generator, sorted. */
    public final SortedSet pickNumbers() {
        final class NextNumber extends x7.m_2 implements w7.a_2 {
            NextNumber() {
                super(0);
            }

            @Override
            public final LuckyNumber a() {
                return LuckyNumber.boxImpl(nextNumber());
            }
        }
        // Repeats are filtered out before taking six, so six distinct numbers come back.
        return d8.h_2.e(d8.h_2.i(d8.h_2.f(d8.h_2.d(new NextNumber())), 6));
    }
}

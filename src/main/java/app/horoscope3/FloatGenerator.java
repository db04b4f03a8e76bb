/*
 * Wraps a java.util.Random so that horoscope values can be reproduced. seed turns a sign, a date
 * and a Mode into a long seed, after which nextFloat and skip advance the same random sequence.
 * Callers must call seed before drawing for results to repeat. Every draw or skip shifts what
 * later callers receive.
 */
package app.horoscope3;

import java.util.Calendar;
import java.util.Random;

import app.scoping.core.SpecialDateProvider;
import model.Mode;
import model.Sign;

public final class FloatGenerator {

    private final Random random;

    private final SpecialDateProvider specialDateProvider;

    public FloatGenerator(Random random, SpecialDateProvider specialDateProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(random, "random");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specialDateProvider, "specialDateProvider");
        this.random = random;
        this.specialDateProvider = specialDateProvider;
    }

    public final float nextFloat() {
        return this.random.nextFloat();
    }

    /** Seeds the generator so that results are stable for the sign and the period of the date. */
    public final void seed(Sign sign, Calendar date, Mode mode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sign, "sign");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        // The month is zero-based.
        int day = date.get(Calendar.DAY_OF_MONTH);
        int month = date.get(Calendar.MONTH);
        int year = date.get(Calendar.YEAR);
        int week = this.specialDateProvider.getWeekOfYear(date);
        long seed;
        // DAY mixes day, month and year. WEEK uses the week from SpecialDateProvider and ignores
        // day and month. MONTH ignores the day. Example for DAY with sign index 2, day 7 and month
        // 0: 20000 + 700000 + 0 + year. Any other Mode value throws NoWhenBranchMatchedException.
        switch (mode) {
            case DAY:
                seed = sign.getIndex() * 10000L + day * 100000L + month * 1000000L + year;
                break;
            case WEEK:
                seed = year + (sign.getIndex() * 300L + week * 500L);
                break;
            case MONTH:
                seed = sign.getIndex() * 700000L + month * 20000000L + year;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        System.out.println(seed);
        this.random.setSeed(seed);
    }

    public final void skip() {
        this.random.nextFloat();
    }
}

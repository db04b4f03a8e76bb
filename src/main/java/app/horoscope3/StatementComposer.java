/*
 * Composes horoscope text from a list of statements. compose fetches the list from
 * StatementsProvider, chooses an IndexMapper by Mode, draws four distinct indexes through the
 * shared FloatGenerator, and joins the trimmed statements with spaces. DAY uses DayIndexMapper,
 * which limits picks to half of the list; WEEK and MONTH can reach every index through
 * PlainIndexMapper.
 */
package app.horoscope3;

import java.util.List;

import model.Mode;
import model.Sign;

public final class StatementComposer {

    private final FloatGenerator floatGenerator;

    private final StatementsProvider statementsProvider;

    /**
     * Maps a raw draw in 0 until size() to a list index.
     */
    private interface IndexMapper {
        int map(int index);

        int size();
    }

    private static final class PlainIndexMapper implements IndexMapper {

        private final int count;

        public PlainIndexMapper(int count) {
            this.count = count;
        }

        @Override
        public int map(int index) {
            return index;
        }

        @Override
        public int size() {
            return this.count;
        }
    }

    /** Picks only even or only odd statements, depending on the parity of the variant and the sign. */
    private static final class DayIndexMapper implements IndexMapper {

        private final int count;

        private final int variant;

        private final Sign sign;

        public DayIndexMapper(int count, int variant, Sign sign) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sign, "sign");
            this.count = count;
            this.variant = variant;
            this.sign = sign;
        }

        @Override
        public int map(int index) {
            // Example with 10 statements: size is 5 and raw draws run 0 to 4. An odd variant plus
            // sign index yields 1, 3, 5, 7, 9, and an even sum yields 0, 2, 4, 6, 8. With 11
            // statements, index 10 is never chosen.
            return (this.variant + this.sign.getIndex()) % 2 != 0 ? (index * 2) + 1 : index * 2;
        }

        @Override
        public int size() {
            return this.count / 2;
        }
    }

    /**
     * Serves as the joinToString transform, turning each chosen index into its statement with
     * surrounding whitespace removed.
     */
    private static final class TrimStatement extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        private final List statements;

        TrimStatement(List statements) {
            super(1);
            this.statements = statements;
        }

        public final CharSequence trimmed(int index) {
            return kotlin.text.StringsKt.trim((String) this.statements.get(index)).toString();
        }

        @Override
        public Object invoke(Object o) {
            return trimmed(((Number) o).intValue());
        }
    }

    public StatementComposer(FloatGenerator floatGenerator, StatementsProvider statementsProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatGenerator, "floatGenerator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statementsProvider, "statementsProvider");
        this.floatGenerator = floatGenerator;
        this.statementsProvider = statementsProvider;
    }

    private final int nextIndex(IndexMapper mapper) {
        this.floatGenerator.skip();
        // Each index costs two floats, one of them skipped. The raw value is the float times size,
        // truncated, so 0.62 with size 5 gives 3 before mapping.
        return mapper.map((int) (this.floatGenerator.nextFloat() * mapper.size()));
    }

    /** Joins four distinct statements drawn from the seeded generator. */
    public final String compose(Sign sign, Mode mode, int variant) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sign, "sign");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        List<String> statements = this.statementsProvider.getStatements();
        IndexMapper mapper = mode == Mode.DAY ? new DayIndexMapper(statements.size(), variant, sign) : new PlainIndexMapper(statements.size());
        final class NextIndex extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NextIndex() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return nextIndex(mapper);
            }
        }
        // distinct keeps drawing until four different indexes appear, so the mapper must offer at
        // least four. The joined text keeps draw order, not sorted order.
        return kotlin.collections.CollectionsKt.joinToString(kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.distinct(kotlin.sequences.SequencesKt.generateSequence(new NextIndex())), 4)), " ", "", "", -1, "...", new TrimStatement(statements));
    }
}

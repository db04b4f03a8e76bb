package app.horoscope3;

import java.util.List;

import app.model.Mode;
import app.model.Sign;

public final class StatementComposer {

    private final FloatGenerator floatGenerator;

    private final StatementsProvider statementsProvider;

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
            x7.l_2.e(sign, "sign");
            this.count = count;
            this.variant = variant;
            this.sign = sign;
        }

        @Override
        public int map(int index) {
            // Example: count 10 gives size 5, so index 3 maps to 6 or 7, depending on parity.
            return (this.variant + this.sign.getIndex()) % 2 != 0 ? (index * 2) + 1 : index * 2;
        }

        @Override
        public int size() {
            // Halving rounds down, so with an odd count the mapped index stays inside the list.
            return this.count / 2;
        }
    }

    private static final class TrimStatement extends x7.m_2 implements w7.l_2 {
        private final List statements;

        TrimStatement(List statements) {
            super(1);
            this.statements = statements;
        }

        /**
         * The statement is trimmed before joining, so stray spaces don't double the separators.
         */
        public final CharSequence trimmed(int index) {
            return e8.f_2.Z((String) this.statements.get(index)).toString();
        }

        @Override
        public Object l(Object o) {
            return trimmed(((Number) o).intValue());
        }
    }

    public StatementComposer(FloatGenerator floatGenerator, StatementsProvider statementsProvider) {
        x7.l_2.e(floatGenerator, "floatGenerator");
        x7.l_2.e(statementsProvider, "statementsProvider");
        this.floatGenerator = floatGenerator;
        this.statementsProvider = statementsProvider;
    }

    private final int nextIndex(IndexMapper mapper) {
        this.floatGenerator.skip();
        // The mapper's size keeps the raw index in range, then map turns it into a list position.
        return mapper.map((int) (this.floatGenerator.nextFloat() * mapper.size()));
    }

    /** Joins four distinct statements drawn from the seeded generator. */
    public final String compose(Sign sign, Mode mode, int variant) {
        x7.l_2.e(sign, "sign");
        x7.l_2.e(mode, "mode");
        List<String> statements = this.statementsProvider.getStatements();
        // Only daily mode splits the list by parity. Other modes can pick any statement.
        IndexMapper mapper = mode == Mode.DAY ? new DayIndexMapper(statements.size(), variant, sign) : new PlainIndexMapper(statements.size());
        final class NextIndex extends x7.m_2 implements w7.a_2 {
            NextIndex() {
                super(0);
            }

            @Override
            public final Integer a() {
                return nextIndex(mapper);
            }
        }
        // Four distinct indices are joined with single spaces. Fewer than four usable statements
        // would never finish this draw.
        return l7.m_2.y((Iterable) d8.h_2.k(d8.h_2.i(d8.h_2.f(d8.h_2.d(new NextIndex())), 4)), " ", null, null, 0, null, new TrimStatement(statements), 30, null);
    }
}

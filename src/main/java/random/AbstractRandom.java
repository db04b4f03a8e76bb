/*
 * Companion is a shared Default instance whose two nextInt methods forward to defaultImpl, a
 * generator fetched once when the class initializes.
 */
package random;

import java.io.Serializable;

import x7.g_2;

/**
 * Base class for random number generators; {@link Default} delegates to the
 * platform's default instance.
 */
public abstract class AbstractRandom {

    public static final Default Companion = new Default(null);

    private static final AbstractRandom defaultImpl = r7.b_2.a.b();

    public abstract int nextInt(int bound);

    public abstract int nextInt();

    public static final class Default extends AbstractRandom implements Serializable {

        private Default() {
        }

        @Override
        public int nextInt() {
            return AbstractRandom.getDefaultImpl().nextInt();
        }

        @Override
        public int nextInt(int until) {
            return AbstractRandom.getDefaultImpl().nextInt(until);
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Default(g_2 marker) {
            this();
        }

    }

    public static final AbstractRandom getDefaultImpl() {
        return defaultImpl;
    }

}

/*
 * Gives each calling thread its own java.util.Random, created on that thread's first getRandom
 * call and reused for its later calls.
 */
package random;

import java.util.Random;

import x7.l_2;

public final class ThreadLocalRandomGenerator extends JdkBackedRandom {

    // Holds a separate java.util.Random for each thread
    private final ThreadLocal<Random> threadLocal = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random getRandom() {
        Object o = this.threadLocal.get();
        l_2.d(o, "get(...)");
        return (Random)o;
    }

}

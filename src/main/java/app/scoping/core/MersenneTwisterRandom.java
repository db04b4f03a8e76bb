/*
 * Replaces java.util.Random's generator with a Mersenne Twister over a 624-word int state. setSeed
 * fills the state, next regenerates all of it whenever stateIndex reaches 624, and next then
 * tempers one word per call. Every other public method takes its bits through next, so they all
 * share the state and stateIndex. next, setSeed and nextGaussian are synchronized on the instance.
 */
package app.scoping.core;

import java.io.Serializable;
import java.util.Random;

public class MersenneTwisterRandom extends Random implements Serializable, Cloneable {
    /**
     * Holds the second value of the last Gaussian pair. It is valid only while hasNextNextGaussian
     * is true.
     */
    private double nextNextGaussianValue;
    private int[] state;
    /**
     * The index of the next word to temper; 624 means the state is used up.
     */
    private int stateIndex;
    /**
     * A two-entry table indexed by the low bit of y. Entry 0 is zero, so an even y adds nothing to
     * the mix.
     */
    private int[] mag01;
    private boolean hasNextNextGaussian;

    @Override // java.util.Random
    public Object clone() {
        try {
            MersenneTwisterRandom mersenneTwisterRandom = (MersenneTwisterRandom) super.clone();
            // The arrays are copied so that the clone and the original produce their sequences
            // independently.
            mersenneTwisterRandom.state = this.state.clone();
            mersenneTwisterRandom.mag01 = this.mag01.clone();
            return mersenneTwisterRandom;
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override // java.util.Random
    protected synchronized int next(int bits) {
        if (this.stateIndex >= 624) {
            int[] mt = this.state;
            int[] mag = this.mag01;
            int kk = 0;
            while (true) {
                // The first 227 words mix with the word 397 places ahead, which has not been
                // regenerated yet.
                if (kk >= 227) {
                    break;
                }
                int y = (mt[kk] & Integer.MIN_VALUE) | (mt[kk + 1] & Integer.MAX_VALUE);
                mt[kk] = mt[kk + 397] ^ (y >>> 1);
                mt[kk] = mag[y & 1] ^ mt[kk];
                kk++;
            }
            // The remaining words, except the last, mix with words already regenerated in this
            // pass, 227 places behind.
            for (int k = 227; k < 623; k++) {
                int y = (mt[k] & Integer.MIN_VALUE) | (mt[k + 1] & Integer.MAX_VALUE);
                mt[k] = mt[k - 227] ^ (y >>> 1);
                mt[k] = mag[y & 1] ^ mt[k];
            }
            // The last word wraps around, taking the low bits from word 0.
            int y = (mt[0] & Integer.MAX_VALUE) | (mt[623] & Integer.MIN_VALUE);
            mt[623] = mt[396] ^ (y >>> 1);
            mt[623] = mag[y & 1] ^ mt[623];
            this.stateIndex = 0;
        }
        int[] current = this.state;
        int index = this.stateIndex;
        this.stateIndex = 1 + index;
        int y = current[index];
        // The tempering shifts and masks spread state bits across the output word.
        int t1 = y ^ (y >>> 11);
        int t2 = t1 ^ ((t1 << 7) & (-1658038656));
        int t3 = t2 ^ ((t2 << 15) & (-272236544));
        // This keeps the highest bits of the tempered word. For example, bits 8 shifts right by 24
        // and gives a value from 0 to 255.
        return (t3 ^ (t3 >>> 18)) >>> (32 - bits);
    }

    @Override // java.util.Random
    public boolean nextBoolean() {
        if (next(1) != 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Random
    public void nextBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // Each byte uses its own 8-bit draw, so filling n bytes advances the state n times.
            bytes[i] = (byte) next(8);
        }
    }

    @Override // java.util.Random
    public double nextDouble() {
        // Two draws are joined into one 53-bit integer and scaled into [0, 1).
        return (((long) next(26) << 27) + next(27)) / 9.007199254740992E15d;
    }

    @Override // java.util.Random
    public float nextFloat() {
        return next(24) / 1.6777216E7f;
    }

    @Override // java.util.Random
    public synchronized double nextGaussian() {
        // The cached second value is returned once, so each pair costs two accepted points.
        if (this.hasNextNextGaussian) {
            this.hasNextNextGaussian = false;
            return this.nextNextGaussianValue;
        }
        double v1 = (2.0d * nextDouble()) - 1.0d;
        double v2 = (2.0d * nextDouble()) - 1.0d;
        double d = (v1 * v1) + (v2 * v2);
        while (true) {
            // Points outside the unit circle, or exactly at the origin (where log(0) would be
            // infinite), are rejected and drawn again.
            if (d < 1.0d && d != 0.0d) {
                break;
            }
            double nextV1 = (nextDouble() * 2.0d) - 1.0d;
            double nextV2 = (2.0d * nextDouble()) - 1.0d;
            d = (nextV1 * nextV1) + (nextV2 * nextV2);
            v1 = nextV1;
            v2 = nextV2;
        }
        // The polar transform turns one accepted point into two independent normal values.
        double sqrt = StrictMath.sqrt((StrictMath.log(d) * (-2.0d)) / d);
        this.nextNextGaussianValue = sqrt * v2;
        this.hasNextNextGaussian = true;
        return sqrt * v1;
    }

    @Override // java.util.Random
    public int nextInt(int bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException("n must be positive, got: " + bound);
        } else if ((bound & (-bound)) == bound) {
            // For powers of two, the high bits are taken directly. For example, bound 8 and next
            // 2^30 give (8 * 2^30) >> 31 = 4.
            return (int) (((long) bound * next(31)) >> 31);
        } else {
            int result = 0;
            int check = 0;
            do {
                int next = next(31);
                result = next % bound;
                // This overflows negative when next falls in the final, incomplete block of bound
                // values, and that draw is rejected. For example, with bound 3 and next
                // 2147483647, result is 1 and check is 2147483648, which wraps negative.
                check = (next - result) + (bound - 1);
            } while (check < 0);
            return result;
        }
    }

    public MersenneTwisterRandom(long seed) {
        super(seed);
        setSeed(seed);
    }

    public MersenneTwisterRandom() {
        this(System.currentTimeMillis());
    }

    @Override // java.util.Random
    public synchronized void setSeed(long seed) {
        super.setSeed(seed);
        // The cached Gaussian is dropped so that reseeding reproduces the same sequence.
        this.hasNextNextGaussian = false;
        this.state = new int[624];
        this.mag01 = new int[2];
        int[] mag = this.mag01;
        mag[0] = 0;
        mag[1] = -1727483681;
        // Only the low 32 bits of the seed are used, so seeds that differ only in their high bits
        // give the same sequence.
        this.state[0] = (int) seed;
        // Leaves stateIndex at 624 so the first next() regenerates the state.
        for (this.stateIndex = 1; this.stateIndex < 624; this.stateIndex++) {
            int i = this.stateIndex;
            int[] mt = this.state;
            mt[i] = (((mt[i - 1] ^ (mt[i - 1] >>> 30)) * 1812433253) + i) & (-1);
        }
    }
}

/*
 * The a() method returns n00's instance, and b() builds a new m00 on each call.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements ba4 {

    public static o00 a() {
        return n00.a();
    }

    @Override
    public final Object b() {
        return new m00();
    }
}

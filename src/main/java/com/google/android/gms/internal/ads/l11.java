/*
 * Result callback tied to an n11 owner: failure calls L(false) and success calls L(true) on
 * whatever n11.b returns.
 */
package com.google.android.gms.internal.ads;

final class l11 implements zg3 {
    final n11 a;

    l11(n11 owner) {
        this.a = owner;
    }

    @Override
    public final void a(Throwable th) {
        n11.b(this.a).L(false);
    }

    @Override
    public final void c(Object obj) {
        pb0 result = (pb0) obj;
        n11.b(this.a).L(true);
    }
}

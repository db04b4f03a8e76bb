/*
 * For a non-null tm0, registers hl1, il1 and the fx0 with the wc1 to run on the stored executor.
 * It then passes the tm0 to fx0.e and routes two track and untrack paths to fx0.b and fx0.a.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ll1 {
    private final Executor a;
    private final wc1 c;
    private final fx0 b;

    ll1(Executor executor, fx0 handler, wc1 listeners) {
        this.a = executor;
        this.c = listeners;
        this.b = handler;
    }

    public final void a(tm0 ex) {
        // A null argument returns before anything is registered.
        if (ex == null) {
            return;
        }
        c.z0(net.dorbetix.scoping.R());
        c.t0(new hl1(ex), a);
        c.t0(new il1(ex), a);
        c.t0(b, a);
        b.e(ex);
        ex.b1("/trackActiveViewUnit", (view, params) -> b.b());
        ex.b1("/untrackActiveViewUnit", (view, params) -> b.a());
    }
}

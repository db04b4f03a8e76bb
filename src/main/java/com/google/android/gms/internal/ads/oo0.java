/*
 * Declares a remote interface on Android's IInterface, so that calls can cross a Binder process
 * boundary. Its methods take strings, Bundles, a flag and y3.a_2 wrappers, and return a list,
 * maps, a long, an int, strings or a Bundle.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface oo0 extends IInterface {
    void A2(String first, String second, y3.a_2 wrapper);

    List E1(String first, String second);

    void I4(y3.a_2 wrapper, String first, String second);

    void L4(String first, String second, Bundle bundle);

    void S(String value);

    void T(Bundle bundle);

    Map b4(String first, String second, boolean flag);

    /**
     * The only methods with no arguments are getters: c yields a long, and d, e, g, h and i yield
     * strings.
     */
    long c();

    void c0(String value);

    String d();

    void d0(Bundle bundle);

    String e();

    String g();

    String h();

    String i();

    void n2(String first, String second, Bundle bundle);

    Bundle u4(Bundle bundle);

    int x(String value);

    void y0(Bundle bundle);
}

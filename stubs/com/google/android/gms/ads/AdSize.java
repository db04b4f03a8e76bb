// Stand-in for the Mobile Ads SDK's AdSize: only the standard 320x50 banner.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This BANNER holds no width or height, unlike the SDK's 320x50 size.
     */
    public static final AdSize BANNER = new AdSize();
}

/*
 * Attaches one throwable to another as a suppressed exception when the runtime supports it, and
 * otherwise passes both to the inherited a. The Android SDK level is read once, by reflection, in
 * a nested holder's static initialiser. When that class or field cannot be read, or the value is
 * not a positive Integer, the level becomes null and is treated as new enough.
 */
package app.compat;

import x7.Intrinsics;

public abstract class SuppressionCompat extends r7.a_2 {

    private final boolean isSdkAtLeast(int version) {
        Integer sdkInt = BuildVersion.sdkInt;
        // A null level means no Android SDK level was found, so the check passes. For example,
        // sdkInt 18 with version 19 returns false.
        return sdkInt == null || sdkInt.intValue() >= version;
    }

    @Override
    public void a(Throwable first, Throwable second) {
        Intrinsics.e(first, "cause");
        Intrinsics.e(second, "exception");
        if (isSdkAtLeast(19)) {
            first.addSuppressed(second);
        } else {
            // Below level 19 both throwables go to the superclass, so addSuppressed is never
            // called there.
            super.a(first, second);
        }
    }

    private static final class BuildVersion {

        public static final BuildVersion instance;
        public static final Integer sdkInt;

        static {
            BuildVersion buildVersion = new BuildVersion();
            instance = buildVersion;
            Integer sdkValue = null;
            try {
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Object value = buildVersionClass.getField("SDK_INT").get(null);
                // Any value that is not an Integer is dropped rather than cast.
                sdkValue = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignored) {
                sdkValue = null;
            }
            // Zero or negative values are stored as null, the same as an absent value.
            sdkInt = sdkValue != null && sdkValue.intValue() > 0 ? sdkValue : null;
        }

        private BuildVersion() {
        }
    }
}

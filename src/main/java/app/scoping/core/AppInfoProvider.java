package app.scoping.core;

/**
 * Hard-coded values; every call returns the same id, version code and name.
 */
public final class AppInfoProvider {
    public final String getAppId() {
        return "com.example.scoping";
    }

    public final int getVersionCode() {
        return 118;
    }

    public final String getVersionName() {
        return "3.0.0";
    }
}

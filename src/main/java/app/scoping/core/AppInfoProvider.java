/*
 * Returns a fixed package name, version code and version name for the app.
 */
package app.scoping.core;

public final class AppInfoProvider {
    public final String packageName() {
        return "com.example.scoping";
    }

    public final int versionCode() {
        return 118;
    }

    public final String getVersionName() {
        return "3.0.0";
    }
}

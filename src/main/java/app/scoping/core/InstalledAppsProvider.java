/*
 * Reports whether a package with a given name is installed, using the PackageManager of the stored
 * context.
 */
package app.scoping.core;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppsProvider {
    private final Context context;

    public InstalledAppsProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isInstalled(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            // The returned package info is discarded; only whether the lookup succeeds matters.
            this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}

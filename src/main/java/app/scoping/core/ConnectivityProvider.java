/*
 * Answers whether the device currently has a connected active network.
 */
package app.scoping.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityProvider {
    private final Context context;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }

    /** True when the active network is connected. */
    public final boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network.
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // For example, in airplane mode with no network the result is false.
        return info != null && info.isConnected();
    }
}

/*
 * Caches a string in a DataFile, with its expiry instant kept in SharedPreferences under one key.
 * write stores the data and then the expiry. read returns the data only while that expiry is still
 * in the future. Any IOException is swallowed: read then returns null, and write leaves the
 * previous expiry in place.
 */
package app.horoscope3;

import android.content.SharedPreferences;

import java.io.IOException;

import app.scoping.core.DataFile;
import app.scoping.core.TimeProvider;

public final class ResponseCache {

    private final DataFile dataFile;

    private final SharedPreferences sharedPrefs;

    private final TimeProvider timeProvider;

    public ResponseCache(DataFile dataFile, SharedPreferences sharedPreferences, TimeProvider timeProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataFile, "dataFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.dataFile = dataFile;
        this.sharedPrefs = sharedPreferences;
        this.timeProvider = timeProvider;
    }

    /** Returns the cached data, or null when it is missing, expired or unreadable. */
    public final String read() {
        String cached = null;
        try {
            if (isCacheValid() && this.dataFile.hasOverrides()) {
                cached = this.dataFile.readOverrides();
            }
        } catch (IOException unused) {
        }
        return cached;
    }

    private final boolean isCacheValid() {
        long timeout = this.sharedPrefs.getLong("overridesmanager_cache_timeout", 0L);
        // A stored 0 means no write has ever stored an expiry. The comparison is strict: data
        // written at 1000 with ttl 500 reads at 1499 but not at 1500.
        if (timeout != 0) {
            return timeout > this.timeProvider.currentTimeMillis();
        }
        return false;
    }

    public final void write(String data, long ttl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        try {
            this.dataFile.writeOverrides(data);
            // The expiry is only stored after writeOverrides returns, so a throwing write sets no
            // new one.
            SharedPreferences.Editor editor = this.sharedPrefs.edit();
            editor.putLong("overridesmanager_cache_timeout", this.timeProvider.currentTimeMillis() + ttl);
            editor.apply();
        } catch (IOException unused) {
        }
    }
}

/*
 * Keeps app-level flags, timestamps and the chosen sign in SharedPreferences. Every getter and
 * setter switches to the IO dispatcher, so callers can use them from any coroutine. Reads fall
 * back to a default when a key is absent: zero for the times, true for notifications and false for
 * the other flags. Writes go through the KTX edit block, which applies the change asynchronously
 * by default. The sign is stored as its id and mapped back by searching Sign.all().
 */
package app.horoscope3

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.withContext
import model.Sign
import threading.CoroutineDispatchers

class AppPrefs(
    private val dispatchers: CoroutineDispatchers,
    private val sharedPrefs: SharedPreferences
) {
    /**
     * Returns zero when no first launch time has been stored yet.
     */
    suspend fun getFirstLaunchTime() = withContext(dispatchers.io()) {
        sharedPrefs.getLong("pref_key_firstlaunch", 0)
    }

    /**
     * The key includes the version, so each version has its own flag; dismissing version 5 leaves
     * version 6 reading false.
     */
    suspend fun isLatestVersionDismissed(version: Int) = withContext(dispatchers.io()) {
        sharedPrefs.getBoolean("pref_key_latest_version_$version", false)
    }

    suspend fun isRatePostponed() = withContext(dispatchers.io()) {
        sharedPrefs.getBoolean("pref_key_rate_postponed", false)
    }

    suspend fun isRated() = withContext(dispatchers.io()) {
        sharedPrefs.getBoolean("pref_key_rated", false)
    }

    suspend fun isNotifyEnabled() = withContext(dispatchers.io()) {
        // Notifications count as enabled until the user turns them off.
        sharedPrefs.getBoolean("pref_key_notify", true)
    }

    suspend fun isShared() = withContext(dispatchers.io()) {
        sharedPrefs.getBoolean("pref_key_shared", false)
    }

    /**
     * Zero means no ad time has been recorded.
     */
    suspend fun getLastAdTime() = withContext(dispatchers.io()) {
        sharedPrefs.getLong("pref_key_last_ad_time", 0)
    }

    /**
     * Returns null when the stored id matches no sign. If no sign has id 0, the unset default also
     * gives null.
     */
    suspend fun getSavedSign(): Sign? = withContext(dispatchers.io()) {
        val signId = sharedPrefs.getInt("pref_key_sign", 0)
        Sign.all().find { it.id == signId }
    }

    suspend fun setFirstLaunchTime(firstLaunchTime: Long) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putLong("pref_key_firstlaunch", firstLaunchTime)
        }
    }

    suspend fun setRatePostponed(ratePostponed: Boolean) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putBoolean("pref_key_rate_postponed", ratePostponed)
        }
    }

    suspend fun setRated(rated: Boolean) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putBoolean("pref_key_rated", rated)
        }
    }

    suspend fun setNotifyEnabled(isEnabled: Boolean) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putBoolean("pref_key_notify", isEnabled)
        }
    }

    suspend fun setShared(shared: Boolean) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putBoolean("pref_key_shared", shared)
        }
    }

    suspend fun setLastAdTime(time: Long) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putLong("pref_key_last_ad_time", time)
        }
    }

    /**
     * Only ever writes true; there is no method here that clears a version's flag.
     */
    suspend fun setLatestVersionDismissed(version: Int) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putBoolean("pref_key_latest_version_$version", true)
        }
    }

    suspend fun setSign(sign: Sign) = withContext(dispatchers.io()) {
        sharedPrefs.edit {
            putInt("pref_key_sign", sign.id)
        }
    }
}

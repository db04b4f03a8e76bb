package app.referral

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import moreapps.Referral
import org.json.JSONArray
import java.net.URL
import kotlin.concurrent.thread

/**
 * Reads the "more apps" list, a JSON array of {id, url, title, icon}, and each icon (a file name
 * beside the list) over HTTP. The system property scoping.server replaces the host, e.g.
 * http://127.0.0.1:8080 for the stand-in server.
 */
class ReferralRepository {
    interface ReferralListener {
        fun onResult(throwable: Throwable?, referrals: List<*>?)
    }

    /** Loads on a background thread; the listener hears the list or the error on the main thread. */
    fun loadReferrals(listener: ReferralListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        thread {
            // runCatching turns any network, JSON or decoding failure into a result, so the worker
            // thread never ends on an uncaught exception.
            val result = runCatching { load() }
            // Exactly one argument is non-null: the exception on failure, the list on success.
            mainHandler.post { listener.onResult(result.exceptionOrNull(), result.getOrNull()) }
        }
    }

    private fun load(): List<Referral> {
        // The property is read on every call, so setting it later redirects the next load.
        val listUrl = URL(System.getProperty("scoping.server", "https://www.developer.example") + "/apps/scoping/moreapps.json")
        val items = JSONArray(String(listUrl.readBytes(), Charsets.UTF_8))
        return (0 until items.length()).map { i ->
            val item = items.getJSONObject(i)
            // The icon name is resolved against the list URL, so it reads from the same directory;
            // one failing icon fails the whole load.
            val icon = URL(listUrl, item.getString("icon")).readBytes()
            // decodeByteArray returns null for bytes it cannot decode, which the nullable icon
            // allows.
            Referral(item.getString("id"), item.getString("url"), item.getString("title"), BitmapFactory.decodeByteArray(icon, 0, icon.size))
        }
    }
}

/*
 * Serves the stub files from a local StandInServer and loads referrals through
 * ReferralRepository's callback. It then checks the titles, an id and that an icon was loaded.
 */
package app.referral

import android.os.Looper
import java.nio.file.Paths
import moreapps.Referral
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReferralRepositoryTest {
    @Test
    fun readsTheListAndIconsFromTheServer() {
        val server = StandInServer(0, Paths.get("stubs/server/files"))
        server.start()
        System.setProperty("scoping.server", "http://127.0.0.1:" + server.port())
        // Null until the callback runs. A null list is replaced by a list holding the throwable,
        // so the loop also ends on failure and the Referral cast then fails the test.
        var result: List<*>? = null
        ReferralRepository().loadReferrals(object : ReferralRepository.ReferralListener {
            override fun onResult(throwable: Throwable?, referrals: List<*>?) {
                result = referrals ?: listOf(throwable)
            }
        })
        // The result comes back through the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop()
        val referrals = result!!.map { it as Referral }
        assertEquals(listOf("Moon Phases", "Tarot Cards", "Biorhythm"), referrals.map { it.title })
        assertEquals("com.example.tarot", referrals[1].id)
        assertNotNull(referrals[2].icon)
    }
}

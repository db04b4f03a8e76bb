/*
 * Runs ConfigRepository against a local StandInServer to check getLatestVersion. The version is
 * read from the server, and the cached response serves a new repository after the server stops.
 * When the server has nothing, the installed version code is returned instead.
 */
package app.horoscope3

import android.content.Context
import app.scoping.core.AppInfoProvider
import app.scoping.core.ConfigParser
import app.scoping.core.ConfigService
import app.scoping.core.DataFile
import app.scoping.core.TimeProvider
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Wired as the graph wires it (AppComponent cases 31-36). */
    private fun repository() = ConfigRepository(
        CoroutineDispatchers(), ConfigService(), ConfigParser(),
        ResponseCache(DataFile(context), context.getSharedPreferences("prefs", Context.MODE_PRIVATE), TimeProvider()),
        AppInfoProvider()
    )

    /**
     * Port 0 lets the server pick a free port. The real port is then published in the
     * scoping.server system property that the test relies on to point the service at it.
     */
    private fun serve(dir: Path): StandInServer {
        val server = StandInServer(0, dir)
        server.start()
        System.setProperty("scoping.server", "http://127.0.0.1:" + server.port())
        return server
    }

    @Test
    fun fetchesOnceThenReadsTheCache() = runBlocking {
        val server = serve(Paths.get("stubs/server/files"))
        // 120 comes from the stub files served from stubs/server/files.
        assertEquals(120, repository().getLatestVersion())
        server.stop()
        // The server is gone: a new repository reads the copy cached for a day.
        assertEquals(120, repository().getLatestVersion())
    }

    @Test
    fun failedFetchGivesTheInstalledVersion() = runBlocking {
        // An empty temporary directory gives the server nothing to serve, so the fetch fails.
        val server = serve(Files.createTempDirectory("empty"))
        // Robolectric gives each test fresh preferences and files, so the cache written by the
        // other test is not present here.
        assertEquals(AppInfoProvider().versionCode(), repository().getLatestVersion())
        server.stop()
    }
}

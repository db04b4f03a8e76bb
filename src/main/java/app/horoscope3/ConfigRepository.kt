package app.horoscope3

import kotlinx.coroutines.withContext
import model.Config
import app.scoping.core.AppInfoProvider
import app.scoping.core.ConfigParser
import app.scoping.core.ConfigService
import threading.CoroutineDispatchers

class ConfigRepository(
    private val dispatchers: CoroutineDispatchers, // Dispatchers for coroutine execution
    private val configService: ConfigService, // Service for fetching configuration data
    private val configParser: ConfigParser, // Parser for configuration data
    private val configCache: ResponseCache, // Cache for configuration data
    private val appInfoProvider: AppInfoProvider // Provider for application-specific information
) {

    // Lazy initialization of the configuration, ensuring it's only loaded when accessed
    private val lazyConfig = lazy { loadConfig() }

    // Resolves the lazy-loaded configuration by accessing its value
    private fun resolveLazyConfig(): Config {
        // The lazy value is computed once, so a failed load keeps the default Config for the life
        // of this repository.
        return lazyConfig.value
    }

    // Synchronously loads and returns the configuration, using cached data if available
    @Synchronized
    private fun loadConfig(): Config {
        return try {
            // Attempt to read cached data
            val cachedData = configCache.read()
            // Only a cache miss hits the service; cached data is parsed without any freshness
            // check here.
            if (cachedData == null) {
                // If no cached data, fetch new configuration from the service
                val configData = configService.fetch()
                val parsedConfig = configParser.parse(configData)
                // Update the cache with the new configuration
                configCache.write(configData, parsedConfig.cache)
                parsedConfig
            } else {
                // Parse and return the cached configuration
                configParser.parse(cachedData)
            }
        } catch (exception: Exception) {
            // In case of an error, return a default configuration
            Config(0L, appInfoProvider.versionCode())
        }
    }

    // Loads the configuration if needed and returns its latest version on the IO dispatcher
    suspend fun getLatestVersion() = withContext(dispatchers.io()) {
        // Runs on the IO dispatcher because the first access may block on cache or network.
        resolveLazyConfig().latestVersion
    }

}

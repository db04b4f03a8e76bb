package model

/** Remote overrides: how long (ms) the cached copy stays fresh, and the newest app version. */
data class Config(val cache: Long, val latestVersion: Int)

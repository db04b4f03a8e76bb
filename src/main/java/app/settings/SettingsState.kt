package app.settings

import android.view.View

/**
 * Settings screen state. lastUpdated takes part in equals, so a new value makes an otherwise
 * identical state emit again.
 */
data class SettingsState(
    val notifyEnabled: Boolean = false,
    val lastUpdated: Long = 0L,
    val loadingVisibility: Int = View.GONE,
    val appsVisibility: Int = View.GONE,
    val app1: AppUiModel = AppUiModel("", "", "", null, ""),
    val app2: AppUiModel = AppUiModel("", "", "", null, ""),
    val app3: AppUiModel = AppUiModel("", "", "", null, ""),
    val version: String = "",
    val appName: String = "",
)

package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable state. Every change goes through copy, which builds a new instance.
 */
public final class SettingsState {
    private final boolean isReminderEnabled;
    /**
     * This field takes part in equals, so a new value makes an otherwise identical state compare
     * unequal.
     */
    private final long randomNumberForRefresh;
    private final int moreAppsLoadingVisibility;
    private final int moreAppsVisibility;
    private final AppUiModel firstApp;
    private final AppUiModel secondApp;
    private final AppUiModel thirdApp;
    private final String version;
    private final String appName;

    public SettingsState(boolean isReminderEnabled, long randomNumberForRefresh, int moreAppsLoadingVisibility, int moreAppsVisibility,
                         AppUiModel firstApp, AppUiModel secondApp, AppUiModel thirdApp, String version, String appName) {
        Intrinsics.checkNotNullParameter(firstApp,
                "firstApp");
        Intrinsics.checkNotNullParameter(secondApp,
                "secondApp");
        Intrinsics.checkNotNullParameter(thirdApp,
                "thirdApp");
        Intrinsics.checkNotNullParameter(version,
                "version");
        Intrinsics.checkNotNullParameter(appName,
                "appName");
        this.isReminderEnabled = isReminderEnabled;
        this.randomNumberForRefresh = randomNumberForRefresh;
        this.moreAppsLoadingVisibility = moreAppsLoadingVisibility;
        this.moreAppsVisibility = moreAppsVisibility;
        this.firstApp = firstApp;
        this.secondApp = secondApp;
        this.thirdApp = thirdApp;
        this.version = version;
        this.appName = appName;
    }

    /**
     * Here a set mask bit keeps the value from self, unlike the masked constructor, where a set
     * bit means the default. Bits 0x1 to 0x100 follow the parameter order. For example, mask 0x1FE
     * keeps everything except isReminderEnabled.
     */
    public static SettingsState copy(SettingsState self, boolean isReminderEnabled, long randomNumberForRefresh,
                                     int moreAppsLoadingVisibility, int moreAppsVisibility, AppUiModel firstApp, AppUiModel secondApp,
                                     AppUiModel thirdApp, String version, String appName, int mask, Object marker) {
        return self.copy(
                (mask & 1) != 0 ? self.isReminderEnabled : isReminderEnabled,
                (mask & 2) != 0 ? self.randomNumberForRefresh : randomNumberForRefresh,
                (mask & 4) != 0 ? self.moreAppsLoadingVisibility : moreAppsLoadingVisibility,
                (mask & 8) != 0 ? self.moreAppsVisibility : moreAppsVisibility,
                (mask & 0x10) != 0 ? self.firstApp : firstApp,
                (mask & 0x20) != 0 ? self.secondApp : secondApp,
                (mask & 0x40) != 0 ? self.thirdApp : thirdApp,
                (mask & 0x80) != 0 ? self.version : version,
                (mask & 0x100) != 0 ? self.appName : appName);
    }

    /**
     * Null checks run here as well as in the constructor, so a bad argument fails before
     * construction.
     */
    public final SettingsState copy(boolean isReminderEnabled, long randomNumberForRefresh, int moreAppsLoadingVisibility, int moreAppsVisibility, AppUiModel firstApp, AppUiModel secondApp, AppUiModel thirdApp, String version, String appName) {
        Intrinsics.checkNotNullParameter(firstApp,
                "firstApp");
        Intrinsics.checkNotNullParameter(secondApp,
                "secondApp");
        Intrinsics.checkNotNullParameter(thirdApp,
                "thirdApp");
        Intrinsics.checkNotNullParameter(version,
                "version");
        Intrinsics.checkNotNullParameter(appName,
                "appName");
        return new SettingsState(isReminderEnabled, randomNumberForRefresh, moreAppsLoadingVisibility, moreAppsVisibility,
                firstApp,
                secondApp,
                thirdApp,
                version,
                appName);
    }

    public final String getAppName() {
        return appName;
    }

    public final AppUiModel getFirstApp() {
        return firstApp;
    }

    public final int getMoreAppsLoadingVisibility() {
        return moreAppsLoadingVisibility;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsState)) {
            return false;
        } else {
            SettingsState that = (SettingsState) other;
            if (this.isReminderEnabled != that.isReminderEnabled) {
                return false;
            } else if (this.randomNumberForRefresh != that.randomNumberForRefresh) {
                return false;
            } else if (this.moreAppsLoadingVisibility != that.moreAppsLoadingVisibility) {
                return false;
            } else if (this.moreAppsVisibility != that.moreAppsVisibility) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstApp, that.firstApp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondApp, that.secondApp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thirdApp, that.thirdApp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, that.version)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appName, that.appName);
            }
        }
    }

    public final int getMoreAppsVisibility() {
        return moreAppsVisibility;
    }

    public final AppUiModel getSecondApp() {
        return secondApp;
    }

    public final AppUiModel getThirdApp() {
        return thirdApp;
    }

    public int hashCode() {
        // Uses the same 31-multiplier fold as AppUiModel. No null guards are needed because the
        // constructor rejects null apps and strings.
        return (((((((Boolean.hashCode(isReminderEnabled) * 31 + Long.hashCode(randomNumberForRefresh)) * 31 + moreAppsLoadingVisibility) * 31 + moreAppsVisibility) * 31 + firstApp.hashCode()) * 31 + secondApp.hashCode()) * 31 + thirdApp.hashCode()) * 31 + version.hashCode()) * 31 + this.appName.hashCode();
    }

    public final String getVersion() {
        return version;
    }

    public final boolean isReminderEnabledValue() {
        return isReminderEnabled;
    }

    public String toString() {
        boolean reminderEnabled = this.isReminderEnabled;
        long refreshNumber = this.randomNumberForRefresh;
        int loadingVisibility = this.moreAppsLoadingVisibility;
        int appsVisibility = this.moreAppsVisibility;
        AppUiModel first = this.firstApp;
        AppUiModel second = this.secondApp;
        AppUiModel third = this.thirdApp;
        String versionText = this.version;
        String name = this.appName;
        return "SettingsState(isReminderEnabled=" + reminderEnabled + ", randomNumberForRefresh=" + refreshNumber + ", moreAppsLoadingVisibility=" + loadingVisibility + ", moreAppsVisibility=" + appsVisibility + ", firstApp=" + first + ", secondApp=" + second + ", thirdApp=" + third + ", version=" + versionText + ", appName=" + name + ")";
    }

    /**
     * The defaults are false, 0, 8 for both visibility fields, and empty strings. Each app slot
     * gets its own all-default AppUiModel; these are separate instances but equal to one another.
     */
    public SettingsState(boolean isReminderEnabled, long randomNumberForRefresh, int moreAppsLoadingVisibility, int moreAppsVisibility, AppUiModel firstApp, AppUiModel secondApp, AppUiModel thirdApp, String version, String appName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isReminderEnabled,
                (mask & 2) != 0 ? 0L : randomNumberForRefresh,
                (mask & 4) != 0 ? 8 : moreAppsLoadingVisibility,
                (mask & 8) != 0 ? 8 : moreAppsVisibility,
                (mask & 16) != 0 ? new AppUiModel(null, null, null, null, null, 31, null) : firstApp,
                (mask & 32) != 0 ? new AppUiModel(null, null, null, null, null, 31, null) : secondApp,
                (mask & 64) != 0 ? new AppUiModel(null, null, null, null, null, 31, null) : thirdApp,
                (mask & 128) != 0 ? "" : version,
                (mask & 256) != 0 ? "" : appName);
    }

}

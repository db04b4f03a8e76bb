/*
 * Defines the closed set of actions the settings screen asks its UI to carry out: open an app by
 * id, open a URL, open the notification settings, open the Play Store with two URLs, or show the
 * share dialog. The private constructor limits subclasses to the nested classes. Effects without
 * parameters are singletons exposed as INSTANCE. The others are value classes: equals compares
 * their fields with Objects.equals, and hashCode is built from the field hashes.
 */
package net.dorbetix.scoping.ui.settings;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Settings screen UI presentation effects.
 */
public abstract class SettingsEffect {
    /**
     * Effect which opens another app.
     * <br>Parameters:<br>- {@link #appId} - app id
     */
    public static final class OpenExternalApp extends SettingsEffect {
        /**
         * Equality and hashing depend on this field alone.
         */
        private final String appId;

        public final String getAppId() {
            return appId;
        }

        public OpenExternalApp(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenExternalApp)) {
                return false;
            }
            OpenExternalApp other = (OpenExternalApp) o;
            // Objects.equals treats two null ids as equal.
            if (!Objects.equals(appId, other.appId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This matches equals for non-null ids; a null appId makes hashCode throw
            // NullPointerException, although equals accepts it.
            return appId.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "OpenExternalApp(appId=" + appId + ")";
        }
    }

    /**
     * Effect which opens an external url.
     * <br>Parameters:<br>- {@link #url} - target url
     */
    public static final class OpenExternalUrl extends SettingsEffect {
        private final String url;

        public final String getUrl() {
            return url;
        }

        public OpenExternalUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenExternalUrl)) {
                return false;
            }
            OpenExternalUrl other = (OpenExternalUrl) o;
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "OpenExternalUrl(url=" + url + ")";
        }
    }

    /**
     * Effect which opens the notification settings.
     */
    public static final class OpenNotificationSettings extends SettingsEffect {
        /**
         * The private constructor makes this the only instance, so identity and equals agree.
         */
        public static final OpenNotificationSettings INSTANCE = new OpenNotificationSettings();

        private OpenNotificationSettings() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenNotificationSettings)) {
                return false;
            }
            // Any other OpenNotificationSettings counts as equal, which matches the fixed
            // hashCode.
            return true;
        }

        @Override
        public int hashCode() {
            // The value is a fixed constant because all instances are equal and must hash the
            // same.
            return 273244709;
        }

        @NonNull
        @Override
        public String toString() {
            return "OpenNotificationSettings";
        }
    }

    /**
     * Effect which opens the Play Store.
     * <br>Parameters:<br>- {@link #url} - target url
     * <br>- {@link #alternateUrl} - alternate url
     */
    public static final class OpenPlayStore extends SettingsEffect {
        private final String url;
        private final String alternateUrl;

        public final String getAlternateUrl() {
            return alternateUrl;
        }

        public final String getUrl() {
            return url;
        }

        public OpenPlayStore(String url, String alternateUrl) {
            this.url = url;
            this.alternateUrl = alternateUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenPlayStore)) {
                return false;
            }
            // Both fields must match; two nulls in the same field count as equal.
            OpenPlayStore other = (OpenPlayStore) o;
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            if (!Objects.equals(alternateUrl, other.alternateUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The two hashes are combined with multiplier 31, so order matters. For example,
            // hashes 1 and 2 give 1*31+2 = 33, while swapped they give 2*31+1 = 63. A null in
            // either field throws NullPointerException.
            return url.hashCode() * 31 + alternateUrl.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "OpenPlayStore(url=" + url + ", alternateUrl=" + alternateUrl + ")";
        }
    }

    /**
     * Effect which shows the share dialog.
     */
    public static final class ShowShareDialog extends SettingsEffect {
        /**
         * This is the only instance, so callers can compare with ==.
         */
        public static final ShowShareDialog INSTANCE = new ShowShareDialog();

        private ShowShareDialog() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowShareDialog)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every ShowShareDialog is equal to every other one.
            return -934441571;
        }

        @NonNull
        @Override
        public String toString() {
            return "ShowShareDialog";
        }
    }

    /**
     * Private, so only the nested classes can extend SettingsEffect; this keeps the set of effects
     * closed.
     */
    private SettingsEffect() {
    }
}

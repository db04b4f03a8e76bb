/*
 * Defines the closed set of events the settings screen sends in. Screen init and load are two of
 * them. Taps on an app card, Facebook, invite friends, privacy policy and rate are others, and so
 * is a reminder toggle. Events without data are singletons reached through INSTANCE, with a fixed
 * hashCode and an equals that accepts any instance of the same class. AppClick and ReminderChange
 * carry values and compare them field by field. The private constructor keeps every subtype inside
 * this class, so a handler that checks each nested type has covered every event.
 */
package net.dorbetix.scoping.ui.settings;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Settings screen UI events.
 */
public abstract class SettingsEvent {
    /**
     * Triggered when an app card is clicked.
     * <br>Parameters:<br>- {@link #id} - app id
     * <br>- {@link #url} - app url
     */
    public static final class AppClick extends SettingsEvent {
        /**
         * The app's id; equality and hashing use it together with url.
         */
        private final String id;
        private final String url;

        public final String getId() {
            return id;
        }

        public final String getUrl() {
            return url;
        }

        public AppClick(String id, String url) {
            this.id = id;
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppClick)) {
                return false;
            }
            AppClick other = (AppClick) o;
            // Objects.equals treats two null ids as equal; the url is checked only when the ids
            // match.
            if (!Objects.equals(id, other.id)) {
                return false;
            }
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with multiplier 31. For example, hashes 3 and 4 give 3*31+4
            // = 97. A null id or url throws NullPointerException, although equals accepts nulls.
            return id.hashCode() * 31 + url.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AppClick(id=" + id + ", url=" + url + ")";
        }
    }

    /**
     * Triggered when Facebook link is clicked.
     */
    public static final class FacebookClick extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final FacebookClick INSTANCE = new FacebookClick();

        private FacebookClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FacebookClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is a fixed constant because all FacebookClick instances are equal.
            return 1074782878;
        }

        @NonNull
        @Override
        public String toString() {
            return "FacebookClick";
        }
    }

    /**
     * Triggered when invite friends is clicked.
     */
    public static final class InviteFriendsClick extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final InviteFriendsClick INSTANCE = new InviteFriendsClick();

        private InviteFriendsClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InviteFriendsClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every InviteFriendsClick is equal to every other one.
            return -1679366176;
        }

        @NonNull
        @Override
        public String toString() {
            return "InviteFriendsClick";
        }
    }

    /**
     * Triggered when privacy policy is clicked.
     */
    public static final class PrivacyPolicyClick extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final PrivacyPolicyClick INSTANCE = new PrivacyPolicyClick();

        private PrivacyPolicyClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PrivacyPolicyClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every PrivacyPolicyClick is equal to every other one.
            return 291014674;
        }

        @NonNull
        @Override
        public String toString() {
            return "PrivacyPolicyClick";
        }
    }

    /**
     * Triggered when rate is clicked.
     */
    public static final class RateClick extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final RateClick INSTANCE = new RateClick();

        private RateClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RateClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every RateClick is equal to every other one.
            return -607588668;
        }

        @NonNull
        @Override
        public String toString() {
            return "RateClick";
        }
    }

    /**
     * Triggered when reminder setting is changed.
     */
    public static final class ReminderChange extends SettingsEvent {
        /**
         * The new state of the reminder setting that the event carries.
         */
        private final boolean enabled;

        public final boolean getEnabled() {
            return enabled;
        }

        public ReminderChange(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReminderChange)) {
                return false;
            }
            ReminderChange other = (ReminderChange) o;
            // A plain primitive comparison; no null case can arise here.
            return enabled == other.enabled;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events
            // hash differently.
            return Boolean.hashCode(enabled);
        }

        @NonNull
        @Override
        public String toString() {
            return "ReminderChange(enabled=" + enabled + ")";
        }
    }

    /**
     * Initialization event.
     */
    public static final class ScreenInit extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final ScreenInit INSTANCE = new ScreenInit();

        private ScreenInit() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenInit)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every ScreenInit is equal to every other one.
            return 611807456;
        }

        @NonNull
        @Override
        public String toString() {
            return "ScreenInit";
        }
    }

    /**
     * Screen load event.
     */
    public static final class ScreenLoad extends SettingsEvent {
        /**
         * This is the only instance, so identity and equals agree.
         */
        public static final ScreenLoad INSTANCE = new ScreenLoad();

        private ScreenLoad() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed because every ScreenLoad is equal to every other one.
            return 611897526;
        }

        @NonNull
        @Override
        public String toString() {
            return "ScreenLoad";
        }
    }

    /**
     * Private, so only the nested classes can extend SettingsEvent; this keeps the set of events
     * closed.
     */
    private SettingsEvent() {
    }
}

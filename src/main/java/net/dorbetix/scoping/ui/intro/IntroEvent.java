/*
 * Defines the closed set of inputs the intro screen reports: a Next click carrying whether
 * notifications are enabled, the start and completion of the sky and notifications animations,
 * window focus changes, and the outcome of the post-notifications permission request. NextClick
 * and ScreenFocus carry a boolean and are compared by value. The remaining events are stateless
 * singletons compared by identity through their INSTANCE field.
 */
package net.dorbetix.scoping.ui.intro;

public abstract class IntroEvent {
    /**
     * Private so only the nested event classes can subclass IntroEvent, which keeps the set of
     * events fixed.
     */
    private IntroEvent() {}
    public final static class NextClick extends IntroEvent {
        /**
         * Final, so the event cannot change after it is built.
         */
        private final boolean notificationsEnabled;

        public NextClick(boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
        }

        public boolean getNotificationsEnabled() {
            return notificationsEnabled;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // NextClick is final, so the instanceof test accepts only another NextClick, which
            // keeps equals symmetric.
            if (!(o instanceof NextClick)) return false;
            NextClick that = (NextClick) o;
            // Value equality: new NextClick(true) equals any other NextClick(true) but never a
            // NextClick(false).
            return notificationsEnabled == that.notificationsEnabled;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, because equal flags always give equal Boolean hashes.
            return Boolean.hashCode(notificationsEnabled);
        }

        @Override
        public String toString() {
            return "NextClick(notificationsEnabled=" + notificationsEnabled + ')';
        }
    }

    public final static class SkyAnimationsStarted extends IntroEvent {
        public final static SkyAnimationsStarted INSTANCE = new SkyAnimationsStarted();

        /**
         * Private so INSTANCE is the only SkyAnimationsStarted, which is why equals compares
         * identity only.
         */
        private SkyAnimationsStarted() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            // A constant hash agrees with identity equality because there is a single instance.
            return 1792205393;
        }

        @Override
        public String toString() {
            return "SkyAnimationsStarted";
        }
    }

    public final static class SkyAnimationsCompleted extends IntroEvent {
        public final static SkyAnimationsCompleted INSTANCE = new SkyAnimationsCompleted();

        private SkyAnimationsCompleted() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return 753361947;
        }

        @Override
        public String toString() {
            return "SkyAnimationsCompleted";
        }
    }

    public final static class NotificationsAnimationsStarted extends IntroEvent {
        public final static NotificationsAnimationsStarted INSTANCE = new NotificationsAnimationsStarted();

        private NotificationsAnimationsStarted() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -537691798;
        }

        @Override
        public String toString() {
            return "NotificationsAnimationsStarted";
        }
    }

    public final static class NotificationsAnimationsCompleted extends IntroEvent {
        public final static NotificationsAnimationsCompleted INSTANCE = new NotificationsAnimationsCompleted();

        private NotificationsAnimationsCompleted() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -599877388;
        }

        @Override
        public String toString() {
            return "NotificationsAnimationsCompleted";
        }
    }

    public final static class ScreenFocus extends IntroEvent {
        private final boolean hasFocus;
        /**
         * Focus events are values, so two ScreenFocus objects with the same flag compare equal
         * even when they are separate objects.
         */
        public ScreenFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }

        public boolean getHasFocus() {
            return hasFocus;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScreenFocus)) return false;
            ScreenFocus that = (ScreenFocus) o;
            // Compares only the flag, so ScreenFocus(false) differs from ScreenFocus(true).
            return hasFocus == that.hasFocus;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(hasFocus);
        }

        @Override
        public String toString() {
            return "ScreenFocus(hasFocus=" + hasFocus + ')';
        }
    }

    public final static class PostNotificationsPermissionDeclined extends IntroEvent {
        public final static PostNotificationsPermissionDeclined INSTANCE = new PostNotificationsPermissionDeclined();

        /**
         * Same singleton pattern as the other parameterless events: private constructor, identity
         * equals, constant hash.
         */
        private PostNotificationsPermissionDeclined() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -1908872187;
        }

        @Override
        public String toString() {
            return "PostNotificationsPermissionDeclined";
        }
    }

    public final static class PostNotificationsPermissionGranted extends IntroEvent {
        public final static PostNotificationsPermissionGranted INSTANCE = new PostNotificationsPermissionGranted();

        /**
         * Granted and declined are separate singletons, so the permission result is carried by
         * which INSTANCE is posted rather than by a field.
         */
        private PostNotificationsPermissionGranted() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -907988988;
        }

        @Override
        public String toString() {
            return "PostNotificationsPermissionGranted";
        }
    }
}

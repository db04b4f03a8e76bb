/*
 * Defines the closed set of one-off effects the intro screen can be asked to perform: closing the
 * screen, checking the post-notifications permission, and playing the sky or notifications
 * animation. Each effect is a stateless singleton reached through its INSTANCE field, so callers
 * compare or switch on identity.
 */
package net.dorbetix.scoping.ui.intro;

public abstract class IntroEffect {
    /**
     * The private constructor lets only the nested classes extend IntroEffect, so no other subtype
     * can exist.
     */
    private IntroEffect() {}
    public final static class CloseScreen extends IntroEffect {
        public final static CloseScreen INSTANCE = new CloseScreen();

        /**
         * Private so INSTANCE stays the only CloseScreen, which is why equals can test identity
         * alone.
         */
        private CloseScreen() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            // A fixed constant is enough because only one instance exists, and it stays consistent
            // with identity equality.
            return 1594130931;
        }

        @Override
        public String toString() {
            return "CloseScreen";
        }
    }

    public final static class CheckPostNotificationsPermission extends IntroEffect {
        public final static CheckPostNotificationsPermission INSTANCE = new CheckPostNotificationsPermission();

        private CheckPostNotificationsPermission() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -2060642336;
        }

        @Override
        public String toString() {
            return "CheckPostNotificationsPermission";
        }
    }

    public final static class PlaySkyAnimation extends IntroEffect {
        public final static PlaySkyAnimation INSTANCE = new PlaySkyAnimation();

        private PlaySkyAnimation() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return 1529651368;
        }

        @Override
        public String toString() {
            return "PlaySkyAnimation";
        }
    }

    public final static class PlayNotificationsAnimation extends IntroEffect {
        public final static PlayNotificationsAnimation INSTANCE = new PlayNotificationsAnimation();

        private PlayNotificationsAnimation() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -1424980351;
        }

        @Override
        public String toString() {
            return "PlayNotificationsAnimation";
        }
    }
}

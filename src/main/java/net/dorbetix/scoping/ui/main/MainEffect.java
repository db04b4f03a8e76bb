/*
 * Defines the closed set of one-off actions for the main screen: navigating to the intro or to
 * settings, showing the rate or share dialog, OpenWelroBex, opening a store page given a primary
 * and an alternate URL, and playing a scale animation. Every action except OpenPlayStore is a
 * parameterless singleton compared by identity. OpenPlayStore carries two strings and is compared
 * by value.
 */
package net.dorbetix.scoping.ui.main;

public abstract class MainEffect {
    /**
     * The private constructor restricts subclasses to the nested effect classes.
     */
    private MainEffect() {}
    public final static class NavigateToIntro extends MainEffect {
        public final static NavigateToIntro INSTANCE = new NavigateToIntro();

        /**
         * Private so only INSTANCE exists and equals can rely on identity.
         */
        private NavigateToIntro() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            // Any fixed value keeps hashCode consistent with identity equality for a single
            // instance.
            return -1483950573;
        }

        @Override
        public String toString() {
            return "NavigateToIntro";
        }
    }

    public final static class ShowRateDialog extends MainEffect {
        public final static ShowRateDialog INSTANCE = new ShowRateDialog();

        private ShowRateDialog() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -286857550;
        }

        @Override
        public String toString() {
            return "ShowRateDialog";
        }
    }

    public final static class ShowShareDialog extends MainEffect {
        public final static ShowShareDialog INSTANCE = new ShowShareDialog();

        private ShowShareDialog() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return 153995997;
        }

        @Override
        public String toString() {
            return "ShowShareDialog";
        }
    }

    public final static class OpenWelroBex extends MainEffect {
        public final static OpenWelroBex INSTANCE = new OpenWelroBex();

        private OpenWelroBex() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return -1826752478;
        }

        @Override
        public String toString() {
            return "OpenWelroBex";
        }
    }

    public final static class OpenPlayStore extends MainEffect {
        /**
         * Both url and alternateUrl must be non-null, because equals and hashCode call methods on
         * them and would throw NullPointerException.
         */
        private final String url;
        private final String alternateUrl;

        public OpenPlayStore(String url, String alternateUrl) {
            this.url = url;
            this.alternateUrl = alternateUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getAlternateUrl() {
            return alternateUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OpenPlayStore)) return false;
            OpenPlayStore that = (OpenPlayStore) o;
            // Compares both strings by content, so two OpenPlayStore objects built from equal
            // strings are equal even as different objects.
            if (!url.equals(that.url)) return false;
            if (!alternateUrl.equals(that.alternateUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = url.hashCode();
            // The multiplier of 31 makes the order matter: ("a","b") gives 31*97+98 = 3105, while
            // ("b","a") gives 31*98+97 = 3135.
            result = 31 * result + alternateUrl.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "OpenPlayStore(url=" + url + ", alternateUrl=" + alternateUrl + ')';
        }
    }

    public final static class PlayScaleAnimation extends MainEffect {
        public final static PlayScaleAnimation INSTANCE = new PlayScaleAnimation();

        private PlayScaleAnimation() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return 1198464187;
        }

        @Override
        public String toString() {
            return "PlayScaleAnimation";
        }
    }

    public static final class NavigateToSettings extends MainEffect {
        public static final NavigateToSettings INSTANCE = new NavigateToSettings();
        /**
         * Same singleton pattern as the other parameterless effects: a single INSTANCE, identity
         * equals and a constant hash.
         */
        private NavigateToSettings() { }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }
        @Override
        public int hashCode() {
            return 579270428;
        }
        @Override
        public String toString() {
            return "NavigateToSettings";
        }
    }
}

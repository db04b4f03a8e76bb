/*
 * Defines the closed set of inputs posted to the main screen: requests to navigate to the today,
 * tomorrow, this-week or this-month view for a Sign, a request to create a banner from an ad unit
 * id and an AdRequest, and a request to show the consent option. The four navigation events have
 * the same shape: an immutable Sign, equality by identity of that Sign, and its hash. CreateBanner
 * compares by value, and ShowConsentOption is a singleton.
 */
package net.dorbetix.scoping.ui.main;

import model.Sign;
import com.google.android.gms.ads.AdRequest;

public abstract class MainEvent {
    /**
     * Private so only the nested event classes can extend MainEvent.
     */
    private MainEvent() {}

    public final static class NavigateToToday extends MainEvent {
        /**
         * Must be non-null, because hashCode calls sign.hashCode(), which throws
         * NullPointerException on null.
         */
        private final Sign sign;

        public NavigateToToday(Sign sign) {
            this.sign = sign;
        }

        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToToday)) return false;
            NavigateToToday that = (NavigateToToday) o;
            // Compares sign with ==, so two events are equal only when they hold the very same
            // Sign object. hashCode agrees, because identical objects share a hash.
            return sign == that.sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToToday(sign=" + sign + ')';
        }
    }

    public final static class NavigateToTomorrow extends MainEvent {
        private final Sign sign;

        public NavigateToTomorrow(Sign sign) {
            // The fields match NavigateToToday, so only the class tells which period is requested.
            this.sign = sign;
        }

        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToTomorrow)) return false;
            NavigateToTomorrow that = (NavigateToTomorrow) o;
            // The instanceof check uses the concrete class, so a NavigateToTomorrow never equals a
            // NavigateToToday even for the same sign.
            return sign == that.sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToTomorrow(sign=" + sign + ')';
        }
    }

    public final static class NavigateToThisWeek extends MainEvent {
        private final Sign sign;

        public NavigateToThisWeek(Sign sign) {
            this.sign = sign;
        }

        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToThisWeek)) return false;
            NavigateToThisWeek that = (NavigateToThisWeek) o;
            return sign == that.sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToThisWeek(sign=" + sign + ')';
        }
    }

    public final static class NavigateToThisMonth extends MainEvent {
        private final Sign sign;

        public NavigateToThisMonth(Sign sign) {
            this.sign = sign;
        }

        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToThisMonth)) return false;
            NavigateToThisMonth that = (NavigateToThisMonth) o;
            return sign == that.sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToThisMonth(sign=" + sign + ')';
        }
    }

    /**
     * Equality delegates to adRequest.equals; if AdRequest does not override it, two banners with
     * separate requests are never equal.
     */
    public final static class CreateBanner extends MainEvent {
        /**
         * Both fields must be non-null, because equals and hashCode call methods on them without
         * checks.
         */
        private final String adUnitId;
        private final AdRequest adRequest;

        public CreateBanner(String adUnitId, AdRequest adRequest) {
            this.adUnitId = adUnitId;
            this.adRequest = adRequest;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public AdRequest getAdRequest() {
            return adRequest;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CreateBanner)) return false;
            CreateBanner that = (CreateBanner) o;
            // Checks the ad unit id by content first, then defers to AdRequest.equals for the
            // request.
            if (!adUnitId.equals(that.adUnitId)) return false;
            if (!adRequest.equals(that.adRequest)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = adUnitId.hashCode();
            // Combines both hashes with the multiplier 31, so an equal unit id and an equal
            // request give equal hashes.
            result = 31 * result + adRequest.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "CreateBanner(adUnitId=" + adUnitId + ", adRequest=" + adRequest + ')';
        }
    }

    public static final class ShowConsentOption extends MainEvent {
        public static final ShowConsentOption INSTANCE = new ShowConsentOption();
        /**
         * Private so INSTANCE is the only ShowConsentOption, which lets equals test identity while
         * hashCode returns a fixed constant.
         */
        private ShowConsentOption() { }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            return 2025917486;
        }
        @Override
        public String toString() {
            return "ShowConsentOption";
        }
    }
}

/*
 * Defines the closed set of commands the details screen acts on: moving to a forecast screen for a
 * sign, returning to the main screen, playing intro animations with three target values,
 * dismissing, or showing a share dialog. The private constructor lets only the nested classes
 * extend it, so an instanceof chain over the subtypes can cover every case. Actions that carry
 * data are immutable value objects whose equals and hashCode use their fields. The three actions
 * without data are single shared instances compared by identity.
 */
package net.dorbetix.scoping.ui.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.Sign;

/**
 * Actions for the details screen to carry out.
 */
public abstract class DetailsAction {
    private DetailsAction() {
    }

    /**
     * Carries the Sign to open. Equality is by identity of that Sign, and hashCode uses the Sign's
     * own hash, so equal actions hash alike.
     */
    public static final class NavigateToTodayScreen extends DetailsAction {
        @NonNull
        private final Sign sign;

        public NavigateToTodayScreen(@NonNull Sign sign) {
            this.sign = sign;
        }

        @NonNull
        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToTodayScreen)) return false;
            return sign == ((NavigateToTodayScreen) obj).sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToTodayScreen(sign=" + sign + ")";
        }
    }

    /**
     * Has the same shape as NavigateToTodayScreen and differs only in type. A Tomorrow action and
     * a Today action for one Sign are never equal, because each equals checks its own class.
     */
    public static final class NavigateToTomorrowScreen extends DetailsAction {
        @NonNull
        private final Sign sign;

        public NavigateToTomorrowScreen(@NonNull Sign sign) {
            this.sign = sign;
        }

        @NonNull
        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToTomorrowScreen)) return false;
            return sign == ((NavigateToTomorrowScreen) obj).sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToTomorrowScreen(sign=" + sign + ")";
        }
    }

    /**
     * Has the same structure as the other navigation actions. The instanceof check in equals keeps
     * it distinct from them even when they hold the same Sign.
     */
    public static final class NavigateToThisWeekScreen extends DetailsAction {
        @NonNull
        private final Sign sign;

        public NavigateToThisWeekScreen(@NonNull Sign sign) {
            this.sign = sign;
        }

        @NonNull
        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToThisWeekScreen)) return false;
            return sign == ((NavigateToThisWeekScreen) obj).sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToThisWeekScreen(sign=" + sign + ")";
        }
    }

    /**
     * Has the same structure as the other navigation actions. Its class check in equals keeps it
     * apart from them when they hold the same Sign.
     */
    public static final class NavigateToThisMonthScreen extends DetailsAction {
        @NonNull
        private final Sign sign;

        public NavigateToThisMonthScreen(@NonNull Sign sign) {
            this.sign = sign;
        }

        @NonNull
        public Sign getSign() {
            return sign;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateToThisMonthScreen)) return false;
            return sign == ((NavigateToThisMonthScreen) obj).sign;
        }

        @Override
        public int hashCode() {
            return sign.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToThisMonthScreen(sign=" + sign + ")";
        }
    }

    public static final class NavigateToMainScreen extends DetailsAction {
        /**
         * This is the only instance, since the constructor is private. Callers compare against it
         * or pass it directly.
         */
        public static final NavigateToMainScreen INSTANCE = new NavigateToMainScreen();

        private NavigateToMainScreen() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return this == obj;
        }

        @Override
        public int hashCode() {
            // The value is fixed, which is consistent with identity equality because only one
            // instance exists.
            return -1107937482;
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToMainScreen";
        }
    }

    /**
     * Play intro animations for the given sign id with the provided target values.
     */
    public static final class PlayIntroAnimations extends DetailsAction {
        /**
         * Unlike the navigation actions, this one identifies the sign by a plain int rather than a
         * Sign object.
         */
        private final int signId;
        private final float health;
        private final float love;
        private final float career;

        /**
         * Values are stored as given, with no range check on the id or the three targets.
         */
        public PlayIntroAnimations(int signId, float health, float love, float career) {
            this.signId = signId;
            this.health = health;
            this.love = love;
            this.career = career;
        }

        public int getSignId() {
            return signId;
        }

        public float getHealth() {
            return health;
        }

        public float getLove() {
            return love;
        }

        public float getCareer() {
            return career;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PlayIntroAnimations)) return false;
            PlayIntroAnimations that = (PlayIntroAnimations) obj;
            // Float.compare is used rather than ==, so two NaN values count as equal and 0.0 is
            // told apart from -0.0. This matches floatToIntBits in hashCode, so equal objects
            // always hash alike.
            return signId == that.signId &&
                    Float.compare(that.health, health) == 0 &&
                    Float.compare(that.love, love) == 0 &&
                    Float.compare(that.career, career) == 0;
        }

        @Override
        public int hashCode() {
            // Mixes the id and the raw bits of each float with the usual multiplier of 31. For
            // signId 2 and all three floats 0.0, the result is 2*31*31*31 = 59582.
            int result = signId;
            result = 31 * result + Float.floatToIntBits(health);
            result = 31 * result + Float.floatToIntBits(love);
            result = 31 * result + Float.floatToIntBits(career);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "PlayIntroAnimations(signId=" + signId + ", health=" + health + ", love=" + love + ", career=" + career + ")";
        }
    }

    public static final class DismissScreen extends DetailsAction {
        /**
         * Single shared instance with identity equality and a fixed hash.
         */
        public static final DismissScreen INSTANCE = new DismissScreen();

        private DismissScreen() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return this == obj;
        }

        @Override
        public int hashCode() {
            return -1459501967;
        }

        @NonNull
        @Override
        public String toString() {
            return "DismissScreen";
        }
    }

    public static final class ShowShareDialog extends DetailsAction {
        /**
         * Single shared instance. Equality is identity, so it compares equal only to INSTANCE.
         */
        public static final ShowShareDialog INSTANCE = new ShowShareDialog();

        private ShowShareDialog() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return this == obj;
        }

        @Override
        public int hashCode() {
            return 1554889957;
        }

        @NonNull
        @Override
        public String toString() {
            return "ShowShareDialog";
        }
    }
}

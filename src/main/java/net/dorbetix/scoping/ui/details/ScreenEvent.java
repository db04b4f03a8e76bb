/*
 * Defines the closed set of events the details screen reports: initialisation with an Intent,
 * opening, focus changes, closing and refreshing. The private constructor limits subtypes to the
 * nested classes. Events that carry data compare by value, while the ones without data are single
 * shared instances.
 */
package net.dorbetix.scoping.ui.details;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Events reported by the details screen.
 */
public abstract class ScreenEvent {
    private ScreenEvent() {
    }

    /**
     * Equality uses a null-safe call to the Intent's own equals, and hashCode uses the Intent's
     * hash.
     */
    public static final class ScreenInit extends ScreenEvent {
        @NonNull
        private final Intent intent;
        public ScreenInit(@NonNull Intent intent) {
            this.intent = intent;
        }
        @NonNull
        public Intent getIntent() {
            return intent;
        }
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ScreenInit)) return false;
            ScreenInit that = (ScreenInit) obj;
            return Intrinsics.areEqual(intent, that.intent);
        }
        @Override
        public int hashCode() {
            return intent.hashCode();
        }
        @NonNull
        @Override
        public String toString() {
            return "ScreenInit(intent=" + intent + ")";
        }
    }

    public static final class ScreenOpened extends ScreenEvent {
        /**
         * There is no equals override, so equality is object identity. The private constructor
         * means INSTANCE is the only object.
         */
        public static final ScreenOpened INSTANCE = new ScreenOpened();
        private ScreenOpened() {
        }
    }

    public static final class ScreenFocus extends ScreenEvent {
        private final boolean hasFocus;

        public ScreenFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }

        public boolean getHasFocus() {
            return hasFocus;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ScreenFocus)) return false;
            return hasFocus == ((ScreenFocus) obj).hasFocus;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(hasFocus);
        }

        @NonNull
        @Override
        public String toString() {
            return "ScreenFocus(hasFocus=" + hasFocus + ")";
        }
    }

    public static final class ScreenClosed extends ScreenEvent {
        /**
         * Like ScreenOpened, this is a single instance compared by identity.
         */
        public static final ScreenClosed INSTANCE = new ScreenClosed();
        private ScreenClosed() {}
    }

    public static final class ScreenRefreshed extends ScreenEvent {
        /**
         * Like ScreenOpened, this is a single instance compared by identity.
         */
        public static final ScreenRefreshed INSTANCE = new ScreenRefreshed();
        private ScreenRefreshed() {
        }
    }
}

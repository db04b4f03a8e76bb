/*
 * Converts a model-layer ColorOption into the UI-side ThemeColor, matching each constant to its
 * same-named counterpart. Callers holding the model choice thereby get the constant that carries a
 * color resource id.
 */
package app.horoscope;

import model.ColorOption;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeColorKt {
    public static final ThemeColor toThemeColor(ColorOption color) {
        // A null receiver fails here with a message naming "<this>". Without this check, the
        // switch would throw a plain NullPointerException.
        Intrinsics.checkNotNullParameter(color, "<this>");
        // Each case must match a ColorOption constant. A constant added to ColorOption without a
        // case here falls through to default.
        switch (color) {
            case BLACK:
                return ThemeColor.BLACK;
            case WHITE:
                return ThemeColor.WHITE;
            case RED_DARK:
                return ThemeColor.RED_DARK;
            case RED_LIGHT:
                return ThemeColor.RED_LIGHT;
            case BLUE_DARK:
                return ThemeColor.BLUE_DARK;
            case BLUE_LIGHT:
                return ThemeColor.BLUE_LIGHT;
            case GREEN_DARK:
                return ThemeColor.GREEN_DARK;
            case GREEN_LIGHT:
                return ThemeColor.GREEN_LIGHT;
            case YELLOW_DARK:
                return ThemeColor.YELLOW_DARK;
            case YELLOW_LIGHT:
                return ThemeColor.YELLOW_LIGHT;
            case ORANGE:
                return ThemeColor.ORANGE;
            case PURPLE_DARK:
                return ThemeColor.PURPLE_DARK;
            case PURPLE_LIGHT:
                return ThemeColor.PURPLE_LIGHT;
            case BROWN_DARK:
                return ThemeColor.BROWN_DARK;
            case BROWN_LIGHT:
                return ThemeColor.BROWN_LIGHT;
            case GREY_DARK:
                return ThemeColor.GREY_DARK;
            case GREY_LIGHT:
                return ThemeColor.GREY_LIGHT;
            case BEIGE_DARK:
                return ThemeColor.BEIGE_DARK;
            case BEIGE_LIGHT:
                return ThemeColor.BEIGE_LIGHT;
            // Reached only for a ColorOption constant with no case above. The method throws
            // NoWhenBranchMatchedException instead of returning, so callers never receive null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

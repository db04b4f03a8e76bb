/*
 * Lists nineteen selectable colours, each bound to an Android color resource id that UI code
 * resolves into an actual colour. ThemeColorKt.toThemeColor maps each ColorOption constant onto
 * the same-named constant here.
 */
package app.horoscope;

import net.dorbetix.scoping.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeColor {
    BLACK(R.color.color_black),
    WHITE(R.color.color_white),
    RED_DARK(R.color.color_red_dark),
    RED_LIGHT(R.color.color_red_light),
    BLUE_DARK(R.color.color_blue_dark),
    BLUE_LIGHT(R.color.color_blue_light),
    GREEN_DARK(R.color.color_green_dark),
    GREEN_LIGHT(R.color.color_green_light),
    YELLOW_DARK(R.color.color_yellow_dark),
    YELLOW_LIGHT(R.color.color_yellow_light),
    ORANGE(R.color.color_orange),
    PURPLE_DARK(R.color.color_purple_dark),
    PURPLE_LIGHT(R.color.color_purple_light),
    BROWN_DARK(R.color.color_brown_dark),
    BROWN_LIGHT(R.color.color_brown_light),
    GREY_DARK(R.color.color_grey_dark),
    GREY_LIGHT(R.color.color_grey_light),
    BEIGE_DARK(R.color.color_beige_dark),
    BEIGE_LIGHT(R.color.color_beige_light);

    ThemeColor(int colorResId) {
        this.colorResId = colorResId;
    }

    /**
     * This holds a resource id, not an ARGB value. It has to be resolved through Resources or a
     * Context before it can be drawn.
     */
    private final int colorResId;

    public final int getColorResId() {
        return colorResId;
    }

    private static final EnumEntries<ThemeColor> entries = EnumEntriesKt.enumEntries(values());
}

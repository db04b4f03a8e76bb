package model

/** Lucky colours, in the order of ThemeColor. */
enum class ColorOption {
    /**
     * Declaration order must follow ThemeColor, and it is also the natural order of lucky colour
     * sets.
     */
    BLACK,
    WHITE,
    RED_DARK,
    RED_LIGHT,
    BLUE_DARK,
    BLUE_LIGHT,
    GREEN_DARK,
    GREEN_LIGHT,
    YELLOW_DARK,
    YELLOW_LIGHT,
    ORANGE,
    PURPLE_DARK,
    PURPLE_LIGHT,
    BROWN_DARK,
    BROWN_LIGHT,
    GREY_DARK,
    GREY_LIGHT,
    BEIGE_DARK,
    BEIGE_LIGHT
}

package model

/** The span a horoscope covers. */
enum class Mode {
    /**
     * Declared shortest span first, so ordinal order runs day, week, month.
     */
    DAY,
    WEEK,
    MONTH
}

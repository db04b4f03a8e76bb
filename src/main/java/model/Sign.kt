package model

/** The twelve signs. The id (1-12, 0 for none) is what preferences and intents store. */
enum class Sign(val id: Int) {
    /**
     * Each id is index plus one; SkyView relies on this, turning id into a constellations index.
     */
    ARIES(1),
    TAURUS(2),
    GEMINI(3),
    CANCER(4),
    LEO(5),
    VIRGO(6),
    LIBRA(7),
    SCORPIO(8),
    SAGITTARIUS(9),
    CAPRICORN(10),
    AQUARIUS(11),
    PISCES(12);

    /** 0-based position, used in the generator seeds. */
    val index: Int
        get() = ordinal

    companion object {
        /**
         * Lets Java call Sign.all() without going through Companion.
         */
        @JvmStatic
        fun all(): List<Sign> = entries
    }
}

/** The sign with this id, or null for 0 or an unknown id. */
fun signById(id: Int): Sign? = Sign.entries.find { it.id == id }

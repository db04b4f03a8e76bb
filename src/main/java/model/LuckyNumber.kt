package model

/** A lucky number from 0 to 99. */
data class LuckyNumber(val value: Int) : Comparable<LuckyNumber> {
    /**
     * Orders by value alone, matching equals, so a SortedSet keeps one entry per number.
     */
    override fun compareTo(other: LuckyNumber): Int = value.compareTo(other.value)
}

package model

import java.util.Calendar
import java.util.SortedSet

/** A sign's horoscope for the day, week or month that the calendar falls in. */
data class Horoscope(
    val sign: Sign,
    val calendar: Calendar,
    val prediction: String,
    val scores: HoroscopeScores,
    val compatibleSigns: SortedSet<Sign>,
    val luckyNumbers: SortedSet<LuckyNumber>,
    val luckyColors: SortedSet<ColorOption>
)

package net.dorbetix.scoping.ui.details

import app.horoscope.ZodiacSign
import net.dorbetix.scoping.R

/**
 * What the details screen shows; DetailsBindingImpl and DetailsBindingLandImpl read it. The bindings
 * set the three labels with setText(int), so before the first load they hold the defaults the
 * view model falls back to (Aries, today).
 */
data class DetailsState(
    val rangeLabel: Int = R.string.label_today,
    val rangeText: String = "",
    val signLabel: Int = ZodiacSign.ARIES.labelResId,
    val scoreCareer: Float = 0f,
    val scoreHealth: Float = 0f,
    val scoreLove: Float = 0f,
    val contentText: String = "",
    val compatibleSigns: List<ZodiacSign> = emptyList(),
    val luckyColors: List<Int> = emptyList(),
    val luckyNumbers: List<String> = emptyList(),
    val selection: RangeSelection? = null,
    val headerLabelRes: Int = R.string.label_tomorrow,
    val headerText: String = "",
    val introPlayed: Boolean = false
)

package scoping.ui.main

import android.view.View
import net.dorbetix.scoping.R

/** The main screen's state; the binding reads it through the getters, the view model builds it with copy(). */
data class MainState(
    val signLabelResId: Int = R.string.empty,
    val signIconResId: Int = 0,
    val period: String = "",
    val healthScore: Float = 0f,
    val loveScore: Float = 0f,
    val careerScore: Float = 0f,
    val haveScoresChanged: Boolean = true,
    val todayPrediction: String = "",
    val newVersionCardVisibility: Int = View.GONE,
    val newVersionText: String = "",
    val rateCardVisibility: Int = View.GONE,
    val shareCardVisibility: Int = View.GONE,
    val tomorrowPrediction: String = "",
    val thisWeekRange: String = "",
    val thisMonthRange: String = "",
)

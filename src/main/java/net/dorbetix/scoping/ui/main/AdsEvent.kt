/*
 * Init and the click events carry an Activity, Resume only a Context; these are plain classes, so
 * equality is identity.
 */
package net.dorbetix.scoping.ui.main

import android.app.Activity
import android.content.Context

/** Commands from the main screen into AdsViewModel. */
sealed class AdsEvent {
    class Init(val activity: Activity) : AdsEvent()
    class Resume(val context: Context) : AdsEvent()
    class TodayClick(val activity: Activity) : AdsEvent()
    class TomorrowClick(val activity: Activity) : AdsEvent()
    class WeekClick(val activity: Activity) : AdsEvent()
    class MonthClick(val activity: Activity) : AdsEvent()
    class ConsentClick(val activity: Activity) : AdsEvent()
}

/*
 * Drives AdsViewModel through an init and then a today click, as the main screen sends them. It
 * checks the sequence of events the view model emits with and without a consent requirement.
 * ConsentInformation.required is a static switch set by the tests, so @After puts it back.
 */
package net.dorbetix.scoping.ui.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.horoscope3.AppPrefs
import app.horoscope3.CharOffsetCipher
import app.scoping.core.TimeProvider
import com.google.android.ump.ConsentInformation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.Sign
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import threading.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class AdsViewModelTest {
    @After
    fun resetConsent() {
        ConsentInformation.required = false
    }

    /** Init then a today click, as MainActivity sends them; returns the events the view model emits. */
    private fun initThenTodayClick(): List<MainEvent> {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppPrefs(CoroutineDispatchers(), context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        runBlocking { prefs.setSign(Sign.LEO) }
        // As AppComponent builds it.
        val viewModel = AdsViewModel(context, SavedStateHandle(), prefs, TimeProvider(), CharOffsetCipher())
        val events = mutableListOf<MainEvent>()
        // Collection starts before any event is sent, so no event is missed.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.onEvent(AdsEvent.Init(activity))
        viewModel.onEvent(AdsEvent.TodayClick(activity))
        // Drains the main looper for at most five seconds until the navigation event arrives. It
        // then returns whatever has been collected, even if navigation never came.
        val end = System.currentTimeMillis() + 5000
        while (events.none { it is MainEvent.NavigateToToday } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events
    }

    @Test
    fun withoutConsentNeededShowsBannerAndOpensDetailsWhenInterstitialHasNoFill() {
        val events = initThenTodayClick()
        // The banner event comes first. With no interstitial fill, the click leads straight to
        // navigation with nothing in between.
        assertTrue(events[0] is MainEvent.CreateBanner)
        assertEquals(listOf(MainEvent.NavigateToToday(Sign.LEO)), events.drop(1))
    }

    @Test
    fun withConsentRequiredButNotGivenRequestsNoAdsAndOffersPrivacyOptions() {
        ConsentInformation.required = true
        // With consent required but not given, no banner is requested. The privacy-options event
        // comes first, and the click still navigates.
        assertEquals(listOf(MainEvent.ShowConsentOption.INSTANCE, MainEvent.NavigateToToday(Sign.LEO)), initThenTodayClick())
    }
}

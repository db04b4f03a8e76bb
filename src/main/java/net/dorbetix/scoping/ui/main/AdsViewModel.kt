/*
 * Handles ad consent through the User Messaging Platform, then initializes Mobile Ads, asks the UI
 * to create a banner and preloads one interstitial. A forecast click stores the chosen period in
 * saved state. It shows the cached interstitial, or navigates at once if none is loaded. When the
 * ad is dismissed or fails to show, the stored period is read back and navigation goes ahead.
 * Interstitial loads are allowed only after initialization, with no load in flight, no cached ad
 * and at least four minutes since the last shown ad. Banner, consent-option and navigation events
 * go to the UI through a channel flow.
 */
package net.dorbetix.scoping.ui.main

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.horoscope3.AppPrefs
import app.horoscope3.CharOffsetCipher
import app.horoscope.ForecastPeriod
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.Sign
import app.scoping.core.TimeProvider

class AdsViewModel(
    context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val settingsRepository: AppPrefs,
    private val timeProvider: TimeProvider,
    private val transformationProvider: CharOffsetCipher
) : ViewModel() {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    private var interstitialAd: InterstitialAd? = null
    /**
     * Guards initializeAds so that Mobile Ads setup and the banner event happen at most once per
     * Init event.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Stays true while a load is in flight, which keeps Resume events from starting overlapping
     * loads.
     */
    private val adLoading = AtomicBoolean(false)

    private val eventChannel = Channel<MainEvent>()

    val events = eventChannel.receiveAsFlow()

    // Entry point

    fun onEvent(event: AdsEvent) {
        when (event) {
            is AdsEvent.Init -> startConsentFlow(event.activity)
            is AdsEvent.Resume -> loadInterstitialAd(event.context)
            is AdsEvent.TodayClick -> showOrQueueAd(event.activity, ForecastPeriod.TODAY)
            is AdsEvent.TomorrowClick -> showOrQueueAd(event.activity, ForecastPeriod.TOMORROW)
            is AdsEvent.WeekClick -> showOrQueueAd(event.activity, ForecastPeriod.THIS_WEEK)
            is AdsEvent.MonthClick -> showOrQueueAd(event.activity, ForecastPeriod.THIS_MONTH)
            is AdsEvent.ConsentClick -> requestConsentUpdate(event.activity)
        }
    }

    // Private helpers

    private fun startConsentFlow(activity: Activity) {
        // Cleared so that a new Init event can run initialization again, including another
        // CreateBanner event.
        initStarted.set(false)
        // The update is asynchronous. On success it shows the form only if one is required, and a
        // failure is ignored.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { showConsentForm(activity) },
            ::ignoreConsentError
        )

        // Checked right away using consent stored from an earlier session. This can run before the
        // update callback, and initStarted keeps the two paths from initializing twice.
        if (consentInformation.canRequestAds()) {
            initializeAds(activity)
        }
    }

    private fun showConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            onConsentFormDismissed(activity, formError)
        }
    }

    private fun ignoreConsentError(ignored: FormError?) {}

    private fun onConsentFormDismissed(activity: Activity, formError: FormError?) {
        if (consentInformation.canRequestAds()) {
            initializeAds(activity)
        }

        // When privacy options are required, the UI is told to offer them, and a ConsentClick then
        // opens the options form.
        if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            sendEvent(MainEvent.ShowConsentOption.INSTANCE)
        }
    }

    private fun initializeAds(context: Context) {
        // getAndSet checks and sets the flag in one atomic step, so only the first caller gets
        // past it.
        if (initStarted.getAndSet(true)) {
            return
        }

        MobileAds.initialize(context.applicationContext)
        val adRequest = createAdRequest()
        // Ad unit ids go through the cipher's decode before use, for both the banner and the
        // interstitial.
        val adUnitId = transformAdUnitId("")

        sendEvent(MainEvent.CreateBanner(adUnitId, adRequest))

        loadInterstitialAd(context)
    }

    private fun loadInterstitialAd(context: Context) {
        // A call that fails any gate in canLoadInterstitial does nothing, and the next Resume
        // tries again.
        if (!canLoadInterstitial()) {
            return
        }

        adLoading.set(true)

        InterstitialAd.load(
            context.applicationContext,
            transformAdUnitId(""),
            createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing both fields lets a later Resume retry the load.
                    interstitialAd = null
                    adLoading.set(false)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adLoading.set(false)
                    // Set on the freshly loaded ad so that every way the ad can end leads back to
                    // the stored navigation.
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                restoreSavedAction()
                            }

                            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                restoreSavedAction()
                            }

                            override fun onAdShowedFullScreenContent() {
                                viewModelScope.launch {
                                    // Records when the ad was actually shown, which isAdReloadDue
                                    // measures the four minutes from.
                                    settingsRepository.setLastAdTime(timeProvider.currentTimeMillis())
                                }
                            }
                        }
                }
            }
        )
    }

    private fun openDetails(period: ForecastPeriod) {
        viewModelScope.launch {
            // Falls back to ARIES when no sign has been saved.
            val sign = settingsRepository.getSavedSign() ?: Sign.ARIES
            when (period) {
                ForecastPeriod.TODAY -> sendEvent(MainEvent.NavigateToToday(sign))
                ForecastPeriod.TOMORROW -> sendEvent(MainEvent.NavigateToTomorrow(sign))
                ForecastPeriod.THIS_WEEK -> sendEvent(MainEvent.NavigateToThisWeek(sign))
                ForecastPeriod.THIS_MONTH -> sendEvent(MainEvent.NavigateToThisMonth(sign))
                else -> {}
            }
        }
    }

    private fun sendEvent(event: MainEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    // True once four minutes have passed since the last shown ad; a last-ad time not in the past counts as never
    private fun isAdReloadDue(): Boolean {
        // runBlocking blocks the calling thread until the stored time is read. For example, with
        // the last ad at 1,000,000 ms and now at 1,200,000, 1,200,000 <= 1,240,000 holds, so the
        // ad counts as recent and no load happens. At 1,300,000 the reload is due.
        val shownRecently = runBlocking {
            val now = timeProvider.currentTimeMillis()
            val lastAdTime = settingsRepository.getLastAdTime()
                .takeIf { it < now }
            now <= (lastAdTime ?: 0L) + 4 * 60_000L
        }

        return !shownRecently
    }

    private fun canLoadInterstitial(): Boolean {
        // All four gates must pass: ads initialized, no load running, no ad cached, and the reload
        // interval elapsed.
        return initStarted.get() && !adLoading.get() && interstitialAd == null && isAdReloadDue()
    }

    private fun createAdRequest() = AdRequest.Builder().build()

    private fun transformAdUnitId(id: String) = transformationProvider.decode(id)

    private fun requestConsentUpdate(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity
        ) { formError ->
            onConsentUpdateError(formError)
        }
    }

    private fun onConsentUpdateError(formError: FormError?) {}


    private fun showOrQueueAd(activity: Activity, period: ForecastPeriod) {
        // Stored before showing because navigation waits for the ad callback, and SavedStateHandle
        // keeps the period across process recreation.
        savedStateHandle["saved_details_action"] = period

        val ad = interstitialAd
        if (ad != null) {
            // Navigation is deferred to restoreSavedAction, which the full-screen callback calls.
            ad.show(activity)
        } else {
            openDetails(period)
        }
    }

    private fun restoreSavedAction() {
        // A shown interstitial cannot be reused, so clearing it lets the next Resume load a new
        // one.
        interstitialAd = null
        val action = savedStateHandle.get<ForecastPeriod>("saved_details_action")
        // Does nothing when no period was stored.
        action?.let(::openDetails)
    }
}

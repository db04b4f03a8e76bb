/*
 * The main screen: it binds the layout, turns user clicks into actions for two view models and
 * draws what they send back. Three coroutines collect from the view models. State from
 * mainViewModel is collected while the activity is at least CREATED and updates the binding and
 * the score views. Effects from mainViewModel and events from adsViewModel are handled only while
 * it is STARTED; they drive navigation, dialogs, the sign flip, the banner and the consent menu
 * item. Lifecycle callbacks send screen and ad actions and pause, resume and destroy the banner,
 * and window focus starts and stops a loop that spins three star views.
 */
package net.dorbetix.scoping

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.HomeBinding
import dev.chrisbanes.insetter.applyInsetter
import java.util.Random
import kotlinx.coroutines.launch
import model.Sign
import net.dorbetix.scoping.ui.details.DetailsActivity
import net.dorbetix.scoping.ui.intro.IntroActivity
import net.dorbetix.scoping.ui.main.AdsEvent
import net.dorbetix.scoping.ui.main.AdsViewModel
import net.dorbetix.scoping.ui.main.MainEffect
import net.dorbetix.scoping.ui.main.MainEvent
import net.dorbetix.scoping.ui.main.MainAction
import net.dorbetix.scoping.ui.main.MainViewModel
import net.dorbetix.scoping.ui.settings.SettingsActivity
import app.fragment.WelroBexFragment as WelroBexLauncher
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.scoping.core.MersenneTwisterRandom
import scoping.ui.main.MainState
import app.horoscope2.OrientationUtil.lockPortraitIfRequired
import app.horoscope2.UrlOpener.openUrl as openStore
import util.ShareDialog.show as shareApp

class MainActivity : BaseHiltActivity() {

    private lateinit var binding: HomeBinding
    private val mainViewModel: MainViewModel by viewModels()
    private val adsViewModel: AdsViewModel by viewModels()

    /**
     * Created only when a CreateBanner event arrives, so it stays null until then and every use
     * goes through a safe call; onDestroy sets it back to null.
     */
    private var adView: AdView? = null
    /**
     * Kept so that onCreateOptionsMenu can reapply the consent item's visibility each time the
     * menu is inflated after showConsentItem has run.
     */
    private var consentItemVisible = false

    private val random: Random = MersenneTwisterRandom()
    /**
     * Posts to the main thread; both the star rotation loop and the delayed score animation run
     * through it, so they can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Spins the star views by a random amount and reschedules itself
    private val rotationRunnable: Runnable by lazy {
        // Declared lazy so the lambda can refer to rotationRunnable itself when it reposts. If
        // nextFloat keeps the usual 0 to 1 range, each star turns by 90 to just under 190 degrees
        // over 1000 ms (0.5 gives 140), and the next pass comes 8000 ms later until stopRotation
        // removes it.
        Runnable {
            binding.starView1.animate().setDuration(1000).rotationBy(random.nextFloat() * 100f + 90)
            binding.starView2.animate().setDuration(1000).rotationBy(random.nextFloat() * 100f + 90)
            binding.starView3.animate().setDuration(1000).rotationBy(90 + random.nextFloat() * 100f)
            handler.postDelayed(rotationRunnable, 8000)
        }
    }

    private fun startRotation() {
        // Called on each focus gain; the matching focus loss removes pending posts, so only one
        // chain of passes is scheduled at a time.
        handler.postDelayed(rotationRunnable, 5000) // Initial delay
    }

    private fun stopRotation() {
        // Drops only pending posts of the runnable; a rotation already animating runs to its end.
        handler.removeCallbacks(rotationRunnable)
    }

    /**
     * When the view model marks the scores as changed, the three views are reset to zero at once
     * and animated up to the new values 800 ms later; otherwise they jump straight to the values.
     */
    private fun updateScores(state: MainState) {
        if (state.haveScoresChanged) {
            binding.loveScore.setScore(.0f)
            binding.careerScore.setScore(.0f)
            binding.healthScore.setScore(.0f)

            handler.postDelayed({ animateScoresIn(state) }, 800)
        } else {
            binding.loveScore.setScore(state.loveScore)
            binding.careerScore.setScore(state.careerScore)
            binding.healthScore.setScore(state.healthScore)
        }
    }

    /**
     * Runs only from the delayed post in updateScores, after the views were set to zero, and uses
     * the state captured when that post was made.
     */
    private fun animateScoresIn(state: MainState) {
        binding.loveScore.setScoreWithAnimation(state.loveScore)
        binding.careerScore.setScoreWithAnimation(state.careerScore)
        binding.healthScore.setScoreWithAnimation(state.healthScore)
    }

    // =============================================================================================
    private fun handleEvent(event: MainEvent) {
        // Handles one-shot events from adsViewModel: a banner request, the four detail screens
        // opened with the chosen sign, and showing the consent item.
        when (event) {
            is MainEvent.CreateBanner -> showAd(event)
            is MainEvent.NavigateToToday -> DetailsActivity.launchToday(this, sign = event.sign)
            is MainEvent.NavigateToTomorrow -> DetailsActivity.launchTomorrow(this, sign = event.sign)
            is MainEvent.NavigateToThisWeek -> DetailsActivity.launchThisWeek(this, sign = event.sign)
            is MainEvent.NavigateToThisMonth -> DetailsActivity.launchThisMonth(this, sign = event.sign)
            MainEvent.ShowConsentOption.INSTANCE -> showConsentItem()
        }
    }

    /**
     * Handles one-shot effects from mainViewModel. They are collected only while STARTED, so
     * navigation, dialogs and the flip animation never start from the background.
     */
    private fun handleEffect(effect: MainEffect) {
        when (effect) {
            MainEffect.NavigateToIntro.INSTANCE -> IntroActivity.launch(this)
            MainEffect.NavigateToSettings.INSTANCE -> SettingsActivity.start(this)
            MainEffect.ShowRateDialog.INSTANCE -> showRateDialog()
            MainEffect.PlayScaleAnimation.INSTANCE -> animateSignFlip()
            MainEffect.ShowShareDialog.INSTANCE -> shareApp(this)
            is MainEffect.OpenPlayStore -> openStore(this, effect.url, effect.alternateUrl)
            MainEffect.OpenWelroBex.INSTANCE -> {
                // Show the picker only when the layout has no side picker
                if (findViewById<View>(R.id.signs_side_picker) == null) {
                    WelroBexLauncher.show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * The background is added before the banner, so it is drawn beneath it. Its constraints name
     * AD_VIEW_ID before that view exists, and ConstraintLayout resolves them only at layout time.
     */
    private fun showAd(event: MainEvent.CreateBanner) {
        addBackgroundView()
        createAdView(adUnitId = event.adUnitId)
        adView?.loadAd(event.adRequest)
    }

    private fun createAdView(adUnitId: String) {
        // The fixed id lets the background view constrain itself to the banner's top and bottom.
        adView = AdView(this).apply {
            id = AD_VIEW_ID
            setAdSize(AdSize.BANNER)
            setAdUnitId(adUnitId)
        }
        // Centers the banner horizontally within the bounds of R.id.content and pins it to the
        // bottom of the parent.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).also {
            it.startToStart = R.id.content
            it.endToEnd = R.id.content
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Adds the navigation bar inset as a margin so the banner sits above the system navigation
        // bar.
        adView?.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
        binding.rootLayout.addView(adView, layoutParams)
    }

    private fun addBackgroundView() {
        // A black strip as wide as the content and as tall as the banner, filling the space beside
        // the fixed-width banner.
        val background = View(this).also {
            it.setBackgroundResource(android.R.color.black)
        }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).also {
            it.startToStart = R.id.content
            it.endToEnd = R.id.content
            it.topToTop = AD_VIEW_ID
            it.bottomToBottom = AD_VIEW_ID
        }
        binding.rootLayout.addView(background, params)
    }

    // Click listeners
    // =============================================================================================
    private fun bindClickListeners() {
        // Sign and share, rate and new-version cards go to mainViewModel; detail cards go to
        // adsViewModel, whose event stream carries the NavigateTo events handled in handleEvent.
        binding.signView.setOnClickListener { mainViewModel.onEvent(MainAction.ChooseSignClick.INSTANCE) }
        binding.todayCard.setOnClickListener { adsViewModel.onEvent(AdsEvent.TodayClick(this)) }

        binding.todayLearnMoreButton.setOnClickListener { adsViewModel.onEvent(AdsEvent.TodayClick(this)) }

        binding.shareCard.setOnClickListener { mainViewModel.onEvent(MainAction.ShareClick.INSTANCE) }

        binding.newVersionCard.setOnClickListener { mainViewModel.onEvent(MainAction.NewVersionClick.INSTANCE) }
        binding.newVersionDismissButton.setOnClickListener { mainViewModel.onEvent(MainAction.DismissNewVersionClick.INSTANCE) }
        binding.rateCard.setOnClickListener { mainViewModel.onEvent(MainAction.RateClick.INSTANCE) }
        binding.rateDismissButton.setOnClickListener { mainViewModel.onEvent(MainAction.DismissRateClick.INSTANCE) }

        binding.shareDismissButton.setOnClickListener { mainViewModel.onEvent(MainAction.DismissShareClick.INSTANCE) }

        binding.tomorrowLearnMoreButton.setOnClickListener { adsViewModel.onEvent(AdsEvent.TomorrowClick(this)) }
        binding.tomorrowCard.setOnClickListener { adsViewModel.onEvent(AdsEvent.TomorrowClick(this)) }
        binding.weekCard.setOnClickListener { adsViewModel.onEvent(AdsEvent.WeekClick(this)) }
        binding.monthCard.setOnClickListener { adsViewModel.onEvent(AdsEvent.MonthClick(this)) }
    }

    /**
     * Initial angles spread the stars about a third of a turn apart: 0 to 25, 120 to 150 and 240
     * to 260 degrees.
     */
    private fun randomizeStarRotations() {
        // Randomize rotations
        binding.starView1.rotation = random.nextFloat() * 25f
        binding.starView2.rotation = 120 + (random.nextFloat() * 30f)
        binding.starView3.rotation = 240 + (random.nextFloat() * 20f)
    }

    /**
     * Clears the title and adds the status bar inset as a top margin on the toolbar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
    }

    /**
     * Plays two phases in sequence: an accelerating shrink of the sign to zero in 230 ms, then a
     * decelerating growth back to full size in 270 ms, 500 ms in all. The view always ends at
     * scale 1.
     */
    private fun animateSignFlip() =
        AnimatorSet().also {
            it.playSequentially(
                AnimatorSet().also {
                    it.playTogether(
                        ObjectAnimator.ofFloat(binding.signView, View.SCALE_X, 1f, 0f),
                        ObjectAnimator.ofFloat(binding.signView, View.SCALE_Y, 1f, 0f)
                    )
                    it.interpolator = AccelerateInterpolator()
                    it.duration = 230
                },

                AnimatorSet().also {
                    it.playTogether(
                        ObjectAnimator.ofFloat(binding.signView, View.SCALE_X, 0f, 1f),
                        ObjectAnimator.ofFloat(binding.signView, View.SCALE_Y, 0f, 1f)
                    )
                    it.interpolator = DecelerateInterpolator()
                    it.duration = 270
                }
            )
        }.start()

    // =============================================================================================
    private fun showConsentItem() {
        // The item may be absent if the menu has not been inflated yet, and then the call does
        // nothing; the flag makes onCreateOptionsMenu show it once the menu is inflated.
        consentItemVisible = true
        binding.toolbar.menu.findItem(R.id.action_consent)?.isVisible = true
    }

    /**
     * Cancelling with back or a touch outside is reported as No, so the view model gets an answer
     * for every way the dialog is closed.
     */
    private fun showRateDialog() {
        // Dialog: Rate app
        AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.app_rate)
            .setMessage(getString(R.string.app_rate_text, getString(R.string.app_name)))
            .setCancelable(true)
            .setPositiveButton(R.string.app_yes) { _, _ -> mainViewModel.onEvent(MainAction.RateDialogYesClick.INSTANCE) }
            .setNegativeButton(R.string.app_no) { _, _ -> mainViewModel.onEvent(MainAction.RateDialogNoClick.INSTANCE) }
            .setOnCancelListener { mainViewModel.onEvent(MainAction.RateDialogNoClick.INSTANCE) }
            .show()
    }


    // ACTIVITY LIFECYCLE
    // =============================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitIfRequired(this)

        // The binding has to exist before the toolbar, listeners and collectors below touch it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setupToolbar()
        bindClickListeners()

        // Single state collector - collects UI state and updates UI
        lifecycleScope.launch {
            // With CREATED, state keeps flowing into the views while the activity is stopped, from
            // onCreate until onDestroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.stateFlow.collect { state ->
                    binding.setState(state)
                    updateScores(state)
                }
            }
        }

        // Effects collector - handles navigation events
        lifecycleScope.launch {
            // STARTED stops this collection in onStop and restarts it in onStart, so effects are
            // not handled off screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }

        // Events collector - handles one-time events like ad display
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsViewModel.events.collect { event ->
                    handleEvent(event)
                }
            }
        }

        randomizeStarRotations()

        // A missing extra gives 0, and the id is sent as it is. onNewIntent, unlike this path,
        // first looks up a matching Sign.
        val selectedSignId = intent.getIntExtra("param_sign", 0)
        mainViewModel.onEvent(MainAction.ScreenInit(selectedSignId))

        adsViewModel.onEvent(AdsEvent.Init(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Reapplies the saved flag, because showConsentItem may have run before the menu existed.
        menu.findItem(R.id.action_consent).isVisible = consentItemVisible
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Tears the banner down before super.onDestroy and clears the reference so no later
        // callback reaches it.
        adView?.removeAllViews()
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    /**
     * If the new intent's id matches no Sign entry, nothing is sent and the current sign stays.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val selectedSignId = getIntExtra("param_sign", 0)
            Sign.entries.firstOrNull { it.id == selectedSignId }
                ?.let { mainViewModel.onEvent(MainAction.NewSignSelected(it)) }
        }
    }

    /**
     * Returns true for the three ids it handles and leaves every other item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> mainViewModel.onEvent(MainAction.ChooseSignClick.INSTANCE)
            R.id.action_consent -> adsViewModel.onEvent(AdsEvent.ConsentClick(this))
            R.id.action_settings -> mainViewModel.onEvent(MainAction.SettingsClick.INSTANCE)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    /**
     * onPostResume runs after onResume, so ScreenLoad always reaches the view model before
     * AfterScreenLoad.
     */
    override fun onPostResume() {
        super.onPostResume()
        mainViewModel.onEvent(MainAction.AfterScreenLoad.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onCreate has already sent
        // ScreenInit.
        mainViewModel.onEvent(MainAction.ScreenLoad.INSTANCE)
        adsViewModel.onEvent(AdsEvent.Resume(this))

        adView?.resume()
    }

    /**
     * Ties the star loop to window focus, so it pauses when a dialog such as the rate dialog takes
     * focus and restarts when focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            startRotation()
        } else {
            stopRotation()
        }
    }

    companion object {
        /**
         * Generated once, when the class is first used, so it never clashes with other ids from
         * generateViewId in the same process.
         */
        private val AD_VIEW_ID: Int = View.generateViewId()

        /**
         * Puts the sign under the "param_sign" key that onCreate and onNewIntent read.
         */
        fun createIntent(from: Context, sign: Sign): Intent = Intent(from, MainActivity::class.java)
            .putExtra("param_sign", sign.id)

        /**
         * The data Uri carries the widget id, which makes each widget's intent distinct when
         * intents are compared, because extras are ignored in that comparison. setFlags replaces
         * all flags with NEW_TASK, which is needed to start an activity from a non-activity
         * context.
         */
        fun createWidgetIntent(from: Context, sign: Sign, appWidgetId: Int): Intent {
            return createIntent(from, sign).setData(Uri.parse("horoscope://widget/id/$appWidgetId"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /**
         * No sign extra is added, so onCreate reads the default 0.
         */
        fun launch(from: Context) {
            from.startActivity(Intent(from, MainActivity::class.java))
        }
    }
}

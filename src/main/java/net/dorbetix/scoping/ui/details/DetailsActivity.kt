/*
 * Shows a forecast for one sign and period, driven by DetailsViewModel. The Launcher puts the sign
 * id, period code and launch time into an intent. Every intent, including the first one in
 * onCreate, reaches the view model as ScreenInit. State is bound into the layout, while one-shot
 * effects cause navigation, animations or the share dialog. Window focus, menu and resume
 * callbacks are also forwarded as ScreenEvents.
 */
package net.dorbetix.scoping.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.DetailsBinding
import dev.chrisbanes.insetter.applyInsetter
import app.horoscope.ForecastPeriod
import kotlinx.coroutines.launch
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import app.horoscope2.OrientationUtil
import util.ShareDialog
import model.Sign

class DetailsActivity : DetailsBaseActivity() {

  companion object Launcher {

    /**
     * Also stamps the launch moment in epoch milliseconds under "time", alongside the sign id and
     * the period code.
     */
    private fun startDetails(activity: Activity, sign: Sign, period: ForecastPeriod) {
      activity.startActivity(
        Intent(activity, DetailsActivity::class.java)
          .putExtra("sign", sign.id)
          .putExtra("range", period.code)
          .putExtra("time", System.currentTimeMillis())
      )
    }

    fun launchThisMonth(from: Activity, sign: Sign) {
      startDetails(from, sign, ForecastPeriod.THIS_MONTH)
    }

    fun launchThisWeek(from: Activity, sign: Sign) {
      startDetails(from, sign, ForecastPeriod.THIS_WEEK)
    }

    fun launchToday(from: Activity, sign: Sign) {
      startDetails(from, sign, ForecastPeriod.TODAY)
    }

    fun launchTomorrow(from: Activity, sign: Sign) {
      startDetails(from, sign, ForecastPeriod.TOMORROW)
    }
  }

  private lateinit var binding: DetailsBinding

  private val viewModel: DetailsViewModel by viewModels()

  /**
   * Singleton actions are matched by equality with their INSTANCE. Actions carrying data are
   * matched by type, and their payload is passed on.
   */
  private fun handleEffect(effect: DetailsAction) {
    when (effect) {
      DetailsAction.NavigateToMainScreen.INSTANCE -> openMainAndFinish()
      DetailsAction.DismissScreen.INSTANCE -> closeScreen()
      is DetailsAction.PlayIntroAnimations -> playIntroAnimations(effect)
      is DetailsAction.NavigateToThisMonthScreen -> openThisMonth(effect.sign)
      is DetailsAction.NavigateToThisWeekScreen -> openThisWeek(effect.sign)
      is DetailsAction.NavigateToTodayScreen -> openToday(effect.sign)
      is DetailsAction.NavigateToTomorrowScreen -> openTomorrow(effect.sign)
      DetailsAction.ShowShareDialog.INSTANCE -> ShareDialog.show(this)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    OrientationUtil.lockPortraitIfRequired(this)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_details)
    binding.setViewModel(viewModel)
    setupToolbar()
    // Routes the launch intent through the same path as later intents. This runs before either
    // collector below starts.
    onNewIntent(intent)

    lifecycleScope.launch {
      // Collecting while at least CREATED keeps the bound item updating even when the screen is
      // stopped.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.state.collect {
          binding.setItem(it)
        }
      }
    }

    lifecycleScope.launch {
      // Effects are handled only while STARTED, so navigation and dialogs run only while the
      // activity is visible.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.effects.collect { handleEffect(it) }
      }
    }
  }

  private fun setupToolbar() {
    val toolbar = binding.toolbar
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      title = ""
    }

    // Pads the toolbar by the status bar inset so its content sits below the status bar.
    toolbar.applyInsetter {
      type(statusBars = true) {
        padding()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.details, menu)
    return super.onCreateOptionsMenu(menu)
  }

  // Send the new intent to viewModel
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    viewModel.onEvent(ScreenEvent.ScreenInit(intent))
  }

  private fun openMainAndFinish() {
    MainActivity.launch(this)
    // Finishing after the launch removes this screen from the back stack.
    finish()
  }

  /**
   * Each open helper starts a fresh details screen for the chosen period and finishes this one,
   * so only one details screen stays on the stack.
   */
  private fun openThisMonth(sign: Sign) {
    launchThisMonth(this, sign)
    finish()
  }

  private fun openThisWeek(sign: Sign) {
    launchThisWeek(this, sign)
    finish()
  }

  private fun openToday(sign: Sign) {
    launchToday(this, sign)
    finish()
  }

  private fun openTomorrow(sign: Sign) {
    launchTomorrow(this, sign)
    finish()
  }

  private fun playIntroAnimations(effect: DetailsAction.PlayIntroAnimations) {
    // Both delays count from the moment this method is called. The sign appears after 500 ms, and
    // all three scores animate together after 800 ms, which is 300 ms after the sign.
    binding.sky.postDelayed(
      { binding.sky.showSign(effect.signId) },
      500
    )

    binding.sky.postDelayed(
      {
        binding.healthScore.setScoreWithAnimation(effect.health)
        binding.loveScore.setScoreWithAnimation(effect.love)
        binding.careerScore.setScoreWithAnimation(effect.career)
      },
      800
    )
  }

  private fun closeScreen() {
    finish()
    // Zero resources for both animations close the screen with no exit transition.
    overridePendingTransition(0, 0)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    // Both gaining and losing focus are forwarded, with hasFocus telling them apart.
    viewModel.onEvent(ScreenEvent.ScreenFocus(hasFocus))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    if (item.itemId == R.id.action_share) {
      viewModel.onEvent(ScreenEvent.ScreenRefreshed.INSTANCE)
      true
    } else {
      super.onOptionsItemSelected(item)
    }

  override fun onResume() {
    super.onResume()
    viewModel.onEvent(ScreenEvent.ScreenClosed.INSTANCE)
  }
}

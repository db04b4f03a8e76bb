/*
 * Runs the first-run screen as a loop with IntroViewModel. The activity turns each collected
 * effect into an animation, a permission request or finishing. It reports animation starts and
 * ends, the permission answer, clicks and focus changes back as events. The view model decides the
 * order of steps.
 */
package net.dorbetix.scoping.ui.intro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.CardBinding
import kotlinx.coroutines.launch
import model.Sign
import net.dorbetix.scoping.R

/** First-run screen: the sky animation, then the notifications choice. */
class IntroActivity : BaseIntroActivity() {
    companion object {
        /**
         * Passes no extras; nothing here reads the intent.
         */
        fun launch(from: Context) {
            from.startActivity(Intent(from, IntroActivity::class.java))
        }
    }

    private lateinit var binding: CardBinding
    private val viewModel: IntroViewModel by viewModels()

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onEvent(
            if (granted) IntroEvent.PostNotificationsPermissionGranted.INSTANCE
            else IntroEvent.PostNotificationsPermissionDeclined.INSTANCE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        // The checkbox is read at click time, so the event carries its current state.
        binding.nextButton.setOnClickListener { viewModel.onEvent(IntroEvent.NextClick(binding.checkbox.isChecked)) }

        lifecycleScope.launch {
            // Collection runs only while at least STARTED; stopping cancels it and restarting
            // resumes it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(effect: IntroEffect) {
        when (effect) {
            IntroEffect.PlaySkyAnimation.INSTANCE -> playSkyAnimation()
            IntroEffect.PlayNotificationsAnimation.INSTANCE -> playNotificationsAnimation()
            IntroEffect.CheckPostNotificationsPermission.INSTANCE -> checkPostNotificationsPermission()
            IntroEffect.CloseScreen.INSTANCE -> finish()
        }
    }

    private fun playSkyAnimation() {
        viewModel.onEvent(IntroEvent.SkyAnimationsStarted.INSTANCE)
        binding.sky.showSign(Sign.entries.random().id)
        // The logo fades in after 500 ms over 1000 ms, so the container shows about 1.5 s after
        // the start event; a cancelled animation skips this end action.
        binding.logo.animate().alpha(1f).setStartDelay(500).setDuration(1000).withEndAction {
            binding.nextContainer.visibility = View.VISIBLE
            viewModel.onEvent(IntroEvent.SkyAnimationsCompleted.INSTANCE)
        }
    }

    private fun playNotificationsAnimation() {
        viewModel.onEvent(IntroEvent.NotificationsAnimationsStarted.INSTANCE)
        binding.sky.visibility = View.INVISIBLE
        binding.logo.visibility = View.INVISIBLE
        for (view in listOf(binding.header, binding.image, binding.checkbox)) {
            // Alpha is set to 0 before showing, so the view fades in instead of flashing opaque.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(500)
        }
        // animate() returns the checkbox's running animator, so this end action fires when its 500
        // ms fade ends.
        binding.checkbox.animate().withEndAction {
            viewModel.onEvent(IntroEvent.NotificationsAnimationsCompleted.INSTANCE)
        }
    }

    private fun checkPostNotificationsPermission() {
        // Before Android 13 notifications need no runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.onEvent(IntroEvent.PostNotificationsPermissionGranted.INSTANCE)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Both gaining and losing focus are reported, for example when a dialog covers the window.
        viewModel.onEvent(IntroEvent.ScreenFocus(hasFocus))
    }
}

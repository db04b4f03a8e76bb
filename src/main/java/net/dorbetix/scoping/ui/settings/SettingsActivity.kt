/*
 * Settings screen that shows state from a view model and carries out one-off effects it emits.
 * User actions go out through viewModel.dispatch: ScreenInit on creation, ScreenLoad on each
 * resume, app clicks and reminder toggles. New state arrives through the state flow and is bound
 * to the layout. Effects arrive through the effects flow and open URLs, other apps, the share
 * dialog or notification settings.
 */
package net.dorbetix.scoping.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SettingsBinding
import util.ShareDialog
import app.horoscope2.UrlOpener
import kotlinx.coroutines.launch
import app.settings.SettingsState
import net.dorbetix.scoping.R

class SettingsActivity: SettingsBaseActivity() {
    private lateinit var binding: SettingsBinding
    private val viewModel: SettingsViewModel by viewModels()

    companion object {
        // Starts this screen from the given activity with an explicit intent and no extras.
        fun start(from: Activity) {
            val intent = Intent(from, SettingsActivity::class.java)
            from.startActivity(intent)
        }
    }

    /**
     * Turns each effect into an action; Play Store effects pass both url and alternateUrl to
     * UrlOpener.
     */
    private fun handleEffect(effect: SettingsEffect) {
        when (effect) {
            is SettingsEffect.OpenExternalUrl -> openUrl(effect.url)
            is SettingsEffect.OpenPlayStore -> UrlOpener.openUrl(this, effect.url, effect.alternateUrl)
            SettingsEffect.ShowShareDialog.INSTANCE -> ShareDialog.show(this)
            is SettingsEffect.OpenExternalApp -> openApp(effect.appId)
            SettingsEffect.OpenNotificationSettings.INSTANCE -> openNotificationSettings()
        }
    }

    /**
     * The lambdas capture the state passed in, so they are set again on every state emission to
     * send the current ids and urls.
     */
    private fun bindClickListeners(state: SettingsState) {
        binding.firstApp.setOnClickListener { viewModel.dispatch(SettingsEvent.AppClick(state.app1.id, state.app1.url))}
        binding.secondApp.setOnClickListener { viewModel.dispatch(SettingsEvent.AppClick(state.app2.id, state.app2.url))}
        binding.thirdApp.setOnClickListener { viewModel.dispatch(SettingsEvent.AppClick(state.app3.id, state.app3.url))}
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    private fun openApp(appId: String) {
        // Returns null when the package is not installed or has no launchable activity, which
        // leads to the toast instead.
        val appIntent = packageManager.getLaunchIntentForPackage(appId)
        if (appIntent != null) {
            startActivity(appIntent)
        } else {
            Toast.makeText(this, "Cannot open application", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openUrl(url: String) {
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and NEW_TASK
        // starts it in its own task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // From API 26 the app's own notification settings page is opened by package extra; older
        // versions get the app details page from a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SettingsBinding>(this, R.layout.activity_settings)
        binding.setViewModel(viewModel)
        setupToolbar()
        // Runs on every onCreate, so it is sent again when the activity is recreated.
        viewModel.dispatch(SettingsEvent.ScreenInit.INSTANCE)

        lifecycleScope.launch {
            // Collecting while at least CREATED keeps the binding updated even while the screen is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { state ->
                    // Detach the listener so applying the new state does not report a reminder change
                    binding.reminderSwitch.setOnCheckedChangeListener(null)
                    binding.setState(state)
                    // Applies the binding now, so the switch takes its new checked value before
                    // the listener is attached again and no ReminderChange is sent back.
                    binding.executePendingBindings()
                    bindClickListeners(state)
                    binding.reminderSwitch.setOnCheckedChangeListener { _, enabled ->
                        viewModel.dispatch(SettingsEvent.ReminderChange(enabled))
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, such as returning from notification settings, so the view model
        // can reload the state.
        viewModel.dispatch(SettingsEvent.ScreenLoad.INSTANCE)
    }
}

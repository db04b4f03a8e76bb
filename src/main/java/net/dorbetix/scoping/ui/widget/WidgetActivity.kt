/*
 * Lets the user pick a sign for a home-screen widget that is being configured, then reports the
 * outcome back to the launcher. onCreate sends Init with the widget id from the launching intent,
 * then feeds the view model's sign list into the adapter and its one-shot effects into
 * handleEffect. Tapping a row sends SignSelected, and the view model answers with SaveAndFinish or
 * Dismiss.
 */
package net.dorbetix.scoping.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding
import app.welrobex.WelroBexAdapter
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R

class WidgetActivity : BaseActivity() {

    private lateinit var binding: RecyclerBinding
    private val viewModel by viewModels<WidgetViewModel>()
    /**
     * Lazy, so it reads the launching intent. When the extra is missing it falls back to
     * INVALID_APPWIDGET_ID, which the view model answers with Dismiss.
     */
    private val widgetId by lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) }

    private val adapter = WelroBexAdapter(R.layout.item_sign_picker) { item ->
        viewModel.handleEvent(WidgetEvent.SignSelected(item.sign, widgetId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so every exit except finishWithResult, including back and
        // Dismiss, reports a cancelled configuration.
        setResult(Activity.RESULT_CANCELED)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        viewModel.handleEvent(WidgetEvent.Init(widgetId))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collected from CREATED, so the list keeps updating while the screen is hidden.
                viewModel.state.collect { adapter.submitList(it) }
            }
        }

        lifecycleScope.launch {
            // Collected only while STARTED, so an effect sent while stopped waits in the channel
            // until the screen is visible again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(effect: WidgetEffect) {
        when (effect) {
            WidgetEffect.SaveAndFinish -> finishWithResult()
            WidgetEffect.Dismiss -> finish()
        }
    }

    private fun finishWithResult() {
        // The result must carry the same widget id that the launcher passed in.
        val resultValue = Intent()
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }
}

/*
 * Shows a horoscope prediction screen driven by PredictionViewModel. On creation it binds the
 * layout and asks the view model to load today. It then rebinds the layout and moves focus each
 * time the view model's state emits.
 */
package net.dorbetix.scoping.tv.prediction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.PredictionBinding
import app.view.PredictionState
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R

class PredictionActivity : PredictionActivityBase() {

    private lateinit var binding: PredictionBinding
    private val viewModel by viewModels<PredictionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prediction)
        binding.setViewModel(viewModel)

        // onEvent maps Loading to the today load. The StateFlow keeps its latest value, so a load
        // that finishes before collection starts is still delivered.
        viewModel.onEvent(PredictionUiState.Loading.INSTANCE)

        lifecycleScope.launch {
            // Collection stays active while the activity is stopped and is cancelled only when the
            // lifecycle falls below CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    binding.setPrediction(it)
                    focusDayButton(it)
                }
            }
        }
    }

    /**
     * The range whose visibility is GONE is the one currently shown, so focus goes to the visible
     * label after it. When no range is hidden, nothing is focused.
     */
    private fun focusDayButton(prediction: PredictionState) {
        // Branches are checked in this order, so the first GONE wins. For example, a TOMORROW
        // state hides the tomorrow button, and the week label gets focus.
        val target = when {
            prediction.tomorrowButtonVisibility == View.GONE -> binding.weekLabel
            prediction.weekButtonVisibility == View.GONE -> binding.monthLabel
            prediction.monthButtonVisibility == View.GONE -> binding.todayLabel
            prediction.todayButtonVisibility == View.GONE -> binding.tomorrowLabel
            else -> null
        }

        target?.requestFocus()
    }

    companion object {
        /**
         * The intent carries no extras, because the view model reads the sign from saved settings.
         */
        fun start(from: Context) {
            from.startActivity(Intent(from, PredictionActivity::class.java))
        }
    }
}

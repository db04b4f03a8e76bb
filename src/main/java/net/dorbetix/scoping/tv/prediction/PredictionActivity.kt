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
import state.PredictionData
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R

class PredictionActivity : PredictionActivityBase() {

    private lateinit var binding: PredictionBinding
    private val viewModel by viewModels<PredictionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prediction)
        binding.viewModel = viewModel

        // Loading starts the today range on every creation, including recreation after a
        // configuration change.
        viewModel.onEvent(PredictionUiState.Loading)

        lifecycleScope.launch {
            // Collecting while CREATED keeps the binding updated even when the activity is stopped
            // but not destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    binding.prediction = it
                    focusDayButton(it)
                }
            }
        }
    }

    /**
     * The range whose visibility is GONE is the one currently shown, so focus goes to that range's
     * label. When no range is hidden, as in the initial PredictionData, nothing is focused.
     */
    private fun focusDayButton(prediction: PredictionData) {
        val target = when {
            prediction.tomorrow == View.GONE -> binding.tomorrowLabel
            prediction.week == View.GONE -> binding.weekLabel
            // This branch targets thirdLabel, not a "monthLabel"; it is taken when the month range
            // is the one loaded.
            prediction.month == View.GONE -> binding.thirdLabel
            prediction.today == View.GONE -> binding.todayLabel
            else -> null
        }

        target?.requestFocus()
    }

    companion object {
        fun start(from: Context): Unit {
            from.startActivity(Intent(from, PredictionActivity::class.java))
        }
    }
}

/*
 * Shows the signs in a six-column grid and opens the prediction screen once a picked sign has been
 * saved. Taps and a refresh request on creation go to SignsViewModel. The activity renders the
 * view model's sign list through the adapter and reacts to its one-shot events. The list is
 * collected while the activity is at least CREATED, and events only while it is STARTED.
 */
package net.dorbetix.scoping.tv.signs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SignListBinding
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R
import net.dorbetix.scoping.tv.prediction.PredictionActivity
import app.welrobex.WelroBexAdapter

class SignsActivity : SignsActivityBase() {

    private val viewModel by viewModels<SignsViewModel>()

    private lateinit var binding: SignListBinding

    /**
     * A tap sends NewSignSelected. The view model saves the sign and then emits Loading, which
     * handleState turns into navigation.
     */
    private val adapter = WelroBexAdapter(R.layout.item_tv_picker) { item ->
        viewModel.onEvent(SignsAction.NewSignSelected(item.sign))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signs)

        binding.list.adapter = adapter
        binding.list.layoutManager = GridLayoutManager(this, 6)

        // Dismiss makes the view model load the saved sign and rebuild the list. This runs on
        // every onCreate, including recreation.
        viewModel.onEvent(SignsAction.Dismiss.INSTANCE)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.signs.collect {
                    adapter.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            // Events are taken only while STARTED, so no activity is launched from a stopped
            // screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    handleState(it)
                }
            }
        }
    }

    private fun handleState(state: SignsUiState) {
        when (state) {
            // Loading arrives after a selection is saved, and opens the prediction screen.
            SignsUiState.Loading.INSTANCE -> {
                PredictionActivity.start(this)
            }
        }
    }
}

/*
 * Shows the WelroBexViewModel's items in a vertical list and reports a tapped item's sign to the
 * activity-wide MainViewModel. Each list the view model emits is passed to the adapter while the
 * view exists.
 */
package net.dorbetix.scoping.ui.welrobex

import app.welrobex.WelroBexAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentWelroBexBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.main.MainAction
import net.dorbetix.scoping.ui.main.MainViewModel

@AndroidEntryPoint
class WelroBexFragment : BaseWelroBexFragment() {
    /**
     * Scoped to the host activity, so other screens of that activity share it and receive the
     * selection.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val welroBexViewModel by viewModels<WelroBexViewModel>()
    /**
     * Built once per fragment instance, so it is reused if the view is recreated. A tap sends the
     * clicked item's sign as a NewSignSelected event.
     */
    private val adapter = WelroBexAdapter(R.layout.item_sign_picker) {
        mainViewModel.onEvent(MainAction.NewSignSelected(it.sign))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWelroBexBinding.inflate(inflater, parent, false)
        // Pads the root by the status bar height so the list's first row is not drawn under the
        // status bar.
        binding.root.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }

        val list = binding.list
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                welroBexViewModel.items.collect {
                    adapter.submitList(it)
                }
            }
        }
        return binding.root
    }
}

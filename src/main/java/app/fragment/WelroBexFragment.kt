/*
 * Shows a bottom sheet listing items to pick from and forwards the choice to the activity-scoped
 * MainViewModel. The screen-scoped WelroBexViewModel supplies the list as a stream, which is
 * collected while the view lifecycle is at least CREATED and handed to the adapter. Tapping an
 * item closes the sheet and sends a NewSignSelected action carrying that item's sign.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentWelroBexBinding
import app.welrobex.WelroBexAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.dorbetix.scoping.R
import net.dorbetix.scoping.ui.main.MainAction
import net.dorbetix.scoping.ui.main.MainViewModel
import net.dorbetix.scoping.ui.welrobex.WelroBexViewModel

@AndroidEntryPoint
class WelroBexFragment : HiltBottomSheetFragment() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance, and the tag only names it inside the
            // FragmentManager.
            WelroBexFragment().show(fragmentManager, "sign_picker")
        }
    }

    /**
     * activityViewModels shares one MainViewModel with the host activity, so the selection still
     * reaches it after this sheet is gone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val welroBexViewModel: WelroBexViewModel by viewModels()

    private val adapter: WelroBexAdapter =
            WelroBexAdapter(R.layout.item_sign_picker) {
                dismiss()
                mainViewModel.onEvent(MainAction.NewSignSelected(it.sign))
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return FragmentWelroBexBinding.inflate(inflater, container, false).run {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is bound to the view lifecycle, so it stops when the view is
                // destroyed and restarts for a new view, never outliving the binding.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    welroBexViewModel.items
                            .collect {
                                adapter.submitList(it)
                            }
                }
            }

            root
        }
    }
}

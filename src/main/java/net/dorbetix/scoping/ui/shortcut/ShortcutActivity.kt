/*
 * Lets the user pick a sign from a list and returns a launcher shortcut for that sign as the
 * activity result. List clicks go to ShortcutViewModel as events. The view model's state flow
 * fills the adapter. Each one-off Result from its effect flow builds the shortcut intent and
 * finishes the activity.
 */
package net.dorbetix.scoping.ui.shortcut

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.horoscope.ZodiacSign
import app.welrobex.WelroBexAdapter
import kotlinx.coroutines.launch
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import app.databinding.ListBinding

class ShortcutActivity: BaseActivity() {

    /**
     * Each click only sends the item's sign to the view model, and the chosen sign comes back
     * later through effectFlow.
     */
    private val adapter = WelroBexAdapter(R.layout.item_sign_picker) { item ->
        viewModel.onEvent(Event.LoadSign(item.sign))
    }
    private lateinit var binding: ListBinding

    private val viewModel by viewModels<ShortcutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shortcut)

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        // Fills the view model's state with the sign list. This runs on every onCreate, including
        // after recreation, so the list is set again each time.
        viewModel.onEvent(Event.Reset)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { signs ->
                    adapter.submitList(signs)
                }
            }
        }

        lifecycleScope.launch {
            // Effects are collected only while started. Because the default Channel is rendezvous,
            // a Result sent while stopped waits here until collection resumes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow.collect { handleState(it) }
            }
        }
    }

    private fun handleState(state: State) = when (state) {
        is State.Result -> returnShortcut(state.sign)
    }

    /**
     * As an expression, this when must cover every ZodiacSign value, so each sign maps to exactly
     * one mipmap icon.
     */
    private fun getSignIconRes(sign: ZodiacSign) = when (sign) {
        ZodiacSign.ARIES -> R.mipmap.ic_aries
        ZodiacSign.TAURUS -> R.mipmap.ic_taurus
        ZodiacSign.GEMINI -> R.mipmap.ic_gemini
        ZodiacSign.CANCER -> R.mipmap.ic_cancer
        ZodiacSign.LEO -> R.mipmap.ic_leo
        ZodiacSign.VIRGO -> R.mipmap.ic_virgo
        ZodiacSign.LIBRA -> R.mipmap.ic_libra
        ZodiacSign.SCORPIO -> R.mipmap.ic_scorpio
        ZodiacSign.SAGITTARIUS -> R.mipmap.ic_sagittarius
        ZodiacSign.CAPRICORN -> R.mipmap.ic_capricorn
        ZodiacSign.AQUARIUS -> R.mipmap.ic_aquarius
        ZodiacSign.PISCES -> R.mipmap.ic_pisces
    }

    private fun returnShortcut(sign: ZodiacSign) {
        val intent = MainActivity.createIntent(this, sign.sign)

        // Uses the legacy shortcut extras: the name comes from the sign's label, the launch intent
        // opens MainActivity for that sign, and the icon is a resource reference.
        val shortcutIntent = Intent().apply {
            putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(sign.labelResId))
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
            putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this@ShortcutActivity, getSignIconRes(sign)))
        }
        // The caller that asked for a shortcut reads this intent from the result, and finish
        // closes the picker right after.
        setResult(Activity.RESULT_OK, shortcutIntent)
        finish()
    }
}

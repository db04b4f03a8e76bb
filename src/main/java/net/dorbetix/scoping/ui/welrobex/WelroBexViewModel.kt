package net.dorbetix.scoping.ui.welrobex

import androidx.lifecycle.ViewModel
import app.horoscope2.ZodiacListBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The sign picker's list: the twelve signs, none marked selected. */
class WelroBexViewModel(zodiacListBuilder: ZodiacListBuilder) : ViewModel() {

    /**
     * Built once with no sign selected. No reference to the mutable flow is kept, so the list
     * never changes.
     */
    val items = MutableStateFlow(zodiacListBuilder.createSignList(null)).asStateFlow()
}

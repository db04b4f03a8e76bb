package net.dorbetix.scoping.ui.widget

import model.Sign

/** Widget configuration UI events. */
sealed class WidgetEvent {
    /** The screen opened for this widget id. */
    data class Init(val appWidgetId: Int) : WidgetEvent()

    /** A sign was picked for this widget. */
    data class SignSelected(val sign: Sign, val appWidgetId: Int) : WidgetEvent()
}

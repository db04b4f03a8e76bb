package net.dorbetix.scoping.ui.widget

/** Widget configuration one-shot effects. */
sealed class WidgetEffect {
    /** The widget is stored and rendered: return RESULT_OK. */
    object SaveAndFinish : WidgetEffect()

    /** No valid widget id: close. */
    object Dismiss : WidgetEffect()
}

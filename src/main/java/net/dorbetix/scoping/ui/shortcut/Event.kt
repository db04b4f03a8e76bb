package net.dorbetix.scoping.ui.shortcut

import model.Sign

/** Shortcut screen UI events. */
sealed class Event {
    /** Rebuilds the sign list with no sign selected. */
    object Reset : Event()

    /** A sign was picked. */
    data class LoadSign(val sign: Sign) : Event()
}

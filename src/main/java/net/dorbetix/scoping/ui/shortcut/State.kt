package net.dorbetix.scoping.ui.shortcut

import app.horoscope.ZodiacSign

/** Shortcut screen one-shot results. */
sealed class State {
    /** The picked sign, to be returned as a shortcut. */
    data class Result(val sign: ZodiacSign) : State()
}

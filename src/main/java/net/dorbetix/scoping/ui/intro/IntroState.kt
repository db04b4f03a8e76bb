package net.dorbetix.scoping.ui.intro

/** Where the intro's animations stand; IntroViewModel moves through them in this order. */
enum class IntroState {
    /**
     * Starting state, before the sky animation has begun.
     */
    INITIAL,
    SKY_ANIMATIONS_STARTED,
    SKY_ANIMATIONS_COMPLETED,
    NOTIFICATIONS_ANIMATION_STARTED,
    NOTIFICATIONS_ANIMATION_COMPLETED
}

package net.dorbetix.scoping.ui.intro

import android.content.Context
import android.content.Intent

/** The intro screen (skeleton: the main screen opens it on first launch; its content is issue 7). */
class IntroActivity : BaseIntroActivity() {
    companion object {
        fun launch(from: Context) {
            from.startActivity(Intent(from, IntroActivity::class.java))
        }
    }
}

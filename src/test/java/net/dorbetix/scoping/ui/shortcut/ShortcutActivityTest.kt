/*
 * Drives the shortcut picker as a launcher would: it starts the picker with
 * ACTION_CREATE_SHORTCUT, clicks the Leo row and checks the result. That result must carry the
 * label, an icon resource, and an intent that opens MainActivity with the sign's id in param_sign.
 */
package net.dorbetix.scoping.ui.shortcut

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.Sign
import net.dorbetix.scoping.MainActivity
import net.dorbetix.scoping.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutActivityTest {
    @Test
    fun pickingASignReturnsAShortcutToItsMainScreen() {
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get()
        // The cast needs the list to be the content view's first child. Laying the list out gives
        // it a size, so it creates view holders; without them findViewHolderForAdapterPosition
        // returns null.
        val list = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(Sign.LEO.index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity).resultIntent
        val open = result.getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)!!
        val icon = result.getParcelableExtra<Intent.ShortcutIconResource>(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)!!
        assertEquals(listOf(Activity.RESULT_OK, activity.getString(R.string.sign_leo), MainActivity::class.java.name, Sign.LEO.id,
            activity.resources.getResourceName(R.mipmap.ic_leo)),
            listOf(shadowOf(activity).resultCode, result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), open.component!!.className,
                open.getIntExtra("param_sign", 0), icon.resourceName))
    }
}

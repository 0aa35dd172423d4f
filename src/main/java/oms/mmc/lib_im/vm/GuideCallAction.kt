/*
 * Shows a one-time highlight guide over the given view, and checks a stored flag so that later
 * calls return at once.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.R
import zhy.com.highlight.HighLight

suspend fun showGuideCall(activity: AppCompatActivity, guideView: View) {
    // The guide is shown only once; the flag is stored after the first display
    val isShow = MmkvStore.getBoolData("kv_key_is_show_chat_call_guide", false)
    if (isShow) {
        return
    }

    // Being a suspend call, this 500 ms wait yields the thread instead of blocking the caller.
    delay(500)

    HighLight(activity)
        .autoRemove(true)
        .intercept(true)
        .addHighLight(
            guideView,
            R.layout.im_layout_guide_call,
            GuideCallPositionOffset(),
            GuideCallHighlightListener()
        )
        .show()

    // If the coroutine is cancelled during the delay, this line is never reached and the flag
    // stays unset.
    MmkvStore.saveData("kv_key_is_show_chat_call_guide", true)
}

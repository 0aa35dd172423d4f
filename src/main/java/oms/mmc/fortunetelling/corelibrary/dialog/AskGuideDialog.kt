/*
 * Shows a centred popup with a title, a message whose choice words are highlighted, and one
 * confirm button. The button runs onResult after the popup has been dismissed. showNow turns off
 * closing by back press and by outside touch, so the button is the way out that this code
 * provides.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.content.Context
import app.databinding5.DialogAskGuideBinding
import oms.mmc.fastdialog.core.data.RDCenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingClickText
import oms.mmc.fortunetelling.corelibrary.R
import com.lxj.xpopup.XPopup

class AskGuideDialog(context: Context, val title: String?, val message: String?, val choices: Array<String>?, val onResult: () -> Unit): RDCenterPopupView<DialogAskGuideBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.core_dialog_ask_guide
    }

    override fun getPopupWidth(): Int {
        // The fixed 320dp width is converted to pixels for the popup.
        return 320f.dp2pxExt()
    }

    override fun onCreate() {
        super.onCreate()

        // A null choices array becomes an empty one so that it can still be spread into the vararg
        // below.
        val choices = this.choices ?: arrayOf()

        binding.tvMessage.setMatchingClickText(
            message,
            R.color.service_color_ff5353.getColorForResExt(),
            *choices,
        ) {
            // clicks on the highlighted texts are ignored
        }
        binding.tvTitle.text = title
        binding.btnYes.doubleClickExt {
            // Passing onResult to dismissWith delays the callback until the dismissal has run,
            // instead of calling it while the popup is still closing.
            dismissWith {
                onResult()
            }
        }
    }

    override fun showNow() {
        XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this).show()
    }
}

/*
 * Shows a fixed-width center popup saying a teacher is unavailable, then reports the user's
 * follow-up choice to the caller. onCreate builds the title and description from statusCode and
 * teacherName, highlights key words in red, and sets up the buttons according to mode. showNow
 * blocks back-press and outside-touch dismissal, so only the buttons or the close icon close it.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.im_dialog_user_call_status.view.*
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.lib_im.R

class UserCallStatusDialog(
    context: Context,
    val mode: Int,
    private val teacherName: String?,
    private val statusCode: String?,
    private val onOptionSelected: ((Int) -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_user_call_status
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(320F)
    }

    override fun onCreate() {
        super.onCreate()
        val teacherName = teacherName
        // A statusCode of exactly "3" picks the first label; any other value, including null,
        // picks the second.
        val statueStr = if (statusCode == "3") "通话中" else "忙碌中"
        vATvTitle?.text = "当前老师正在$statueStr"
        val desc =
            "${teacherName}老师正在$statueStr，请您发送消息给老师留言，同时为您推荐其他优质老师！"

        val msg =
            "${teacherName}老师正在$statueStr，请您发送消息给老师留言。"
        // Only the status label inside the title is colored.
        vATvTitle?.let { it.setColorTextClickExt(it.text.toString(), statueStr, Color.parseColor("#FF5E5E")) }
        // Mode 1 uses the longer text that also offers other teachers; every other mode uses the
        // shorter one. A null name is passed to the highlight list as an empty string.
        vATvDecs.setColorMultiTextClickExt(
            if (mode==1) desc else msg,
            arrayListOf(teacherName ?: "", statueStr),
            Color.parseColor("#FF5E5E")
        )
        // Option codes passed to the callback: 1 = leave a message, 2 = consult another teacher
        if (mode == 1) {
            vATvChat?.visibleOrGoneExt(true)
            vATvCall?.visibleOrGoneExt(true)
            vATvChat?.text = "给老师留言"
            vATvCall?.text = "咨询其他老师"
            vATvChat?.doubleClickExt {
                // dismissWith runs the callback once dismissal finishes, so the caller acts after
                // the popup is gone.
                dismissWith { onOptionSelected?.invoke(1) }
            }
            vATvCall?.doubleClickExt {
                dismissWith { onOptionSelected?.invoke(2) }
            }
        } else {
            // Outside mode 1, only vATvCall is shown. It is relabelled as the message button and
            // reports option 1, just as vATvChat does in mode 1.
            vATvChat?.visibleOrGoneExt(false)
            vATvCall?.visibleOrGoneExt(true)
            vATvCall?.text = "给老师留言"
            vATvCall?.doubleClickExt {
                dismissWith { onOptionSelected?.invoke(1) }
            }
        }
        // Closing through the icon never calls onOptionSelected.
        vAIvClose?.doubleClickExt { dismiss() }
    }

    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}

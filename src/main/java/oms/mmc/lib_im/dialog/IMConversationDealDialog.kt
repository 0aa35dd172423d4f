/*
 * An attach popup shown above an anchor view that offers pin or unpin, plus delete, and reports
 * the choice through callback. A dealType of 1 labels the first option pin and reports 1; any
 * other value labels it unpin and reports 2. The second option always reports 3. Each choice
 * reports only after the popup has dismissed.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.ScrollScaleAnimator
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

/**
 * 会话操作弹窗（置顶、取消置顶、删除）
 */
class IMConversationDealDialog(
    context: Context,
    private val dealType: Int,//为1时显示置顶，否则显示取消置顶
    private val callback: (Int) -> Unit
) : AttachPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.im_dialog_conversation_deal

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.vATvVoiceToText)
        // The vATvRevoke and vATvVoiceToText views serve as the pin/unpin and delete buttons, and
        // their labels are overwritten below.
        findViewById<View>(R.id.vATvRevoke).doubleClickExt {
            dismissWith { callback.invoke(if(dealType==1) 1 else 2) }
        }
        findViewById<View>(R.id.vATvVoiceToText).doubleClickExt {
            dismissWith { callback.invoke(3) }
        }
        findViewById<AppCompatTextView>(R.id.vATvRevoke)?.text =  if(dealType==1) "置顶"  else "取消置顶"
        findViewById<AppCompatTextView>(R.id.vATvVoiceToText)?.text = "删除"
    }

    fun showAtView(anyView : View?){
        // With no anchor view, nothing is shown.
        anyView ?: return
        XPopup.Builder(context)
            .customAnimator(ScrollScaleAnimator(popupContentView,300,PopupAnimation.ScrollAlphaFromBottom))
            .popupPosition(PopupPosition.Top)
            .isCenterHorizontal(true)
            .hasShadowBg(false)
            .isRequestFocus(true)
            .atView(anyView)
            .asCustom(this)
            .show()
    }
}

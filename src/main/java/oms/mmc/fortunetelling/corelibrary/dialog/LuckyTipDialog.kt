/*
 * Shows a tip text as a popup attached below a given view, using XPopup with the animator imported
 * as NoticeEntity and no dimmed background. The caller builds the instance with the text and calls
 * showAtView; onCreate then fills in the text and makes a tap on the root dismiss it.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.ScrollScaleAnimator as NoticeEntity
import oms.mmc.fastdialog.core.RAttachPopupView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.LuckyTipBinding

class LuckyTipDialog(
    context: Context,
    val tipText: String?,
    val firstOffset: Int = 0,
    val secondOffset: Int = 0,
    val thirdOffset: Int = 0
) : RAttachPopupView<LuckyTipBinding>(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.core_dialog_lucky_tip
    }

    override fun onCreate() {
        super.onCreate()
        // A null tipText leaves the text view empty.
        viewBinding.contentView.text = tipText
        viewBinding.root.doubleClickExt {
            dismiss()
        }
    }

    fun showAtView(view: View?) {
        // With a null anchor nothing is shown, since the popup is placed relative to that view.
        view?.let {
            // This instance is handed to asCustom as the popup's content, so the object the caller
            // holds is the one shown and later dismissed.
            XPopup.Builder(context)
                .customAnimator(
                    NoticeEntity(
                        popupContentView,
                        animationDuration,
                        PopupAnimation.ScrollAlphaFromBottom
                    )
                )
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                .atView(it).asCustom(this).show()
        }
    }
}

/*
 * Shows a centered popup 310 dp wide with an optional title, content text with one highlighted
 * part, and confirm and cancel buttons. Views are shown or hidden depending on whether their text
 * is null or empty. Three spacer views pick a one-button or two-button layout. Either button
 * reports true or false, plus the dialog, to callback, which is then responsible for closing it.
 * With no callback, the click just dismisses the dialog. showNow uses the dismissOnTouchOutside
 * and dismissOnBackPressed values from the constructor.
 */
package oms.mmc.centerservice.dialog

import android.annotation.SuppressLint
import android.content.Context

import binding.ServiceDialogContentBinding

import com.lxj.xpopup.XPopup as Popup

import oms.mmc.centerservice.R
import oms.mmc.fastdialog.core.RCenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt

/*
 * 文字提示框
 */
@SuppressLint("ViewConstructor")
class LJContentDialog(
    context: Context,
    private val title: String? = getStringForResExt(R.string.lj_base_dialog_tip),
    private val content: String? = null,
    private val highlightText: String? = null,
    private val highlightColor: Int? = null,
    private val confirmText: String? = getStringForResExt(R.string.lj_base_dialog_confirm),
    private val cancelText: String? = getStringForResExt(R.string.lj_base_dialog_cancel),
    private val dismissOnTouchOutside: Boolean = true,
    private val dismissOnBackPressed: Boolean = true,
    private val callback: ((Boolean, LJContentDialog) -> Unit)? = null
) : RCenterPopupView<ServiceDialogContentBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_service_dialog_content
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310F)
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.titleView.text = title
        viewBinding.noView.text = cancelText
        viewBinding.yesView.text = confirmText
        // Null content and highlightText become empty strings here, so the extension always
        // receives non-null text.
        viewBinding.contentView.setColorTextClickExt(content ?: "", highlightText ?: "", highlightColor)

        viewBinding.titleView.setVisibleForTextExt(title)
        viewBinding.contentView.setVisibleForTextExt(content)
        viewBinding.yesView.setVisibleForTextExt(confirmText)
        viewBinding.noView.setVisibleForTextExt(cancelText)

        // Example: confirmText null makes hideCancel true, so the left and right spacers show and
        // the center spacer is gone. With both texts set, only the center spacer shows.
        val hideCancel = cancelText.isNullOrEmpty() || confirmText.isNullOrEmpty()
        viewBinding.leftEmptyView.visibleOrGoneExt(hideCancel)
        viewBinding.rightEmptyView.visibleOrGoneExt(hideCancel)
        viewBinding.centerEmptyView.visibleOrGoneExt(!hideCancel)

        viewBinding.yesView.doubleClickExt {
            // The elvis branch runs only when callback is null, since invoke yields a non-null
            // Unit.
            callback?.invoke(true, this) ?: dismiss()
        }
        viewBinding.noView.doubleClickExt {
            callback?.invoke(false, this) ?: dismiss()
        }
    }

    override fun showNow() {
        // Unlike the agreement popup, dismissal by outside touch and back press follows the
        // constructor flags, which both default to true.
        Popup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(this)
            .show()
    }

}

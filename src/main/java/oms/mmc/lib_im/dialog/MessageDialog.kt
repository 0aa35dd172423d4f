/*
 * Shows a centered confirm dialog with an optional title, a message and cancel and confirm
 * buttons. Each chained setter stores its value in a field and also writes it to the bound views
 * if viewBinding already exists. initViews copies the stored fields into freshly created views, so
 * the setters work whether they are called before or after the dialog is shown. Either button runs
 * its optional listener and then dismisses the dialog.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import app.databinding4.TeacherDialogMessageBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R

/**
 * desction: 消息弹窗
 */
class MessageDialog : BaseBindingDialog<TeacherDialogMessageBinding>() {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The window width is MATCH_PARENT, so this side padding on the decor view is what
            // insets the content 32dp from each screen edge.
            window?.decorView?.setPadding(32.dp, 0, 32.dp, 0)
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Assigning the edited attributes back to the window is what applies them.
                window!!.attributes = this
            }
            setCanceledOnTouchOutside(false)
        }
    }

    fun setDialogTitle(title: CharSequence? = null): MessageDialog {
        this.title = title
        viewBinding?.tvTitle?.apply {
            setText(title)
            // A null or empty title hides the title view instead of leaving a blank row.
            isVisible = !title.isNullOrEmpty()
        }
        return this
    }

    fun setMessage(message: CharSequence): MessageDialog {
        this.message = message
        viewBinding?.tvMessage?.setText(message)
        return this
    }

    fun setOnCancelClick(text: String?, listener: View.OnClickListener?): MessageDialog {
        this.cancelText = text
        this.cancelListener = listener
        viewBinding?.btnCancel?.apply {
            // A null text falls back to the cancel string resource, which is the same default
            // initViews uses.
            setText(text ?: getStringForResExt(R.string.dramevex_cancel))
        }
        return this
    }

    fun setOnConfirmClick(text: String? = null , listener: View.OnClickListener?): MessageDialog {
        this.confirmText = text
        this.confirmListener = listener
        viewBinding?.btnConfirm?.apply {
            setText(text ?: getStringForResExt(R.string.dramevex_confirm))
        }
        return this
    }

    override fun initViews(binding: TeacherDialogMessageBinding) {
        // Together with setCanceledOnTouchOutside(false), this stops back presses and outside taps
        // from closing the dialog, so the two buttons are the way to close it.
        isCancelable = false
        binding.tvTitle.setText(title)
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        binding.tvMessage.setText(message)
        binding.btnCancel.text = cancelText ?: getStringForResExt(R.string.dramevex_cancel)
        binding.btnConfirm.text = confirmText ?: getStringForResExt(R.string.dramevex_confirm)

        // The listener is read at click time, so one set later by setOnConfirmClick still runs
        // and the dialog always dismisses.
        binding.btnConfirm.doubleClickExt {
            confirmListener?.onClick(it)
            dismissAllowingStateLoss()
        }

        binding.btnCancel.doubleClickExt {
            cancelListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }
}

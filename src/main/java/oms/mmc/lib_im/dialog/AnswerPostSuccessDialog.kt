/*
 * Shows a bottom-anchored, full-width confirmation dialog after an answer is posted. The single
 * confirm button closes the host activity as well as the dialog, so the user leaves the screen
 * that posted the answer.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import app.databinding4.AnswerPostSuccessDialogBinding
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

class AnswerPostSuccessDialog: BaseBindingDialog<AnswerPostSuccessDialogBinding>() {

    override fun initViews(binding: AnswerPostSuccessDialogBinding) {
        viewBinding?.btnConfirm.doubleClickExt {
            // The activity is finished before the dialog is dismissed; state-loss-tolerant
            // dismissal lets the dismiss go through even after the activity starts finishing.
            activity?.finish()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexDialog_Bottom).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0) //消除边距
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                // A dim of 0 leaves the screen behind the dialog undimmed.
                dimAmount = 0f
            }?.let {
                // The edited attributes are assigned back to the window so the size, gravity and
                // dim changes take effect.
                window!!.attributes = it
            }
            setCanceledOnTouchOutside(true)
        }
    }

}

/*
 * Shows a bottom-anchored dialog that cannot be closed by back press or outside taps, so the
 * cancel button in the inflated binding is the only way out. However the dialog closes, the
 * constructor's callback runs after the fragment's own dismiss handling, and show(manager) tags
 * the fragment with the class's simple name.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding4.ImDialogConnectBusyBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

/**
 * 当前正忙弹窗
 *
 * @property onDismiss 弹窗关闭后的回调
 */
class ConnectBusyDialog(private val onDismiss: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes object is changed in place and then assigned back, so the window applies
        // the full width, the wrap height and the bottom gravity.
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dialog.window!!.attributes = this
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment applies its own cancelable flag to its dialog, so this call is also
        // needed to keep the back press from closing it.
        setCancelable(false)
        ImDialogConnectBusyBinding.inflate(layoutInflater).apply {
            btnCancel.doubleClickExt {
                dismiss()
            }
            // This returns from onCreateView itself, with the binding's root as the fragment's
            // view.
            return root
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after super.onDismiss, so the fragment's own dismiss handling has
        // already run when the caller is notified.
        onDismiss.invoke()
    }

    /**
     * 展示弹窗
     *
     */
    fun show(manager: FragmentManager) {
        show(manager, ConnectBusyDialog::class.simpleName)
    }

}

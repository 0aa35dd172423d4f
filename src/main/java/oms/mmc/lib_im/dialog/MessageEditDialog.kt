/*
 * Bottom-anchored dialog that lets the user edit the text of an AutoMessage. newInstance packs the
 * message's type name and content into the arguments under NAME and DATA. initViews reads them
 * back into the title and the edit field, and submit hands the edited text back through
 * setFragmentResult under the DATA key.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import app.databinding4.TeacherDialogAutoMessageEditBinding as TeacherEditDialogBinding
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.AutoMessage

/**
 * desction: 自动消息编辑弹窗
 */
class MessageEditDialog : BaseBindingDialog<TeacherEditDialogBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexDialog_Bottom).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                // Asks for the soft keyboard to be shown when the window gets focus, in addition
                // to the explicit showSoftInputFromWindow call in initViews.
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                window!!.attributes = this
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViews(binding: TeacherEditDialogBinding) {

        val _name = arguments?.getString("NAME")
        val _data = arguments?.getString("DATA")
        binding.tvEditTitle.text = _name
        // A missing or empty type name hides the title.
        binding.tvEditTitle.isVisible = !_name.isNullOrEmpty()

        binding.etContent.setText(_data)
        binding.etContent.showSoftInputFromWindow()

        // Cancel closes the dialog without sending any result.
        binding.btnCancel.doubleClickExt { dismissAllowingStateLoss() }

        binding.btnSubmit.doubleClickExt {
            // Whitespace-only input counts as empty and shows a toast instead. The text sent on is
            // not trimmed, so "  hi " passes the check and is delivered as "  hi ".
            if (!binding.etContent.text?.trim().isNullOrEmpty()) {
                val result = Bundle()
                result.putString("DATA", binding.etContent.text.toString())
                setFragmentResult(result)
            } else {
                showToastExt(R.string.teacher_auto_message_empty_hint)
            }

        }

    }

    companion object {

        fun newInstance(message: AutoMessage): MessageEditDialog {
            return MessageEditDialog().apply {
                arguments = Bundle().apply {
                    putString("NAME", message.type_name)
                    putString("DATA", message.content)
                }
            }
        }
    }

}

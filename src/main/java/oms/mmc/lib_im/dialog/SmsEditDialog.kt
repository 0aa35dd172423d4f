/*
 * Shows a titleless, full-width dialog in which the user types a message that SmsEditVm sends to
 * the user id stored in the fragment arguments. onCreateDialog sets up the window, and
 * onCreateView then inflates the layout, links the text field to its character counter and wires
 * both buttons. Confirming with an empty field only toasts the field's hint; otherwise the text
 * goes to the view model, whose completion callback closes the dialog. Callers open it through
 * show(manager), which tags the fragment with the class's simple name.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import oms.mmc.fortunetelling.baselibrary.ext.dp
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.lengthLinkage
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.vm.SmsEditVm
import app.databinding4.TeacherDialogSmsEditBinding

/**
 * 短信编辑
 */
class SmsEditDialog(userId: String = "") : androidx.fragment.app.DialogFragment() {

    // The id rides in the arguments, so the dialog that the system rebuilds after a rotation,
    // through the constructor without arguments, still sends to the same user.
    init {
        arguments = Bundle().apply { putString("userId", userId) }
    }

    /**
     * Read from the arguments on every access, so it falls back to an empty string when no id was
     * stored.
     */
    val userId: String get() = arguments?.getString("userId").orEmpty()

    val vm by viewModels<SmsEditVm>()

    /**
     * Assigned in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TeacherDialogSmsEditBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vm.bindDefaultDialog(this, requireActivity())
        binding = TeacherDialogSmsEditBinding.inflate(inflater, container, false)
        // The counter text is built from a format with two placeholders.
        binding.etMessage.lengthLinkage(binding.tvCount, "%s/%s")
        binding.btnCancel.doubleClickExt { dismiss() }
        binding.btnConfirm.doubleClickExt {
            // A null or empty text blocks sending, and the field's own hint is reused as the
            // prompt.
            if (binding.etMessage.text.isNullOrEmpty()) {
                binding.etMessage.hint.toString().showToastExt()
            } else {
                // The trailing lambda is the view model's completion callback, so the dialog stays
                // open until sendSms invokes it.
                vm.sendSms(
                    userId,
                    binding.etMessage.text.toString()
                ) { dismiss() }
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexBaseDialog).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With the width set to MATCH_PARENT below, this padding leaves a 30dp gap on each
            // side of the screen.
            this.window?.decorView?.setPadding(30.dp, 0, 30.dp, 0)
            this.window?.attributes?.let { attributes ->
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // The changed attributes are assigned back so that the window applies the new
                // width and height.
                this.window!!.attributes = attributes
            }
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, SmsEditDialog::class.java.simpleName)
    }

}

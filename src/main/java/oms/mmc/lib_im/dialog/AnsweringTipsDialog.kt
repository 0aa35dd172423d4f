/*
 * Shows a centred tip dialog with an optional title, message and button. Callers set the texts and
 * the button listener on the instance before it is shown; onCreateView reads them once when the
 * view is inflated and hides any part left null. Tapping the button runs the listener and then
 * dismisses the dialog. Calling a setter after the view exists does not change what is shown.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding4.AnsweringTipsDialogBinding
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import util.DensityUtils
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

class AnsweringTipsDialog : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    lateinit var binding: AnsweringTipsDialogBinding
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var buttonText: CharSequence? = null
    private var buttonListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Side padding of 32 dp on the decor view keeps the full-width window inset from both
            // screen edges.
            window?.decorView?.setPadding(DensityUtils.getDp(32), 0, DensityUtils.getDp(32), 0)
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }?.let {
                window!!.attributes = it
            }
            // Taps outside never close it, while back-press cancelling follows the fragment's own
            // isCancelable flag.
            setCanceledOnTouchOutside(false)
            setCancelable(isCancelable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnsweringTipsDialogBinding.inflate(inflater, container, false).apply {
            // 初始化内容
            tvTitle.text = title
            // A null title hides the view entirely; an empty but non-null title keeps it visible.
            tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE
            tvMessage.text = message
            tvMessage.visibility = if (message != null) View.VISIBLE else View.GONE
            btnConfirm.text = buttonText
            btnConfirm.visibility = if (buttonText != null) View.VISIBLE else View.GONE
            // 设置按钮点击事件
            btnConfirm.doubleClickExt {
                buttonListener?.onClick(it)
                dismiss()
            }
        }
        return binding.root
    }

    // 设置标题
    fun setTitle(title: CharSequence) {
        this.title = title
    }

    // 设置消息
    fun setMessage(title: CharSequence?) {
        // The parameter is named title but is stored as the message; passing null hides the
        // message view.
        this.message = title
    }

    // 设置按钮和点击事件
    fun setButtonAction(text: CharSequence, listener: View.OnClickListener) {
        buttonText = text
        buttonListener = listener
    }


}

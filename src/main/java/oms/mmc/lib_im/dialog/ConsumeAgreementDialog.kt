/*
 * Shows a centered dialog for a UserChatInfoAgreement and reports whether the user accepted it.
 * newInstance stores the agreement with saveCacheData, and initViews observes it to fill the title
 * and content and to wire the go button. The result is a boolean put in a Bundle under a private
 * key and passed to dismissForResult, so callers must read it with getAuthorizationResult. The
 * close button always reports false. If the cached value is not a UserChatInfoAgreement, the go
 * button is never wired.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import app.databinding4.ConsumeAgreementBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserChatInfoAgreement

class ConsumeAgreementDialog : BaseBindingDialog<ConsumeAgreementBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Padding the decor view by 30 dp on each side keeps the dialog off the screen edges, even
        // though its width is MATCH_PARENT.
        dialog.window?.decorView?.setPadding(30.dp, 0, 30.dp, 0)
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dialog.window!!.attributes = this
        }
        return dialog
    }

    override fun initViews(binding: ConsumeAgreementBinding) {
        // If viewCacheData is null, only the close button gets a listener.
        viewCacheData?.observe(viewLifecycleOwner) { data ->
            if (data !is UserChatInfoAgreement) return@observe
            binding.vATvTitle.text = data.title
            binding.vATvContent.text = data.content
            binding.vATvGo.doubleClickExt { _ ->
                if (!binding.vACbAgreement.isChecked) {
                    // The toast text is the resource string followed directly by the agreement
                    // title, for example the resource string plus "Terms" with no separator
                    // between them.
                    showToastExt(R.string.im_qingxianyuedu.getStringForResExt() + data.title)
                    return@doubleClickExt
                }
                closeWithResult(true)
            }
        }
        binding.vAIvClose.doubleClickExt {
            closeWithResult(false)
        }
    }

    fun closeWithResult(success: Boolean) {
        val extra = Bundle()
        extra.putBoolean(EXTRA_KEY_RESULT, success)
        dismissForResult(extra)
    }

    companion object {
        private const val EXTRA_KEY_RESULT = "extra_key_result"

        fun newInstance(agreement: UserChatInfoAgreement): ConsumeAgreementDialog {
            return ConsumeAgreementDialog().apply {
                saveCacheData(agreement)
            }
        }

        fun getAuthorizationResult(bundle: Bundle): Boolean {
            // getBoolean returns false when the key is absent, so a bundle that was not produced
            // by closeWithResult reads as declined.
            return bundle.getBoolean(EXTRA_KEY_RESULT)
        }
    }

}

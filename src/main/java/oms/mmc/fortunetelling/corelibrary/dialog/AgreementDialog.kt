/*
 * Shows a centred dialog asking the user to agree to the privacy and user agreements, and reports
 * yes or no as a fragment result stored under "DATA". onCreateDialog builds and sizes the window.
 * initViews highlights the two agreement titles and wires the buttons. Both buttons go through
 * finishWithResult, and callers read the answer back with getResult.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import app.databinding5.DialogConfirmBindingBase
import app.login.MsgHandler
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setMatchingClickText
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dp
import commonutil.setOnClickDebouncing

class AgreementDialog: BaseBindingDialog<DialogConfirmBindingBase>() {

    companion object {
        /**
         * Returns null when there is no bundle; a bundle without "DATA" yields false, because
         * getBoolean defaults to false.
         */
        fun getResult(bundle: Bundle?): Boolean? {
            return bundle?.getBoolean("DATA")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexBaseDialog).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The 30dp side padding keeps the full-width window from touching the screen edges.
            it.window?.decorView?.setPadding(30.dp, 0, 30.dp, 0)
            it.window?.apply {
                // If the window has no attributes, sizing is skipped and the style's defaults
                // stay.
                val params = attributes ?: return@apply
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                // The params are assigned back so that the window applies the new size and
                // gravity.
                attributes = params
            }
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun initViews(binding: DialogConfirmBindingBase) {
        // These strings are both the highlighted spans and the keys matched in the click handler
        // below, so changing one text needs no other edit, but both uses must stay equal.
        val privacyString = "《隐私协议》"
        val userString = "《用户协议》"
        binding.tvMessage.setMatchingClickText(
            "为了更好地保障您的合法权益，请您阅读并同意${privacyString}和${userString}",
            R.color.service_color_ff5353.getColorForResExt(),
            *arrayOf(privacyString, userString),
        ) {
            // Clicks are ignored when no activity can be found from the text view.
            val ctx = binding.tvMessage.getActivity() ?: return@setMatchingClickText
            when(it) {
                // The two agreements open the same screen and differ only by the number passed: 2
                // for privacy, 1 for user.
                privacyString -> {
                    MsgHandler.msgHandler.msgClick.goToPrivacyActivity(ctx, 2)
                }
                userString -> {
                    MsgHandler.msgHandler.msgClick.goToPrivacyActivity(ctx, 1)
                }
            }
        }

        binding.btnNo.setOnClickDebouncing {
            finishWithResult(false)
        }

        binding.btnYes.setOnClickDebouncing {
            finishWithResult(true)
        }
    }

    fun finishWithResult(result: Boolean) {
        // The result is set before dismissal so the listener receives it; dismissAllowingStateLoss
        // avoids an exception if the activity's state was already saved.
        setFragmentResult(Bundle().apply {
            putBoolean("DATA", result)
        })
        dismissAllowingStateLoss()
    }
}

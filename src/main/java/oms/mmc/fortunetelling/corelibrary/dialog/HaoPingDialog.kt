/*
 * Builds a dialog with two tap targets: the cancel button closes it with no result, while the
 * image first reports a click through EventTracker and then closes through dismissForResult.
 * onCreateDialog shapes the window, and initViews wires both listeners on the binding it is given.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.databinding5.HaopingDialogBinding
import util.DensityUtils
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

class HaoPingDialog : BaseBindingDialog<HaopingDialogBinding>() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val baseDialog = Dialog(requireActivity(), oms.mmc.lib_im.R.style.DrameVexBaseDialog)
        baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window spans the full width, so this padding of DensityUtils.getDp(30) on each side
        // is what keeps the visible content narrower than the screen.
        baseDialog.window?.decorView?.setPadding(
            DensityUtils.getDp(30), 0,
            DensityUtils.getDp(30), 0
        )
        baseDialog.window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The changed attributes are assigned back to the window so the new width and height
            // take effect.
            baseDialog.window!!.attributes = it
        }
        // Touches outside the dialog do not close it.
        baseDialog.setCanceledOnTouchOutside(false)
        return baseDialog
    }

    override fun initViews(binding: HaopingDialogBinding) {
        binding.btnCancel.doubleClickExt {
            dismissAllowingStateLoss()
        }
        binding.ivImage.doubleClickExt {
            EventTracker.clickHighPraiseUps()
            // The empty Bundle carries no data; this path differs from cancel, which uses
            // dismissAllowingStateLoss and returns no result.
            dismissForResult(Bundle())
        }
    }

}

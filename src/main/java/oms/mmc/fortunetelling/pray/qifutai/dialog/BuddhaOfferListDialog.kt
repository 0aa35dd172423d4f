/*
 * Shows a fixed-width centred popup with one button whose label depends on showType and whose
 * click closes the popup before calling finishCallback. The popup can also be closed by an outside
 * touch or the back key, and in that case finishCallback is not called.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.widget.Button

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

/**
 * @Description  供奉弹窗，按钮文字随 showType 变化
 *
 */
class BuddhaOfferListDialog(
    context: Context,
    val showType: Int,
    val finishCallback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_qf_dialog_buddha_offer_list
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()
        val qifu_gongfeng_dailog_btn = findViewById<Button>(R.id.qifu_gongfeng_dailog_btn)
        // showType 1 and 2 each pick a label string; any other value keeps the label set by the
        // layout.
        when (showType) {
            1 -> {
                qifu_gongfeng_dailog_btn?.text = getStringForResExt(R.string.qifu_gongping_guidedialog_text5)
            }
            2 -> {
                qifu_gongfeng_dailog_btn?.text = getStringForResExt(R.string.qifu_gongping_guidedialog_text6)
            }
        }
        // finishCallback runs only after dismissWith has finished closing the popup.
        qifu_gongfeng_dailog_btn.dealClickExt {
            dismissWith {
                finishCallback.invoke()
            }
        }

    }

    override fun showNow() {
        super.showNow()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(this)
            .show()
    }
}

/*
 * Shows a dialog with a customer-service WeChat name and a QR image loaded from a URL. The user
 * can save the image or close the dialog. Everything is set up in onCreate once the layout is
 * inflated.
 */
package oms.mmc.qifumainview.view

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.dramevex.plug.R

import image.loader.ImageLoader2

import plugin.core.lingji.base.util.ViewShotUtil
import plugin.core.lingji.base.dialog.ScoreTipsDialog

/**
 *
 * 客服二维码弹框
 */
class KeFuDialog(
    var mActivity: Activity,
    var wxName: String = "",
    val qrImgUrl: String = ""
) : ScoreTipsDialog(mActivity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dramevex_plug_dialog_qifu_kefu)
        // The back key and taps outside the dialog don't close it, so the close icon is the way
        // out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // An empty name falls back to the built-in account, so the label never shows a blank name.
        wxName = if (wxName.isEmpty()){
            "dramevex06"
        }else{
            wxName
        }

        val vTvName = findViewById<TextView>(R.id.vTvName)
        vTvName?.text = getStringForResExt(R.string.lj_format_wx_kefu, wxName)
        val vIvCode = findViewById<ImageView>(R.id.vIvCode)
        ImageLoader2.getInstance().loadUrlImage(
            mActivity, qrImgUrl, vIvCode, R.drawable.lj_kefu_code
        )
        findViewById<TextView>(R.id.vTvSave).dealClickExt{
            // Captures the ImageView as it currently renders, so whatever image is shown at tap
            // time is what gets saved.
            ViewShotUtil.shotViewAndSave(context, findViewById<ImageView>(R.id.vIvCode), "lj_public_wechat_kefu")
            showToastExt(getStringForResExt(R.string.bazihehun_save_sucess))
        }
        findViewById<ImageView>(R.id.vIvClose).dealClickExt{
            dismiss()
        }
    }
}

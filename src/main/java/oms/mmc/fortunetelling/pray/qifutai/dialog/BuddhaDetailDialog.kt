/*
 * Centred 310 dp popup describing one god: its image, its introduction text and a title formatted
 * with qFDay. The home and send labels are drawn underlined. The home link stays hidden unless the
 * god's id passes ShopNavigator.isGo. Taps on ranking, send and home are all reported through one
 * callback with the popup and a numeric code. None of them dismisses the popup, so the caller
 * decides when to close it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.ShopNavigator

import oms.mmc.dramevex.plug.R

class BuddhaDetailDialog(context: Context, val god: God?, val qFDay: String?, val clickCallback: (CenterPopupView, Int) -> Unit) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_detail
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()
        val vTvHome = findViewById<TextView>(R.id.vTvHome)
        val vTvSend = findViewById<TextView>(R.id.vTvSend)
        val vTvDetail = findViewById<TextView>(R.id.vTvDetail)
        val vTvTitle = findViewById<TextView>(R.id.vTvTitle)
        val vBtnRanking = findViewById<Button>(R.id.vBtnRanking)
        val vIvBuddha = findViewById<ImageView>(R.id.vIvBuddha)
        // The underline flag is added to the existing paint flags, so anti-alias and others are
        // kept.
        vTvHome?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        vTvSend?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        vTvDetail?.text = god?.introduce
        vTvTitle?.text = getStringForResExt(R.string.qifu_qingxian_dialog_text1, qFDay)
        // The safe cast passes null instead of throwing when the dialog's context is not an
        // Activity.
        ImageLoader2.getInstance().loadUrlImage(context as? Activity, god?.url, vIvBuddha, 0)
        // The link is hidden first so that a null god or id leaves it out. The id must be a
        // numeric string, because toInt throws otherwise.
        vTvHome.visibility = View.GONE
        god?.id?.let { if (ShopNavigator.isGo(it.toInt())) vTvHome.visibility = View.VISIBLE }
        // Callback codes: 1 = ranking, 2 = send, 3 = home
        vBtnRanking.dealClickExt {
            clickCallback(this, 1)
        }
        vTvSend.dealClickExt {
            clickCallback(this, 2)
        }
        vTvHome.dealClickExt {
            clickCallback(this, 3)
        }
    }

    override fun showNow() {
        XPopup.Builder(context).asCustom(this).show()
    }
}

/*
 * Shows one prop image in a centered popup 310dp wide, with a close control that dismisses it. At
 * creation it hands the image URL, the 310dp width and the prop's width and height to
 * SuperImageManage, which fills the layout's container view. showNow wraps the instance in an
 * XPopup builder to display it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropImg
import oms.mmc.dramevex.plug.R

class BuddhaPropDetailImgDialog(
    context: Context,
    private val buddhaPropImg: BuddhaPropImg) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_prop_detail_img
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()
        // The prop's width and height arrive as strings, and toFloatOrNull gives null for a
        // missing or non-numeric value instead of throwing, so a bad size reaches the loader as
        // null.
        SuperImageManage.loadImgForMultiRealSize(context,buddhaPropImg.image_url,findViewById<FrameLayout>(R.id.vDialogSvgContainer),0,ImageView.ScaleType.CENTER_CROP,dp2pxExt(310f).toFloat(),buddhaPropImg.width?.toFloatOrNull(),buddhaPropImg.height?.toFloatOrNull())

        findViewById<View>(R.id.vACIVClose).dealClickExt {
            dismiss()
        }
    }

    /**
     * No builder options are set, so the popup uses XPopup's default behaviour, including its
     * handling of outside taps.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()


    }


}

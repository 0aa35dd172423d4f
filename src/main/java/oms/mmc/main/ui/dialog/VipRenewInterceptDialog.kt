/*
 * Shows a fixed-width centered popup with a list of eight benefit rows and a line naming the
 * expiry date. All of it is built in onCreate, after the popup layout is inflated. The rows reach
 * the RecyclerView through VipRenewInterceptAdapter. The close button only dismisses the popup,
 * while the pay button dismisses it and then runs callback. showNow displays the popup through an
 * XPopup builder that ignores outside touches, so the popup can be closed only through those two
 * buttons.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.dramevex.plug.R
import com.lxj.xpopup.XPopup.Builder as PopupBuilder

@Suppress("SetTextI18n")
class VipRenewInterceptDialog(
    context: Context,
    val outDateStr: String?,
    val callback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.lj_plug_dialog_vip_renew_intercept

    /**
     * The width is 300dp, converted to pixels for the current screen density.
     */
    override fun getPopupWidth(): Int = dp2pxExt(300f)

    override fun onCreate() {
        super.onCreate()
        val vRv = findViewById<RecyclerView>(R.id.vRv)
        val vipRenewRemindAdapter = VipRenewInterceptAdapter()
        // The list is built fresh on every onCreate, so changing the rows means editing these add
        // calls. Each icon must be a drawable id, because the adapter hands it to
        // setImageResource.
        vipRenewRemindAdapter.upData(
            mutableListOf<Item>().apply {
                add(Item(R.drawable.lj_plug_renew_fubi, "免费领福币"))
                add(Item(R.drawable.lj_plug_renew_bazi, "免费八字流年"))
                add(Item(R.drawable.lj_plug_renew_bazi, "免费八字流月"))
                add(Item(R.drawable.lj_plug_renew_elrevan, "紫微免费分析"))
                add(Item(R.drawable.lj_plug_renew_xingzuo, "星座免费分析"))
                add(Item(R.drawable.lj_plug_renew_shouxiang, "免费手面相"))
                add(Item(R.drawable.lj_plug_renew_mingdeng, "免费祈福明灯"))
                add(Item(R.drawable.lj_plug_renew_zhekou, "专享超低折扣"))
            }, false
        )
        vRv.adapter = vipRenewRemindAdapter

        val vTvOutDate = findViewById<TextView>(R.id.vTvOutDate)
        // outDateStr is formatted into the string resource and also passed as the text to colour.
        // A null date gives an empty span text, while the format itself still receives null.
        vTvOutDate.setColorTextClickExt(
            getStringForResExt(R.string.lj_plug_vip_renew_lose_format, outDateStr),
            outDateStr ?: "",
            getColorForResExt(R.color.lj_service_color_ff551a),
            null,
            null
        )
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvPay).dealClickExt {
            // callback sits inside dismissWith, so it runs only once the dismiss completes, not
            // while the popup is still showing.
            dismissWith {
                callback.invoke()
            }
        }
    }

    override fun showNow() {
        PopupBuilder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }

    /**
     * The icon is a drawable resource id and the title is the row label shown by
     * VipRenewInterceptAdapter.
     */
    data class Item(
        val icon: Int,
        val title: String
    )
}

/*
 * Shows a fixed-width centered popup that reminds the user of VIP expiry. onCreate reads the end
 * date from VipManage and the renewal product from PayManager, then colours the date and the
 * computed saving within their text lines. The pay button dismisses the popup, then records a
 * click event and opens the VIP module. It passes "true" when LoginManage reports a VIP user and
 * an empty string otherwise. showNow records a view event before showing the popup, with outside
 * touches ignored.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R
import com.lxj.xpopup.XPopup.Builder as PopupBuilder

@Suppress("SetTextI18n")
class VipRenewRemindDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.lj_plug_dialog_vip_renew_remind

    override fun getPopupWidth(): Int = dp2pxExt(300f)

    override fun onCreate() {
        super.onCreate()

        //到期时间
        val outDate = VipManage.getVipEndDateStr()
        //到期时间
        findViewById<TextView>(R.id.vTvOutDate).setColorTextClickExt(
            getStringForResExt(R.string.lj_service_outdate_only) + outDate,
            outDate,
            getColorForResExt(R.color.lj_service_color_ff551a)
        )

        //原价与会员价的差额
        val priceProductBean =
            PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE)
        // The saving is original_price minus the vip price, each parsed as a float with 0 used for
        // null or unparsable text. For example, 68 and 48 give 20.0, whose string is then passed
        // through priceRemove0Ext. Without a product bean the saving is an empty string.
        val outDateSalePrice = if (priceProductBean != null) {
            val original_price = priceProductBean.original_price?.toFloatOrNull() ?: 0f
            val vip_double = priceProductBean.vip?.toFloatOrNull() ?: 0f
            "${(original_price - vip_double).toString().priceRemove0Ext()}"
        } else {
            ""
        }

        // The saving is both formatted into the string resource and passed as the part to colour,
        // so an empty saving still fills the format.
        findViewById<TextView>(
            R.id.vTvOutDateSalePrice
        ).setColorTextClickExt(
            getStringForResExt(R.string.lj_plug_renew_vip_now_sale_format, outDateSalePrice),
            outDateSalePrice,
            getColorForResExt(R.color.lj_service_color_ff551a)
        )

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvPay).dealClickExt {
            // The event tracking and module opening run only after the dismiss completes.
            dismissWith {
                EventTracker.clickHomepageContinueVipReminderPopups()
                // VIP status is checked when the button is clicked, not when the popup is created,
                // so it reflects any change made while the popup was open.
                if (LoginManage.isVip()) {
                    SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP, "true")
                } else {
                    SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP, "")
                }
            }
        }
    }

    override fun showNow() {
        // The view event is recorded on every showNow call, even before the popup is built and
        // shown.
        EventTracker.scanHomepageContinueVipReminderPopups()
        PopupBuilder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }
}

/*
 * Binds one VIP membership row in a multi-type list. It fills in the name, an expiry line, a
 * discount line and a renew label, and sends taps on the renew view to the callback given at
 * construction. The expiry line depends on how many hours lie between the parsed outDate and the
 * current time, so the same item can show different text as time passes.
 */
package oms.mmc.mine.vip.center

import android.graphics.Color
import app.databinding.BinderVipCenterBinding
import app.multitype.BaseViewHolder as ItemViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.dramevex.plug.R
import binder.BaseBinder
import java.util.Calendar

class VipCenterVipBinder(
    private val clickCallback: () -> Unit
) : BaseBinder<VipCenterVipBinder.VipItem, BinderVipCenterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_vip_center_vip
    }

    override fun onBindViewHolder(binding: BinderVipCenterBinding?, item: VipItem, holder: ItemViewHolder) {
        binding?.setName(item.name)

        //过期时间，30天内到期时显示剩余天数
        val dateManage = SuperDateManage
        val date = dateManage.strDateToCalendar(item.outDate, dateManage.DATE_FORMAT_TYPE_1)
        val current = Calendar.getInstance()
        val offsetHour = dateManage.getOffsetHour(date, current)
        // Only an hour offset in [0, 720) counts as expiring soon, since 30 × 24 = 720. For
        // example, 100 hours shows the remaining-days text. An offset of 720 hours, a negative
        // offset or a null result falls back to the validity label with the raw outDate on a new
        // line.
        if (offsetHour != null && offsetHour >= 0 && offsetHour < 30 * 24) {
            binding?.setOutDateStr(getStringForResExt(R.string.lj_plug_vip_outdate_des_format_line, dateManage.hourToOffsetDayStr(offsetHour)))
        } else {
            binding?.setOutDateStr("${getStringForResExt(R.string.lj_service_vipyouxiaoqizhi)}\n${item.outDate}")
        }

        //显示立减
        binding?.setSalePriceStr(getStringForResExt(R.string.lj_service_lijian_format, item.salePriceStr.priceRemove0Ext()))

        //续费
        val renewStr = getStringForResExt(R.string.dramevex_format_renew_price, item.renewPriceStr.priceRemove0Ext())
        val mFullName = renewStr + " " + getStringForResExt(R.string.lj_service_renew_now)
        // The full text is the renew price followed by the renew-now label, and renewStr is passed
        // in as the part that gets the separate color and size.
        binding?.vATvRenew.setColorTextClickExt(mFullName, renewStr, Color.parseColor("#FD835F"), 12f)

        binding?.vATvRenew.doubleClickExt {
            clickCallback()
        }
    }

    data class VipItem(
        val name: String?,
        val outDate: String?,
        val renewPriceStr: String?,
        val salePriceStr: String?
    )
}

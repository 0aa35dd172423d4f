/*
 * Renders a SaleCardItem for the card pager's ItemAdapter, showing the name and validity date and
 * forwarding renew taps to clickCallback, which the activity maps to payVipReNew(1).
 */
package oms.mmc.mine.vip.center

import binder.BaseBinder
import app.databinding.VipSaleCardBinding
import app.multitype.BaseViewHolder as ItemViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

class VipCenterSaleCardBinder(val clickCallback: () -> Unit) :
  BaseBinder<VipCenterSaleCardBinder.SaleCardItem, VipSaleCardBinding>() {
  override fun onBindViewHolder(
    binding: VipSaleCardBinding?,
    item: SaleCardItem,
    holder: ItemViewHolder,
  ) {
    binding?.name = item.name
    // Two lines: the localized validity label, then outDate.
    binding?.outDateStr =
      getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_chaozhikayouxiaoqizhi) + "\n" + item.outDate

    (binding?.vATvRenew).doubleClickExt {
      clickCallback.invoke()
    }

  }

  override fun getLayoutId(): Int {
    return oms.mmc.dramevex.plug.R.layout.lj_plug_binder_vip_center_sale_card
  }

  /**
   * Both fields are nullable and are bound as given.
   */
  data class SaleCardItem(val name:String?,val outDate:String?)
}

/*
 * Binds the upgrade row of the VIP list: it shows the item's name and sends each tap on the renew
 * view, through the double-click extension, to the callback given at construction.
 */
package oms.mmc.mine.vip.center

import app.databinding.VipUpdateBinding
import app.multitype.BaseViewHolder as ItemViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

class VipCenterVipUpdateBinder(
    private val clickCallback: () -> Unit
) : BaseBinder<VipCenterVipUpdateBinder.UpdateItem, VipUpdateBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_vip_center_vip_update
    }

    override fun onBindViewHolder(binding: VipUpdateBinding?, item: UpdateItem, holder: ItemViewHolder) {
        binding?.name = item.name
        binding?.vATvRenew.doubleClickExt {
            clickCallback()
        }
    }

    data class UpdateItem(
        val name: String?
    )
}

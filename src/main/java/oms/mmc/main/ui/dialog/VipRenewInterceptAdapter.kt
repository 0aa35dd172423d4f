/*
 * Binds each VipRenewInterceptDialog.Item to one row of the lj_plug_adapter_vip_renew_intercept
 * layout, putting its title into vTvTitle and its drawable resource id into vIvIcon.
 */
package oms.mmc.main.ui.dialog

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.dramevex.plug.R

class VipRenewInterceptAdapter : BaseItemAdapter<VipRenewInterceptDialog.Item>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_plug_adapter_vip_renew_intercept

    override fun convertData(
        holder: BaseViewHolder?,
        entity: VipRenewInterceptDialog.Item,
        position: Int
    ) {
        // The holder is nullable, so both bindings are skipped silently when it is null.
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getImageView(R.id.vIvIcon)?.setImageResource(entity.icon)
    }
}

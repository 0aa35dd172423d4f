package oms.mmc.mine.vip.center

import oms.mmc.dramevex.plug.R
import recycler.base.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * Plain icon and title list for the VIP intro; icon must be a valid drawable resource id.
 */
class VipIntroAdapter : BaseItemAdapter<VipIntroAdapter.Item>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.lj_plug_vip_adapter_intro
    }

    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getImageView(R.id.vIvIcon)?.setImageResource(entity.icon)
    }

    data class Item(val icon: Int, val title: String)
}

/*
 * Adapter for the VIP intro list. Every item uses one layout whatever the view type, and each row
 * shows the item's title text and its icon drawable resource.
 */
package oms.mmc.mine.vip.center

import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class VipIntroAdapter : BaseItemAdapter<VipIntroAdapter.IntroItem>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_plug_vip_adapter_intro
    }

    override fun convertData(holder: BaseViewHolder?, entity: IntroItem, position: Int) {
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getImageView(R.id.vIvIcon)?.setImageResource(entity.icon)
    }

    data class IntroItem(val icon: Int, val title: String)
}

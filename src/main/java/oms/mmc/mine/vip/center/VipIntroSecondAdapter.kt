/*
 * Second VIP intro list adapter, built like the first but with its own layout. Every item uses
 * that one layout whatever the view type, and each row gets its title text and icon resource.
 */
package oms.mmc.mine.vip.center

import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class VipIntroSecondAdapter : BaseItemAdapter<VipIntroSecondAdapter.IntroItem2>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_plug_vip_adapter_intro2
    }

    override fun convertData(holder: BaseViewHolder?, entity: IntroItem2, position: Int) {
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getImageView(R.id.vIvIcon)?.setImageResource(entity.icon)
    }

    data class IntroItem2(val icon: Int, val title: String)
}

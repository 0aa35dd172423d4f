/*
 * Shows resource area tiles, each with a title and an image. The image falls back to a default
 * icon when none loads.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R

class ResAreaAdapter : BaseItemAdapter<ResAreaAdapter.Item>() {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_core_adapter_home_ask_res_area

    override fun convertData(holder: BaseViewHolder?, entity: Item, position: Int) {
        holder?.getTextView(R.id.vATvTitle)?.text = entity.title
        SuperImageManage.loadImg(entity.imgUrl, holder?.getImageView(R.id.vAIvIcon), R.drawable.dramevex_default_icon)
    }

    /**
     * action is carried with each tile but convertData never reads it.
     */
    data class Item(val title: String?, val imgUrl: String?, val action: String? = null)
}

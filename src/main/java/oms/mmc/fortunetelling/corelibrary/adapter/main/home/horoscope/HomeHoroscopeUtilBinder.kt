/*
 * Fills a tool row from a MoreUtilDes. The title goes into vTvTitle, and the icon URL is loaded
 * into vIvIcon through SuperImageManage, with a default icon drawable passed alongside.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.MoreUtilDes
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeHoroscopeUtilBinder : BaseItemAdapter<MoreUtilDes>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_adapter_home_horoscope_util_item

    override fun convertData(holder: BaseViewHolder?, entity: MoreUtilDes, pos: Int) {
        // When holder is null, the title assignment is skipped without any error.
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        SuperImageManage.loadImg(
            entity.icon,
            holder?.getImageView(R.id.vIvIcon),
            R.drawable.dramevex_default_icon
        )
    }
}

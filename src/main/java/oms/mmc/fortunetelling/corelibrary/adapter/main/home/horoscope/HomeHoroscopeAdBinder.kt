/*
 * Binds an AdContentModel into a horoscope list item. The model's img is loaded into the banner
 * image through SuperImageManage, with a default news picture passed along, and then the banner's
 * corners are rounded with a value of 8.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.repository.dto.model.AdContentModel

class HomeHoroscopeAdBinder : BaseItemAdapter<AdContentModel>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_adapter_home_horoscope_nice_ce_suan_item

    override fun convertData(holder: BaseViewHolder?, entity: AdContentModel, pos: Int) {
        // holder is nullable, so vIvBanner may be null and is passed on as-is to both loadImg and
        // roundExt.
        val vIvBanner = holder?.getImageView(R.id.vIvBanner)
        SuperImageManage.loadImg(entity.img, vIvBanner, R.drawable.dramevex_news_default_pic)
        vIvBanner.roundExt(8f)
    }
}

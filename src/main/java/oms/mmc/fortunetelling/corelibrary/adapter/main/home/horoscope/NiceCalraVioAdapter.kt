/*
 * Binds each material entry to a banner row: the entry's image is loaded from its URL, and a tap
 * logs an analytics event with the entry title, then opens the module the entry describes.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity
import calravio.talvavan.com.lib.model.CalraVioEntity
import image.ImageLoader
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseRecyclerAdapter
import p.a.l.a.e.BaseViewHolder
import p.a.l.a.u.StatisticsUtil
import p.a.l.b.c.RouterNavigator

class NiceCalraVioAdapter(activity: Activity, list: List<CalraVioEntity.MaterialBean>) : BaseRecyclerAdapter<CalraVioEntity.MaterialBean>(activity, list) {
    override fun getLayoutId(position: Int): Int {
        // Every position uses the same row layout.
        return R.layout.lj_adapter_home_horoscope_nice_ce_suan_item
    }

    override fun convertData(holder: BaseViewHolder?, bean: CalraVioEntity.MaterialBean?, position: Int) {
        // A null entry binds nothing.
        if (bean != null){
            ImageLoader.getInstance().loadUrlImage(
                mContext,
                bean.img_url.trim(),
                holder?.getImageView(R.id.vIvBanner),
                R.drawable.dramevex_news_default_pic
            )

            // The extension accepts a null view, so it is invoked even without a holder
            holder?.getImageView(R.id.vIvBanner).dealClickExt {
                // The event key is fixed, so only the title tells banners apart.
                StatisticsUtil.onEvent("yuncheng_banner", bean.title )
                RouterNavigator.getInstance().openModule(mContext, bean)
            }
        }

    }
}

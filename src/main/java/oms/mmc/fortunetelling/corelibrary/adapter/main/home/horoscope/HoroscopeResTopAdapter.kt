/*
 * Shows a row of image tiles. Every Item is bound to one fixed layout, and its imgUrl is loaded
 * into the icon view through ImageLoader2, with a default banner drawable passed to the loader.
 * The linkAction and name fields travel with the item but are not read here.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity
import androidx.annotation.LayoutRes
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.corelibrary.R
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

class HoroscopeResTopAdapter(act: Activity?, list: MutableList<Item>) : BaseRecyclerAdapter<HoroscopeResTopAdapter.Item>(act, list) {
    /**
     * Every position uses the same layout, so the position argument is ignored.
     */
    @LayoutRes
    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_horoscope_res_top_item
    }

    override fun convertData(holder: BaseViewHolder?, item: Item?, position: Int) {
        // A null item returns early, so the view keeps whatever image it last showed.
        if (item == null) {
            return
        }

        val ivIcon = holder?.getImageView(R.id.vIvIcon)
        ImageLoader2.getInstance().loadUrlImage(context, item.imgUrl, ivIcon, R.drawable.lj_service_default_banner)
    }

    /**
     * Because this class is Serializable, every field must be serializable too; all three are
     * Strings.
     */
    data class Item(
        val imgUrl: String? = "",
        /**
         * 跳转地址
         */
        val linkAction: String? = "",
        val name: String? = null
    ): Serializable
}

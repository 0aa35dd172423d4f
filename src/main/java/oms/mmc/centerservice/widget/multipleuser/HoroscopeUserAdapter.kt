/*
 * Fills one row of the user horoscope list from a BZHomeDetailBean. It shows the title, question
 * and description, shows a free or vip badge picked from the item's tag, and loads the icon from a
 * URL with a default drawable. BaseItemAdapter asks getItemLayoutId for the row layout and calls
 * convertData each time a row is bound.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.app.Activity
import android.view.View
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.BZHomeDetailBean
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class HoroscopeUserAdapter : BaseItemAdapter<BZHomeDetailBean>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_service_adapter_user_horoscope
    }

    override fun convertData(holder: BaseViewHolder?, entity: BZHomeDetailBean, indexType: Int) {
        // The safe cast gives null when the holder is null or its context is not an Activity, and
        // that null is passed straight to the image loader.
        val context = holder?.itemView?.context as? Activity
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getTextView(R.id.vTvSecondTitle)?.text = entity.question
        holder?.getTextView(R.id.vTvContent)?.text = entity.desc
        // Both badges are hidden first because rows are recycled; without this, a row last bound
        // to a "vip" item would keep its badge for an item with another tag.
        holder?.getTextView(R.id.vTvFree)?.visibility = View.GONE
        holder?.getTextView(R.id.vTvVip)?.visibility = View.GONE
        // Only the exact tags "free" and "vip" show a badge; any other tag, null included, leaves
        // both hidden. For example, tag "vip" shows vTvVip and keeps vTvFree gone.
        when (entity.tag) {
            "free" -> holder?.getTextView(R.id.vTvFree)?.visibility = View.VISIBLE
            "vip" -> holder?.getTextView(R.id.vTvVip)?.visibility = View.VISIBLE
        }
        ImageLoader2.getInstance()
            .loadUrlImage(context, entity.icon, holder?.getImageView(R.id.vIvIcon), R.drawable.dramevex_default_icon)
    }

}

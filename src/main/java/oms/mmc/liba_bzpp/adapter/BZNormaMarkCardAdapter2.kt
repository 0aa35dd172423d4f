/*
 * Binds each item as a card with a title and a remote image. Every view type uses one fixed
 * layout. Each bind sets the title text, then asks ImageLoader2 to load the image URL into the
 * icon view.
 */
package oms.mmc.liba_bzpp.adapter

import android.app.Activity
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class BZNormaMarkCardAdapter2 : BaseItemAdapter<BZNormaMarkCardAdapter2.MarkItem>() {

    data class MarkItem(
        val title: String?,
        val img: String?
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_bzpp_adapter_cause_image
    }

    override fun convertData(baseViewHolder: BaseViewHolder?, item: MarkItem, position: Int) {
        // The safe cast gives null when the item view's context is not an Activity, and that null
        // is still handed to the image loader.
        val activity = baseViewHolder?.itemView?.context as? Activity
        baseViewHolder?.getTextView(R.id.vTvTitle)?.text = item.title
        ImageLoader2.getInstance().loadUrlImage(
            activity,
            item.img,
            baseViewHolder?.getImageView(R.id.vIvIcon),
            0
        )
    }
}

/*
 * Binds a DecoratedItem into a row layout: the title and content text are always set, plus up to
 * two optional decoration blocks, each with a caption and an icon loaded from a URL. Each block's
 * visibility depends on whether its image URL is present. Every write goes through the nullable
 * holder, so a null holder binds nothing.
 */
package oms.mmc.liba_bzpp.adapter

import android.app.Activity
import android.view.View
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class DecoratedItemAdapter : BaseItemAdapter<DecoratedItemAdapter.DecoratedItem>() {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_bzpp_adapter_xys
    }

    override fun convertData(
        holder: BaseViewHolder?,
        entity: DecoratedItem,
        position: Int
    ) {
        // Null when the holder is null or its context is not an Activity; that null is still
        // passed on to the image loader.
        val activity: Activity? = holder?.itemView?.context as? Activity

        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getTextView(R.id.vTvContent)?.text = entity.content
        // Only the image URL decides whether the block shows: a URL with a null caption still
        // shows the block with empty text, while a caption without a URL hides it.
        if (!entity.decContentImg1.isNullOrEmpty()) {
            holder?.getView<View>(R.id.vLlDec1)?.visibility = View.VISIBLE
            holder?.getTextView(R.id.vTvDecTitle1)?.text = entity.decContent1
            ImageLoader2.getInstance().loadUrlImage(
                activity,
                entity.decContentImg1,
                holder?.getImageView(R.id.vIvDecIcon1),
                0
            )
        } else {
            // Set explicitly in the else branch so the block's visibility always matches the
            // current entity, not whatever state the row had before.
            holder?.getView<View>(R.id.vLlDec1)?.visibility = View.GONE
        }
        if (!entity.decContentImg2.isNullOrEmpty()) {
            holder?.getView<View>(R.id.vLlDec2)?.visibility = View.VISIBLE
            holder?.getTextView(R.id.vTvDecTitle2)?.text = entity.decContent2
            ImageLoader2.getInstance().loadUrlImage(
                activity,
                entity.decContentImg2,
                holder?.getImageView(R.id.vIvDecIcon2),
                0
            )
        } else {
            holder?.getView<View>(R.id.vLlDec2)?.visibility = View.GONE
        }
    }

    data class DecoratedItem(
        val title: String?,
        val content: String?,
        val decContent1: String?,
        val decContentImg1: String?,
        val decContent2: String?,
        val decContentImg2: String?,
    )
}

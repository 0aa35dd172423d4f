package app.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * 间隔布局binder
 */
class SpacerBinder : ItemViewBinder<SpacerBinder.Item, BaseViewHolder>() {
    /**
     * Height is given in dp and converted to pixels on every bind, so a recycled holder always
     * takes this item's height rather than keeping the previous one.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val vFlMain = holder.getView<FrameLayout>(R.id.vFlMain)
        vFlMain?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height.dp2pxExt())
        // A color of 0 clears the background, so a recycled view does not keep the previous
        // item's background; the value is used as a resource id.
        if (item.color != 0) {
            holder.getView<FrameLayout>(R.id.vFlMain)?.setBackgroundResource(item.color)
        } else {
            holder.getView<FrameLayout>(R.id.vFlMain)?.background = null
        }
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_binder_slicer, viewGroup, false))
    }

    data class Item(
        var height: Float,
        var color: Int = 0,
    )
}

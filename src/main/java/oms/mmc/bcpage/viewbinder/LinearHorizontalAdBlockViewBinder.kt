/*
 * Shows an ad block's content as a horizontal row that is not reversed.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import multitype.AdBlockItemDecoration
import util.DensityUtils.getDp
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel

open class LinearHorizontalAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {

    /**
     * Content binders get WRAP_CONTENT here rather than the base class's MATCH_PARENT width.
     */
    override fun getContentWidth(): Int {
        return RecyclerView.LayoutParams.WRAP_CONTENT
    }

    /**
     * Spacing comes from item.blockHorizontalMargin rather than the vertical margin the other
     * layouts use. item.bottom goes in the fourth slot, after three zeros, followed by the
     * linear_horizontal_type tag.
     */
    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return AdBlockItemDecoration(
            0,
            0,
            0,
            getDp(item.bottom),
            "linear_horizontal_type",
            getDp(item.blockHorizontalMargin)
        )
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
    }

}

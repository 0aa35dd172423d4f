/*
 * Shows an ad block's content in a four-column grid. The decoration gets zero, item.bottom through
 * getDp, the grid_vertical_type tag, a column count of 4 and item.blockVerticalMargin through
 * getDp. That 4 matches the GridLayoutManager span count below.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import multitype.AdBlockItemDecoration
import util.DensityUtils.getDp
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel

open class GridFourColumnAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {

    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return AdBlockItemDecoration(
            0,
            getDp(item.bottom),
            "grid_vertical_type",
            4,
            getDp(item.blockVerticalMargin)
        )
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mActivity, 4)
    }

}

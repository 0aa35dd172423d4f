/*
 * Shows an ad block's content as a vertical list, using LinearLayoutManager's default vertical
 * orientation and the base class's full-width content.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import multitype.AdBlockItemDecoration
import util.DensityUtils.getDp
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel

open class LinearVerticalAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {

    /**
     * Takes the same arguments as the horizontal binder, but is tagged linear_vertical_type and
     * spaced by item.blockVerticalMargin; item.bottom follows three zeros.
     */
    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return AdBlockItemDecoration(
            0,
            0,
            0,
            getDp(item.bottom),
            "linear_vertical_type",
            getDp(item.blockVerticalMargin)
        )
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity)
    }

}

/*
 * Binds a home-page tile area backed by HomeResUtil2Adapter. Each bind passes the item and a newly
 * created adapter to the data binding. It also sets a click listener that captures this bind's
 * item and holder. A tile click looks up the entry at the tapped index, records a pay point named
 * after the tile, logs a home-page click event with the tile name and index, and opens the tile's
 * linkAction.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.View
import app.databinding5.BinderHomeNewRecommendRes2Binding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.EventTracker.PayPointTracker
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import binder.BaseBinder

class HomeRes2RecommendBinder :
    BaseBinder<HomeRes2RecommendBinder.HomeRes2Item, BinderHomeNewRecommendRes2Binding>() {

    data class HomeRes2Item(
        val resList: List<HomeResUtil2Adapter.Item>?,
    ) {
        override fun toString(): String = "Item(resList=$resList)"
    }

    override fun getLayoutId(): Int = R.layout.lj_core_binder_home_new_recommend_res2


    override fun onBindViewHolder(
        binding: BinderHomeNewRecommendRes2Binding?,
        item: HomeRes2Item,
        holder: BaseViewHolder,
    ) {
        binding?.item = item
        val adapter = HomeResUtil2Adapter()
        adapter.setAdapterItemOnClickListener { view, p1 ->
            onResItemClick(item, holder, view, p1)
        }
        binding?.adapter = adapter
    }

    companion object {
        fun onResItemClick(
            item: HomeRes2Item,
            holder: BaseViewHolder,
            view: View,
            i: Int,
        ) {
            // When getListItemExt returns null, the let block is skipped, so nothing is tracked or
            // opened. The entry is looked up a second time to read linkAction.
            item.resList.getListItemExt(i)?.let { positionItemEntity ->
                PayPointTracker.putPayPoint(2,
                    "首页工具_安全包_瓷片区点击_${positionItemEntity.name}")
                EventTracker.clickEventForHomePage(positionItemEntity.name, i)
                SuperIntentManage.openToAction(holder.context, item.resList.getListItemExt(i)?.linkAction)
            }
        }
    }

}

/*
 * Binds a home-page section made of a title header, a row of resource tiles and at most one ask
 * card, and collapses the whole section when there are no tiles. Each bind reuses whatever
 * adapters are already attached to the two RecyclerViews and re-points the tile click listener at
 * the current item. A tap on a tile goes through openResItemAction, which records tracking events
 * and opens that tile's link action.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.View
import binder.BaseBinder
import app.databinding5.HomeResImgBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter

class HomeQfResBinder : BaseBinder<HomeQfResBinder.HomeQfResItem, HomeResImgBinding>() {

    companion object {
        /**
         * Looks up the tapped tile by position in the item's list; when that lookup yields null,
         * nothing is tracked or opened.
         */
        fun openResItemAction(item: HomeQfResItem, holder: BaseViewHolder, view: View, pos: Int) {
            val resItem = item.resList?.getListItemExt(pos)
            resItem?.run {
                // The tile's name is put into the tracking label, so each tile is counted under
                // its own label.
                EventTracker.PayPointTracker.putPayPoint(2, "首页工具_安全包_瓷片区点击_${name}")
                EventTracker.clickEventForHomePage(name,pos)

                SuperIntentManage.openToAction(holder.context, item.resList?.getListItemExt(pos)?.linkAction)
            }
        }
    }


    data class HomeQfResItem(
            var resList: List<HomeResImgAdapter.Item>? = null,
            var title: String? = null,
            var desc: String? = null,
            var askData: HomeNewRecommendAskBinder.RecommendAskItem? = null,
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_qf_res
    }

    override fun onBindViewHolder(binding: HomeResImgBinding?, item: HomeQfResItem, holder: BaseViewHolder) {
        val isVisible = !item.resList.isNullOrEmpty()
        binding?.root.showForLayoutParamsExt(isVisible)

        // The adapter already attached to the view is reused. The listener is set again on every
        // bind so that taps resolve against the item just bound, not a recycled one.
        val adapter = (binding?.imgRecyclerView?.adapter as? HomeResImgAdapter) ?: HomeResImgAdapter()
        adapter.setAdapterItemOnClickListener { view, pos ->
            openResItemAction(item, holder, view, pos)
        }
        binding?.setAdapter(adapter)
        binding?.setList(item.resList)

        // Registration only runs when a new adapter is created, so a reused adapter is not
        // registered twice.
        val sAdapter = (binding?.askRecyclerView?.adapter as? ItemAdapter) ?: ItemAdapter().apply {
            register(HomeNewRecommendAskBinder.RecommendAskItem::class.java, HomeNewRecommendAskBinder())
        }
        binding?.setRAdapter(sAdapter)

        // The single ask card is wrapped in a list of zero or one element, because the adapter
        // takes a list.
        val data = arrayListOf<HomeNewRecommendAskBinder.RecommendAskItem>()
        item.askData?.run { data.add(this) }
        binding?.setRList(data)

        // The ask title and list are hidden when the question list is null or empty, even if
        // askData itself is set.
        binding?.askTitleView?.run { visibleOrGoneExt(!item.askData?.questionList.isNullOrEmpty()) }
        binding?.askRecyclerView?.run { visibleOrGoneExt(!item.askData?.questionList.isNullOrEmpty()) }


        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)

        // The header's bottom line is hidden in this section whatever the data is.
        binding?.homeTitleLayout?.layoutHomeTitleBottomLineView?.visibleOrGoneExt(false)
    }

}

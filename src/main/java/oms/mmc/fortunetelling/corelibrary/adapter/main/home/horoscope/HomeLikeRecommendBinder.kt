/*
 * Binds a home-page recommendation block made of a title header and a set of image resource cards
 * shown through HomeResCardImgAdapter. On each bind the root's visibility depends on whether
 * resList has entries. The item and a newly built adapter are handed to the data binding, and the
 * shared title layout is filled in. A card click maps the tapped index back into resList and opens
 * that entry's linkAction.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.View
import app.databinding5.HomeRecommendLikeBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import binder.BaseBinder

class HomeLikeRecommendBinder : BaseBinder<HomeLikeRecommendBinder.HomeLikeItem, HomeRecommendLikeBinding>() {

    data class HomeLikeItem(
        val resList: List<HomeResCardImgAdapter.Item>?,
        val title: String?,
        val secondTitle: String? = null,
    ) {
        override fun toString(): String =
            "Item(resList=$resList, title=$title, secondTitle=$secondTitle)"
    }

    override fun getLayoutId(): Int = R.layout.lj_core_binder_home_new_recommend_like

    companion object {
        fun onResItemClick(
            holder: BaseViewHolder,
            item: HomeLikeItem,
            view: View,
            i: Int,
        ) {
            // getListItemExt is read with ?., so a null entry passes a null linkAction to
            // openToAction.
            SuperIntentManage.openToAction(holder.context, item.resList.getListItemExt(i)?.linkAction)
        }
    }


    override fun onBindViewHolder(
        binding: HomeRecommendLikeBinding?,
        item: HomeLikeItem,
        holder: BaseViewHolder,
    ) {
        // A null or empty resList passes false here, so the block's visibility follows the cards
        // alone and not the title.
        binding?.root.showForLayoutParamsExt(!item.resList.isNullOrEmpty())
        binding?.item = item
        // A new adapter is made on every bind, and the click lambda captures this bind's item and
        // holder.
        val adapter = HomeResCardImgAdapter()
        adapter.setAdapterItemOnClickListener { view, i ->
        onResItemClick(holder, item, view, i)
        }
        binding?.adapter = adapter

        // The header root follows title, while the description view and the divider line both
        // follow secondTitle, so a missing secondTitle affects both together.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.secondTitle
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.secondTitle)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.secondTitle)

    }
}

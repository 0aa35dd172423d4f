/*
 * Binds the hot-search row, which is hidden when resList has no ads and otherwise shows one
 * ResultItem per ad image through a MainSearchResAdapter. Tapping an entry tracks its position and
 * then opens the content type and content of the ad at the same index in resList.
 */
package oms.mmc.main.ui.adapter

import android.app.Activity
import android.view.View
import binder.BaseBinder
import app.databinding.MainSearchHotBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import oms.mmc.repository.dto.model.AdContentModel

class SearchHotAdapter : BaseBinder<SearchHotAdapter.SearchHotItem, MainSearchHotBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_binder_main_search_hot

    override fun onBindViewHolder(
        binding: MainSearchHotBinding?,
        item: SearchHotItem,
        holder: BaseViewHolder,
    ) {
        with(holder.itemView) {
            visibility = if (item.resList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A new inner adapter and click listener are made on every bind, so a click always reads
        // the item bound most recently.
        val mAdapter = MainSearchResAdapter()
        mAdapter.setAdapterItemOnClickListener { view, position ->
            onHotClick(holder, item, view, position)
        }
        binding?.setMAdapter(mAdapter)
        val list = mutableListOf<MainSearchResAdapter.ResultItem>()
        item.resList?.forEach {
            // A missing image becomes an empty string, so every ad keeps its slot and list
            // positions line up with resList for the click handler.
            val img = it.img.orEmpty()
            val resultBean = MainSearchResAdapter.ResultItem(img)
            list.add(resultBean)
        }
        binding?.list = list
    }

    companion object {
        private fun onHotClick(
            holder: BaseViewHolder,
            item: SearchHotItem,
            view: View?,
            position: Int,
        ) {
            // Tracked positions are 1-based
            val tab = (position + 1).toString()
            EventTracker.clickEventForSearchCardHot(tab)
            SuperIntentManage.openAdDataModel(
                holder.context as? Activity,
                item.resList.getListItemExt(position)?.contentType,
                item.resList.getListItemExt(position)?.content
            )
        }
    }

    data class SearchHotItem(var resList: List<AdContentModel>? = null)
}

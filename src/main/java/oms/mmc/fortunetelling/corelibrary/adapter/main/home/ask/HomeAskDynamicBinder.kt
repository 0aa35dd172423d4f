/*
 * Binds one home section that shows a titled list of ask records followed by a load more view. It
 * hands the list, adapter and load state to the data binding and reuses a HomeAskAdapter already
 * on the RecyclerView. Both kinds of click go out through the single clickListener as an integer
 * code plus an optional record.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask

import app.databinding5.HomeAskDynamicBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicData

class HomeAskDynamicBinder(
    val clickListener: ((Int, HomeAskDynamicData?) -> Unit)? = null
) : BaseBinder<HomeAskDynamicBinder.Item, HomeAskDynamicBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_core_binder_home_ask_dynamic

    override fun onBindViewHolder(binding: HomeAskDynamicBinding?, item: Item, holder: BaseViewHolder) {
        // The whole section is collapsed through its layout params when the list is null or empty.
        binding?.root.showForLayoutParamsExt(item.list?.isNotEmpty() == true)
        // Reusing the attached adapter avoids a new adapter on every rebind; a new one is made
        // only when none, or another type, is present.
        val adapter = binding?.recyclerView?.adapter as? HomeAskAdapter ?: HomeAskAdapter()
        adapter.setAdapterItemOnClickListener { _, position ->
            // 1: an item of the list was clicked
            clickListener?.invoke(1, adapter.list.getListItemExt(position))
        }
        binding?.showLoadState = item.showLoadState
        binding?.adapter = adapter
        binding?.list = item.list
        // The title view's visibility follows the title text, while the description and line views
        // are given an empty string.
        item.title.apply {
            binding?.homeTitleLayout?.root?.setVisibleForTextExt(this)
            binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = this
            binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = ""
            binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt("")
            binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt("")
        }
        // 2: the load more view was clicked
        binding?.loadMoreView.doubleClickExt { clickListener?.invoke(2, null) }
    }

    /**
     * showLoadState defaults to 0 and is passed unchanged to the binding.
     */
    data class Item(var title: String?, var list: List<HomeAskDynamicData>?, var showLoadState: Int = 0)
}

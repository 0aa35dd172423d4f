/*
 * Binds the search-keyword row, laying out each keyword in searchList as a tag in a flow layout.
 * Tapping a tag passes that keyword to the clickCallback given to the constructor. The row is
 * hidden when the list is null or empty, and each bind sets a new tag adapter that inflates one
 * view per keyword.
 */
package oms.mmc.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import binder.BaseBinder
import kotlin.Function1 as ValueCallback2
import com.velviria.core.action.view.FlowLayout
import com.velviria.core.action.view.TagAdapter
import app.databinding.MainSearchKeyBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.dramevex.plug.R

class SearchKeyAdapter(val clickCallback: ValueCallback2<in String, Unit>) :
    BaseBinder<SearchKeyAdapter.SearchKeyItem, MainSearchKeyBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_binder_main_search_key

    override fun onBindViewHolder(
        binding: MainSearchKeyBinding?,
        item: SearchKeyItem,
        holder: BaseViewHolder
    ) {
        with(holder.itemView) {
            visibility = if (item.searchList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The listener is set again on each bind, so the tapped position is looked up in the item
        // bound now.
        binding?.vTagFlowLayout?.setOnTagClickListener { view, position, flowLayout ->
            onTagClick(item, this, view, position, flowLayout)
        }
        binding?.vTagFlowLayout?.adapter = SearchTagAdapter(holder, item.searchList)
    }

    companion object {
        private fun onTagClick(
            item: SearchKeyItem,
            keyAdapter: SearchKeyAdapter,
            view: View?,
            position: Int,
            flowLayout: FlowLayout?,
        ): Boolean {
            // When no keyword is found for the position, the callback is skipped, and true is
            // returned in every case.
            item.searchList.getListItemExt(position)?.let { keyAdapter.clickCallback(it) }
            return true
        }
    }

    private class SearchTagAdapter(private val holder: BaseViewHolder, list: List<String>?) :
        TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val inflate = LayoutInflater.from(holder.context)
                .inflate(R.layout.lj_plug_tag_adapter_search, parent, false)
            inflate.findViewById<TextView>(R.id.vTvContent)?.text = t
            return inflate
        }
    }

    data class SearchKeyItem(val searchList: List<String>? = null)
}

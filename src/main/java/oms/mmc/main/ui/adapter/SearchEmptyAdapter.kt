package oms.mmc.main.ui.adapter

import binder.BaseBinder
import app.databinding.SearchEmptyBinding
import app.multitype.BaseViewHolder
import oms.mmc.dramevex.plug.R

class SearchEmptyAdapter : BaseBinder<SearchEmptyAdapter.SearchEmptyItem, SearchEmptyBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_binder_main_search_empty

    override fun onBindViewHolder(
        binding: SearchEmptyBinding?,
        item: SearchEmptyItem,
        holder: BaseViewHolder
    ) {
        // A null or empty content leaves whatever text the layout already shows, so the default
        // empty message stays.
        item.content?.let {
            if (it.isNotEmpty()) {
                binding?.vTvContent?.text = item.content
            }
        }
    }

    data class SearchEmptyItem(val content: String? = null)
}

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
        // A null or empty content shows the default empty message, so a recycled row does not
        // keep an earlier custom text.
        binding?.vTvContent?.text = item.content?.takeIf { it.isNotEmpty() } ?: holder.context.getString(R.string.find_zero)
    }

    data class SearchEmptyItem(val content: String? = null)
}

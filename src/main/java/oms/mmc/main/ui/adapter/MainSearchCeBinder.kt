/*
 * Binds one Ce search result: the whole item goes into the binding, and a tap opens item.action
 * through SuperIntentManage.openToAction using the holder's context.
 */
package oms.mmc.main.ui.adapter

import app.databinding.ItemSearchCeBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.MainSearchResultCeDetail
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

class MainSearchCeBinder : BaseBinder<MainSearchResultCeDetail, ItemSearchCeBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_main_search_ce

    override fun onBindViewHolder(
        binding: ItemSearchCeBinding?,
        item: MainSearchResultCeDetail,
        holder: BaseViewHolder
    ) {

        // When binding is null, nothing from item is shown, yet the click handler below is still
        // attached.
        binding?.setItem(item)

        holder.itemView.dealClickExt {
            SuperIntentManage.openToAction(holder.context, item.action)
        }
    }
}

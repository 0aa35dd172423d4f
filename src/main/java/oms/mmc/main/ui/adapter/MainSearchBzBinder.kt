/*
 * Binds one app search result to its row by passing the constructor's searchKey, the item's name
 * and the item's description into the binding. Tapping the row hands item.action to
 * SuperIntentManage.openToAction.
 */
package oms.mmc.main.ui.adapter

import app.databinding.MainSearchBzBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.MainSearchResultAppDetail
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

/**
 * searchKey is a var, so a new value only reaches rows bound after the change; rows already shown
 * keep the old key until they are bound again.
 */
class MainSearchBzBinder(var searchKey: String) :
    BaseBinder<MainSearchResultAppDetail, MainSearchBzBinding>() {
    override fun getLayoutId() = R.layout.lj_plug_binder_main_search_bz

    override fun onBindViewHolder(
        binding: MainSearchBzBinding?,
        item: MainSearchResultAppDetail,
        holder: BaseViewHolder
    ) {
        binding?.searchKey = searchKey

        binding?.title = item.name
        binding?.content = item.description

        holder.itemView.dealClickExt {
            SuperIntentManage.openToAction(holder.context, item.action)
        }


    }


}

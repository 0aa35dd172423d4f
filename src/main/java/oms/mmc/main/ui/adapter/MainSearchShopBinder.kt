/*
 * Binds one shop search result. The whole item goes into the data-binding layout, and tapping the
 * row opens item.url with SuperIntentManage.openUrl instead of an action string.
 */
package oms.mmc.main.ui.adapter

import app.databinding.MainSearchShopBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.MainSearchResultShopDetail
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

class MainSearchShopBinder : BaseBinder<MainSearchResultShopDetail, MainSearchShopBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_main_search_shop

    override fun onBindViewHolder(
        binding: MainSearchShopBinding?,
        item: MainSearchResultShopDetail,
        holder: BaseViewHolder
    ) {



        // Only the binding variable is set here, so any text or image in the row comes from the
        // layout's own expressions on item.
        binding?.item = item

        holder.itemView.dealClickExt {
            SuperIntentManage.openUrl(holder.context, item.url)
        }


    }
}

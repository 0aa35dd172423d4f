/*
 * Binds one article search result to its row: the data-binding layout receives the whole item, and
 * tapping the row opens the item's web_url through SuperIntentManage.openUrl with the holder's
 * context.
 */
package oms.mmc.main.ui.adapter

import app.databinding.MainSearchArticleBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.MainSearchResultNewsDetail
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

class MainSearchArticleBinder : BaseBinder<MainSearchResultNewsDetail, MainSearchArticleBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_main_search_article

    override fun onBindViewHolder(
        binding: MainSearchArticleBinding?,
        item: MainSearchResultNewsDetail,
        holder: BaseViewHolder
    ) {


        // When binding is null, nothing from item is shown, yet the click handler below is still
        // attached to the row.
        binding?.item = item

        holder.itemView.dealClickExt {
            SuperIntentManage.openUrl(holder.context, item.web_url)
        }


    }
}

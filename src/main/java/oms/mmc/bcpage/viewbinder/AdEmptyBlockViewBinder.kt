/*
 * Binds AdEmptyModel items to a fixed empty layout; binding sets nothing, so the row shows only
 * that layout.
 */
package oms.mmc.bcpage.viewbinder

import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.bcpage.R
import model.AdEmptyModel

open class AdEmptyBlockViewBinder : ViewItemBinder<AdEmptyModel>() {

    override fun getLayoutId(): Int {
        return R.layout.item_ad_empty_block
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AdEmptyModel) {

    }
}

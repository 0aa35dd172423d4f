/*
 * Binds divider rows by supplying the divider layout; binding sets no data, so each row shows the
 * layout as inflated.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.DividerBean

class DividerHolder : ViewItemBinder<DividerBean>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_divider_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: DividerBean) {

    }
}

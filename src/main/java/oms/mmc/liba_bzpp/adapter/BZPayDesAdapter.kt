/*
 * Binds pay-point rows by handing each BzPayPointExtend bean unchanged to the layout's item
 * variable. The layout decides what each row shows.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.PayPointBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzPayPointExtend

class BZPayDesAdapter : BaseXRvBindingAdapter<BzPayPointExtend, PayPointBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_pay_des
    }

    override fun convertData(holder: BaseViewHolder?, binding: PayPointBinding?, entity: BzPayPointExtend, position: Int) {
        binding?.apply {
            // This is the only binding variable set, so the bean must carry everything the row
            // shows.
            item = entity
        }
    }
}

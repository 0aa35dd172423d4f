/*
 * Binds love-flower entries by handing each BzPPALLTaoHua bean directly to the layout. All display
 * logic is in the layout's binding expressions.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.LoveFlowersBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.BzPPALLTaoHua
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class LoveFlowersAdapter : BaseXRvBindingAdapter<BzPPALLTaoHua, LoveFlowersBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_love_flowers
    }

    override fun convertData(holder: BaseViewHolder?, binding: LoveFlowersBinding?, entity: BzPPALLTaoHua, position: Int) {
        binding?.apply {
            // The bean is passed unchanged, so any field the layout reads must already be filled.
            setItem(entity)
        }

    }
}

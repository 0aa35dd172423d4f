/*
 * Shows a list of XzPPCardBean cards, inflating lj_xzpp_adapter_normal_card for each item and
 * handing the bean to the generated XzPPCardItemBinding.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.XzPPCardItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPCardBean
import app.multitype.BaseViewHolder

class XzPPNormalCardAdapter : BaseXRvBindingAdapter<XzPPCardBean, XzPPCardItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_normal_card;
    }

    /**
     * The binding is nullable, so with a null binding this safe call does nothing.
     */
    override fun convertData(holder: BaseViewHolder?, binding: XzPPCardItemBinding?, entity: XzPPCardBean, position: Int) {
        binding?.setBean(entity);
    }
}

package oms.mmc.liba_power.xzpp.adapter

import androidx.databinding.DataBindingUtil
import app.databinding2.XzPPCardItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPCardBean

/** The match home's entry cards (love, cause, money, in that order); the page handles the row clicks. */
class XzPPAdapter : BaseItemAdapter<XzPPCardBean>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_xzpp_adapter_normal_card

    override fun convertData(holder: BaseViewHolder?, entity: XzPPCardBean, position: Int) {
        val view = holder?.itemView ?: return
        (DataBindingUtil.getBinding<XzPPCardItemBinding>(view) ?: DataBindingUtil.bind(view))?.setBean(entity)
    }
}

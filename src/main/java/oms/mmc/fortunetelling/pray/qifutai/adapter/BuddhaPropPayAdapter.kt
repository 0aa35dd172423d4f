/*
 * Binds each Item into the buddha prop pay row layout. The row whose position equals
 * mSelectPosition gets the selected flag, and every other row gets it cleared.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import app.databinding.BuddhaPropPayItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class BuddhaPropPayAdapter :

    BaseXRvBindingAdapter<BuddhaPropPayAdapter.Item, BuddhaPropPayItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_qf_adapter_buddha_prop_pay
    }


    /**
     * convertData checks this index against each row's position, so the first row (0) starts out
     * selected.
     */
    var mSelectPosition = 0


    data class Item(val imgUrl: String?, val numContent: String?, val priceContent: String?)


    override fun convertData(
        holder: BaseViewHolder?,
        binding: BuddhaPropPayItemBinding?,
        entity: Item,
        position: Int
    ) {
        binding?.setIsSelect(mSelectPosition == position)
        binding?.setItem(entity)
    }
}

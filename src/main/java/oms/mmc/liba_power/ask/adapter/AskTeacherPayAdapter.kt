/*
 * Binds one payment option to each row. Each row gets the option's name, a description split into
 * text and tag, and a price prefixed with ¥ and formatted by priceRemove0Ext. A tap on pay passes
 * the bean to payCallback, and a divider is shown on every row except the last.
 */
package oms.mmc.liba_power.ask.adapter

import app.multitype.BaseViewHolder
import app.databinding2.AskTeacherPayBinding2
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.liba_power.R

/**
 * payCallback can be set after construction through setPayCallback; when null, taps do nothing.
 */
class AskTeacherPayAdapter(private var payCallback: ((AskPayBean) -> Unit)? = null) : BaseXRvBindingAdapter<AskPayBean, AskTeacherPayBinding2>() {

    /**
     * Replaces any callback passed to the constructor. Rows bound earlier also use the new one,
     * because their listeners read the field when tapped.
     */
    fun setPayCallback(callback: (AskPayBean) -> Unit) {
        payCallback = callback
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_adapter_teacher_pay
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: AskTeacherPayBinding2?,
        entity: AskPayBean,
        position: Int
    ) {
        binding?.setTitle(entity.name)
        // Description is "desc（tag）"
        entity.description?.split("（").let {
            // For "A（B）" the split gives ["A", "B）"], so desc is "A" and tag is "B"; without the
            // full-width bracket only one part exists.
            binding?.setDesc(it.getListItemExt(0))
            binding?.setTag(it.getListItemExt(1)?.replace("）",""))
        }
        binding?.setPriceStr("¥"+ priceRemove0Ext(entity.amount))
        binding?.payView.doubleClickExt { payCallback?.invoke(entity) }
        // With 3 items, rows 0 and 1 show a line and row 2 does not.
        binding?.setShowLine(position < (getListCount()-1))
    }
}

/*
 * Fills one right-hand line of a monthly row. The ZwPPALLRightX text is followed by its value, and
 * the text part is passed to setColorTextClickExt together with a dark colour resource.
 */
package oms.mmc.zwplus.adapter

import app.databinding.MonthAnalyseDetailBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLRightX
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

//月运条目后半部分
class ZWMonthAnalyseDetailAdapter : BaseXRvBindingAdapter<ZwPPALLRightX, MonthAnalyseDetailBinding>() {
    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_month_analyse_detail

    override fun convertData(
        holder: BaseViewHolder?,
        binding: MonthAnalyseDetailBinding?,
        entity: ZwPPALLRightX,
        position: Int
    ) {
        if (binding == null) return
        // The full string is text followed directly by value: text "Wealth:" and value "good" give
        // "Wealth:good". The part singled out is text, which falls back to "" when null.
        binding.vTvContent.setColorTextClickExt(
            "${entity.text}${entity.value}",
            entity.text ?: "", getColorForResExt(R.color.lj_service_color_333333)
        )
    }
}

/*
 * Fills each line of a year row's right-hand nested list. The ZwPPALLRight title and text are
 * joined and handed to setColorTextClickExt, with the title as the part singled out and a dark
 * colour resource.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwYearAnalyseDetailBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLRight
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

/**
 * 紫微盘流年条目里面的子Recyclerview
 */
class ZWYearAnalyseDetailAdapter : BaseXRvBindingAdapter<ZwPPALLRight, ZwYearAnalyseDetailBinding>() {
    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_year_analyse_detail

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwYearAnalyseDetailBinding?,
        entity: ZwPPALLRight,
        position: Int
    ) {
        if (binding == null) return
        // The title is both the prefix of the full string and the part passed for colouring. For
        // example, title "Career " and text "steady" give "Career steady" with "Career " singled
        // out; a null title is passed as "".
        binding.vTvContent.setColorTextClickExt(
            entity.title + entity.text, entity.title ?: "",
            getColorForResExt(R.color.lj_service_color_333333)
        )
    }
}

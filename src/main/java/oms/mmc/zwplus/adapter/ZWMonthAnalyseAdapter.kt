/*
 * Binds each month's ZwPPALLGoogView to the month-analysis row and exposes helpers that the layout
 * reaches through itemAdapter. getTopColor and getTopText both read mingGongResult.topText at a
 * given index and return a colour int or a text field. They fall back to 0 or an empty string when
 * the item, the list or the index is missing. convertData also hands the row the bottom text and a
 * new ZWMonthAnalyseDetailAdapter for its right-hand list.
 */
package oms.mmc.zwplus.adapter

import app.databinding.MonthAnalyseItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

//月运列表条目
class ZWMonthAnalyseAdapter : BaseXRvBindingAdapter<ZwPPALLGoogView, MonthAnalyseItemBinding>() {
    /**
     * 获取宫位颜色
     */
    fun getTopColor(item: ZwPPALLGoogView?, index: Int): Int {
        // The chain yields 0 when item, mingGongResult or topText is null, or when the index is
        // not below the list size. For example, with three entries, index 3 gives 0, while index 1
        // with xingtype "1" gives the type-1 colour.
        return item?.mingGongResult?.topText?.let {
            if (it.size > index) {
                // Any xingtype other than "0", "1" or "2", null included, falls to the normal text
                // colour.
                when (it[index].topXingDiText_xingtype) {
                    "2" -> getColorForResExt(R.color.lj_plug_zw_color_pan_xing_type_2)
                    "1" -> getColorForResExt(R.color.lj_plug_zw_color_pan_xing_type_1)
                    "0" -> getColorForResExt(R.color.lj_plug_zw_color_pan_xing_type_0)
                    else -> getColorForResExt(R.color.lj_plug_zw_color_pan_normal_text)
                }
            } else null
        } ?: 0
    }

    /**
     * 获取宫位相关内容
     * type：1星名 2旺度 3化星 4大化星 5流化星 6流月化星，其余为空串
     */
    fun getTopText(item: ZwPPALLGoogView?, index: Int, type: Int): String {
        // An unknown type maps to null and ends as an empty string, as do a missing item or an
        // out-of-range index. A null field at a valid index also becomes an empty string.
        return item?.mingGongResult?.topText?.let {
            if (it.size > index) {
                when (type) {
                    1 -> it[index].topXingDiText_starname
                    2 -> it[index].topXingDiText_wangdu
                    3 -> it[index].topXingDiText_huaxing
                    4 -> it[index].topXingDiText_dahuaxing
                    5 -> it[index].topXingDiText_liuhuaxing
                    6 -> it[index].topXingDiText_liuyuehuaxing
                    else -> null
                }
            } else null
        } ?: ""
    }

    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_month_analyse

    override fun convertData(
        holder: BaseViewHolder?,
        binding: MonthAnalyseItemBinding?,
        entity: ZwPPALLGoogView,
        position: Int
    ) {
        if (binding == null) return
        binding.itemAdapter = this
        // bottomText is read null-safely, so a missing mingGongResult binds a null itemBottom.
        binding.itemBottom = entity.mingGongResult?.bottomText
        binding.item = entity
        // Each bind creates a new detail adapter for this row's right-hand list.
        binding.itemRightAdapter = ZWMonthAnalyseDetailAdapter()
    }
}

/*
 * Binds each ZwPPALLLiuNianXiangPi year entry to the year-analysis row. Like the monthly adapter,
 * it exposes getTopColor and getTopText to the layout through itemAdapter, but here they read from
 * left.topText. convertData also builds one centre list of ZwPPALLBottom entries from three
 * sources, in order: the da-yun block, the entity's own bottom list and each fuxing entry. It then
 * gives the row new adapters for its right-hand list and its centre list.
 */
package oms.mmc.zwplus.adapter

import app.databinding.YearAnalyseAdapterBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottom
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

/**
 * 紫微盘流年flRecyclerView
 */
class ZWYearAnalyseAdapter : BaseXRvBindingAdapter<ZwPPALLLiuNianXiangPi, YearAnalyseAdapterBinding>() {
    /**
     * 获取宫位颜色
     */
    fun getTopColor(item: ZwPPALLLiuNianXiangPi?, index: Int): Int {
        // Returns 0 when item, left or topText is null, or when index is not below the list size.
        // Otherwise the xingtype string picks one of three type colours or the normal text colour.
        return item?.left?.topText?.let {
            if (it.size > index) {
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
    fun getTopText(item: ZwPPALLLiuNianXiangPi?, index: Int, type: Int): String {
        // Types 1 to 6 select one field of the entry at index. Any other type, a missing list or
        // an index past the end gives an empty string; for example, type 7 returns "".
        return item?.left?.topText?.let {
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

    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_year_analyse

    override fun convertData(
        holder: BaseViewHolder?,
        binding: YearAnalyseAdapterBinding?,
        entity: ZwPPALLLiuNianXiangPi,
        position: Int
    ) {
        if (binding == null) return
        binding.itemAdapter = this
        binding.item = entity
        // itemBottom is null when left is missing.
        binding.itemBottom = entity.left?.bottomText
        //居中专用
        val bottom = arrayListOf<ZwPPALLBottom>()
        // The da-yun entry goes first. Its daYunGe lines, joined with newlines, are the first
        // constructor argument, and its title, prefixed with the elrevan_dayun_title string, is
        // the second.
        entity.daYun?.let {
            bottom.add(
                ZwPPALLBottom(
                    it.daYunGe.listJointToStringExt("\n"),
                    "${getStringForResExt(R.string.elrevan_dayun_title)}${it.title}"
                )
            )
        }
        // A null bottom list or a null fuxing list is skipped, so the centre list is empty when
        // all three sources are missing.
        entity.bottom?.let { bottom.addAll(it) }
        // Each fuxing entry becomes a ZwPPALLBottom with content first and title second, the same
        // argument order as the da-yun entry.
        entity.fuxing?.forEach {
            bottom.add(
                ZwPPALLBottom(
                    it.content,
                    it.title
                )
            )
        }
        // For example, a da-yun block, two bottom entries and one fuxing entry produce a four-item
        // centre list in that order.
        binding.itemCenter = bottom
        // New adapters on every bind keep each row's nested lists independent of other rows.
        binding.itemRightAdapter = ZWYearAnalyseDetailAdapter()
        binding.itemCenterAdapter = ZWYearAnalyseDetailCenterAdapter()
    }
}

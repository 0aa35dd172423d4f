/*
 * Binds ZwPPALLPersonInfo rows to the master-suggest layout. The binding receives both the entity
 * and this adapter, so the layout has getDataForType available to pull formatted text for each
 * section out of the bound item.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwMasterSuggestBinding2
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

/**
 * 命盘主星、附主星条
 */
class ZWMasterSuggestAdapter : BaseXRvBindingAdapter<ZwPPALLPersonInfo, ZwMasterSuggestBinding2>() {
    /**
     * 获取各种字符串
     * 0：主星、附主星和中和分的集合
     * 1:性格特点
     * 2：命主的成败指数和建议
     * 其他：空串
     */
    fun getDataForType(item: ZwPPALLPersonInfo?, type: Int) = item?.let {
        // A null item skips the when and falls to the outer ?: "", so callers always get a
        // non-null string. Type 0 joins three fields with newlines: for example, main_star A,
        // fu_zhu_star B and zhong_he_fen 80 give "A\nB\n80".
        when (type) {
            0 -> {
                "${it.main_star}\n${it.fu_zhu_star}\n${it.zhong_he_fen}"
            }
            1 -> {
                it.feature.listJointToStringExt("\n")
            }
            // If proposal is null, the let result is null and the outer ?: turns it into an empty
            // string.
            2 -> {
                it.proposal
            }
            else -> {
                ""
            }
        }
    } ?: ""

    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_master_suggest

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwMasterSuggestBinding2?,
        entity: ZwPPALLPersonInfo,
        position: Int
    ) {
        if (binding == null) return
        // Passing this adapter gives the layout access to getDataForType for the bound item.
        binding.mAdapter = this
        binding.item = entity
    }
}

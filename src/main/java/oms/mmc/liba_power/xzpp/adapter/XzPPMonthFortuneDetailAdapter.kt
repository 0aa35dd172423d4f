/*
 * Binds each XzPPFortuneKeyDay to the lj_xzpp_adapter_month_fortune_detail row by data binding,
 * giving the row the entity, its gudie text and a nested time adapter.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.XzPPMonthFortuneDetailItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneKeyDay
import app.multitype.BaseViewHolder

class XzPPMonthFortuneDetailAdapter : BaseXRvBindingAdapter<XzPPFortuneKeyDay, XzPPMonthFortuneDetailItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_month_fortune_detail;
    }

    override fun convertData(holder: BaseViewHolder?, binding: XzPPMonthFortuneDetailItemBinding?, entity: XzPPFortuneKeyDay, position: Int) {
        binding?.bean = entity;
        // The gudie entries become one string via listJointToStringExt, using a newline separator.
        binding?.content = entity.gudie.listJointToStringExt("\n")

        // Each bind builds a fresh XzPPMonthFortuneDetailTimeAdapter, and no items are passed to
        // it here.
        binding?.adapter = XzPPMonthFortuneDetailTimeAdapter();
    }
}

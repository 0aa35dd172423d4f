/*
 * Nested row adapter that XzPPMonthFortuneDetailAdapter creates for each bound row; it draws each
 * XzPPFortuneDec with the lj_xzpp_adapter_month_fortune_detail_time layout.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.MonthFortuneDetailTimeBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneDec
import app.multitype.BaseViewHolder

class XzPPMonthFortuneDetailTimeAdapter : BaseXRvBindingAdapter<XzPPFortuneDec, MonthFortuneDetailTimeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_month_fortune_detail_time;
    }

    /**
     * Only the entity is set on the binding, and with a null binding the safe call does nothing.
     */
    override fun convertData(holder: BaseViewHolder?, binding: MonthFortuneDetailTimeBinding?, entity: XzPPFortuneDec, position: Int) {
        binding?.setBean(entity);
    }
}

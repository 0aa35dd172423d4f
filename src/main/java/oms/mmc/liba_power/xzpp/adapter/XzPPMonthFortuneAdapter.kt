package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.XzPPMonthFortuneBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer
import app.multitype.BaseViewHolder

class XzPPMonthFortuneAdapter : BaseXRvBindingAdapter<XzPPFortuneCareer, XzPPMonthFortuneBinding>() {

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_month_fortune
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(holder: BaseViewHolder?, binding: XzPPMonthFortuneBinding?, entity: XzPPFortuneCareer, itemType: Int) {
        binding?.bean = entity

        binding?.adapter = XzPPMonthFortuneDetailAdapter()

        //按位置设置进度条颜色 0:#FF6B84 1:#75A8FF 2:#61C9AD 3:#FFAD61
        when (itemType) {
            0 -> {
                binding?.vProgressHorizontalRunView?.setProgressColor("#FF6B84",false)
            }
            1 -> {
                binding?.vProgressHorizontalRunView?.setProgressColor("#75A8FF",false)
            }
            2 -> {
                binding?.vProgressHorizontalRunView?.setProgressColor("#61C9AD",false)
            }
            3 -> {
                binding?.vProgressHorizontalRunView?.setProgressColor("#FFAD61",false)
            }
        }

        // The score is a string; a null or non-numeric score sets the bar to 0.
        binding?.vProgressHorizontalRunView?.run { setProgress(entity.score?.toIntOrNull() ?: 0, invalidate = true) }
    }

}

/*
 * Hides the loading indicator only if this request showed one, then either replays the card data
 * animation with both leading flags off and the stored guide flag, or shows the failure message as
 * a toast.
 */
package oms.mmc.liba_power.tool.vm

import app.databinding2.ToolFragmentOhCardBinding
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 卡牌数据请求结果回调：成功后重新展示卡牌动画，失败则提示错误信息
 */
class ShowCardDataAnimCallback(
    private val isShowLoading: Boolean,
    private val vm: ToolOhCardVM,
    private val isNeedShowGuide: Boolean,
    private val viewBinding: ToolFragmentOhCardBinding
) : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, msg: String?) {
        if (isShowLoading) {
            vm.hideLoading()
        }
        if (isSuccess) {
            vm.showCardDataAnim(
                false,
                false,
                isNeedShowGuide,
                viewBinding
            )
        } else {
            msg.showToastExt()
        }
    }
}

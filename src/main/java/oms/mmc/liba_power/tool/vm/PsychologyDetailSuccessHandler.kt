/*
 * When a product detail loads, stores its id in the view model's livePsychologyId, then reports
 * success with no message.
 */
package oms.mmc.liba_power.tool.vm

import oms.mmc.liba_power.tool.bean.PsychologyDetailData

/**
 * 心理测试商品详情->成功的Handler
 */
class PsychologyDetailSuccessHandler (
    private val vm: ToolPsychologyVM,
    private val callback: (Boolean, String?) -> Unit,
) : (PsychologyDetailData) -> Unit {
    override fun invoke(it: PsychologyDetailData) {
        // 更新id
        vm.livePsychologyId.value = it.id
        callback(true, null)
    }
}

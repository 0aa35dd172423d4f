/*
 * Completes a loaded teacher by attaching the recommended products and the evaluations, publishes
 * it to the view model and reports success. A null bean, a null response or missing nested data
 * leaves the matching field null instead of failing.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice
import oms.mmc.fast.vm.model.Response
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM
import oms.mmc.liba_power.bean.AskTeacherBean
import oms.mmc.liba_power.bean.AskTeacherEvaluateBean
import oms.mmc.liba_power.bean.ConnectProductRecommend

class TeacherDataHandler(
    private val bean: BaseDataBean<ConnectProductRecommend>?,
    private val response: Response<BaseDataBean<AskTeacherEvaluateBean>>?,
    private val vm: AskTeacherDetailVM,
    private val callback: (Boolean, String?, Boolean) -> Unit
) : (AskTeacherBean) -> Unit {
    override fun invoke(askTeacherBean: AskTeacherBean) {
        askTeacherBean.connectProductRecommend = bean?.data
        val evaluateList = response?.data?.data?.list
        askTeacherBean.evaluate_list = evaluateList
        // The evaluations are attached first, so they are already on the bean when parseData runs.
        vm.parseData(askTeacherBean, SetItemListAction(vm))
        vm.liveBottomPayStr.value = "连麦" + formatPrice(askTeacherBean.mike_price) + "元/分钟"
        vm.liveTeacherData.value = askTeacherBean
        // A missing follow flag counts as not followed.
        vm.liveIsCare.value = askTeacherBean.is_follow ?: false
        // The third argument is true only when at least one evaluation was loaded.
        callback(true, null, !askTeacherBean.evaluate_list.isNullOrEmpty())
    }
}

/*
 * Fills the view model's recommendList from a fetched bean and reports one highlighted item
 * through the callback. Items whose record_type is "4" are kept out of the list and become the
 * reported item. When there is no such item, the first item is reported.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData

internal class RecommendListHandler(
    private val vm: AskMainVM,
    private val callback: (Boolean, AskQuestionTypeDetailData?, String?) -> Unit
) :
    (AskQuestionTypeDetailBean) -> Unit {
    override fun invoke(bean: AskQuestionTypeDetailBean) {
        // The list is cleared first, so each call replaces the previous contents. With a null or
        // empty list, it stays empty and null is reported.
        vm.recommendList.clear()
        var data: AskQuestionTypeDetailData? = null
        // For example, with [A(1), B(4), C(2)] the list becomes [A, C] and B is reported. If
        // several items are type "4", the last one is reported.
        bean.list?.forEachIndexed { index: Int, baseRecommend: AskQuestionTypeDetailData ->
            if (index == 0)
                data = baseRecommend
            if (baseRecommend.record_type != "4") {
                vm.recommendList.add(baseRecommend)
            } else {
                data = baseRecommend
            }
        }
        vm.changeRecommendData()
        callback(true, data, null)
    }
}

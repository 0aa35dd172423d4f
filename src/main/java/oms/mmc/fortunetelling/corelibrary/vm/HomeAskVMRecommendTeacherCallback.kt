/*
 * Acts as a function-typed callback that stores the returned page number on HomeAskVM. It appends
 * the returned teachers to every recommend item in liveItemList, then passes the code and message
 * to the optional callback.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

internal class HomeAskVMRecommendTeacherCallback(
    private val vm: HomeAskVM,
    private val callback: ((Int, String) -> Unit)?
) : (Int, Int, List<HomeAskRecommendTeacherBean>?, String) -> Unit {

    override fun invoke(
        code: Int,
        pageNo: Int,
        items: List<HomeAskRecommendTeacherBean>?,
        message: String
    ) {
        vm.page = pageNo
        vm.liveItemList.value?.let { list ->
            for (any in list) {
                // Items whose beanList is not a MutableList are left as they are. A null items
                // list appends nothing.
                if (any is HomeAskRecommendBinder.HomeAskRecommendItem) {
                    (any.beanList as? MutableList<HomeAskRecommendTeacherBean>)?.addAll(items ?: arrayListOf())
                }
                vm.liveItemList.value = vm.liveItemList.value
            }
        }
        callback?.invoke(code, message)
    }

}

/*
 * Builds the item list for the result screen from a loaded response and hands it to the view
 * model. With data present, the list runs: top VIP item, ask item, the result item, one
 * explanation item per entry, then an optional retest item and the bottom VIP and ask items. The
 * list is published through vm.liveItemList before vm.loadingSuccess is called.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.OhCardResultData
import oms.mmc.liba_power.tool.adapter.OhCardBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolOhCard2Binder

class LoadDataSuccessHandler(
    private val hideAgainTest: Boolean,
    private val vm: ToolOhCardVM,
    private val locked: Boolean
) : Consumer<BaseDataBean<OhCardResultData>> {
    override fun accept(t: BaseDataBean<OhCardResultData>) {
        val list = mutableListOf<Any>()
        t.data?.let { data ->

            //头部vip
            list.add(ServiceToolVipBinder.ServiceToolVipItem(true))
            //服务区域
            list.add(ServiceToolAskBinder.ServiceToolAskItem(true))

            //结果数据
            list.add(OhCardBinder.OhCardItem(data))

            //解释内容
            data.ohCardExplain?.let {
                // Only the first three entries get a title. Entries at index 3 and later get a
                // null title.
                it.forEachIndexed { index, ohCardExplainData ->
                    val typedTitle = when (index) {
                        0 -> "对当下困境应当如何应对？\n你的思考是什么？"
                        1 -> "你当下得到了什么？\n如何利用这些收获？"
                        2 -> "结合困境和收获\n如何思索解决的办法？"
                        else -> {
                            null
                        }
                    }
                    // Each explanation item also carries the locked flag and the current value of
                    // vm.liveImChatReportBean, which requestOhCardData posts.
                    list.add(
                        ToolOhCard2Binder.OhCardItem(
                            ohCardExplainData,
                            locked,
                            typedTitle,
                            vm.liveImChatReportBean.value
                        )
                    )
                }
            }
        }
        // When data is null the list stays empty. No footer items are added, but the empty list is
        // still published and success is still reported.
        if (list.isNotEmpty()) {
            if (!hideAgainTest) {
                //再测一次
                list.add(ToolAgainTestBinder.AgainTestItem())
            }

            //底部vip
            list.add(ServiceToolVipBinder.ServiceToolVipItem(false))
            //服务区域小问
            list.add(ServiceToolAskBinder.ServiceToolAskItem(false))
        }
        vm.liveItemList.value = list
        vm.loadingSuccess()
    }
}

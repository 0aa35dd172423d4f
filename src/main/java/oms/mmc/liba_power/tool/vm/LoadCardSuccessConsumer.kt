/*
 * After a successful fetch, replaces the view model's card list with the response data, then
 * starts bitmap loading with the same callback.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.OhCardBean

/**
 * 加载卡片数据成功 Consumer（处理 response 并分发位图加载）
 */
class LoadCardSuccessConsumer(
    private val vm: ToolOhCardVM,
    private val callback: ((Boolean, String?) -> Unit)?
) : Consumer<BaseDataBean<List<OhCardBean>>> {
    override fun accept(response: BaseDataBean<List<OhCardBean>>) {
        // The list is cleared first, so null data leaves it empty rather than holding stale cards.
        vm.allCardDataList.clear()
        response.data?.let {
            vm.allCardDataList.addAll(it)
        }
        vm.loadCardBitmapData(callback)
    }
}

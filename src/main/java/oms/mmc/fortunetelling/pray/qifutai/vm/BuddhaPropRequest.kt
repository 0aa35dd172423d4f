package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

/**
 * Lets a coroutine load offering data using the view model's current activity.
 */
class BuddhaPropRequest(private val vm: BuddhaVM) {
    // 挂起直到供品数据加载回调返回
    suspend fun load(): CoroutineResultBean<List<GongPing>> =
        BuddhaDataManage.loadPropData(vm.activity)
}

/*
 * Wraps the suspending god-list load from BuddhaDataManage. It passes the view model's activity as
 * context and falls back to the application when the activity is null.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

class BuddhaBeanRequest(private val vm: BuddhaVM) {
    // 挂起直到神明数据加载回调返回
    suspend fun load(): CoroutineResultBean<List<God>> =
        BuddhaDataManage.loadBuddhaData(vm.activity ?: BaseLingJiApplication.getApp())
}

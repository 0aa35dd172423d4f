/*
 * A suspending loader that fetches the user's prop list through BuddhaDataManage and forwards the
 * two flags fixed at construction.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

class UserPropBeanLoader(
    private val vm: BuddhaVM,
    private val isFirstFromDB: Boolean,
    private val isMustRefreshNet: Boolean
) {
    /**
     * Uses the application context instead when vm.getActivity() returns null.
     */
    suspend operator fun invoke(): CoroutineResultBean<List<UserGongPing>> =
        BuddhaDataManage.loadUserPropData(
            vm.getActivity() ?: BaseLingJiApplication.getApp(),
            isFirstFromDB,
            isMustRefreshNet
        )
}

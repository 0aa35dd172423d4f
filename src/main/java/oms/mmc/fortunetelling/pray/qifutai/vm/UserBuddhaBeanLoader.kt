package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

/**
 * 加载用户神佛数据
 */
suspend fun BuddhaVM.loadUserBuddhaBean(isFirstFormDB: Boolean, isMustRefreshNet: Boolean): CoroutineResultBean<List<UserGod>> =
        BuddhaDataManage.loadUserBuddhaData(
                activity ?: BaseLingJiApplication.getApp(),
                isFirstFormDB,
                isMustRefreshNet
        )

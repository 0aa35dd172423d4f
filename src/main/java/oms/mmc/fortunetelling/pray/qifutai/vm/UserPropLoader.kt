package oms.mmc.fortunetelling.pray.qifutai.vm

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage

/**
 * 加载用户供品数据
 */
suspend fun loadUserPropBean(context: Context): CoroutineResultBean<List<UserGongPing>> =
        BuddhaDataManage.loadUserPropData(
                context, true, false
        )

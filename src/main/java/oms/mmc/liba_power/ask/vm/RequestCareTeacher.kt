package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/**
 * 关注老师请求
 */
private suspend fun requestCareTeacher(anchorId: String) =
    PlusNetManager.requestUserCareTeacher(anchorId)

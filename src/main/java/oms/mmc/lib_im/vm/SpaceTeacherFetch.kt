/*
 * Asks the platform whether an anchor is idle. It sends the anchor's user id, with common and
 * token headers, to the idle endpoint through requestUserSpaceTeacher, with caching off. The
 * blocking request is moved onto Dispatchers.IO so the calling thread is not held while it
 * executes.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import app.endpoints2.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserChatInfoBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * 查询主播是否空闲
 */
internal suspend fun fetchSpaceTeacher(chatInfoData: UserChatInfoBean): Response<BaseDataBean<UserSpaceTeacherBean>> {
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())

    val params = HttpParams().apply {
        put("anchor_user_id", chatInfoData.user_id)
    }

    val url = "${ApiConfig.BASE_URL_PLATFORM}/live/connect/anchor/idle"
    // The type token gives the converter the full generic type of the idle-check payload.
    val converter = GenericType<BaseDataBean<UserSpaceTeacherBean>>(UserSpaceTeacherTypeToken().type)

    return withContext(Dispatchers.IO) {
        requestUserSpaceTeacher(
            url = url,
            params = params,
            headers = headers,
            useCache = false,
            cacheKey = null,
            cacheTime = null,
            converter = converter
        )
    }
}

/*
 * Fetches chat info for one anchor user. It sends the id as the anchor_user_id parameter, along
 * with common and token headers, through UserChatInfoLoader without caching.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.UserChatInfoBean

internal class TeacherResultLoader(
    private val anchorUserId: String
) {
    suspend fun load(): Response<BaseDataBean<UserChatInfoBean>> {
        val params = HttpParams()
        params.put("anchor_user_id", anchorUserId)

        val headers = PlusNetManager.addCommonParams()
        // The token headers are merged into the common header set, so both go out with the
        // request.
        headers.put(PlusNetManager.addTokenParams())

        // Caching is off, so the cache key and cache time arguments are null and have no effect.
        return UserChatInfoLoader<BaseDataBean<UserChatInfoBean>>(
            "${ApiConfig.BASE_URL_PLATFORM}/live/connect/chat/info",
            params,
            headers,
            false,
            null,
            null,
            GenericType<BaseDataBean<UserChatInfoBean>>(UserChatInfoTypeToken().type)
        ).load()
    }
}

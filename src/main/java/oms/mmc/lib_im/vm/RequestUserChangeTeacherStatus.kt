/*
 * Suspends to call the meal status endpoint under BASE_URL_PLATFORM with the chat message's id and
 * anchorUserId. It sends common and token headers and parses the reply into
 * Response<BaseDataBean<UserChangeTeacherStatusBean>>.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import java.lang.reflect.Type
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.IMMessageAgreeServiceBean
import oms.mmc.lib_im.bean.UserChangeTeacherStatusBean

internal suspend fun requestUserChangeTeacherStatus(
    chatMessage: IMMessageAgreeServiceBean, anchorUserId: String,
): Response<BaseDataBean<UserChangeTeacherStatusBean>> {
    val url = ApiConfig.BASE_URL_PLATFORM + "/live/talvavan/meal/status"
    // Token params are put onto the common set, so the request carries both.
    val httpHeaders = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val httpParams = HttpParams().apply {
        put("id", chatMessage.id)
        put("anchor_user_id", anchorUserId)
    }
    // An anonymous TypeToken subclass keeps the nested generic argument that erasure would drop,
    // so the body parses into UserChangeTeacherStatusBean.
    val type: Type = object : TypeToken<BaseDataBean<UserChangeTeacherStatusBean>>() {}.type
    // 不使用缓存，在 IO 线程同步执行请求
    return getHttpModel(
        url,
        httpParams,
        httpHeaders,
        false,
        null,
        null,
        GenericType<BaseDataBean<UserChangeTeacherStatusBean>>(type)
    )
}

/*
 * Sends a praise for one wish as a POST to the wish praise endpoint and returns the raw response
 * text wrapped in a CoroutineResultBean. The wish is identified by list_id, with item.wish_id sent
 * as list_user_id, and the caller by device ID plus user ID when one is present.
 */
package oms.mmc.aldalor.power.main

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import app.login.MsgHandler
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.aldalor.bean.WishCenterBeanItem

suspend fun requestWishLikeBean(item: WishCenterBeanItem): CoroutineResultBean<String> {
    val paramMap = HttpParams()
    paramMap.put("list_id",item.list_id)
    paramMap.put("list_user_id",item.wish_id)
    paramMap.put("device_id", AppManager.getDeviceID())
    // user_id is added only when the stored user ID is non-empty, so a request without a user
    // carries device_id alone.
    if (!MsgHandler.getMsgHandler().getUserId().isNullOrEmpty()){
        paramMap.put("user_id",MsgHandler.getMsgHandler().userId)
    }
    val heade = PlusNetManager.addCommonParams()
    return SuperHttpExt.httpStringExt(HttpClient.post<String>(ApiConfig.ALDALOR_BASE_URL+"/api/v4/wish/praise"), paramMap, heade, 0)
}

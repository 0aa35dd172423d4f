/*
 * Builds the GET request for the anchor's graphic meal products and runs it through
 * requestUserMealData on the IO dispatcher, because that function blocks on a synchronous execute.
 */
package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

suspend fun requestPayAskDataResult(vm: UserChatVM): Response<BaseDataBean<AskPayAllBean>> {
    // Null when liveChatInfoBean holds no value.
    val anchorUserId = vm.liveChatInfoBean.value?.user_id

    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }

    val params = HttpParams().apply {
        put("anchor_user_id", anchorUserId)
    }

    val url = ApiConfig.BASE_URL_PLATFORM + "/live/product/meal/graphic"

    // The TypeToken keeps the generic BaseDataBean<AskPayAllBean> type that erasure would drop, so
    // the converter can parse the nested bean.
    val converter = GenericType<BaseDataBean<AskPayAllBean>>(
        object : TypeToken<BaseDataBean<AskPayAllBean>>() {}.type
    )

    return withContext(Dispatchers.IO) {
        requestUserMealData(url, params, headers, converter = converter)
    }
}

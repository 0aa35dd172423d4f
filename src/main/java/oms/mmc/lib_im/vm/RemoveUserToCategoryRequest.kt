/*
 * Posts a request that removes one user from a conversation category and suspends until the
 * Boolean result bean arrives. The user id and category id go as params with common and token
 * headers; a converter is chosen and RemoveUserCancelHandler is registered. The call is then
 * executed, and its success, missing body or HTTP error is mapped to a resume or an exception.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ConversationCategoryData

suspend fun removeUserToCategoryRequest(userId: String, category: ConversationCategoryData): BaseDataBean<Boolean> =
    suspendCancellableCoroutine {
        val categoryId = category.id
        val headers = PlusNetManager.addCommonParams()
        val tokenParams = PlusNetManager.addTokenParams()
        headers.put(tokenParams)
        val params = HttpParams()
        // For example, userId "42" and a category whose id is 7 send user_center_id=42 and
        // groups_id=7.
        params.put("user_center_id", userId)
        params.put("groups_id", categoryId)

        val appUrl = ApiConfig.BASE_URL_PLATFORM
        val requestUrl = "$appUrl/live/groups/user/del"

        val getRequest = OkGo.post<BaseDataBean<Boolean>>(requestUrl)
            .params(params)
            .headers(headers)

        // A String result takes the raw body, anything else is parsed from JSON
        val beanCls = BaseDataBean::class.java.simpleName
        if (String::class.java.simpleName == beanCls) {
            @Suppress("UNCHECKED_CAST")
            getRequest.converter(RemoveUserStringConverter as Converter<BaseDataBean<Boolean>>)
        } else {
            // RemoveUserTypeToken keeps the full generic type, so Gson can build a
            // BaseDataBean<Boolean>.
            val type = RemoveUserTypeToken().type
            getRequest.converter(SuperHttpExt.GsonConverter<BaseDataBean<Boolean>>(type))
        }

        val call = getRequest.adapt()
        it.invokeOnCancellation(RemoveUserCancelHandler(it, call))
        val response = call.execute()
        if (!it.isCancelled) {
            if (response?.isSuccessful == true) {
                it.resume(response.body())
            } else {
                val body = response?.rawResponse?.body()
                // With no raw body, the response's own exception is thrown, or UnknownError if
                // that is null too; otherwise HttpException wraps the response.
                if (body == null) it.resumeWithException(response?.exception ?: UnknownError())
                else it.resumeWithException(HttpException(response))
            }
        }
    }

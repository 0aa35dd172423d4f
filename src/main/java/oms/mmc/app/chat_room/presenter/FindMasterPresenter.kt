/*
 * Fetches the consult category list from the chat endpoint and passes its top entries to a
 * FindMasterView. requestClazz starts a coroutine through doUILaunch and runs a blocking OkGo GET
 * inside doIOAsyncAndAwait. Every outcome of that request becomes a CoroutineResultBean: success,
 * an error response, a null response or a thrown Exception. requestSuccess is then called with
 * either a copy of data.top or null, and the call is skipped only when mView is null.
 */
package oms.mmc.app.chat_room.presenter

import app.endpoints2.ApiConfig as UrlConfig
import app.http.convert.GenericType as JsonConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CalraVioAdManager
import app.chatroom.FindMasterView
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.app.chat_room.bean.FindMasterBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 * 选择大师
 */
class FindMasterPresenter : BaseSuperPresenter<FindMasterView?>() {
    /**
     * Sends no query parameters: the empty HttpParams is still applied, so the request carries
     * only the common headers.
     */
    fun requestClazz() {
        doUILaunch({
            // 请求分类列表，失败时返回带错误信息的结果
            val findMasterBeanResult: CoroutineResultBean<FindMasterBean> = doIOAsyncAndAwait {
                val params = HttpParams()
                val headers = CalraVioAdManager.addCommonParams()
                val request: Request<FindMasterBean, *> =
                    HttpClient.get<FindMasterBean>(UrlConfig.BASE_URL_CHAT + "/v3/consult/catetory")
                request.params(params)
                // A null return from CalraVioAdManager.addCommonParams() sends the request without
                // extra headers.
                if (headers != null) {
                    request.headers(headers)
                }
                // FindMasterBeanType supplies the full FindMasterBean type to the converter,
                // because a bare generic type parameter would be erased at runtime.
                request.converter(JsonConverter<FindMasterBean>(FindMasterBeanType().type))
                try {
                    // execute() waits for the response. Each branch's last expression becomes the
                    // result of the awaited block.
                    val response = request.adapt().execute()
                    if (response != null) {
                        // A response whose body is null is handled like a failure, using the error
                        // details from HttpErrorUtil.
                        if (response.isSuccessful() && response.body() != null) {
                            CoroutineResultBean(response.body(), true)
                        } else {
                            val error = HttpErrorUtil.getErrorInfo(response)
                            CoroutineResultBean(null, false, error.msg, error.code)
                        }
                    } else {
                        // A code of -1 with the generic data-error string marks a call that
                        // produced no usable response, both here and in the catch block.
                        CoroutineResultBean<FindMasterBean>(
                            null,
                            false,
                            getStringForResExt(R.string.dramevex_data_error),
                            -1
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineResultBean<FindMasterBean>(
                        null,
                        false,
                        getStringForResExt(R.string.dramevex_data_error),
                        -1
                    )
                }
            }

            // 回调给View层
            if (findMasterBeanResult.bean?.data?.top != null) {
                // Only data.top is forwarded. toMutableList gives the View its own list, which it
                // can change without touching the parsed bean.
                mView?.requestSuccess(findMasterBeanResult.bean?.data?.top?.toMutableList())
            } else {
                // Failures and a missing top list both reach the View as null, so the result's
                // message and code are not passed on.
                mView?.requestSuccess(null)
            }
        })
    }
}

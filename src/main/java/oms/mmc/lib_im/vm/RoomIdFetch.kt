/*
 * Creates a connection room for a chosen anchor and billing type through a blocking OkGo GET. The
 * result is a CoroutineResultBean whose success flag, message and code summarize the outcome.
 * Query params carry the anchor id, the access token and the billing type's settle type, and
 * headers are the common set plus token params. The call is adapted once, so the same object is
 * both executed and handed to the cancellation handler. A null response maps to the data-error
 * string with code -1, and so does an exception. An unsuccessful or bodiless response takes its
 * code and message from HttpErrorUtil.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.bean.UserChatInfoBean

/**
 * 创建连线房间ID
 */
internal suspend fun fetchRoomId(chatInfoData: UserChatInfoBean, pickedBillingType: IMConstants.BillingType): CoroutineResultBean<BaseDataBean<String>> {
    val params = PlusNetManager.run {
        HttpParams().apply {
            put("anchor_user_id", chatInfoData.user_id)
            put("access-token", accessToken)
            put("settle_type", pickedBillingType.settleType)
        }
    }

    // The token params are merged into the common headers before the request is built.
    val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }

    val request = OkGo.get<BaseDataBean<String>>("${ApiConfig.BASE_URL_PLATFORM}/live/connect/room_id/create")

    return suspendCancellableCoroutine { cont ->
        val type = CreateConnectRoomTypeToken().type
        request.params(params)
        request.headers(headers)
        request.converter(app.http.convert.GenericType<BaseDataBean<String>>(type))
        val call = request.adapt()
        // The adapted call goes to CreateConnectRoomCanceller, which the coroutine invokes on
        // cancellation; it is registered before execute(), because execute() blocks this thread.
        cont.invokeOnCancellation(CreateConnectRoomCanceller(call))
        try {
            val response = call.execute()
            // This return exits only the lambda, so the coroutine is resumed exactly once on this
            // path.
            if (response == null) {
                cont.resume(
                    CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                )
                return@suspendCancellableCoroutine
            }
            // A successful status with a null body counts as a failure and is routed to
            // HttpErrorUtil.
            if (response.isSuccessful && response.body() != null) {
                cont.resume(CoroutineResultBean(response.body(), true))
            } else {
                val info = HttpErrorUtil.getErrorInfo(response)
                cont.resume(CoroutineResultBean(null, false, info.msg, info.code))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(
                CoroutineResultBean(
                    null,
                    false,
                    getStringForResExt(R.string.dramevex_data_error),
                    -1
                )
            )
        }
    }
}

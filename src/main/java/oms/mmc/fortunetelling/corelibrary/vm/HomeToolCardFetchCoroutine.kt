/*
 * Fetches the home tool card data for one RecordModel as a suspend call. It reads the name,
 * birthday and gender, builds and encrypts the query parameters, adds the common headers, and runs
 * an OkGo GET whose body is parsed by a Gson type converter. It resumes with a CoroutineResultBean
 * on success, on HTTP failure, on a null response or on an exception, and cancelling the coroutine
 * cancels the call.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardBean

/**
 * 卡片
 *
 * @param recordModel RecordModel
 * @return CoroutineResultBean<HomeToolCardBean>
 */
suspend fun requestToolCard(recordModel: RecordModel): CoroutineResultBean<HomeToolCardBean> {

    val name = recordModel.name
    // The birthday string is converted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6 before it is
    // sent.
    val birthday = SuperDateManage.strDateToStr(
        recordModel.birthday,
        SuperDateManage.DATE_FORMAT_TYPE_5,
        SuperDateManage.DATE_FORMAT_TYPE_6
    )
    val gender = recordModel.gender

    return suspendCancellableCoroutine { coroutine ->

        val params = HttpParams()
        //用户姓名
        params.put("name", name)
        //生日
        params.put("birthday", birthday)
        //性别
        params.put("gender", gender)
        // Both card modules are requested in one call, sent as a single JSON array string under
        // the module key.
        val module = "[\"fenxi_card\",\"ziwei_card\"]"
        params.put("module", module)

        val headers = PlusNetManager.addCommonParams()

        val request = OkGo.get<HomeToolCardBean>(ApiConfig.BASE_URL_CHAT + "/v3/tool/card")
        // The whole parameter set is encrypted. If this returns null, the request goes out with no
        // query parameters at all, not with the plain ones.
        val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
        // The anonymous TypeToken subclass keeps HomeToolCardBean at runtime, so the converter can
        // parse the body into it.
        val type = object : TypeToken<HomeToolCardBean>() {}.type
        if (encryptedParams != null) {
            request.params(encryptedParams)
        }
        if (headers != null) {
            request.headers(headers)
        }
        request.converter(SuperHttpExt.TypeConverter<HomeToolCardBean>(type))
        val call = request.adapt()

        // This is registered before execute, so cancelling the coroutine while the request is in
        // flight aborts the HTTP call.
        coroutine.invokeOnCancellation { call.cancel() }

        try {
            // execute runs synchronously on the calling thread, so one of the resume branches
            // below runs before this block returns.
            val response = call.execute()
            if (response != null) {
                // A successful response whose parsed body is null still takes the failure branch.
                if (response.isSuccessful && response.body() != null) {
                    coroutine.resume(CoroutineResultBean(response.body(), true))
                } else {
                    //失败
                    val error =
                        HttpErrorUtil.getErrorInfo(response)
                    coroutine.resume(CoroutineResultBean(null, false, error.msg, error.code))
                }
            } else {
                //未定义异常
                coroutine.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        R.string.dramevex_data_error.getStringForResExt(),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception thrown here yields the same generic data-error message with code -1 as
            // a null response.
            e.printStackTrace()
            coroutine.resume(
                CoroutineResultBean(
                    null,
                    false,
                    R.string.dramevex_data_error.getStringForResExt(),
                    -1
                )
            )
        }
    }
}

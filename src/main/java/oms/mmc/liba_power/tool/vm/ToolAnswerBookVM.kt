/*
 * Fetches one answer for an answer-book screen. requestAnswerData starts UI-scoped work, and a
 * background block builds the request data and posts a chat report bean. It then runs a blocking
 * GET on the IO dispatcher, wrapped as a suspending call. Finally it stores the answer text in the
 * answer field and calls the caller's callback, which should read answer.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_power.tool.bean.ToolAnswerBookBean
import app.endpoints2.ApiConfig

class ToolAnswerBookVM : BaseSuperXViewModel() {
    val liveIsShowDetail = MutableLiveData(false)
    val liveAnswer = MutableLiveData("")
    var answer = ""
    /**
     * Set with postValue from inside the background block, because postValue can be called from
     * any thread.
     */
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * 获取答案之书的答案
     */
    fun requestAnswerData(finishCallback: () -> Unit) {
        doUILaunch {
            val result = doAsync {
                val data = HttpParams()
                data.put("encryption", "no")
                val header = PlusNetManager.addCommonParams()
                // The cipher text of the same params goes only into the report bean; the request
                // itself uses the separately encrypted params built below.
                val postParams = EncryptionHelper.getCipherText(data)
                liveImChatReportBean.postValue(
                    IMChatReportBean(
                        "daanzhishu", postParams, false
                    ))
                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/v2/taluo/daan"
                val params = EncryptionHelper.encryptionForHttpParams(data)
                val converter = GenericType<ToolAnswerBookBean>(object : TypeToken<ToolAnswerBookBean>() {}.type)
                withContext(Dispatchers.IO) {
                    // The blocking execute call is wrapped so that it resumes exactly once, with
                    // either a result or an error. Thrown exceptions are turned into an error
                    // Response, so the caller never sees them thrown.
                    suspendCancellableCoroutine<Response<ToolAnswerBookBean>> { continuation ->
                        val request = MMCHttp.get<ToolAnswerBookBean>(url)
                        // A null params or header value is skipped, so the request goes out
                        // without it.
                        if (params != null) {
                            request.params(params)
                        }
                        if (header != null) {
                            request.headers(header)
                        }
                        request.converter(converter)
                        try {
                            val response = request.adapt().execute()
                            val model = if (response.isSuccessful) {
                                Response<ToolAnswerBookBean>(response.body(), null)
                            } else {
                                Response<ToolAnswerBookBean>(null, response.exception)
                            }
                            // Error details are only filled in when the OkGo error helper is present
                            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                if (!response.isSuccessful) {
                                    model.core = errorInfo.code
                                    model.msg = errorInfo.msg
                                } else {
                                    // A code of -1 from the helper on success means no detail was
                                    // found. For example, code -1 gives core 200 and the fixed
                                    // success text, while code 0 keeps 0 and the helper's msg.
                                    model.core = if (errorInfo.code != -1) errorInfo.code else 200
                                    model.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                                }
                            }
                            continuation.resume(model)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            continuation.resume(Response<ToolAnswerBookBean>(null, e))
                        }
                    }
                }
            }.await()
            val bean = result?.data
            // A null result, bean or answerZh falls back to the fixed default text, and the
            // callback runs in every case.
            answer = bean?.answerZh ?: "你我无缘"
            finishCallback.invoke()
        }
    }
}

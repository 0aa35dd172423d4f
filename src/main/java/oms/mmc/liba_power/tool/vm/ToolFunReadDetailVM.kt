/*
 * Steps through a fun test one question at a time. Each loadData call sends the test id, current
 * question number, score so far and chosen answer to the question endpoint, and receives the next
 * question's data. chooseItem records an answer and then calls loadData. The result is published
 * through LiveData: the question number, the question data, and one choice item per answer. The
 * first load drives the page-level loading, success and error states, while later loads only show
 * and dismiss a loading dialog.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import ch.ErrorParser as DialogManager
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.FunTestDetailAnswer
import oms.mmc.liba_power.bean.FunTestDetailData
import oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder

class ToolFunReadDetailVM : BaseLoadingVm() {
    /**
     * Holds one ToolFunReadChooseBinder.ChooseItem per answer of the current question, and is
     * replaced wholesale on each successful load.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    /**
     * Sent as test_id on every request, so it must be set before the first loadData call.
     */
    var testId = ""
    var testTitle = ""

    val liveCurQuestionNum = MutableLiveData(0)
    val liveChooseAnswer = MutableLiveData<FunTestDetailAnswer>()
    val liveQuestionData = MutableLiveData<FunTestDetailData>()

    /**
     * The stored answer is read by loadData as answer_no and answer_value, so it must be set
     * before the request is built.
     */
    fun chooseItem(position: Int, item: ToolFunReadChooseBinder.ChooseItem) {
        liveChooseAnswer.value = item.data
        loadData()
    }

    fun loadData() {
        // A null or non-positive question number counts as the first load; the flag is captured
        // here so the success and error branches close the same kind of loading indicator that was
        // opened.
        val firstLoad = (liveCurQuestionNum.value ?: 0) <= 0
        if (firstLoad) {
            loading()
        } else {
            showLoadingDialog()
        }
        doUILaunch {
            withIOResult {
                val httpParams = HttpParams()
                val httpHeaders = PlusNetManager.addCommonParams()
                httpParams.put("test_id", testId)
                // On the first load every field falls back to 0 or "", because no question or
                // answer exists yet.
                httpParams.put("question_no", liveCurQuestionNum.value ?: 0)
                httpParams.put("score", liveQuestionData.value?.currentScore ?: 0)
                httpParams.put("answer_no", liveChooseAnswer.value?.answerNo ?: 0)
                httpParams.put("answer_value", liveChooseAnswer.value?.value ?: "")
                httpHeaders.put(PlusNetManager.addTokenParams())
                val request = OkGo.get<FunTestDetailData>(ApiConfig.BASE_API_BASE_XL_URL + "/api/test/sina/question")
                    .setEncryptionBodyEnable(false)
                    .setEncryptionHeaderEnable(false)
                suspendCancellableCoroutine<FunTestDetailData> { continuation ->
                    request.params(httpParams)
                    request.headers(httpHeaders)
                    // String results take the raw body, anything else is parsed from JSON
                    if (String::class.java.simpleName == FunTestDetailData::class.java.simpleName) {
                        request.converter(StringBodyConverter())
                    } else {
                        val type = object : TypeToken<FunTestDetailData>() {}.type
                        request.converter(SuperHttpExt.GsonConverter<FunTestDetailData>(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    // Blocks until the response arrives; nothing is resumed if the coroutine was
                    // cancelled meanwhile.
                    val response = call.execute()
                    if (!continuation.isCancelled) {
                        // Failures map as follows: a response with a raw body becomes an
                        // HttpException, and otherwise the response's own exception is used,
                        // falling back to UnknownError.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }.onCheckSuccess { data ->
                liveCurQuestionNum.value = data.currentNum ?: 0
                liveQuestionData.value = data
                val list = ArrayList<Any>()
                // Null answers yield an empty list.
                data.answers?.forEach {
                    list += ToolFunReadChooseBinder.ChooseItem(it)
                }
                liveItemList.value = list
                if (firstLoad) {
                    loadingSuccess()
                } else {
                    dismissLoadingDialog()
                }
            }.onCheckError { throwable ->
                DialogManager.parse(throwable).let {
                    if (firstLoad) {
                        loadingError(it.errorCode, it.errorMsg)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }
        }
    }


}

/*
 * Keeps a paged list of answers and an elapsed-time counter for a screen, and checks whether a
 * user may be contacted. loadAnswerList fetches a page with OkGo inside withIOResult, stamps
 * answering items with the counter, starts the single timer, then merges the page into itemList
 * and reports paging state. contactUserClick uses the same request pattern against the SMS check
 * endpoint and passes success to ContactStatusConsumer. The timer runs until onCleared cancels it.
 */
package oms.mmc.lib_im.vm

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.ContactStatus
import oms.mmc.lib_im.bean.MyAnswer
import oms.mmc.lib_im.bean.PageBean

class MyAnswerVm : BaseLoadingVm() {
    /**
     * The only timer for all answering items; startTimer creates it lazily and onCleared cancels
     * it.
     */
    var timer: CountDownTimer? = null

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun startTimer() {
        // Because of the null check, repeated calls (one per answering item on every page) reuse
        // the first timer instead of stacking new ones.
        if (timer == null) {
            // With Long.MAX_VALUE as its length it effectively never finishes; each 1000 ms tick
            // adds 1000 to timerValue, so after 5 ticks it reads 5000.
            timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val value = timerValue.value ?: 0
                    timerValue.value = value + 1000
                }

                override fun onFinish() {

                }
            }
            timer?.start()
        }
    }


    private var currentPage2 = 1
    private val pageSize = 20
    val itemList: MutableLiveData<MutableList<MyAnswer>> = MutableLiveData(mutableListOf())
    /**
     * Elapsed milliseconds counted by the timer; it is null until the first tick and is read as 0.
     */
    val timerValue: MutableLiveData<Long> = MutableLiveData()
    fun loadAnswerList(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // A refresh always asks for page 1; otherwise, after page 3 has loaded, the next
            // request is for page 4.
            val loadPage = if (isRefresh) 1 else currentPage2 + 1
            val result = withIOResult {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                httpParams.put("page", loadPage)
                httpParams.put("size", pageSize)
                val request = OkGo.get<BaseDataBean<PageBean<MyAnswer>>>(ApiConfig.BASE_URL_PLATFORM + "/live/talvavan/quick/answer/list")
                suspendCancellableCoroutine<BaseDataBean<PageBean<MyAnswer>>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    // Raw body for String results, typed conversion otherwise
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(StringBodyConverter as Converter<BaseDataBean<PageBean<MyAnswer>>>)
                    } else {
                        // The anonymous TypeToken keeps the full nested generic type, so the
                        // converter can parse BaseDataBean<PageBean<MyAnswer>>.
                        val type = object : TypeToken<BaseDataBean<PageBean<MyAnswer>>>() {}.type
                        request.converter(SuperHttpExt.TypeConverter(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    // This call blocks. A success resumes with the body, an unsuccessful response
                    // that has a raw body becomes an HttpException, and anything else throws the
                    // response's own exception or UnknownError.
                    val response = call.execute()
                    // Once the coroutine is cancelled, the response is dropped instead of being
                    // resumed.
                    if (!continuation.isCancelled) {
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }

            onCheckSuccess(result, dataConsumer() {
                it?.list?.forEach {
                    if (it.isAnswering()) {
                        // Stamps the item with the counter's value at load time, or 0 before the
                        // first tick.
                        it.startTimer = timerValue.value ?: 0
                        startTimer()
                    }
                }
                // This is updated only on success, so a failed load-more asks for the same page
                // again.
                currentPage2 = loadPage
                val list = it?.list
                // A refresh clears the existing rows first; a load-more appends to them.
                if (isRefresh) itemList.value?.clear()
                val items = itemList.value ?: mutableListOf()
                list?.let { it1 ->
                    items.addAll(it1)
                }
                // Assigning the same list instance again is what makes observers see the change.
                itemList.value = items
                // The last flag is true only for a full page: 20 items gives true, 13 gives false.
                pullSuccess(isRefresh, isPull, it?.list?.size == pageSize)
            })?.onCheckError(pullErrorConsumer(isRefresh, isPull))

        }
    }


    fun contactUserClick(context: FragmentActivity, userId: String?) {
        doUILaunchX {
            showLoadingDialog()
            val result = withIOResult {
                val headers = PlusNetManager.addCommonParams()
                // Unlike loadAnswerList, this sets the token as a single access-token header.
                headers.put("access-token", PlusNetManager.getAccessToken())
                val httpParams = HttpParams()
                httpParams.put("user_id", userId)
                val request = OkGo.get<BaseDataBean<ContactStatus>>(ApiConfig.BASE_URL_PLATFORM + "/live/quick/sms/check")
                suspendCancellableCoroutine<BaseDataBean<ContactStatus>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    // Raw body for String results, typed conversion otherwise
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(StringBodyConverter as Converter<BaseDataBean<ContactStatus>>)
                    } else {
                        val type = object : TypeToken<BaseDataBean<ContactStatus>>() {}.type
                        request.converter(SuperHttpExt.TypeConverter(type))
                    }
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    val response = call.execute()
                    if (!continuation.isCancelled) {
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }

            // On success, ContactStatusConsumer dismisses the loading dialog shown above and
            // routes the user; failures go to errorConsumer().
            onCheckSuccess(result, ContactStatusConsumer(this@MyAnswerVm, context, userId))?.onCheckError(errorConsumer())

        }
    }

    fun removeItem(it: MyAnswer?) {
        // itemList starts as an empty list and the shown code assigns only non-null lists, which
        // the !! relies on; removing an absent or null item still notifies observers.
        val list = itemList.value!!
        list.remove(it)
        itemList.value = list
    }

}

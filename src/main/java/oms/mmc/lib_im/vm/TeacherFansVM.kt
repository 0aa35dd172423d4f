/*
 * Loads the current anchor's follower list one page at a time from the platform endpoint and
 * publishes it through liveItemList. loadData runs in doUILaunchX and signals loading first. It
 * then makes a blocking OkGo request inside withIOResult, wrapped in a cancellable coroutine. On
 * success it merges the page into the shared list and reports whether more pages may follow; on
 * error it hands off to pullErrorConsumer.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.http.convert.ResponseConverter
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo as HttpClient
import okhttp3.Response
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.activity.FansSearchActivity
import oms.mmc.lib_im.adapter.TextContentAdapter
import oms.mmc.lib_im.bean.TeacherFansBean

class TeacherFansVM : BaseLoadingVm() {

    /**
     * Holds mixed item types: an optional count header item followed by follower entries. Later
     * pages append to the same list instance.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        // Without an activity, nothing is requested and no loading state is shown.
        activity ?: return
        doUILaunchX {
            loading(isRefresh, isPull)
            val data = withIOResult {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val params = HttpParams()
                params.put("page", getLoadPage(isRefresh))
                params.put("size", defaultPageSize)
                params.put("content", null as String?)
                val request = HttpClient.get<BaseDataBean<TeacherFansBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/follow_list")
                suspendCancellableCoroutine<BaseDataBean<TeacherFansBean>> { cont ->
                    request.params(params)
                    request.headers(headers)
                    // String results take the raw body; everything else is parsed from the generic type
                    if (String::class.java.simpleName == BaseDataBean::class.java.simpleName) {
                        request.converter(object : ResponseConverter<BaseDataBean<TeacherFansBean>> {
                            @Suppress("UNCHECKED_CAST")
                            override fun convertResponse(response: Response): BaseDataBean<TeacherFansBean>? =
                                response.body()?.string() as BaseDataBean<TeacherFansBean>?
                        })
                    } else {
                        // An anonymous TypeToken subclass keeps the nested generic argument, so
                        // the converter can build BaseDataBean<TeacherFansBean> and not a raw
                        // type.
                        val type = object : TypeToken<BaseDataBean<TeacherFansBean>>() {}.type
                        request.converter(app.http.convert.GenericType<BaseDataBean<TeacherFansBean>>(type))
                    }
                    val call = request.adapt()
                    cont.invokeOnCancellation {
                        cont.resumeWithException(it ?: CancellationException())
                        // Cancelling the coroutine also cancels the HTTP call that is still
                        // running.
                        call.cancel()
                    }
                    // execute blocks the current thread, which is why this block runs inside
                    // withIOResult.
                    val response = call.execute()
                    // A response that arrives after cancellation is ignored.
                    if (!cont.isCancelled) {
                        if (response != null && response.isSuccessful) {
                            cont.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            cont.resumeWithException(HttpException(response))
                        } else {
                            cont.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }.onCheckSuccess(dataConsumer { it: TeacherFansBean ->
                val items = arrayListOf<Any>()
                items.addAll(it.list ?: arrayListOf())
                if (isRefresh && items.isNotEmpty()) {
                    // The follower-count header is added only on a refresh that returned at least
                    // one entry, so an empty first page shows no count.
                    items.add(0, TextContentAdapter.Item("粉丝数：${it.total}"))
                }
                if (isRefresh) {
                    // A refresh empties the existing list, while other loads append to it.
                    liveItemList.value?.clear()
                }
                (liveItemList.value ?: arrayListOf()).apply {
                    addAll(items)
                    // Setting the same instance back as the value is what makes observers get
                    // notified.
                    liveItemList.value = this
                }
                // More pages are assumed when a full page came back. For example, with
                // defaultPageSize 20, a page of 20 entries allows another load, while 19 entries
                // ends paging.
                pullSuccess(isRefresh, isPull, (it.list?.size
                        ?: 0) >= defaultPageSize)
            })
            // Failures are reported with the same refresh and pull flags, so the matching loading
            // indicator is the one that stops.
            data.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }


    /**
     * Opens the follower search screen from the tapped view's context.
     */
    fun onSearchClick(v: View) {
        val intent = v.context.createIntent(FansSearchActivity::class.java)
        v.context.startActivity(intent)
    }

}

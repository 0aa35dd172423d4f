/*
 * View model for a wish ranking screen. It loads the most-praised user, pages through a monthly
 * and an all-time ranking list, and sends praise requests, publishing results through LiveData and
 * caller callbacks. Each request is built with OkGo inside a doIOAsyncAndAwaitX block launched
 * from a doUILaunchX coroutine, and executeRequest runs the call synchronously and resumes a
 * suspended continuation with a CoroutineResultBean. The page counters monthPage and allPage are
 * shared by requestRankingList and the two data helpers, so the counter is updated before the
 * helper reads it. registerBR sets up a login broadcast receiver that refreshes the activity, and
 * onCleared unregisters it.
 */
package oms.mmc.aldalor.power.ranking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.login.http.TalvavanUserInFo
import app.endpoints2.ApiConfig
import on.SmallBangDialog
import com.lzy.okgo.OkGo as HttpClient
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.MsgHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishRankingBean
import oms.mmc.aldalor.bean.WishUserBean
import oms.mmc.aldalor.bean.WishUserData

class WishRankingModel : BaseSuperXViewModel() {

    /**
     * Kept so onCleared can unregister it; stays null until registerBR is called.
     */
    private var loginReceiver: BroadcastReceiver? = null

    val mDefaultIcon = R.drawable.talvavan_login_user_img

    /**
     * Holds the monthly list built up across pages; a later page is appended to this value, so it
     * must hold the earlier pages.
     */
    val mMonthList = MutableLiveData<WishRankingBean>()
    val mAllList = MutableLiveData<WishRankingBean>()
    val mTopUserData = MutableLiveData<WishUserData>()
    val mUserData = MutableLiveData<TalvavanUserInFo>()

    /**
     * Page last requested for the monthly list, 0 before any load. It is set to 1 on refresh,
     * incremented for load-more and rolled back on failure. getMonthDataAsync reads it when it
     * builds the request.
     */
    private var monthPage: Int = 0
    private var allPage: Int = 0

    public override fun onCleared() {
        // Unregisters the receiver against the same activity it was registered with, so it does
        // not outlive the view model.
        SuperIntentManage.unRegisterBroadcastReceiver(getActivity(), loginReceiver)
        super.onCleared()
    }

    /**
     * 去登录
     */
    fun goToLogin() {
        LoginManage.showLoginTip(getActivity())
    }

    fun registerBR() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("mmc.talvavan.login.action")

        // The returned receiver is stored for onCleared. Login types 1 and 2 both refresh all
        // data, and any other type or action is ignored.
        loginReceiver = SuperIntentManage.registerBroadcastReceiver(
            getActivity(),
            intentFilter
        ) { _: Context?, intent: Intent? ->
            if (intent == null) {
                return@registerBroadcastReceiver
            }
            when (intent.action) {
                "mmc.talvavan.login.action" -> {
                    val loginPkgName = intent.getStringExtra("talvavan_login_pkg")
                    // Only login results addressed to this app's package are handled; a broadcast
                    // with no package extra compares null with the package name and is skipped.
                    if (loginPkgName != getActivity()?.packageName) {
                        return@registerBroadcastReceiver
                    }
                    when (intent.getIntExtra("talvavan_login_type", 0)) {
                        1 -> {
                            (getActivity() as? WishRankingActivity)?.refreshAllData()
                        }
                        2 -> {
                            (getActivity() as? WishRankingActivity)?.refreshAllData()
                        }
                    }
                }
            }
        }
    }

    fun requestRankingData(callback: (isSuccess: Boolean, tip: String?) -> Unit) {
        doUILaunchX {
            val msgHandler = MsgHandler.getMsgHandler()
            // The current user info is published before the request, so observers see it even if
            // the request fails.
            mUserData.value = msgHandler.userInFo
            val bean = doIOAsyncAndAwaitX {
                val allBean: CoroutineResultBean<WishUserBean>
                val params = HttpParams()
                // The top-user lookup always asks for the first page only.
                params.put("page", 1)
                params.put("device_id", AppManager.getDeviceID())
                val userId = MsgHandler.getMsgHandler().userId
                if (!userId.isNullOrEmpty()) {
                    params.put("user_id", MsgHandler.getMsgHandler().userId)
                }
                val header = PlusNetManager.addCommonParams()
                val request = HttpClient
                    .get<WishUserBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v1/wish/user")
                // Suspends until executeRequest resumes the continuation with either the parsed
                // bean or an error result.
                allBean = suspendCancellableCoroutine { cont ->
                    executeRequest(
                        cont,
                        request,
                        params,
                        header,
                        object : TypeToken<WishUserBean>() {}.type
                    )
                }
                allBean
            }

            //数据不为空，处理逻辑
            val praisePeopleList = bean.bean?.list
            // A null list means failure, and the server message is passed on. An empty list still
            // counts as success and publishes an empty WishUserData.
            if (praisePeopleList != null) {
                //设置数据
                var userDataBean = WishUserData()
                // Starts at -1 so a user with 0 praises can still be chosen. Because the
                // comparison is strict, the first highest count wins: for counts "3", "7", "7" the
                // first "7" is kept. Counts that are null or not numeric are skipped.
                var praiseNumInt = -1
                for (am in praisePeopleList) {
                    val praiseNumStr = am.praise_num
                    if (praiseNumStr != null) {
                        val praiseNum = praiseNumStr.toIntOrNull()
                        if (praiseNum != null && praiseNum > praiseNumInt) {
                            praiseNumInt = praiseNum
                            userDataBean = am
                        }
                    }
                }
                mTopUserData.value = userDataBean
                callback(true, null)
            } else {
                callback(false, bean.msg)
            }
        }
    }

    fun requestRankingList(
        isMonth: Boolean,
        isRefresh: Boolean,
        callback: (isSuccess: Boolean, statusType: Int, isError: String?, bean: WishRankingBean?) -> Unit
    ) {
        doUILaunchX {
            if (isMonth) {
                // A refresh restarts at page 1; load-more increments before the request, e.g. page
                // 2 becomes 3, and getMonthDataAsync sends 3.
                monthPage = if (isRefresh) {
                    1
                } else {
                    ++monthPage
                }
                val bean = doIOAsyncAndAwaitX {
                    getMonthDataAsync()
                }

                //数据不为空，处理逻辑
                val resultBean = bean.bean
                if (resultBean != null) {
                    val tmpListBean = WishRankingBean()
                    // Page 1 replaces the list. Later pages are appended to a copy of the current
                    // value, so a new WishRankingBean instance is always published.
                    if (monthPage <= 1) {
                        //设置数据
                        tmpListBean.addAll(resultBean)
                    } else {
                        val tmpBean = mMonthList.value
                        // When there is no current value on a later page, nothing is added and an
                        // empty list is published.
                        if (tmpBean != null) {
                            //设置数据
                            tmpListBean.addAll(tmpBean)
                            tmpListBean.addAll(resultBean)
                        }
                    }
                    mMonthList.value = tmpListBean
                    // Status codes: 1 for a successful refresh, even when it is empty; 3 for a
                    // load-more that returned no items; 2 for a load-more that returned items.
                    val statusType = when {
                        isRefresh -> 1 //表示全量加载成功啦
                        resultBean.isEmpty() -> {
                            3
                        }
                        else -> {
                            2 //表示成功加载啦
                        }
                    }
                    callback(true, statusType, null, tmpListBean)
                } else {
                    // Rolls back the failed load-more so the next attempt asks for the same page
                    // again: page 3 fails, the counter returns to 2, and the next load-more
                    // requests 3.
                    if (!isRefresh) {
                        --monthPage
                    }
                    // -1 signals a failed refresh and -2 a failed load-more; the list LiveData is
                    // left unchanged.
                    callback(
                        false,
                        if (isRefresh) -1 else -2,
                        bean.msg,
                        null
                    )
                }

            } else {
                // Same paging rules as the monthly branch, applied to allPage and mAllList.
                allPage = if (isRefresh) {
                    1
                } else {
                    ++allPage
                }
                val bean = doIOAsyncAndAwaitX {
                    getAllDataAsync()
                }

                //数据不为空，处理逻辑
                val resultBean = bean.bean
                if (resultBean != null) {
                    val tmpListBean = WishRankingBean()
                    if (allPage <= 1) {
                        //设置数据
                        tmpListBean.addAll(resultBean)
                    } else {
                        val tmpBean = mAllList.value
                        if (tmpBean != null) {
                            //设置数据
                            tmpListBean.addAll(tmpBean)
                            tmpListBean.addAll(resultBean)
                        }
                    }
                    mAllList.value = tmpListBean
                    val statusType = when {
                        isRefresh -> 1 //表示全量加载成功啦
                        resultBean.isEmpty() -> {
                            3
                        }
                        else -> {
                            2 //表示成功加载啦
                        }
                    }
                    callback(true, statusType, null, tmpListBean)
                } else {
                    if (!isRefresh) {
                        --allPage
                    }
                    // Same error codes as the monthly branch: -1 for refresh, -2 for load-more.
                    val errStatus = when {
                        isRefresh -> -1
                        else -> -2
                    }
                    callback(false, errStatus, bean.msg, null)
                }
            }
        }
    }

    /**
     * 月排行榜数据
     */
    private suspend fun getMonthDataAsync() = suspendCancellableCoroutine<CoroutineResultBean<WishRankingBean>> { cont ->
        val params = HttpParams()
        // Sends the page number already set by requestRankingList, so this must only be called
        // after the counter is updated.
        params.put("page", monthPage)
        // The type parameter is the only difference from the all-time request, which calls the
        // same endpoint without it.
        params.put("type", "month")
        params.put("device_id", AppManager.getDeviceID())
        val userId = MsgHandler.getMsgHandler().userId
        if (!userId.isNullOrEmpty()) {
            params.put("user_id", MsgHandler.getMsgHandler().userId)
        }
        val header = PlusNetManager.addCommonParams()
        val request = HttpClient
            .get<WishRankingBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v2/wish/ranking")
        executeRequest(
            cont,
            request,
            params,
            header,
            object : TypeToken<WishRankingBean>() {}.type
        )
    }

    /**
     * 总排行榜数据
     */
    private suspend fun getAllDataAsync() = suspendCancellableCoroutine<CoroutineResultBean<WishRankingBean>> { cont ->
        val params = HttpParams()
        // Reads allPage as updated by requestRankingList just before this call.
        params.put("page", allPage)
        params.put("device_id", AppManager.getDeviceID())
        val userId = MsgHandler.getMsgHandler().userId
        if (!userId.isNullOrEmpty()) {
            params.put("user_id", MsgHandler.getMsgHandler().userId)
        }
        val header = PlusNetManager.addCommonParams()
        val request = HttpClient
            .get<WishRankingBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v2/wish/ranking")
        executeRequest(
            cont,
            request,
            params,
            header,
            object : TypeToken<WishRankingBean>() {}.type
        )
    }

    /**
     * 同步执行请求，并把结果交给挂起的协程
     */
    private fun <T> executeRequest(
        cont: CancellableContinuation<CoroutineResultBean<T>>,
        request: Request<T, *>,
        params: HttpParams,
        header: HttpHeaders?,
        type: Type
    ) {
        // Params, headers and converter must all be set before adapt, which wraps the configured
        // request into a call.
        request.params(params)
        if (header != null) {
            request.headers(header)
        }
        request.converter(SuperHttpExt.TypeConverter<T>(type))
        val call = request.adapt()
        // Cancelling the awaiting coroutine cancels the underlying HTTP call.
        cont.invokeOnCancellation { call.cancel() }
        try {
            // execute blocks the current thread, so callers run this inside doIOAsyncAndAwaitX
            // rather than on the UI thread.
            val response = call.execute()
            if (response != null) {
                // A successful status with an empty body is treated as an error and goes through
                // HttpErrorUtil for the message and code.
                if (response.isSuccessful && response.body() != null) {
                    cont.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    cont.resume(CoroutineResultBean<T>(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and an exception both resume with the generic data-error string
                // and code -1, so the awaiting coroutine is resumed on every path shown here.
                cont.resume(
                    CoroutineResultBean<T>(
                        null,
                        false,
                        getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(
                CoroutineResultBean<T>(
                    null,
                    false,
                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                    -1
                )
            )
        }
    }

    /**
     * 点赞
     */
    fun requestWishLike(
        isMonth: Boolean,
        position: Int,
        callback: (isSuccess: Boolean, bean: WishRankingBean?) -> Unit
    ) {
        doUILaunchX {
            // When not logged in, the login prompt is shown and the callback reports failure
            // without any request.
            if (!MsgHandler.getMsgHandler().isLogin()) {
                goToLogin()
                callback(false, null)
                return@doUILaunchX
            }

            var listId: String? = null
            var listUserId: String? = null

            // The item is read by position from the selected list. Only an item whose isPraise is
            // "no" yields an id, so an already-praised item or an out-of-range position fails
            // without a request.
            val isPraiseTmpBean =
                getListItemExt(if (isMonth) mMonthList.value else mAllList.value, position)
            if (isPraiseTmpBean != null && isPraiseTmpBean.isPraise == "no") {
                listId = isPraiseTmpBean.list_id
                listUserId = isPraiseTmpBean.user_id
            }

            if (listId == null) {
                callback(false, null)
                return@doUILaunchX
            }

            val bean = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("list_id", listId)
                params.put("list_user_id", listUserId)
                params.put("device_id", AppManager.getDeviceID())
                val userId = MsgHandler.getMsgHandler().userId
                if (!userId.isNullOrEmpty()) {
                    params.put("user_id", MsgHandler.getMsgHandler().userId)
                }
                val header = PlusNetManager.addCommonParams()
                val request = HttpClient
                    .post<String>("${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/praise")
                // Any non-null bean returned here is taken as a successful praise.
                SuperHttpExt.httpStringExt(request, params, header, 0)
            }
            if (bean.bean != null) {
                // The item is looked up again after the request, because the list may have been
                // replaced while waiting. It is found by its list_id rather than by position.
                val tmpListBean =
                    (if (isMonth) mMonthList.value else mAllList.value)?.firstOrNull { it.list_id == listId }
                if (tmpListBean != null) {
                    //调用接口点赞成功，手动处理数据
                    tmpListBean.isPraise = "yes"
                    // A missing or non-numeric count counts as 0: "12" becomes "13" and null
                    // becomes "1".
                    val praiseNum = tmpListBean.praise_num?.toIntOrNull() ?: 0
                    val newPraiseNum = praiseNum + 1
                    tmpListBean.praise_num = newPraiseNum.toString()
                    callback(true, if (isMonth) mMonthList.value else mAllList.value)
                } else {
                    callback(false, null)
                }
            } else {
                callback(false, null)
            }
        }
    }

    /**
     * 说明
     */
    fun showDetail() {
        // Records the analytics event before the explanation dialog is shown.
        EventTagUtils.onEvent("心愿树_心愿排行榜_说明：v1024_xys_xyphb_shuoming")
        SmallBangDialog(getActivity()).show()
    }

}

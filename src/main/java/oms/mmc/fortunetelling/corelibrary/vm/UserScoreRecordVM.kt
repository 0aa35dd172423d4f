/*
 * Loads a user's paged score records from the server and turns them into display rows, and
 * separately copies the current score from the login handler. requestData moves the shared page
 * counter and builds the query from mShowType. It then runs a blocking OkGo GET inside the block
 * given to doIOAsyncAndAwaitX, wrapped so that every outcome resumes with a CoroutineResultBean.
 * That result goes to RefreshStateHelper.refreshPageConvert, whose callback writes back the page,
 * merges rows into mItemList and finally calls the optional callback.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.corelibrary.bean.UserScoreRecordBean
import oms.mmc.fortunetelling.corelibrary.bean.UserScoreRecordListBean
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter
import java.util.Date

class UserScoreRecordVM : BaseSuperXViewModel() {


    //1：收入    2：支出
    var mShowType = 0
    /**
     * The page is 1-based and is advanced before each request, then overwritten by the newPage
     * that refreshPageConvert hands back.
     */
    private var page = 1
    private val pageSize = 15
    val mItemList = MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>>()
    /**
     * Starts at 0 and is set only by requestNum, never by requestData.
     */
    val mScore = MutableLiveData(0)

    /**
     * A refresh reloads page 1 and replaces the rows, while a load-more asks for the next page and
     * appends; the callback gets the raw records after mItemList is updated.
     */
    fun requestData(
        isRefresh: Boolean,
        callback: ((code: Int, records: List<UserScoreRecordListBean>?, msg: String?) -> Unit)? = null
    ) {
        doUILaunchX {

            if (isRefresh) {
                page=1
            } else {
                // For example, after page 1 has loaded, a load-more asks for page 2 with per_page
                // 15.
                page++
            }
            val result: CoroutineResultBean<UserScoreRecordBean> = doIOAsyncAndAwaitX {
                val httpParams = HttpParams()
                httpParams.put("user_id", MsgHandler.getMsgHandler()?.userId)
                if (mShowType == 1 || mShowType == 2) {
                    httpParams.put("action", mShowType)
                }
                httpParams.put("page", page)
                httpParams.put("per_page", pageSize)
                val commonParams = PlusNetManager.addCommonParams()
                val request = OkGo.get<UserScoreRecordBean>(ApiConfig.BASE_URL_CHAT + "/v3/user/currency")

                // call.execute() blocks until the response arrives, so the continuation is resumed
                // exactly once from within this block or its catch.
                suspendCancellableCoroutine { continuation ->
                    val type = object : TypeToken<UserScoreRecordBean>() {}.type
                    request.params(httpParams)
                    if (commonParams != null) {
                        request.headers(commonParams)
                    }
                    request.converter(SuperHttpExt.TypeConverter<UserScoreRecordBean>(type))
                    val call = request.adapt()
                    // cancel the HTTP call when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with a null body is reported through
                            // HttpErrorUtil like any other failed response.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response and a thrown exception both yield the generic
                            // data-error message with code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt(R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }
            // This is null when the request failed, and then refreshPageConvert receives only the
            // error message.
            val list = result.bean?.list
            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                page,
                pageSize,
                list,
                result.msg
            ) { code, newPage, newData, msg ->
                page = newPage
                val newList = ArrayList<BuddhaNumRecordAdapter.NumRecord>()
                // On load-more the existing rows are copied first so the new page is appended; on
                // refresh they are dropped.
                if (!isRefresh) {
                    mItemList.value?.let {
                        newList.addAll(it)
                    }
                }
                if (newData != null) {
                    for (item in newData) {

                        // created_at is read as seconds and multiplied by 1000 for Date, so "60"
                        // becomes 60000 ms; a null or non-numeric value gives an empty string.
                        var timeStr =
                            item.created_at?.toLongOrNull()?.let {
                                DateUtil.getFormatString(
                                    "yyyy-MM-dd",
                                    Date(it * 1000)
                                )
                            }?: ""

                        newList.add(
                            BuddhaNumRecordAdapter.NumRecord(
                                timeStr,
                                item.title,
                                (if (item.action == "1") "+" else "- ") + item.amount
                            )
                        )
                    }
                }
                mItemList.value = newList
                callback?.invoke(code, newData, msg)
            }
        }
    }
    fun requestNum() {
        // Falls back to 0 when there is no handler, no user info or no score.
        mScore.value = MsgHandler.getMsgHandler()?.userInFo?.score ?: 0

    }
}

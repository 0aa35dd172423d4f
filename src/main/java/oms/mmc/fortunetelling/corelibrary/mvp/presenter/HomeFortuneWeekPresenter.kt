/*
 * Backs a refreshable list screen with four row models and fills three of them from two
 * independent network requests. setItemList must run first, because later updates find each row's
 * position by its model type in the list. refreshRecordModel then starts both requests. Each
 * request does its HTTP work inside doIOAsyncAndAwait, writes its result onto a model object the
 * list already holds, and asks the view to redraw only that row, so the list itself is never
 * rebuilt.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.ui.binder.SpacerBinder
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.listview.RefreshListScreen
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneWeekAllDayBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.WeekYijiAdapter
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneBean
import org.json.JSONObject

class HomeFortuneWeekPresenter : SuperSuperPresenter<RefreshListScreen>() {

    /**
     * Backing list passed to the view; before setItemList has filled it, every indexOfFirst lookup
     * below returns -1.
     */
    private val mItemList by lazy {
        ArrayList<Any>()
    }

    /**
     * The rows hold these same instances, so changing a field here and redrawing the row updates
     * what is shown.
     */
    val mAllDayModel by lazy { HomeFortuneWeekAllDayBinder.WeekItem() }
    val mYJModel by lazy { WeekYijiAdapter.Item() }
    private val mReportModel by lazy { HomeFortuneDayReportBinder.Item() }

    /**
     * Loads index data and, only when it carries a latest report, stores it on the report row and
     * redraws that row; any failure or missing field leaves the row as it was and shows no error.
     */
    private fun requestBottomConfigData() {
        doUILaunch({
            val result = doIOAsyncAndAwait {
                val params = HttpParams()
                val headers = PlusNetManager.addCommonParams()
                val request = MMCHttp.get<HomeFortuneBean>(ApiConfig.NEW_BASE_URL_V3 + "index/data")
                // Turns the blocking call into a suspending result, and each branch resumes once:
                // the body with true on success, HttpErrorUtil's message and code on an HTTP
                // error, and code -1 on a null response or an exception.
                suspendCancellableCoroutine<CoroutineResultBean<HomeFortuneBean>> { continuation ->
                    val type = object : TypeToken<HomeFortuneBean>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.TypeConverter<HomeFortuneBean>(type))
                    val call = request.adapt()
                    // Cancel the HTTP call when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute blocks the thread, which is why the whole call sits inside
                        // doIOAsyncAndAwait.
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        )
                    }
                }
            }
            result?.bean?.let { bean ->
                bean.data?.let { data ->
                    data.yunshi?.let {
                        it.latest_report_data?.let {
                            mReportModel.reportData = it
                            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayReportBinder.Item })
                        }
                    }
                }
            }
        })
    }

    /**
     * Requests the fortune for the given record and gives the decoded plugin bean to both the
     * all-day row and the yi-ji row.
     */
    fun requestFortuneData(model: RecordModel) {
        doUILaunch({
            // Stays null if the request fails or parsing throws, and that null is still written to
            // both models, so a failed refresh clears the old data.
            var pluginBean: FortunePluginBean? = null
            val result = doIOAsyncAndAwait {
                val name: String = model.name
                // Reformats the stored birthday, for example "19900101083000" becomes "1990-01-01
                // 08:30:00".
                val birthday: String = DateUtil.getFormatString(
                    "yyyy-MM-dd HH:mm:ss",
                    DateUtil.getDate("yyyyMMddHHmmss", model.birthday)
                )
                // Any gender value other than "male", null included, is sent as 0.
                val gender = if (model.gender == "male") 1 else 0
                // The date part comes from the user date and the time part is fixed at 23:59:59.
                val processTime: String = DateUtil.getUserDate("yyyy-MM-dd 23:59:59")
                val params = HttpParams().apply {
                    put("name", name)
                    put("birthday", birthday)
                    put("gender", gender)
                    put("processTime", processTime)
                    put("homePlace", "\u5317\u4eac\u5e02-\u5317\u4eac\u5e02-\u5317\u4eac\u5e02")
                    put("optionalList", 1)
                    put("encryption", "yes")
                }
                val headers = PlusNetManager.addCommonParams()
                headers.put(
                    PayRequest.genDefaultHeads(
                        PayRequest.getAppHost(),
                        HttpMethod.GET.toString(),
                        "/algorithm/v1/newyunshi"
                    )
                )
                headers.put(PlusNetManager.addTokenParams())
                val request = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v1/newyunshi"))
                // The query parameters are encrypted as a whole before they are sent.
                SuperHttpExt.httpStringExt(request, EncryptionHelper.encryptionForHttpParams(params), headers, 1)
            }
            result?.bean?.let {
                try {
                    // The response carries the plugin bean encrypted under "data"
                    val json = JSONObject(it)
                    pluginBean = JsonUtils.fromJson(
                        EncryptionHelper.decryptData(json.getString("data")),
                        FortunePluginBean::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs whether or not parsing succeeded, and so do the refresh and loading calls after
            // it, so the spinner always stops.
            mAllDayModel.fortunePluginBean = pluginBean
            mYJModel.fortunePluginBean = pluginBean
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneWeekAllDayBinder.WeekItem })
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is WeekYijiAdapter.Item })
            mView?.finishRefresh()
            mView?.hideLoading()
        })
    }


    /**
     * Both requests start at once and neither waits for the other, so their rows may update in
     * either order.
     */
    fun refreshRecordModel() {
        requestFortuneData(LJUserManage.getDefaultUserRecord())
        requestBottomConfigData()
    }

    /**
     * This order sets the row positions: all-day, yi-ji, report, then a 90f spacer. Clearing the
     * list first keeps repeated calls from adding duplicate rows.
     */
    fun setItemList(){
        mItemList.clear()
        mItemList.add(mAllDayModel)
        mItemList.add(mYJModel)
        mItemList.add(mReportModel)
        mItemList.add(SpacerBinder.Item(90f))
        mView?.updateAdapterList(mItemList)
    }

}

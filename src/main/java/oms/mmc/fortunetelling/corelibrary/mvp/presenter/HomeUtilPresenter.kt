/*
 * Presenter for a home list made of three section items: a chart-record section, a resource grid
 * and a recommendation list. setItemModel puts the three binder items into the list and hands it
 * to the view, and loadAllData then fills each item in place and asks the view to redraw that
 * item's index. Broadcast actions and the shield status listener lead into refreshData with a
 * numeric type. While the fragment is not the one shown, that type is stored in refreshFlags and
 * replayed from onLifeResume. onLifeCreate registers the receiver and the listener, and
 * onBeforeDestroyPresenter removes both.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.BroadcastReceiver
import android.content.IntentFilter
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.bean.HomeUtilLikeBean
import oms.mmc.centerservice.bean.MoreUtilBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import app.http2.MMCHttp
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeUtilRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeRecordBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeUtilResBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeResTopAdapter
import org.json.JSONObject
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.OkGo as NetClient
import app.listview.RefreshFragmentListView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeUtilPresenter : SuperSuperPresenter<RefreshFragmentListView>() {
    /**
     * Holds the binder item objects themselves, so filling a binder's fields and notifying its
     * index redraws that section without rebuilding the list.
     */
    private val itemList by lazy { arrayListOf<Any>() }
    val horoscopeRecordBinder by lazy { HomeHoroscopeRecordBinder.Item() }
    val resBinder by lazy { HomeUtilResBinder.Item() }
    val recommendBinder by lazy { HomeUtilRecommendBinder.Item() }

    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Refresh type mapped to whether it is still pending; an entry becomes false once refreshData
     * handles that type while the fragment is shown.
     */
    private val refreshFlags = mutableMapOf<Int, Boolean>()
    /**
     * Default record read by loadAllData; while it is null, requestRecordData and requestChartText
     * make no network call.
     */
    private var currentRecord: RecordModel? = null


    private fun registerBroadcastReceiver() {
        // A receiver is registered only while none is stored in the field.
        if (broadcastReceiver == null) {
            // Each action is turned into a numeric refresh type for refreshData; the returned
            // receiver is kept so onBeforeDestroyPresenter can unregister it.
            broadcastReceiver = SuperIntentManage.registerBroadcastReceiver(mActivity, IntentFilter().apply {
                addAction("oms.mmc.fortunetelling.baselibrary.pingjiao")
                addAction("dramevex_gongdexian_broadcast")
                addAction("lj_action_bz_elrevan_record_change")
                addAction("lj_action_bz_elrevan_record_pay")
                addAction("lj_action_is_person_recommend_update")
            }) { _, intent ->
                when (intent?.action) {
                    "oms.mmc.fortunetelling.baselibrary.pingjiao" -> {
                        refreshData(2)
                    }
                    "lj_action_bz_elrevan_record_pay" -> {
                        refreshData(4)
                    }
                    "lj_action_bz_elrevan_record_change" -> {
                        refreshData(1)
                    }
                    "lj_action_is_person_recommend_update" -> {
                        refreshData(5)
                    }
                    "dramevex_gongdexian_broadcast" -> {
                        refreshData(3)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Turns the callback chart request into a suspend call that resumes with the chart's point
     * list joined by "、", or with "" when there is no record, the request fails or the parse
     * fails.
     */
    suspend fun requestChartText(): String {
        return suspendCancellableCoroutine { continuation ->
            val model = currentRecord
            if (model != null) {
                // The birthday drops its minutes and seconds here, e.g. "19900101083000" becomes
                // "1990010108".
                MMCHttp.getInstance().requestChartData(model.name, DateUtil.getFormatType(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHH"), model.gender, DateUtil.getCurYear(), object : StringCallback() {
                    override fun onSuccess(response: ApiResponse<String>?) {
                        try {
                            // The body is JSON whose "data" string is encrypted; a missing body or
                            // "data" key throws and is caught below, giving "".
                            val resultData = EncryptionHelper.decryptData(JSONObject(response?.body()).getString("data"))
                            val chartBean = JsonUtils.fromJson(resultData, ChartBean::class.java)
                            val pointText = chartBean?.data?.mingZhuTeDian?.pointList?.listJointToStringExt("、")
                            continuation.resume(pointText ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume("")
                        }
                    }

                    // A cached response is handled exactly like a network response.
                    override fun onCacheSuccess(response: ApiResponse<String>?) {
                        onSuccess(response)
                    }

                    override fun onError(response: ApiResponse<String>?) {
                        super.onError(response)
                        continuation.resume("")
                    }
                })
            } else {
                continuation.resume("")
            }
        }
    }


    /**
     * The result always starts with the example record, followed by the user's records when the
     * callback gives a non-null list; two saved records give a list of three.
     */
    suspend fun getRecordModelList(): List<RecordModel> {
        return suspendCancellableCoroutine { continuation ->
            LJUserManage.getRecordModelList({
                val list = arrayListOf<RecordModel>()
                list.add(LJUserManage.getExampleRecord())
                it?.let { list.addAll(it) }
                continuation.resume(list)
            })
        }
    }

    private fun requestRecordData() {
        // Without a default record no request is made; the loading and refresh indicators shown
        // by refreshData(1) or (4) are closed at once in that case.
        if (currentRecord == null) {
            mView?.finishRefresh()
            mView?.hideLoading()
        }
        currentRecord?.let { model ->
            doUILaunch {
                val recordModelList = doIOAsyncAndAwait {
                    getRecordModelList()
                }
                // The response of this request is not used
                val bean = doIOAsyncAndAwait {
                    val name = model.name
                    // This request keeps minute precision, e.g. "19900101083000" becomes
                    // "199001010830".
                    val birthday = DateUtil.getFormatType(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                    val gender = model.gender
                    val httpParams = HttpParams()
                    httpParams.put("birthday", birthday)
                    httpParams.put("gender", gender)
                    httpParams.put("encryption", "yes")
                    httpParams.put("name", name)
                    val headers = PlusNetManager.addCommonParams()
                    headers.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/bazimingge"))
                    headers.put(PlusNetManager.addTokenParams())
                    EncryptionHelper.getCipherText(httpParams)
                    val request = NetClient.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazimingge"))
                    SuperHttpExt.httpStringExt(request, EncryptionHelper.encryptionForHttpParams(httpParams), headers, 1)
                }
                // The binder's fields are overwritten in place; defaultRecordId becomes "" when
                // there is no default person id.
                horoscopeRecordBinder.run {
                    recordList = recordModelList
                    defaultRecordId = LJUserManage.getDefaultRecordPersonId() ?: ""
                    name = model.name
                    birthdayStr = DateUtil.getFormatBirthdayStr(model.birthday)
                    isHideDetail = true
                }

                mView?.finishRefresh()
                mView?.hideLoading()
                // takeIf turns a missing item (index -1, e.g. before setItemModel has run) into
                // null for the view.
                mView?.updateAdapterItem(itemList.indexOfFirst { it is HomeHoroscopeRecordBinder.Item }.takeIf { it >= 0 })
            }
        }
    }

    private fun requestResData() {
        doUILaunch {
            val netBean = doIOAsyncAndAwait {
                PlusNetManager.requestHomeUtilResData<MoreUtilBean>()
            }
            // When the request returns nothing or no data, the previous list stays on the binder,
            // but the view is still told to redraw that item.
            netBean?.bean?.data?.let { resList ->
                resBinder.list = resList.map { HoroscopeResTopAdapter.Item(it.icon, it.action, it.title) }
            }
            mView?.updateAdapterItem(itemList.indexOfFirst { it is HomeUtilResBinder.Item }.takeIf { it >= 0 })
        }
    }

    fun refreshRecommend() {
        val bean = OnlineDataManager.getJsonBean("lj_home_util_like_bean", "", HomeUtilLikeBean::class.java)
        // Recommendations show only while this stored switch is on (true when never set); off, the
        // list is set to null. bean is null when the online data is absent.
        val isPersonRecommend = MmkvStore.getBoolData("key_is_person_recommend", true)
        recommendBinder.list = if (isPersonRecommend) bean?.list else null
        mView?.updateAdapterItem(itemList.indexOfFirst { it is HomeUtilRecommendBinder.Item }.takeIf { it >= 0 })
    }

    /**
     * Rebuilds the list in a fixed order of record, resource, recommendation; the lazy binders are
     * reused, so data already filled in survives the rebuild.
     */
    fun setItemModel() {
        doUILaunch {
            itemList.clear()
            itemList.add(horoscopeRecordBinder)
            itemList.add(resBinder)
            itemList.add(recommendBinder)
            mView?.updateAdapterList(itemList)
        }
    }

    private fun loadAllData() {
        // Must be assigned before requestRecordData, which reads it. Only the record request
        // closes the loading indicator; the other two loads run independently of it.
        currentRecord = LJUserManage.getDefaultUserRecord()
        requestRecordData()

        requestResData()

        refreshRecommend()
    }

    /**
     * Removes the receiver and the listener that onLifeCreate added; the listener is keyed by this
     * class's name.
     */
    override fun onBeforeDestroyPresenter() {
        super.onBeforeDestroyPresenter()
        SuperIntentManage.unRegisterBroadcastReceiver(mActivity, broadcastReceiver)
        SuperShieldManage.removeShieldQiFuStatusListener(HomeUtilPresenter::class.java.name)
    }

    override fun onLifeCreate() {
        super.onLifeCreate()
        registerBroadcastReceiver()
        // A shield status change only rebuilds the item list; it does not reload any data.
        SuperShieldManage.addShieldQiFuStatusListener(HomeUtilPresenter::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShieldDept: Boolean) {
                setItemModel()
            }
        })
    }

    override fun onLifeResume() {
        super.onLifeResume()
        // Pending types are replayed with loading shown; refreshData resets each flag to false
        // once the fragment is shown.
        for ((type, refresh) in refreshFlags) {
            if (refresh) {
                refreshData(type, true)
            }
        }
    }

    /**
     * Type 1 reloads everything, 2 rebuilds the item list, 4 reloads the record section and 5
     * updates recommendations; any other value changes only its flag.
     */
    fun refreshData(dataType: Int, showLoading: Boolean = true) {
        if (mView?.isShowCurrentFragment() == true) {
            refreshFlags[dataType] = false
            when (dataType) {
                1 -> {
                    // 全部刷新
                    if (showLoading) mView?.showLoading()
                    setItemModel()
                    loadAllData()
                }
                2 -> { //刷新解盘
                    setItemModel()
                }
                4 -> { //刷新解读
                    if (showLoading) mView?.showLoading()
                    requestRecordData()
                }
                5 -> { // 更新 【为你推荐】
                    refreshRecommend()
                }
            }
        } else {
            // A pending full refresh replaces all other pending types, e.g. {2: true, 4: true}
            // becomes {1: true}.
            if (dataType == 1) {
                refreshFlags.clear()
                refreshFlags[dataType] = true
            } else {
                // A pending full refresh already covers every other type
                val typeBoolean = refreshFlags[1]
                if (typeBoolean != true) {
                    refreshFlags[dataType] = true
                }
            }
        }
    }


}

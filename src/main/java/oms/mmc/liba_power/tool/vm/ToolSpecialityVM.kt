/*
 * Loads a trait-analysis result for the stored RecordModel and turns it into display items.
 * requestData takes the record from liveRecordModel and builds request parameters from its
 * birthday, name and gender. It publishes an IMChatReportBean, runs a blocking OkGo GET on the IO
 * dispatcher and wraps the outcome in a Response. On success it posts header items, one content
 * item per result entry and footer items to liveItemList. A record must be set through
 * setRecordModel, or requestData called with isUseDefaultRecord true, otherwise the load reports
 * -1.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import app.context.ClassChecker
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolSpecialityBean
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolSpecialityBinder

class ToolSpecialityVM : BaseSuperXViewModel() {

    /**
     * Replaced as a whole on each successful load and left untouched when a load fails.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()

    /**
     * Written with postValue because it is set inside the doAsync block, not on the launching
     * coroutine.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    val liveRecordModel = MutableLiveData<RecordModel>()

    /**
     * loadCallback receives 1 with a null message on success, or -1 with an optional message on
     * failure.
     */
    fun requestData(
        isUseDefaultRecord: Boolean = false,
        loadCallback: (Int, String?) -> Unit
    ) {
        doUILaunch {
            // Overwrites any record set earlier with the default user record, because
            // setRecordModel falls back on null.
            if (isUseDefaultRecord) {
                setRecordModel(null)
            }
            // With no record stored, the request is skipped and loadCallback reports -1 with no
            // message.
            val model = liveRecordModel.value ?: run {
                loadCallback.invoke(-1, null)
                return@doUILaunch
            }
            val response = doAsync {
                // The birthday is converted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6 before
                // it is sent.
                val strDateToStr = SuperDateManage.strDateToStr(
                    model.birthday,
                    SuperDateManage.DATE_FORMAT_TYPE_5,
                    SuperDateManage.DATE_FORMAT_TYPE_6
                )
                val name = model.name
                val isMale = model.isMale
                // Headers combine the common parameters with the token parameters.
                val httpHeaders = PlusNetManager.addCommonParams().apply {
                    put(PlusNetManager.addTokenParams())
                }
                val httpParams = HttpParams().apply {
                    put("birthday", strDateToStr)
                    put("name", name)
                    put("encryption", "no")
                    put("gender", if (isMale) "male" else "female")
                }
                // Built from the same plain parameters as the request, so the report and the
                // request describe the same input.
                val imChatReportBean =
                    IMChatReportBean(
                        "tezhi",
                        EncryptionHelper.getCipherText(httpParams)
                    ).apply {
                        inputLog()
                    }
                liveImChatReportBean.postValue(imChatReportBean)
                val baseUrl = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/tezhi"
                // May be null; in that case no query parameters are attached to the request.
                val init: HttpParams? =
                    EncryptionHelper.encryptionForHttpParams(
                        httpParams
                    )
                val converter = GenericType<ToolSpecialityBean>(
                    object : TypeToken<ToolSpecialityBean>() {}.type
                )
                // execute() blocks the thread, so the call is moved to the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val request = OkGo.get<ToolSpecialityBean>(baseUrl)
                    // The continuation is resumed exactly once: with the wrapped response, or with
                    // the caught throwable.
                    suspendCancellableCoroutine<Response<ToolSpecialityBean>> { continuation ->
                        init?.let { request.params(it) }
                        request.headers(httpHeaders)
                        request.converter(converter)
                        try {
                            val httpResponse = request.adapt().execute()
                            val data = if (httpResponse.isSuccessful) {
                                Response(httpResponse.body(), null)
                            } else {
                                Response<ToolSpecialityBean>(null, httpResponse.exception)
                            }
                            // Fill code and message from the OkGo error info when that utility is available
                            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                                val errorInfo = HttpErrorUtil.getErrorInfo(httpResponse)
                                if (!httpResponse.isSuccessful) {
                                    data.core = errorInfo.code
                                    data.msg = errorInfo.msg
                                } else {
                                    // A successful response whose errorInfo code is -1 gets 200
                                    // and a fixed message; any other code is kept as is, so code 0
                                    // stays 0.
                                    data.core = if (errorInfo.code != -1) errorInfo.code else 200
                                    data.msg = if (errorInfo.code != -1) errorInfo.msg else "\u6210\u529f"
                                }
                            }
                            continuation.resume(data)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            // A throwable becomes a Response with null data, so the caller takes
                            // the failure branch instead of crashing.
                            continuation.resume(Response(null, e))
                        }
                    }
                }
            }.await()
            val toolSpecialityBean = response?.data
            if (response != null && toolSpecialityBean != null) {
                // For example, a result list of three entries gives eight items: VIP, ask and
                // speciality headers, three content items, then the VIP and ask footers.
                val list = mutableListOf<Any>()
                list.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                list.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                list.add(ToolSpecialityBinder.SpecialityItem(toolSpecialityBean))
                // A null list adds no content items; a null entry still adds an item, with a null
                // title and content.
                toolSpecialityBean.list?.forEachIndexed { _, data ->
                    list.add(
                        NormalContentBinder.NormalContentItem(
                            secondImgRes = R.drawable.lj_base_shape_red_title_left,
                            secondTitle = data?.title,
                            secondTitleSizeDp = 18F,
                            contentStr = data?.dec,
                            secondTitleTextColor = "#58B5D8".parseColorExt(),
                            contentTextColor = "#58B5D8".parseColorExt(),
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )
                }
                list.add(ServiceToolVipBinder.ServiceToolVipItem())
                list.add(ServiceToolAskBinder.ServiceToolAskItem())
                liveItemList.value = list
                loadCallback.invoke(1, null)
            } else {
                // The message is null when the response itself is null.
                loadCallback.invoke(-1, response?.msg)
            }
        }
    }

    fun setRecordModel(model: RecordModel?) {
        // A null argument stores the default user record, so liveRecordModel is set to that record
        // rather than to null.
        this.liveRecordModel.value = model ?: LJUserManage.getDefaultUserRecord()
    }
}

/*
 * Builds the item list for a tool page from the current user record. The record held in
 * liveRecordModel supplies birthday, name and gender, which are sent to a platform algorithm
 * endpoint. The reply is turned into binder items in liveItemList. A record must be set through
 * setRecordModel, or requestData called with isUseDefaultRecord, before a request can succeed.
 * Outcomes reach the caller through loadCallback, and liveImChatReportBean carries a chat report
 * built from the same request parameters.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolPredestinationBean
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder

class ToolPredestinationVM : BaseSuperXViewModel() {

    /**
     * Ordered items for a multi-type list, replaced as a whole on each successful request.
     */
    val liveItemList = MutableLiveData<List<Any>>()
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Source of the request's name, birthday and gender, read once at the start of requestData.
     */
    val liveRecordModel = MutableLiveData<RecordModel>()

    /**
     * loadCallback gets 1 with null on success, or -1 with the server message (possibly null) when
     * there is no record or no data.
     */
    fun requestData(isUseDefaultRecord: Boolean = false, loadCallback: (Int, String?) -> Unit) {
        doUILaunch {
            if (isUseDefaultRecord) {
                // Replaces any chosen record with the default user record before it is read below.
                setRecordModel(null)
            }
            val record = liveRecordModel.value
            // With no profile, liveItemList is not touched and loadCallback reports -1.
            if (record == null) {
                loadCallback.invoke(-1, null)
                return@doUILaunch
            }

            // Parameter building and the network call run inside doAsync, and the launch resumes
            // on await with a response that may be null.
            val response = doAsync {
                // Converts the stored birthday from one date format to the other before it is
                // sent.
                val birthday = SuperDateManage.strDateToStr(
                    record.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6
                )
                val name = record.name
                val male = record.isMale

                val commonParams = PlusNetManager.addCommonParams()
                // Token parameters are merged into the common parameters, which go out as request
                // headers rather than in the body.
                commonParams.put(PlusNetManager.addTokenParams())

                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("name", name)
                params.put("encryption", "no")
                params.put("gender", if (male) "male" else "female")

                // The cipher text is made from the plain params, before encryptionForHttpParams
                // produces the encrypted request body.
                val cipherText = EncryptionHelper.getCipherText(params)
                val imChatReportBean = IMChatReportBean("yixingyuan", cipherText)
                imChatReportBean.inputLog()
                // postValue is used because this runs inside the async block, not directly in the
                // UI launch.
                liveImChatReportBean.postValue(imChatReportBean)

                getHttpModel<ToolPredestinationBean>(
                    url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/yixingyuan",
                    params = EncryptionHelper.encryptionForHttpParams(params),
                    headers = commonParams,
                    isUseCache = false,
                    cacheKey = null,
                    cacheTime = null,
                    converter = GenericType<ToolPredestinationBean>(object : TypeToken<ToolPredestinationBean>() {}.type)
                )
            }.await()

            val data = response?.data
            // A missing response and a response without data are both treated as failure.
            if (response == null || data == null) {
                loadCallback(-1, response?.msg)
                return@doUILaunch
            }

            val itemList = mutableListOf<Any>()
            // The two items built with true open the list, then a header item holding the whole
            // data, and the two built with defaults close it.
            itemList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
            itemList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
            itemList.add(ToolPredestinationBinder.PredestinationItem(data))
            // Adds one content item per entry in data.list, so a null or empty list leaves only
            // the five fixed items.
            data.list?.forEachIndexed { _, bean ->
                itemList.add(
                    NormalContentBinder.NormalContentItem(
                        secondImgRes = R.drawable.power_tool_hua,
                        secondTitle = bean.name,
                        secondTitleSizeDp = 18f,
                        tipStr = bean.symbol,
                        contentStr = bean.dec,
                        imChatReportBean = liveImChatReportBean.value,
                        secondTitleTextColor = "#EB5B7B".parseColorExt(),
                        contentTextColor = "#EB5B7B".parseColorExt()
                    )
                )
            }
            itemList.add(ServiceToolVipBinder.ServiceToolVipItem())
            itemList.add(ServiceToolAskBinder.ServiceToolAskItem())
            // Assigned directly and before the success callback, so observers see the new list by
            // the time it fires.
            liveItemList.value = itemList
            loadCallback(1, null)
        }
    }

    /**
     * A null model falls back to the default user record, which may itself be null and make the
     * next requestData report -1.
     */
    fun setRecordModel(model: RecordModel?) {
        val modelValue = if (model == null) {
            LJUserManage.getDefaultUserRecord()
        } else {
            model
        }
        liveRecordModel.value = modelValue
    }
}

/*
 * Builds the display list for a tool screen from a network result for the current record.
 * requestData reads the record held in liveRecordModel, awaits requestToolBorn, turns the response
 * into binder items for liveItemList and reports the outcome through a callback. requestToolBorn
 * also posts a report bean built from the request parameters, which each content item then
 * carries. A record must be set through setRecordModel, or requestData must be asked to use the
 * default record, before any request is made.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpParams
import app.http.convert.GenericType
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolBornBean
import oms.mmc.liba_power.tool.adapter.BornContentBinder
import oms.mmc.liba_power.tool.adapter.NormalContentBinder

class ToolBornVM : BaseSuperXViewModel() {

    /**
     * Items run as: VIP and ask items flagged true, the main result item, one content item per
     * list entry, then VIP and ask items flagged false; a list of 3 entries gives 8 items.
     */
    val liveItemList: MutableLiveData<List<Any>> = MutableLiveData()
    val liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData()
    /**
     * Stays null until setRecordModel runs, and requestData reads it.
     */
    val liveRecordModel: MutableLiveData<RecordModel> = MutableLiveData()

    /**
     * On success loadCallback gets 1 and null; when the response or its data is null, it gets -1
     * and the response message.
     */
    fun requestData(isUseDefaultRecord: Boolean = false, loadCallback: (Int, String?) -> Unit) {
        doUILaunch {
            if (isUseDefaultRecord) {
                // Passing null makes setRecordModel fall back to the default user record.
                setRecordModel(null)
            }

            // With no record set, the block is skipped and loadCallback reports -1.
            liveRecordModel.value?.let {
                // Suspends here until requestToolBorn returns its response.
                val request = doAsync {
                    requestToolBorn(it)
                }.await()
                val data = request?.data
                if (request != null && data != null) {
                    val items = arrayListOf<Any>()
                    items.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                    items.add(ServiceToolAskBinder.ServiceToolAskItem(true))
                    items.add(BornContentBinder.BornItem(data))
                    // Null entries still add an item, with a null title and null content passed
                    // on.
                    data.list?.forEach {
                        items.add(NormalContentBinder.NormalContentItem(
                                secondImgRes = R.drawable.lj_base_shape_red_title_left,
                                secondTitleTextColor = ("#EB7B38").parseColorExt(),
                                contentTextColor = ("#EB7B38").parseColorExt(),
                                secondTitle = it?.title,
                                secondTitleSizeDp = 18f,
                                contentStr = it?.dec.listJointToStringExt("\n"),
                                imChatReportBean = liveImChatReportBean.value
                        ))
                    }
                    items.add(ServiceToolVipBinder.ServiceToolVipItem(false))
                    items.add(ServiceToolAskBinder.ServiceToolAskItem(false))
                    liveItemList.value = items
                    loadCallback.invoke(1, null)
                } else {
                    // The message is null when the response itself is null.
                    loadCallback.invoke(-1, request?.msg)
                }
            } ?: loadCallback.invoke(-1, null)
        }
    }

    private suspend fun requestToolBorn(model: RecordModel): Response<ToolBornBean> {
        // Rewrites the stored birthday from one date format into the other before it is sent.
        val birthday = SuperDateManage.strDateToStr(model.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6)
        val name = model.name
        val isMale = model.isMale
        val header = PlusNetManager.addCommonParams() // 公参
        header.put(PlusNetManager.addTokenParams()) // token
        val httpParams = HttpParams().apply {
            put("birthday", birthday)
            put("name", name)
            put("encryption", "no")
            put("gender", if (isMale) "male" else "female")
        }

        // The same plain parameters feed both the report cipher text and the encrypted request
        // body.
        val cipherText = EncryptionHelper.getCipherText(httpParams)
        val reportBean = IMChatReportBean("shengxiao", cipherText)
        reportBean.inputLog()
        // postValue hands the value to the main thread later, so liveImChatReportBean is not
        // updated at once.
        liveImChatReportBean.postValue(reportBean) // 反馈数据

        val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/shengxiao"
        val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)
        // The anonymous subclass keeps the generic type so the converter can parse into
        // ToolBornBean.
        val type = object : TypeToken<ToolBornBean>() {}.type
        // Caching is off, so every call goes to the network.
        return getHttpModel(
                url = url,
                params = encryptedParams,
                headers = header,
                isUseCache = false,
                cacheKey = null,
                cacheTime = null,
                converter = GenericType<ToolBornBean>(type)
        )
    }

    fun setRecordModel(recordModel: RecordModel?) {
        // A null argument is replaced with the default user record.
        liveRecordModel.value = recordModel ?: LJUserManage.getDefaultUserRecord()
    }
}

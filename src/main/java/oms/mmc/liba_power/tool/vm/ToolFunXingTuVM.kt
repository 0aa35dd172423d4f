/*
 * ViewModel that turns the record held in liveRecordModel into a list of display items fetched
 * from a remote endpoint. requestData reads that record, optionally resetting it to the default
 * user record first. Inside a doAsync block it builds request params from the record's birthday,
 * name and gender and publishes an encrypted IMChatReportBean. It then fetches a
 * ToolFunXingTuBean, wraps the result in binder items, posts them to liveItemList and reports 1 or
 * -1 through loadCallback. A record must be set through setRecordModel before calling requestData,
 * unless isUseDefaultRecord is true.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.model.RecordModel
import app.endpoints2.ApiConfig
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
import oms.mmc.liba_power.bean.ToolFunXingTuBean
import oms.mmc.liba_power.tool.adapter.FunXingTuBinder
import oms.mmc.liba_power.tool.adapter.NormalContentBinder

class ToolFunXingTuVM : BaseSuperXViewModel() {

    /**
     * Filled on success with vip and ask items built with true, one FunXingTu item, one content
     * item per netData.list entry, then default vip and ask items; a list of 3 entries yields 8
     * items.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()
    /**
     * Set from inside doAsync before the request is sent, so it can hold a value even when the
     * request later fails.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean?>()

    /**
     * Supplies the name, birthday and isMale values that requestData sends.
     */
    val liveRecordModel = MutableLiveData<RecordModel?>()

    /**
     * loadCallback receives 1 on success, or -1 with the server message when one exists.
     */
    fun requestData(isUseDefaultRecord:Boolean = false,loadCallback: (Int, String?) -> Unit) {
        doUILaunch {

            // When true, any current record is replaced with the default user record before it is
            // read.
            if (isUseDefaultRecord == true) {
                setRecordModel(null)
            }


            // With no record in liveRecordModel the launch reports failure (-1) through
            // loadCallback and ends here.
            val cacheRecordModel = liveRecordModel.value ?: run {
                loadCallback.invoke(-1, null)
                return@doUILaunch
            }



            /*传递给IM的参数*/
            val httpParams = doAsync {
                // Reformats the stored birthday from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6.
                var birthday =
                    SuperDateManage.strDateToStr(cacheRecordModel.birthday, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6)
                val name = cacheRecordModel.name
                val sex = cacheRecordModel.isMale
                val headParams = PlusNetManager.addCommonParams()
                // Headers combine the common params with the token params.
                headParams.put(PlusNetManager.addTokenParams())

                val httpParams = HttpParams()
                httpParams.put("birthday", birthday)
                httpParams.put("name", name)
                httpParams.put("encryption", "no")
                httpParams.put("gender", if (sex) "male" else "female")



                // The same plain params are encoded twice: as cipher text for the chat report bean
                // and as encrypted HttpParams for the request below.
                val secretHttpParams = EncryptionHelper.getCipherText(httpParams)
                val imChatReportBean = IMChatReportBean("xingtu", secretHttpParams)
                "IMChatReportBean:${imChatReportBean.inputLog()}"
                // postValue is used because this code runs inside the doAsync block.
                liveImChatReportBean.postValue(imChatReportBean)
                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/xingzuo"
                val secretHttpParams2 = EncryptionHelper.encryptionForHttpParams(httpParams)

                val type = object : TypeToken<ToolFunXingTuBean?>() {}.type
                val convert = GenericType<ToolFunXingTuBean>(type)
                getHttpModel<ToolFunXingTuBean>(
                    url,
                    params = secretHttpParams2,
                    headers = headParams,
                    isUseCache = false,
                    cacheKey = null,
                    cacheTime = null,
                    converter = convert
                )

            }
            // A null result and a result with null data both end the launch with -1.
            val netResult = httpParams.await()
            val netData = netResult?.data
            if (netResult == null || netData == null) {/*请求服务端失败*/
                loadCallback.invoke(-1, netResult?.msg)
                return@doUILaunch
            }

            /*拼装结果*/
            val allList = ArrayList<Any>()

            allList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
            allList.add(ServiceToolAskBinder.ServiceToolAskItem(true))
            allList.add(FunXingTuBinder.FunXingTuItem(netData))
            // A null list adds no content items, leaving only the five fixed items.
            netData.list?.forEach {
                allList.add(
                    NormalContentBinder.NormalContentItem(
                        secondImgRes = R.drawable.lj_base_shape_red_title_left,
                        secondTitle = it.name,
                        secondTitleSizeDp = 18f,
                        secondTitleTextColor = ("#57A85E").parseColorExt(),
                        contentStr = it.dec,
                        contentTextColor = ("#57A85E").parseColorExt(),
                        imChatReportBean = liveImChatReportBean.value
                    )
                )
            }

            allList.add(ServiceToolVipBinder.ServiceToolVipItem())
            allList.add(ServiceToolAskBinder.ServiceToolAskItem())
            // The list is assigned before loadCallback reports 1, so observers already hold the
            // new items when success is signalled.
            liveItemList.value = allList

            loadCallback.invoke(1, null)
        }
    }

    fun setRecordModel(recordModel: RecordModel?) {
        // A null argument falls back to LJUserManage's default user record.
        liveRecordModel.value = recordModel ?: LJUserManage.getDefaultUserRecord()
    }
}

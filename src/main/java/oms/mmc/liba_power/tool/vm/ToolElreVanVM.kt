/*
 * Loads an analysis for the selected record and turns it into a list of display items. requestData
 * takes its birthday, name and gender from liveRecordModel, sends them in an encrypted request to
 * the tool endpoint, and then builds liveItemList from the response. While it prepares the request
 * it also posts an IMChatReportBean built from the same parameters, and each content item carries
 * that bean. setRecordModel, or isUseDefaultRecord, must supply a record before a request can run.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolElreVanBean
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder

class ToolElreVanVM : BaseSuperXViewModel() {

    /**
     * Replaced whole on each successful load, in this order: vip and ask items built with true,
     * the ElreVan item, one item per response list entry, then vip and ask items with no argument.
     */
    val liveItemList = MutableLiveData<List<Any>>()

    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * The only input to requestData; when null, requestData fails without sending a request.
     */
    val liveRecordModel = MutableLiveData<RecordModel>()

    /**
     * loadCallback receives 1 on success or -1 on failure, with the server message when there is
     * one, possibly null.
     */
    fun requestData(
        isUseDefaultRecord: Boolean = false,
        loadCallback: (Int, String?) -> Unit
    ) {
        doUILaunch {
            // Reset to the default user record before reading, so an earlier selection is dropped.
            if (isUseDefaultRecord) {
                setRecordModel(null)
            }
            // With no record selected, the request never starts and loadCallback reports -1.
            val recordModel = liveRecordModel.value ?: run {
                loadCallback.invoke(-1, null)
                return@doUILaunch
            }

            val dataLaunch = doAsync {
                // Converts the stored birthday string from the TYPE_5 pattern to the TYPE_6
                // pattern the request sends.
                val birthdayFormat: String = SuperDateManage.strDateToStr(
                    recordModel.birthday,
                    SuperDateManage.DATE_FORMAT_TYPE_5,
                    SuperDateManage.DATE_FORMAT_TYPE_6
                )
                val recordName: String = recordModel.name
                val recordGender: Boolean = recordModel.isMale
                val headerParams: HttpHeaders = PlusNetManager.addCommonParams()
                headerParams.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                httpParams.put("birthday", birthdayFormat)
                httpParams.put("name", recordName)
                httpParams.put("encryption", "no")
                httpParams.put("gender", if (recordGender) "male" else "female")

                // The report bean holds the ciphertext of the same parameters under the "elrevan"
                // key; postValue lets this block set it off the main thread.
                val content = EncryptionHelper.getCipherText(httpParams)
                val imChatReportBean = IMChatReportBean("elrevan", content)
                imChatReportBean.inputLog()

                liveImChatReportBean.postValue(imChatReportBean)

                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/elrevan"
                // Only the encrypted form of the parameters goes on the request, together with the
                // common and token headers.
                val encryptParams = EncryptionHelper.encryptionForHttpParams(httpParams)
                return@doAsync getHttpModel<ToolElreVanBean>(
                    url,
                    // 参数参考
                    params = encryptParams,
                    // 请求头参考
                    headers = headerParams
                )
            }
            val loadResult = dataLaunch.await()
            val data = loadResult?.data
            // A null result and a result without data are handled alike; the list keeps its
            // previous value.
            if (loadResult == null || data == null) {
                loadCallback(-1, loadResult?.msg)
                return@doUILaunch
            }
            //add all
            ArrayList<Any>().apply {
                add(ServiceToolVipBinder.ServiceToolVipItem(true))
                add(ServiceToolAskBinder.ServiceToolAskItem(true))
                add(ToolElreVanContentBinder.ElreVanItem(data))
                // A null entry still adds an item, with null title and text; null lines in dec are
                // dropped before the rest are joined with newlines.
                data.list?.forEachIndexed { _, item ->
                    add(
                        NormalContentBinder.NormalContentItem(
                            title = item?.name,
                            secondImgRes = R.drawable.lj_base_shape_red_title_left,
                            secondTitle = item?.xing,
                            contentStr = listJointToStringExt(item?.dec?.filterNotNull(), "\n"),
                            imChatReportBean = liveImChatReportBean.value,
                            titleTextColor = ("#8F76C7").parseColorExt(),
                            secondTitleTextColor = ("#8F76C7").parseColorExt(),
                            secondImgTintColor = ("#8F76C7").parseColorExt()
                        )
                    )
                }
                add(ServiceToolVipBinder.ServiceToolVipItem())
                add(ServiceToolAskBinder.ServiceToolAskItem())

                // Set before the callback runs, so the caller sees the new list when it handles
                // code 1.
                liveItemList.value = this
                loadCallback(1, null)
            }
        }
    }


    fun setRecordModel(recordModel: RecordModel?) {
        // A null argument falls back to the default user record.
        liveRecordModel.value = recordModel ?: LJUserManage.getDefaultUserRecord()
    }
}

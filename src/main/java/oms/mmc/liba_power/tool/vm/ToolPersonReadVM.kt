/*
 * Loads the birthday tarot reading for the default user record and exposes it through two LiveData
 * fields. requestData reformats the birthday, builds the query params and publishes their
 * ciphertext for IM chat reports. It then runs a blocking OkGo call wrapped in a cancellable
 * coroutine and awaits a CoroutineResultBean. One entry of the returned list, chosen by type,
 * becomes a PersonReadItem, and the caller's callback receives 1 on success or -1 with an error
 * message.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.tool.adapter.PersonReadContentBinder
import oms.mmc.liba_power.tool.bean.ToolPersonReadBean

class ToolPersonReadVM : BaseSuperXViewModel() {
    /**
     * Holds at most one PersonReadItem. It holds an empty list when type is neither 1 nor 2, or
     * when the chosen entry is absent.
     */
    val liveItemList = MutableLiveData<List<Any?>>()
    /**
     * Set before the HTTP call is made, so observers receive the report bean even when the reading
     * request later fails.
     */
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * 请求生日塔罗解读
     *  type:1,人格解读（取列表第1项）
     *  type:2,灵魂解读（取列表第2项）
     */
    fun requestData(type: Int, callback: (Int, String?) -> Unit) {



        doUILaunchX({


            // The user record is read before entering the async block, and that block uses only
            // its birthday.
            val infoBean = LJUserManage.getDefaultUserRecord()
            val beanCoroutineResultBean = doIOAsyncAndAwaitX {
                // Converts the stored birthday from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6
                // before it is sent as the "birthday" param.
                val birthday = SuperDateManage.strDateToStr(
                    infoBean.birthday,
                    SuperDateManage.DATE_FORMAT_TYPE_5,
                    SuperDateManage.DATE_FORMAT_TYPE_6
                )
                val params = HttpParams()
                params.put("birthday", birthday)
                params.put("style", "1")
                params.put("encryption", "no")
                // Common headers are built once here and attached below only when non-null.
                val headers = PlusNetManager.addCommonParams()
                // 参数密文交给IM聊天报告使用
                val cipherText = EncryptionHelper.getCipherText(params)
                // Uses postValue because this runs inside the async block; postValue may be called
                // off the main thread. Type 1 maps to "rengejiedu", and any other type maps to
                // "linghunjiedu".
                liveImChatReportBean.postValue(
                    IMChatReportBean(if (type == 1) "rengejiedu" else "linghunjiedu", cipherText)
                )

                val request = MMCHttp.get<ToolPersonReadBean>("${ApiConfig.BASE_URL_PLATFORM}/algorithm/v2/taluo/shengri")
                // The encrypted form of the params is what gets sent. If encryption returns null,
                // the request goes out with no params.
                val sendData = EncryptionHelper.encryptionForHttpParams(params)
                // Bridges OkGo's synchronous call into the coroutine. Every path below resumes the
                // continuation exactly once.
                suspendCancellableCoroutine<CoroutineResultBean<ToolPersonReadBean>> { continuation ->
                    val resultType = object : TypeToken<ToolPersonReadBean>() {}.type
                    if (sendData != null) {
                        request.params(sendData)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    // The cache lifetime is 2 × 3,600,000 = 7,200,000 ms.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<ToolPersonReadBean>(resultType))
                    val call = request.adapt()
                    // Registered before execute() so that cancelling the coroutine also cancels
                    // the in-flight OkGo call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both an HTTP success status and a non-null body.
                            // Otherwise HttpErrorUtil supplies the message and code.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    R.string.dramevex_data_error.getStringForResExt(),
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
                                R.string.dramevex_data_error.getStringForResExt(),
                                -1
                            )
                        )
                    }
                }
            }

            // On any failure the bean is null, so shengRiList is null and control falls to the -1
            // branch with the stored message.
            val readBean = beanCoroutineResultBean.bean?.data
            val shengRiList = readBean?.shengRiList
            if (shengRiList != null) {
                val list =  mutableListOf<Any?>()
                // Type 1 reads list index 0 and type 2 reads index 1. Any other type leaves the
                // list empty but still counts as success, so type 3 posts [] and calls back with
                // (1, null).
                when (type) {
                    1 -> {
                        shengRiList.getListItemExt(0)
                            ?.let {
                                list.add(
                                    PersonReadContentBinder.PersonReadItem(
                                        it.imageUrlContent?.dec,
                                        it.analysesContent?.dec.listJointToStringExt(
                                            "\n"
                                        )
                                    )
                                )
                            }
                    }
                    2 -> {
                        shengRiList.getListItemExt(1)
                            ?.let {
                                list.add(
                                    PersonReadContentBinder.PersonReadItem(
                                        it.imageUrlContent?.dec,
                                        it.analysesContent?.dec.listJointToStringExt(
                                            "\n"
                                        )
                                    )
                                )
                            }
                    }
                }
                // The list is set before the callback fires, so a caller reacting to code 1
                // already sees the new items.
                liveItemList.value = list
                callback.invoke(1, null)
            } else {
                // This is reached both on request failure and on a successful response that lacks
                // shengRiList.
                callback.invoke(-1, beanCoroutineResultBean.msg)
            }
        })

    }
}

/*
 * Loads the tarot home screen for the app's default user record. requestHomeData publishes that
 * record, then sends its name, reformatted birthday and gender as encrypted GET parameters with
 * common headers. It waits for the blocking HTTP call inside a cancellable suspension, and every
 * outcome of that call is folded into a CoroutineResultBean. The caller's callback reports success
 * only when the parsed body carries data, which is then published to mTarotMainBeanDataLiveData.
 * getBirthdayData separately turns a record's birthday into display text.
 */
package oms.mmc.liba_power.tarot.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.tarot.bean.TarotMainBean
import oms.mmc.liba_power.tarot.bean.TarotMainBeanData

class TarotMainViewModel : BaseSuperXViewModel() {
    /**
     * Holds the record that the latest requestHomeData call used; it is set before the network
     * call starts.
     */
    val mUserRecord = MutableLiveData<RecordModel>()
    val mTarotMainBeanDataLiveData = MutableLiveData<TarotMainBeanData>()
    /**
     * Returns an empty string for a null record; otherwise it formats the record's birthday with
     * the record's default hour.
     */
    fun getBirthdayData(userRecordModel: RecordModel?): String {
      return userRecordModel?.let {
          CalendarUtil.getGongliStr(getActivity(), it.birthday, it.defaultHour())
      }?:""
    }

    fun requestHomeData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            val userRecordModel= LJUserManage.getDefaultUserRecord()
            mUserRecord.value = userRecordModel
            val result = doIOAsyncAndAwaitX {
                val httpParams = HttpParams().apply {
                    put("name", userRecordModel.name)
                    // Drops the seconds field, so 19900101083000 becomes 199001010830.
                    put("birthday", DateUtil.getSuperFormatDateString(userRecordModel.birthday,"yyyyMMddHHmmss","yyyyMMddHHmm"))
                    put("gender", userRecordModel.gender)

                }
                val requestHeader = PlusNetManager.addCommonParams()
                val request = OkGo.get<TarotMainBean>(ApiConfig.BASE_URL_CHAT+ "/v3/taluo/index")
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)
                // Each branch below resumes the continuation exactly once, so the awaiting
                // coroutine always receives a result bean rather than an exception.
                suspendCancellableCoroutine<CoroutineResultBean<TarotMainBean>> { continuation ->
                    val type: Type = object : TypeToken<TarotMainBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (requestHeader != null) {
                        request.headers(requestHeader)
                    }
                    request.converter(SuperHttpExt.GsonConverter<TarotMainBean>(type))
                    val call = request.adapt()
                    // 协程取消时同时取消网络请求
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute() is synchronous, so it blocks the thread running this IO block
                        // until the response arrives.
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any thrown exception both map to the same
                            // generic data-error message with code -1.
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }
            }
            // An HTTP success whose body has null data still takes the failure branch.
            result.bean?.data?.let {
                mTarotMainBeanDataLiveData.value = it
                callback.invoke(true, null)
            } ?: run {
                // The server's own message takes precedence over the transport error message;
                // either may be null.
                val msg = result.bean?.msg?: result.msg
                callback.invoke(false, msg)
            }
        })
    }


}

/*
 * Loads the yearly-fortune list for the default user record and opens the detail page for a chosen
 * year. requestData first publishes three lunar years to mYearList, then runs an encrypted GET in
 * doIOAsyncAndAwaitX and decrypts and parses the returned bean. It then reports through the
 * callback. mList changes only when parsing yields a list; on failure the callback gets false and
 * a message instead. goToDetail turns an offset into an absolute lunar year, so it lines up with
 * the years published by requestData.
 */
package oms.mmc.liba_bzpp.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.FortuneYearActivity
import oms.mmc.liba_bzpp.bean.FortuneYearPanBean

class FortuneYearModel : BaseSuperXViewModel() {

    /** 流年运程内容 */
    val mList = MutableLiveData<List<FortuneYearPanBean>>()

    /** 流年年份 */
    val mYearList: MutableLiveData<MutableList<Int>> = MutableLiveData<MutableList<Int>>()

    fun requestData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val yearList = mutableListOf<Int>()
            val curLunarYear = DateUtil.getCurLunarYear()
            yearList.add(curLunarYear)
            yearList.add(curLunarYear + 1)
            yearList.add(curLunarYear + 2)
            // The years are published before the network call, so the year labels can show even if
            // the request later fails.
            mYearList.value = yearList
            val recordModel = LJUserManage.getDefaultUserRecord()
            val result = doIOAsyncAndAwaitX {
                val birthday = DateUtil.getFormatType(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val gender = recordModel.gender
                val apiName = "/algorithm/v2/bazi/changsheng"
                val httpParams = HttpParams()
                httpParams.put("birthday", birthday)
                httpParams.put("gender", gender)
                httpParams.put("encryption", "yes")
                val mHttpHeaders = PlusNetManager.addCommonParams()
                // apiName feeds both the signed headers, built with GET, and the URL below, so the
                // path and method must be changed in both places together.
                mHttpHeaders.put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), apiName))
                mHttpHeaders.put(PlusNetManager.addTokenParams())
                val httpRequest = MMCHttp.get<String>(PayRequest.genUrl(apiName))
                // Only the encrypted form of the params is sent; the plain httpParams, including
                // the "encryption" flag, are passed through EncryptionHelper first.
                val afterParams = EncryptionHelper.encryptionForHttpParams(httpParams)
                SuperHttpExt.httpStringExt(httpRequest, afterParams, mHttpHeaders, 0)
            }
            // Any exception while decrypting or parsing becomes null, and so does a null Gson
            // instance, so a malformed payload goes down the failure path instead of throwing.
            val list: List<FortuneYearPanBean>? = try {
                JsonUtils.getGson()
                    ?.fromJson(
                        EncryptionHelper.analysisNormalData(result.bean as String?),
                        object : TypeToken<List<FortuneYearPanBean>>() {}.type
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (list == null) {
                // The server message is preferred, and the string resource is used only when
                // result.msg is null.
                callback.invoke(false, result.msg ?: getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            mList.value = list
            callback.invoke(true, null)
        }
    }

    fun goToDetail(year: Int) {
        // year is an offset from the current lunar year, e.g. 1 opens the year after this one.
        val realYear = DateUtil.getCurLunarYear() + year
        FortuneYearActivity.startActivity(activity, realYear)
    }


}

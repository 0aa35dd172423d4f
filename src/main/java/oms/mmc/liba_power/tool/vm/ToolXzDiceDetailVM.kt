/*
 * Fetches a dice reading for a chosen planet, constellation and house, reports the request
 * parameters for chat, and turns the reply into list items. requestDetail first checks all three
 * picks, then runs a blocking HTTP call inside an IO coroutine wrapped in
 * suspendCancellableCoroutine. Back in the launching coroutine it builds one title item followed
 * by up to three content items. It publishes them through liveItemList and calls back with code 1,
 * or calls back with -1 and a message on any failure. liveImChatReportBean is posted before the
 * request is sent, whatever its outcome.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.DiceDetailContentBinder
import oms.mmc.liba_power.tool.adapter.DiceDetailTitleBinder
import oms.mmc.liba_power.tool.bean.XzDiceBean

class ToolXzDiceDetailVM : BaseSuperXViewModel() {

    /**
     * Holds the title item first, then content items in star, constellation, house order; it is
     * left unchanged when the request fails.
     */
    val liveItemList = MutableLiveData<List<Any>>()

    /**
     * Posted from the IO block with the tag "xingzuoshaizi" and the cipher text of the request
     * parameters.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * The callback receives 1 with a null message on success, or -1 with an error string when a
     * pick is missing or the request yields no data.
     */
    fun requestDetail(constellationBean: ToolXzDiceVM.DiceBean?,
                      gongBean: ToolXzDiceVM.DiceBean?,
                      planetBean: ToolXzDiceVM.DiceBean?,
                      callback: (code: Int, msg: String?) -> Unit) {
        doUILaunchX {
            // Each missing pick returns before any network work, so neither LiveData is touched.
            if (constellationBean == null) {
                callback.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            if (gongBean == null) {
                callback.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }
            if (planetBean == null) {
                callback.invoke(-1, getStringForResExt(R.string.dramevex_data_error))
                return@doUILaunchX
            }

            val xzDiceBean = doIOAsyncAndAwaitX {
                val params = HttpParams().apply {
                    put("gong", gongBean.id)
                    put("star", planetBean.id)
                    put("constellation", constellationBean.id)
                    // Added before the cipher text is taken, so this flag is part of the reported
                    // parameters as well as the request.
                    put("encryption", "no")
                }
                // These common headers may be null, which is why they are attached only when
                // present.
                val headers = PlusNetManager.addCommonParams()

                val paramsJson = EncryptionHelper.getCipherText(params)
                // Uses postValue because this runs inside the IO block; reporting happens before
                // the call, so it occurs even when the request later fails.
                liveImChatReportBean.postValue(IMChatReportBean(
                        "xingzuoshaizi",
                        paramsJson
                ))
                val request = MMCHttp.get<XzDiceBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/zhanxing/touzi")
                // Every path resumes the continuation once: success with a non-null body gives a
                // successful result; an unsuccessful response takes message and code from
                // HttpErrorUtil; a null response or any exception gives the data-error string with
                // code -1.
                suspendCancellableCoroutine<CoroutineResultBean<XzDiceBean>> { continuation ->
                    val type = object : TypeToken<XzDiceBean>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<XzDiceBean>(type))
                    val call = request.adapt()
                    // Cancel the HTTP call when the coroutine is cancelled
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with an empty body is treated as a failure, so
                            // bean is null only when the result is unsuccessful.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean<XzDiceBean>(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean<XzDiceBean>(null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean<XzDiceBean>(null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1))
                    }
                }
            }
            // A null bean routes to the failure callback using the message carried in the result.
            val data = xzDiceBean.bean
            if (data != null) {
                val itemList = ArrayList<Any>()


                // 标题卡片数据处理
                itemList.add(DiceDetailTitleBinder.DiceDetailTitleItem(
                        constellationBean,
                        gongBean,
                        planetBean
                ))

                // 内容详情处理

//                        1.1 星星
                data.star?.apply {

                    // The image and title come from the user's pick, and the text is the reply's
                    // desc, a blank line, then content lines joined by newlines; for desc "A" and
                    // content ["x","y"] the text is "A\n\nx\ny".
                    itemList.add(

                        DiceDetailContentBinder.DiceDetailContentItem(
                                planetBean.img,
                                planetBean.title,
                                desc + "\n\n" + content.listJointToStringExt("\n")
                        )
                    )

                }

                //                        1.2 星座
                data.constellation?.apply {
                    // Skipped entirely when the reply has no constellation section, so the list
                    // may hold fewer than four items.
                    itemList.add(
                        DiceDetailContentBinder.DiceDetailContentItem(
                                constellationBean.img,
                                constellationBean.title,
                                desc + "\n\n" + content.listJointToStringExt("\n")
                        )
                    )
                }

                //                        1.3 宫位
                data.gong?.apply {
                    itemList.add(
                        DiceDetailContentBinder.DiceDetailContentItem(
                                gongBean.img,
                                gongBean.title,
                                desc + "\n\n" + content.listJointToStringExt("\n")
                        )
                    )
                }




                // Assigned with value rather than postValue, which LiveData permits only on the
                // main thread, and before the callback so observers already see the list.
                liveItemList.value = itemList
                callback.invoke(1, null)
            } else {
                // The message may be null if the error info carried none.
                callback.invoke(-1, xzDiceBean.msg)
            }
        }
    }
}

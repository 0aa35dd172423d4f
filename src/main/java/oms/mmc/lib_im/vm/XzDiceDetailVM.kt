/*
 * Turns three chosen dice faces (constellation, gong and planet beans) into report items for a
 * result screen. requestDetail publishes the given beans at once, then in a UI coroutine checks
 * that all three are present. On the IO side it posts an encrypted report payload built by
 * postDiceData and fetches the dice reading through requestXzDice. The response is mapped into up
 * to three adapter items on itemListData, and success or failure is signalled through the base
 * class loading callbacks.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.XzShaiZiReportActivity
import oms.mmc.lib_im.bean.DiceBean
import oms.mmc.lib_im.bean.XzDiceBean

class XzDiceDetailVM : BaseLoadingVm() {

    val constellationData = MutableLiveData<DiceBean>()

    val gongData = MutableLiveData<DiceBean>()

    val planetData = MutableLiveData<DiceBean>()

    val itemListData = MutableLiveData<List<Any>>()

    fun requestDetail(
        constellationBean: DiceBean?,
        gongBean: DiceBean?,
        planetBean: DiceBean?
    ) {
        // Each non-null bean is published before the request, so the header views can show it even
        // if the check below then fails.
        if (constellationBean != null) {
            constellationData.value = constellationBean
        }
        if (gongBean != null) {
            gongData.value = gongBean
        }
        if (planetBean != null) {
            planetData.value = planetBean
        }
        doUILaunchX {

            // All three ids are sent to the server, so if any bean is missing the load fails with
            // the generic data error and no request is made.
            if (constellationBean == null || gongBean == null || planetBean == null) {
                loadingErrorConsumer().accept(DataCheckException(getStringForResExt(R.string.dramevex_data_error)))
                return@doUILaunchX
            }

            // The block runs off the main thread, so reportData uses postValue, because setValue
            // would require the main thread. The block's last expression, the dice result, becomes
            // resultBean.
            val resultBean = doIOAsyncAndAwaitX {
                reportData.postValue(
                    IMChatReportBean(
                        "xingzuoshaizi",
                        postDiceData(gongBean.id, planetBean.id, constellationBean.id)
                    )
                )
                requestXzDice(gongBean.id, planetBean.id, constellationBean.id)
            }

            // A null bean means the request failed. Its msg, or the generic error text when msg is
            // null, goes to the error consumer.
            val diceBean = resultBean.bean
            if (diceBean != null) {

                // Items are added in a fixed order (planet, constellation, gong), and a section is
                // skipped when the response lacks it. If all three are absent the list is empty,
                // but loading still reports success. Each text is desc, a blank line, then the
                // content lines joined by newlines: desc "A" with content ["x","y"] gives
                // "A\n\nx\ny".
                val itemList = ArrayList<Any>()
                val star = diceBean.star
                val constellation = diceBean.constellation
                val gong = diceBean.gong

                if (star != null) {
                    itemList.add(
                        XzShaiZiReportActivity.ReportItemAdapter.Item(
                            planetBean.img,
                            planetBean.title,
                            "${star.desc}\n\n${star.content.listJointToStringExt("\n")}"
                        )
                    )
                }
                if (constellation != null) {
                    itemList.add(
                        XzShaiZiReportActivity.ReportItemAdapter.Item(
                            constellationBean.img,
                            constellationBean.title,
                            "${constellation.desc}\n\n${constellation.content?.joinToString("\n")}"
                        )
                    )
                }
                if (gong != null) {
                    itemList.add(
                        XzShaiZiReportActivity.ReportItemAdapter.Item(
                            gongBean.img,
                            gongBean.title,
                            "${gong.desc}\n\n${gong.content?.joinToString("\n")}"
                        )
                    )
                }
                itemListData.value = itemList

                loadingSuccess()
            } else {
                loadingErrorConsumer().accept(
                    DataCheckException(
                        resultBean.msg ?: getStringForResExt(R.string.dramevex_data_error)
                    )
                )
            }

        }
    }

    /**
     * Wraps a blocking OkGo call in a suspending function, so it runs on the calling thread and
     * belongs in an IO context, as in requestDetail. There the planet id is passed as star.
     */
    suspend fun requestXzDice(
        gong: String?,
        star: String?,
        constellation: String?
    ): CoroutineResultBean<XzDiceBean> {
        val postParams = HttpParams()
        postParams.put("gong", gong)
        postParams.put("star", star)
        postParams.put("constellation", constellation)
        postParams.put("encryption", "no")
        // When the common headers are null, the request is sent without them.
        val headers = PlusNetManager.addCommonParams()
        val request = OkGo.get<XzDiceBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/zhanxing/touzi")
        return suspendCancellableCoroutine { continuation ->
            val type = object : TypeToken<XzDiceBean>() {}.type
            request.params(postParams)
            if (headers != null) {
                request.headers(headers)
            }
            request.converter(app.http.convert.GenericType<XzDiceBean>(type))
            val call = request.adapt()
            // Cancel the blocking HTTP call when the coroutine is cancelled
            continuation.invokeOnCancellation { call.cancel() }
            try {
                // Every path resumes the continuation once. Success carries the body. An HTTP
                // failure carries the message and code from HttpErrorUtil. A null response or any
                // thrown exception yields the generic error with code -1.
                val response = call.execute()
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        continuation.resume(CoroutineResultBean(response.body(), true))
                    } else {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                    }
                } else {
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            false,
                            getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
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
                        getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                        -1
                    )
                )
            }
        }
    }

    /**
     * Builds the same four parameters as requestXzDice and returns their cipher text from
     * EncryptionHelper, or an empty string when that returns null. The result becomes the payload
     * of the report bean.
     */
    fun postDiceData(
        gongStr: String?,
        starStr: String?,
        constellationStr: String?
    ):String {
        //整理数据
        val postParams = HttpParams()
        postParams.put("gong", gongStr)
        postParams.put("star", starStr)
        postParams.put("constellation", constellationStr)
        postParams.put("encryption", "no")
        return EncryptionHelper.getCipherText(postParams) ?: ""
    }

    /**
     * Filled from the IO block in requestDetail with a report bean tagged "xingzuoshaizi". It is
     * declared after the methods, but like the other properties it is initialised when the object
     * is constructed.
     */
    val reportData = MutableLiveData<IMChatReportBean>()
}

/*
 * Builds the screen data for a couple's chakra reading (the Chinese text calls it 七轮) from the
 * default lover record. loadData first computes the paid state on the UI side. It then fetches a
 * ToolSevenRoundBean through getSevenRoundData, which blocks on an OkGo call wrapped in a
 * cancellable coroutine. Each non-null section of the result becomes an adapter item, framed by
 * VIP and ask items, and the list is published through liveItemList. getSevenRoundData also posts
 * the IMChatReportBean that those items read from liveImChatReportBean, so the request must run
 * before the list is assembled.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

import app.endpoints2.ApiConfig

import okhttp3.Response

import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.bean.ToolSevenRoundBean
import oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundContentBinder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundListBinder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundLuckyBinder

import ch.ErrorParser

/**
 * Holds the item list, the chat report bean and the record model as LiveData for the view, and
 * reports progress through the loading, loadingSuccess and loadingError calls inherited from
 * BaseLoadingVm.
 */
class ToolSevenRoundVM : BaseLoadingVm() {

    /**
     * Kept private so only loadData replaces it; the view gets the same instance through
     * getLiveItemList.
     */
    private val liveItemList: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Set from getSevenRoundData with postValue, and read with .value when the section items are
     * built, so each item holds whatever bean is stored at that moment.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    val liveRecordModel: MutableLiveData<RecordModel> = MutableLiveData()

    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }


    fun getLiveItemList() = liveItemList

    /**
     * isRefresh and isPull are only passed on to loading, which chooses how progress is shown.
     */
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            loading(isRefresh, isPull)

            val recordModel = LJUserManage.getDefaultLoverRecordModel()
            val isLoveRecord = LJUserManage.isSimpleLoveRecord(recordModel.id)
            // The report counts as paid when any one of three checks holds: the record is a simple
            // love record, a sale card is open, or the user is VIP. This single flag drives every
            // locked section below.
            val isPay = isLoveRecord || LoginManage.isOpenSaleCard() || LoginManage.isVip()


            withIOResult {
                getSevenRoundData(recordModel)
            }.onCheckSuccess { result ->
                val list = mutableListOf<Any>()

                // Passing true here adds the VIP and ask items at the top. The second pair at the
                // end of the list uses the default argument.
                list.add(ServiceToolVipBinder.ServiceToolVipItem(true))

                list.add(ServiceToolAskBinder.ServiceToolAskItem(true))


                result.personInfo?.run {
                    list.add(ToolSevenRoundBinder.SevenRoundItem(this))
                }


                // The communication, love and attraction texts are each added only if present, and
                // always with isPay = true. Only the wrapping list item carries the real paid
                // flag.
                result.maiLunSuPei?.run {
                    val listInfo = mutableListOf<ToolSevenRoundContentBinder.Item>()
                    communication?.let {
                        listInfo.add(
                            ToolSevenRoundContentBinder.Item(
                                title = "你们的沟通默契",
                                secondTitle = "内心交流，易成知己",
                                content = it,
                                isPay = true
                            )
                        )
                    }

                    love?.let {
                        listInfo.add(
                            ToolSevenRoundContentBinder.Item(
                                title = "你们的恋爱态度",
                                secondTitle = "滋养感情，让爱流动",
                                content = it,
                                isPay = true
                            )
                        )
                    }

                    attraction?.let {
                        listInfo.add(
                            ToolSevenRoundContentBinder.Item(
                                title = "你们的吸引力",
                                secondTitle = "建立信任，满足彼此需求",
                                content = it,
                                isPay = true
                            )
                        )
                    }

                    list.add(
                        ToolSevenRoundListBinder.SevenRoundListItem(
                            contentList = listInfo,
                            isPay = isPay,
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )
                }

                result.qianZaiGanQing?.run {
                    val listInfo = mutableListOf<ToolSevenRoundContentBinder.Item>()
                    // Only indices 0 to 2 get a lock question. With four entries, the fourth gets
                    // a null lockStr but is still added. Entries may be null, so title and content
                    // are read with safe calls.
                    analysis?.forEachIndexed { index, it ->
                        val question = when (index) {
                            0 -> "TA的脐轮代表了什么？\n你会给她带来什么样的影响？"
                            1 -> "TA会在什么时刻对你怦然心动？"
                            2 -> "TA的心里在想什么？"
                            else -> null
                        }
                        listInfo.add(
                            ToolSevenRoundContentBinder.Item(
                                secondTitle = it?.title,
                                content = it?.content.listJointToStringExt("\n"),
                                isPay = isPay,
                                lockStr = question
                            )
                        )
                    }

                    list.add(
                        ToolSevenRoundListBinder.SevenRoundListItem(
                            this.theme, listInfo,
                            isPay = isPay,
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )

                }

                result.neiXinMiMi?.run {
                    val listInfo = mutableListOf<ToolSevenRoundContentBinder.Item>()
                    listInfo.add(
                        ToolSevenRoundContentBinder.Item(
                            secondTitle = title,
                            content = content.listJointToStringExt("\n"),
                            isPay = isPay,
                            lockStr = "TA会在什么时刻对你怦然心动？"
                        )
                    )

                    list.add(
                        ToolSevenRoundListBinder.SevenRoundListItem(
                            this.theme, listInfo,
                            isPay = isPay,
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )
                }

                result.lianAiShiJi?.run {
                    val text = "这段时间你们之间将会有何改变？"
                    // The whole section object is handed to the binder together with the lock text
                    // and the current chat report bean.
                    list.add(ToolSevenRound3Binder.Item(this, isPay = isPay, lockStr = text, imChatReportBean = liveImChatReportBean.value))
                }


                result.xingYunShouHu?.run {
                    val listInfo = mutableListOf<ToolSevenRoundLuckyBinder.Item>()
                    // Icons are chosen by position in the same way, so the icon URL is null from
                    // the fourth entry onward.
                    analysis?.forEachIndexed { index, it ->
                        val url = when (index) {
                            0 -> "https://images.cdn.example/image/18c06b2b016bf54af81668464db3d644-189x181.png"
                            1 -> "https://images.cdn.example/image/a198a00ff4c5edaa091b00b487b4fcaf-224x215.png"
                            2 -> "https://images.cdn.example/image/ca21cd4e077041c93b03e3ed6ff1feb7-262x215.png"
                            else -> null
                        }
                        listInfo.add(
                            ToolSevenRoundLuckyBinder.Item(
                                title = it?.title,
                                iconResUrl = url,
                                content = it?.content,
                                isPay = isPay
                            )
                        )
                    }

                    list.add(
                        ToolSevenRoundListBinder.SevenRoundListItem(
                            "你的幸运守护", luckyList = listInfo,
                            isPay = isPay,
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )
                }

                result.maiLunZhiGuang?.run {
                    val listInfo = mutableListOf<ToolSevenRoundContentBinder.Item>()
                    listInfo.add(
                        ToolSevenRoundContentBinder.Item(
                            content = this.content,
                            isPay = isPay,
                            lockStr = "你的专属恋爱建议"
                        )
                    )

                    list.add(
                        ToolSevenRoundListBinder.SevenRoundListItem(
                            "七轮之光指引", listInfo,
                            isPay = isPay,
                            imChatReportBean = liveImChatReportBean.value
                        )
                    )
                }


                list.add(ServiceToolVipBinder.ServiceToolVipItem())

                list.add(ServiceToolAskBinder.ServiceToolAskItem())

                // Replaces the whole list in one assignment, so sections missing from the result
                // simply disappear on refresh.
                this@ToolSevenRoundVM.liveItemList.value = list

                loadingSuccess()
            }.onCheckError { error ->
                val errorInfo = ErrorParser.parse(error)
                loadingError(errorInfo.errorCode, errorInfo.errorMsg)
            }

        }
    }


    /**
     * Suspends until the HTTP call finishes. It throws on cancellation, on an error status or on a
     * failed call, which loadData's onCheckError then handles.
     */
    private suspend fun getSevenRoundData(recordModel: RecordModel): ToolSevenRoundBean {
        val itsBirthday = recordModel.maleBirthday
        // Both birthdays are converted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_1 before they
        // are sent.
        val formatItsBirthday =
            SuperDateManage.strDateToStr(itsBirthday, SuperDateManage.DATE_FORMAT_TYPE_5
            , SuperDateManage.DATE_FORMAT_TYPE_1)
        val itsName = recordModel.maleName
        val myBirthday = recordModel.femaleBirthday
        val formatMyBirthday =
            SuperDateManage.strDateToStr(myBirthday, SuperDateManage.DATE_FORMAT_TYPE_5
                , SuperDateManage.DATE_FORMAT_TYPE_1)
        val myName = recordModel.femaleName
        val params = HttpParams()
        // Starts from the common parameters and adds the token and the default pay heads. The
        // heads are built for GET and the same path as the request below, so that path and method
        // must change together.
        val headers = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
            put(
                PayRequest.genDefaultHeads(
                    PayRequest.getAppHost(),
                    HttpMethod.GET.toString(),
                    "/algorithm/zhanxing/mailunzhanbu"
                )
            )
        }

        // The request's "my" fields carry the record's male birthday and name with gender 1. The
        // "its" fields carry the female data with gender 0.
        params.put("myBirthday", formatItsBirthday)
        params.put("myGender", 1)
        params.put("myName", itsName)
        params.put("itsBirthday", formatMyBirthday)
        params.put("itsGender", 0)
        params.put("itsName", myName)
        params.put("encryption", "no")


        //chat接口数据
        val cipherText = EncryptionHelper.getCipherText(params)
        // The chat report bean wraps the cipher text of these same params, so it must be built
        // after every put above.
        val model = IMChatReportBean("qilun", cipherText)
        "IMChatReportBean:${model.inputLog()}"
        liveImChatReportBean.postValue(model)


        // The request is only configured at this point; it is not sent until the call is executed
        // below.
        val request = OkGo.get<ToolSevenRoundBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/zhanxing/mailunzhanbu")
        return suspendCancellableCoroutine { continuation ->
            request.params(params)
            request.headers(headers)
            request.converter(
                if (String::class.java.simpleName
                    == ToolSevenRoundBean::class.java.simpleName
                ) {
                    StringResponseConvert()
                } else {
                    // The TypeToken keeps the full generic type so Gson parses the body straight
                    // into ToolSevenRoundBean.
                    SuperHttpExt.GsonConverter(
                        object : TypeToken<ToolSevenRoundBean>() {}.type
                    )
                }
            )
            val call = request.adapt()
            // Cancelling the coroutine cancels the underlying call, which stops the blocking
            // execute below.
            continuation.invokeOnCancellation {
                continuation.resumeWith(Result.failure(it ?: CancellationException()))
                call.cancel()
            }
            // execute runs synchronously and blocks the current thread. It is reached from inside
            // withIOResult in loadData.
            val response = call.execute()
            // Once the coroutine is cancelled, the response is dropped so the continuation is not
            // resumed a second time.
            if (!continuation.isCancelled) {
                if (response != null && response.isSuccessful) {
                    // On a 2xx status, the parsed body is returned as is.
                    continuation.resumeWith(Result.success(response.body()))
                } else {
                    // A raw body means the server answered with an error status
                    val body = response?.rawResponse?.body()
                    if (body != null) {
                        // A non-2xx status is wrapped in an HttpException built from the response.
                        continuation.resumeWith(Result.failure(HttpException(response)))
                    } else {
                        // Without a raw body, the response's own exception is used. If there is no
                        // response at all, UnknownError is thrown.
                        val exception = response?.exception ?: UnknownError()
                        continuation.resumeWith(Result.failure(exception))
                    }
                }
            }
        }
    }
}


private class StringResponseConvert<T> : Converter<T> {
    override fun convertResponse(response: Response?): T? {
        // The cast to T is unchecked, so it only holds when T is String. Calling string() reads
        // and consumes the body.
        return response?.body()?.string() as T?
    }
}

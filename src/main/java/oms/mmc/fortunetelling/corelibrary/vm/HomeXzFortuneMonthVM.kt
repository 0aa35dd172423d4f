/*
 * Builds the monthly horoscope list for the default user record and publishes it through LiveData.
 * requestData first calls updateDate so that liveDateList holds seven month strings. It then
 * requests the fortune for the month at curDatePosition, plus a tool guide resource whose
 * JsonCallback is bridged into a coroutine result. When fortune data arrives, each present section
 * becomes a binder item in a fixed order, and the guide image is inserted for users who are
 * neither VIP nor sale-card holders. The rows go to liveItemList and the guide bean to liveVipData
 * before the optional callback reports the outcome.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import oms.mmc.centerservice.bean.ToolGuideUserVipBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceImgBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import java.util.Calendar

/**
 * Holds the state shared by requestData and updateDate: the selected month index, the month list,
 * and the values the view observes.
 */
class HomeXzFortuneMonthVM : BaseSuperXViewModel() {

    /**
     * Index into liveDateList of the month to request. The default of 1 is the current month,
     * because updateDate puts the previous month at index 0; indexes 0 to 6 cover the list.
     */
    var curDatePosition = 1
    /**
     * Rows for the list, mixing HomeXzMonthFortuneBinder.MonthFortuneItem and
     * ServiceImgBinder.Item entries; replaced whole on each successful request and left untouched
     * on failure.
     */
    val liveItemList = MutableLiveData<MutableList<Any>>()
    val liveIsShowBottomGuide = MutableLiveData<Boolean>(true)
    /**
     * Seven month strings in SuperDateManage.DATE_FORMAT_TYPE_16, oldest first, filled by
     * updateDate.
     */
    val liveDateList = MutableLiveData<MutableList<String>>()



    /**
     * Guide bean from the tool-params request, set after liveItemList on success; null when that
     * request failed or returned no data.
     */
    val liveVipData =  MutableLiveData<ToolGuideUserVipBean>()


    /**
     * The callback receives (true, null) once fortune data has been built into the list, or
     * (false, message) when the fortune request returned no data. A failed guide request alone
     * does not fail it; it only leaves vipBean null and drops the image rows.
     */
    fun requestData(callback: ((success: Boolean, msg: String?) -> Unit)? = null) {

        doUILaunchX {

            //日期选项更新
            updateDate()

            // liveDateList was refreshed by updateDate just above, so the month read below comes
            // from a list built for the current month; the record supplies the gender and birthday
            // sent with it.
            val currentUserRecord: RecordModel = LJUserManage.getDefaultUserRecord()

            val fortuneCoroutine = doIOAsyncAndAwaitX {
                // The month string at curDatePosition; with the default of 1 this is the current
                // month.
                var month: String? = getListItemExt(liveDateList.value, curDatePosition)
                // The birthday is re-formatted from DATE_FORMAT_TYPE_5 to DATE_FORMAT_TYPE_6
                // before it is sent.
                PlusNetManager.requestXzPPMonthFortuneData(
                    currentUserRecord.gender,
                    month,
                    SuperDateManage.strDateToStr(
                        currentUserRecord.birthday,
                        SuperDateManage.DATE_FORMAT_TYPE_5,
                        SuperDateManage.DATE_FORMAT_TYPE_6
                    )
                )
            }

            //购买
            val guideCoroutine = doIOAsyncAndAwaitXForThread {
                // A callback-style request bridged into the coroutine through `it`: every branch
                // resumes with a CoroutineResultBean of (bean, success flag, message).
                PlusNetManager.requestToolGetParams(
                    "talvavan_yunshi_tab_resource",
                    object : JsonCallback<BaseDataBean<ToolGuideUserVipBean>>() {
                        // A cached response is handled exactly like a network success.
                        override fun onCacheSuccess(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                            super.onCacheSuccess(response)
                            onSuccess(response)
                        }

                        // Failure resumes with a null bean and the message HttpErrorUtil extracts,
                        // so the code below sees no bean and adds no image rows.
                        override fun onError(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                            super.onError(response)
                            val errorInfo = HttpErrorUtil.getErrorInfo(response)
                            // Resumes only while `it` reports itself active, so once one callback
                            // has resumed it, a later callback is ignored instead of resuming it a
                            // second time.
                            it.takeIf { it.isActive }?.resume(CoroutineResultBean(null, false, errorInfo?.msg))
                        }

                        override fun onSuccess(response: ApiResponse<BaseDataBean<ToolGuideUserVipBean>>?) {
                            // Success means only that the body's data field is non-null; the
                            // body's getError() value is passed along as the message either way.
                            it.takeIf { it.isActive }?.resume(
                                CoroutineResultBean(
                                    response?.body()?.data,
                                    (response?.body()?.data != null),
                                    response?.body()?.getError()
                                )
                            )
                        }
                    })
            }

            // The outer data is the response body and its own data holds the sections. A null here
            // means the fortune request produced nothing, and only the callback is told.
            val data = fortuneCoroutine.bean?.data
            if (data != null) {

                val itemList = mutableListOf<Any>()

                // Primary is the only section whose key days become nested content rows; its
                // MonthFortuneItem carries that list and no detail bean.
                val primary = data.data?.primary
                if (primary != null) {

                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    // Each key day becomes one row, with its tag as the heading and its dec
                    // entries joined by listJointToStringExt with a newline separator as the body.
                    primary.keyDay?.forEach {
                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.tag,
                                null,
                                null,
                                it.dec.listJointToStringExt("\n")
                            )
                        )
                    }
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            primary.title,
                            null,
                            list = contentList,
                            bean = null
                        )
                    )
                }

                val emotion = data.data?.emotion
                if (emotion != null) {

                    //情感
                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    emotion.commKeyDays?.forEach {

                        val stringBuffer = java.lang.StringBuffer()
                        it.dec?.forEachIndexed { index, keyEntity ->
                            stringBuffer.append(keyEntity.tag)
                            stringBuffer.append("\n")
                            stringBuffer.append("(" + keyEntity.rangeDay + ")")
                            if (it.dec?.size?.minus(1) != index) {
                                stringBuffer.append("\n")
                            } else Unit
                        }

                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.title,
                                null,
                                stringBuffer.toString(),
                                it.gudie.listJointToStringExt("\n")
                            )
                        )
                    }
                    // Emotion, like the sections after it, is shown as a DetailItem of general
                    // title, score, general text and a hex accent colour, together with the guide
                    // bean.
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            emotion.title,
                            null,
                            list = null,
                            bean = HomeXzMonthFortuneBinder.DetailItem(emotion.general_title,emotion.score,emotion.general,"#DA493B"),
                            vipBean = guideCoroutine.bean
                        )
                    )
                }

                // Users who are not VIP and have no open sale card get the guide image as a row
                // right after emotion, but only if the image string is non-empty; VIP or sale-card
                // users get no image row.
                if (LoginManage.isVip() || LoginManage.isOpenSaleCard()) {

                } else {
                    if (guideCoroutine.bean?.image?.isNotEmpty() == true) {
                        itemList.add(
                            ServiceImgBinder.Item(
                                guideCoroutine.bean?.image,
                                imgHeight = 0,
                                imgMarginBottom = 0
                            )
                        )
                    }
                }


                // Career, education, wealth and other follow the same pattern as emotion and
                // differ only in accent colour; other passes null for the colour.
                val career = data.data?.career
                if (career != null) {


                    //事业
                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    career.commKeyDays?.forEach {

                        val stringBuffer = java.lang.StringBuffer()
                        it.dec?.forEachIndexed { index, keyEntity ->
                            stringBuffer.append(keyEntity.tag)
                            stringBuffer.append("\n")
                            stringBuffer.append("(" + keyEntity.rangeDay + ")")
                            if (it.dec?.size?.minus(1) != index) {
                                stringBuffer.append("\n")
                            } else Unit
                        }
                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.title,
                                null,
                                stringBuffer.toString(),
                                it.gudie.listJointToStringExt("\n")
                            )
                        )
                    }
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            career.title,
                            null,
                            list = null,
                            bean = HomeXzMonthFortuneBinder.DetailItem(career.general_title,career.score,career.general,"#528EF3"),
                            vipBean = guideCoroutine.bean
                        )
                    )
                }

                val education = data.data?.education
                if (education != null) {



                    //学业
                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    education.commKeyDays?.forEach {

                        val stringBuffer = java.lang.StringBuffer()
                        it.dec?.forEachIndexed { index, keyEntity ->
                            stringBuffer.append(keyEntity.tag)
                            stringBuffer.append("\n")
                            stringBuffer.append("(" + keyEntity.rangeDay + ")")
                            if (it.dec?.size?.minus(1) != index) {
                                stringBuffer.append("\n")
                            } else Unit
                        }
                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.title,
                                null,
                                stringBuffer.toString(),
                                it.gudie.listJointToStringExt("\n")
                            )
                        )
                    }
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            education.title,
                            null,
                            list = null,
                            bean = HomeXzMonthFortuneBinder.DetailItem(education.general_title,education.score,education.general,"#00B796"),
                            vipBean = guideCoroutine.bean
                        )
                    )
                }




                val wealth = data.data?.wealth
                if (wealth != null) {


                    //财运
                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    wealth.commKeyDays?.forEach {

                        val stringBuffer = java.lang.StringBuffer()
                        it.dec?.forEachIndexed { index, keyEntity ->
                            stringBuffer.append(keyEntity.tag)
                            stringBuffer.append("\n")
                            stringBuffer.append("(" + keyEntity.rangeDay + ")")
                            if (it.dec?.size?.minus(1) != index) {
                                stringBuffer.append("\n")
                            } else Unit
                        }
                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.title,
                                null,
                                stringBuffer.toString(),
                                it.gudie.listJointToStringExt("\n")
                            )
                        )
                    }
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            wealth.title,
                            null,
                            list = null,
                            bean = HomeXzMonthFortuneBinder.DetailItem(wealth.general_title,wealth.score,wealth.general,"#FF9D00"),
                            vipBean = guideCoroutine.bean
                        )
                    )
                }




                val other = data.data?.other
                if (other != null) {


                    //其他
                    val contentList = mutableListOf<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>()
                    other.commKeyDays?.forEach {

                        val stringBuffer = java.lang.StringBuffer()
                        it.dec?.forEachIndexed { index, keyEntity ->
                            stringBuffer.append(keyEntity.tag)
                            stringBuffer.append("\n")
                            stringBuffer.append("(" + keyEntity.rangeDay + ")")
                            if (it.dec?.size?.minus(1) != index) {
                                stringBuffer.append("\n")
                            } else Unit
                        }
                        contentList.add(
                            HomeXzMonthFortuneContentAdapter.MonthFortuneItem(
                                it.title,
                                null,
                                stringBuffer.toString(),
                                it.gudie.listJointToStringExt("\n")
                            )
                        )
                    }
                    itemList.add(
                        HomeXzMonthFortuneBinder.MonthFortuneItem(
                            other.title,
                            null,
                            list = null,
                            bean = HomeXzMonthFortuneBinder.DetailItem(other.general_title,other.score,other.general,null),
                            vipBean = guideCoroutine.bean
                        )
                    )
                }


                // This repeats the condition used after emotion, so non-VIP users see the guide
                // image again as the last row of the list.
                if (LoginManage.isVip() || LoginManage.isOpenSaleCard()) {

                } else {
                    if (guideCoroutine.bean?.image?.isNotEmpty() == true) {
                        itemList.add(
                            ServiceImgBinder.Item(
                                guideCoroutine.bean?.image,
                                imgHeight = 0,
                                imgMarginBottom = 0
                            )
                        )
                    }
                }

                // Both LiveData values are set only on success. The callback fires after them, so
                // a caller that reads liveItemList inside it already sees the new rows.
                liveItemList.value = itemList
                liveVipData.value = guideCoroutine.bean
                callback?.invoke(true, null)
            } else {
                // On failure the previous liveItemList stays in place, and the fortune request's
                // message is passed on.
                callback?.invoke(false, fortuneCoroutine.msg)
            }
        }
    }


    //日期选择时,根据是否更新日期
    fun updateDate() {
        // Skips the rebuild when the list already exists and its index 1 equals the current month
        // in DATE_FORMAT_TYPE_16, meaning the month has not changed since the last build.
        if (!liveDateList.value.isNullOrEmpty()) {
            if (getListItemExt(liveDateList.value, 1) == SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_16)) {
                return
            } else Unit
        } else Unit

        // Builds seven months, from one month before the current one to five after it. For
        // example, in March the list runs from February to August. In January, index 0 is the
        // previous year's December, because Calendar.add carries the year.
        val dateList = mutableListOf<String>()
        for (i in 0 until 7) {
            // A fresh Calendar on each pass means every offset of i - 1 is measured from today
            // rather than added to the previous one.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, i - 1)
            dateList.add(SuperDateManage.calendarToStr(calendar, SuperDateManage.DATE_FORMAT_TYPE_16))
        }
        // Replacing the list does not reset curDatePosition, so the same index now points into the
        // shifted set of months.
        liveDateList.value = dateList
    }

}

/*
 * Backs a screen that shows a bazi marriage-match report for one record. updateRecordModel stores
 * the record and the detail-only flag, then calls requestPayStatus. requestPayStatus decides the
 * paid state, the bottom button type and the chat report bean. requestData sends both people's
 * names and birthdays to PlusNetManager.requestBZMatch, keeps the response in liveData and hands
 * it to buildItemList. buildItemList turns the response into binder items, full or locked
 * depending on liveIsPay. goToPay starts a payment and, when it finishes, re-runs the pay check
 * and rebuilds the list from the cached response, so mRecordModel must be set and
 * initStartActivityLauncher called before these methods do anything useful.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import ch.ErrorParser
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.listSubToIndexListExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BZMatchBean
import oms.mmc.liba_bzpp.holder.BzMarriageContentBinder
import oms.mmc.liba_bzpp.holder.BzMarriageContentDayBinder
import oms.mmc.liba_bzpp.holder.MarriageContentDescBinder
import oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder
import oms.mmc.liba_bzpp.holder.MarriagePersonBinder

/**
 * Exposes every result as LiveData for the screen to observe; no method returns a value.
 */
class BZMarriageDetailModel : BaseSuperXViewModel() {

    /**
     * Replaced as a whole by each buildItemList call, never edited in place.
     */
    val liveItemList: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Starts false and is written only by requestPayStatus; buildItemList reads it to choose
     * between full sections and locked previews.
     */
    val liveIsPay: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set by updateRecordModel. While it is null, goToPay, buildItemList, requestData and
     * requestPayStatus all return without doing anything.
     */
    val mRecordModel: MutableLiveData<RecordModel> = MutableLiveData()

    /**
     * Holds the last successful response so that goToPay can rebuild the list without a new
     * request.
     */
    val liveData: MutableLiveData<BZMatchBean> = MutableLiveData()

    /**
     * Set to 0, 1 or 2 by requestPayStatus and left at its previous value while the screen is in
     * detail-only mode.
     */
    val mBottomBtnType: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * When true, requestPayStatus treats the report as paid without querying the payment or user
     * managers.
     */
    var mIsOnlyShowDetail: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Re-posted on every requestPayStatus call with the current paid state.
     */
    val liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData()
    /**
     * Does nothing unless the held activity is an Activity and a record model is set. It passes
     * the launcher created by initStartActivityLauncher.
     */
    fun goToPay() {
        (activity as? Activity)?.let { activity ->
            EventTracker.clickEventForMixInsideClick("八字合婚内点击")
            mRecordModel.value?.let { recordModel ->
                LJSuperPayManage.BaziPay.payMarriage(activity, startActivityLauncher, recordModel.id,
                    object : LJSuperPayManage.PayListener {
                        // Records pay point 5 and the clicked button name before the payment flow
                        // begins.
                        override fun isStartPay(name: String?) {
                            EventTracker.PayPointTracker.putPayPoint(5, "合婚配对")
                            EventTracker.clickEventForBtnIconClick(name)
                        }

                        // Runs whatever the result is. requestPayStatus sets liveIsPay
                        // synchronously, so the rebuild that follows already sees the new paid
                        // state; if no response is cached, buildItemList returns and the list
                        // stays as it was.
                        override fun finish(result: Boolean, orderModel: PayOrderModel?, serviceType: String?, serviceModelList: List<ServiceModel>?) {
                            requestPayStatus()
                            buildItemList(liveData.value)
                        }
                    }
                )
            }
        }
    }

    /**
     * Section order is fixed: person header, detail, both bazi, match index, love character, then
     * either the paid-only sections or four locked teasers. A section backed by a response field
     * is added only when that field is non-null. A null liveIsPay counts as unpaid.
     */
    fun buildItemList(data: BZMatchBean?) {

        val recordModel = mRecordModel.value ?: return
        data ?: return
        val isPay = liveIsPay.value ?: false
        val items = mutableListOf<Any>()

        // The header formats the match score into a string resource and also carries the
        // simple-love flag for this record.
        items.add(MarriagePersonBinder.MarriagePersonItem(data.male_self, data.female_self, getStringForResExt(R.string.lj_bzpp_format_hehunfenshu, data.he_hun_ji_xiong?.score), LJUserManage.isSimpleLoveRecord(recordModel.id)))

        // This section and the next are always built with isPay = true, so they show in full even
        // before payment.
        data.xiang_pi?.let {
            val descList = arrayListOf(MarriageContentDescBinder.MarriageContentDescItem(it.sub_title, listJointToStringExt(it.dec, "\n")))

            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "八字合婚详批",
                    descList,
                    isPay = true
                )
            )
        }

        // Each bazi entry becomes one description whose lines are joined with newlines.
        data.ji_chu_ba_zi?.let {
            val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
            it.ba_zi?.forEach { itemData ->
                descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
            }
            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "双方八字点评",
                    descList,
                    isPay = true,
                )
            )
        }

        // When paid, every analysis entry is shown. When unpaid, the list holds what
        // listSubToIndexListExt(0) returns plus, if getListItemExt gives an entry at index 1 that
        // has a title, that title alone with no body.
        data.he_hun_ji_xiong?.let {
            val tmpDescList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
            it.ji_xiong_fen_xi?.forEach { itemData ->
                tmpDescList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
            }
            // The score and its tag are passed on in both cases; only the description list
            // shrinks.
            val descList = if (isPay) {
                tmpDescList
            } else {
                val list = arrayListOf<MarriageContentDescBinder.MarriageContentDescItem>()

                val firstItem = tmpDescList.listSubToIndexListExt(0)
                firstItem?.let { list.addAll(firstItem) }

                (getListItemExt(tmpDescList, 1) as MarriageContentDescBinder.MarriageContentDescItem?)?.title?.let { title ->
                    list.add(MarriageContentDescBinder.MarriageContentDescItem(title))
                }

                list
            }

            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "配对指数",
                    descList,
                    marriageScore = it.score,
                    marriageScoreTag = it.ji_xiong,
                    isPay = isPay
                )
            )
        }

        // When unpaid, the list holds what listSubToIndexListExt(0) returns followed by a
        // title-only placeholder entry. The title changes with the paid state, and the question
        // text and tags given positionally are the locked-preview teaser.
        data.lian_ai_fen_xi?.let {
            val contentList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
            it.fen_xi?.forEach { itemData ->
                contentList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
            }

            val descList = if (isPay) {
                contentList
            } else {
                val list = arrayListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                val firstItem = contentList.listSubToIndexListExt(0)
                firstItem?.let { list.addAll(firstItem) }

                list.add(MarriageContentDescBinder.MarriageContentDescItem("双方恋爱性格"))

                list
            }
            items.add(
                BzMarriageContentBinder.MarriageItem(
                    if (isPay) "两人恋爱性格分析" else "恋爱性格分析",
                    descList,
                    "对方的性格特点？\n对方感情喜忌?\n双方性格和谐度？",
                    arrayListOf("性格特点", "感情喜忌", "和谐度"),
                    isPay = isPay,
                )
            )
        }

        // These sections exist only after payment; unpaid users get the fixed teasers in the else
        // branch instead.
        if (isPay) {
            data.wang_fu_wang_qi?.let {
                val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                it.fu_qi_fen_xi?.forEach { itemData ->
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                }
                items.add(
                    BzMarriageContentBinder.MarriageItem(
                        "两人旺夫妻分析",
                        descList,
                        isPay = true
                    )
                )
            }

            data.hun_hou_cai_fu?.let {
                val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                it.dec?.forEach { itemData ->
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                }

                items.add(
                    BzMarriageContentBinder.MarriageItem(
                        "两人婚前婚后财富情况",
                        descList,
                        isPay = true
                    )
                )
            }

            data.hun_hou_sheng_huo?.let {
                val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                it.hun_hou_fen_xi?.forEach { itemData ->
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                }
                items.add(
                    BzMarriageContentBinder.MarriageItem(
                        "两人婚后生活预测",
                        descList,
                        isPay = true
                    )
                )
            }

            // qian_zai_wei_ji feeds two sections: this one from its hun_bian_yu_ce list and the
            // next from its single wei_ji_fen_xi entry.
            data.qian_zai_wei_ji?.let {
                val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                it.hun_bian_yu_ce?.forEach { itemData ->
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                }
                items.add(
                    BzMarriageContentBinder.MarriageItem(
                        "婚姻潜在危机预测",
                        descList,
                        isPay = true
                    )
                )
            }

            // Added only when wei_ji_fen_xi is also non-null; it becomes one description made from
            // its sub_title and joined lines.
            data.qian_zai_wei_ji?.let {
                it.wei_ji_fen_xi?.let { itemData ->
                    val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData.sub_title, listJointToStringExt(itemData.dec, "\n")))
                    items.add(
                        BzMarriageContentBinder.MarriageItem(
                            "两人合婚危机分析",
                            descList,
                            isPay = true
                        )
                    )
                }
            }

            // Only zhu_yi is used, and its description has a null title, so only the joined text
            // shows.
            data.wan_jiu_fang_an?.let {
                it.zhu_yi?.let { itemData ->
                    val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(null, listJointToStringExt(itemData.dec, "\n")))
                    items.add(
                        BzMarriageContentBinder.MarriageItem(
                            "经营婚姻需要注意的问题",
                            descList,
                            isPay = true
                        )
                    )
                }
            }

            // The section title comes from the response rather than a fixed string.
            data.gan_qing_yun?.let {
                val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                it.dec?.forEach { itemData ->
                    descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                }
                items.add(
                    BzMarriageContentBinder.MarriageItem(
                        it.title,
                        descList,
                        isPay = true
                    )
                )
            }

            // Simple-love records skip the feng shui and auspicious-day sections even when paid.
            if (!LJUserManage.isSimpleLoveRecord(recordModel.id)) {
                data.yin_yuan_feng_shui?.let {
                    val descList = mutableListOf<MarriageContentDescBinder.MarriageContentDescItem>()
                    it.dec?.forEach { itemData ->
                        descList.add(MarriageContentDescBinder.MarriageContentDescItem(itemData?.title, listJointToStringExt(itemData?.dec, "\n")))
                    }
                    items.add(
                        BzMarriageContentBinder.MarriageItem(
                            "改运风水布局建议",
                            descList,
                            isPay = true
                        )
                    )
                }

                // Each group of dates becomes one day item holding a header row followed by one
                // row per date. Only the first group, index 0, gets true for the third argument.
                data.huang_dao_ji_ri_2020?.let {
                    val dayItem = mutableListOf<BzMarriageContentDayBinder.Item>()

                    it.data?.forEachIndexed { index, itemData ->
                        val detailList = mutableListOf<MarriageDayDetailBinder.MarriageDayDetailItem>()
                        // The header row uses column labels in the same order as the data rows
                        // below it.
                        detailList.add(MarriageDayDetailBinder.MarriageDayDetailItem("农历", "公历", "星期", "冲生肖"))
                        itemData?.time?.forEach { bean ->
                            detailList.add(MarriageDayDetailBinder.MarriageDayDetailItem(bean.nong_li, bean.gong_li, bean.week, bean.sheng_xiao))
                        }
                        dayItem.add(BzMarriageContentDayBinder.Item(itemData?.title, detailList, index == 0))
                    }

                    items.add(
                        BzMarriageContentBinder.MarriageItem(
                            it.title,
                            dayList = dayItem,
                            isPay = true
                        )
                    )

                }
            }
        } else {
            // The four locked teasers have null description lists and only question text and tags.
            // They are added without checking whether the response contains the matching fields.
            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "婚前婚后财富情况",
                    null,
                    "对方的旺夫、旺妻条件？\n你的旺夫/旺妻条件？\n在一起后的互旺指数？",
                    arrayListOf("互旺指数"),
                    isPay = isPay
                )
            )

            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "婚姻潜在危机预测",
                    null,
                    "对方是否花心易受诱惑？\n对方欲望是否很难知足？\n异性缘和出轨几率？",
                    arrayListOf("是否花心", "很难知足", "出轨几率"),
                    isPay = isPay
                )
            )

            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "流年感情运",
                    null,
                    "流年各自情感发展？\n姻缘关系走势？",
                    arrayListOf("情感发展", "关系走势"),
                    isPay = isPay
                )
            )

            items.add(
                BzMarriageContentBinder.MarriageItem(
                    "姻缘助旺法",
                    null,
                    "流年姻缘家居风水布局法\n流年结婚黄道吉日",
                    arrayListOf("风水布局", "黄道吉日"),
                    isPay = isPay
                )
            )
        }

        // Assigned through value, a synchronous LiveData write that Android requires on the main
        // thread.
        liveItemList.value = items
    }

    /**
     * Null until initStartActivityLauncher runs; goToPay passes whatever is held here.
     */
    private var startActivityLauncher: StartActivityLauncher? = null

    fun initStartActivityLauncher(fragment: Fragment) {
        startActivityLauncher = StartActivityLauncher(fragment)
    }

    /**
     * If no record model is set, it returns before launching and the callback is never invoked.
     * Otherwise the callback gets true and null on success, or false and the parsed error message
     * on failure.
     */
    fun requestData(callback: (Boolean, String?) -> Unit) {
        val recordModel = mRecordModel.value ?: return
        doUILaunch {
            // The third and sixth arguments are the negation of maleDefaultHour() and
            // femaleDefaultHour(). The two trailing strings are fixed values.
            withIOResult {
                PlusNetManager.requestBZMatch(
                    recordModel.maleName,
                    recordModel.maleBirthday,
                    !recordModel.maleDefaultHour(),
                    recordModel.femaleName,
                    recordModel.femaleBirthday,
                    !recordModel.femaleDefaultHour(),
                    "no",
                    "v2"
                )
            }.onCheckSuccess(dataConsumer { data ->
                liveData.value = data
                // liveData is stored first so that a later goToPay rebuild has data. The list uses
                // whatever liveIsPay holds at this moment, which is why updateRecordModel computes
                // the paid state before data arrives.
                buildItemList(data)
                callback.invoke(true, null)
            })?.onCheckError {
                callback.invoke(false, ErrorParser.parse(it).errorMsg)
            }
        }
    }

    /**
     * Example outside detail-only mode: a record that is not marked paid, not simple, with no free
     * VIP gives isPay false and button 1. A paid non-simple record gives true and 2. A simple
     * record gives true and 0. In detail-only mode isPay is true and the button type is not
     * touched.
     */
    fun requestPayStatus() {
        val recordModel = mRecordModel.value ?: return

        val isOnlyDetail = mIsOnlyShowDetail.value ?: false
        var isPay = true
        if (!isOnlyDetail) {
            val isLoveRecord = LJSuperPayManage.BaziPay.isBzPayMarriage(recordModel.id)
            val isSimple = LJUserManage.isSimpleLoveRecord(recordModel.id)
            // Any one of the three conditions is enough to count as paid.
            isPay = if (isLoveRecord || isSimple || LJSuperPayManage.isVipFree()) {
                true
            } else {
                false
            }

            mBottomBtnType.value = if (isSimple) {
                0
            } else if (!isSimple && !isPay) {
                1
            } else if (!isSimple && isPay) {
                2
            } else {
                0
            }
        }
        liveIsPay.value = isPay

        // Unlike the other fields this uses postValue, so observers receive it asynchronously,
        // after liveIsPay has already changed.
        liveImChatReportBean.postValue(IMChatReportBean("bazihehun", "", isPay))
    }

    /**
     * The record is stored first, then the flag, because requestPayStatus reads both. Passing no
     * detail bean still hands null to the converter and stores its result.
     */
    fun updateRecordModel(toolName: String?, isOnlyShowDetail: Boolean, data: MarriageRecordDetailBean? = null) {
        mRecordModel.value = LJUserManage.marriageRecordDetailBeanToRecordModel(toolName, data)
        mIsOnlyShowDetail.value = isOnlyShowDetail
        requestPayStatus()
    }
}

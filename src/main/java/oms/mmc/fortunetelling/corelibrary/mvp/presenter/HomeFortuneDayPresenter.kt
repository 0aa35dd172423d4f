/*
 * Presenter for a daily-fortune list page. It holds one model object per card, puts them into a
 * fixed list, then fills each model from its own coroutine request and asks the view to redraw
 * only that card's position. The list keeps the same instances as the fields, so a request only
 * has to change a field and then notify that card's index. setItemList must run before any
 * request, because each refresh finds its card by type with indexOfFirst; if the card is missing,
 * the -1 becomes null through takeIf before it reaches updateAdapterItem. refreshRecordModel
 * starts all the loads at once, with no fixed order of completion.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.almanac.GarraTixHelper
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.model.RecordModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import oms.mmc.centerservice.bean.AskQuestionHotBean
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.BuddhaLastOfferStore as OfferManage
import oms.mmc.fortunetelling.baselibrary.base.SuperSuperPresenter
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.DayDreamAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayLuckyBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayPowerBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQianBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.FortuneDayTimeAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import app.listview.RefreshListPage
import org.json.JSONObject
import app.ui.binder.SpacerBinder
import java.util.ArrayList
import java.util.Date

class HomeFortuneDayPresenter : SuperSuperPresenter<RefreshListPage>() {
    private var page = 1

    /**
     * Filled only by setItemList. It holds the model fields below by reference, one of each type,
     * which the type-based index lookups depend on.
     */
    private val mItemList by lazy { ArrayList<Any>() }
    val mFortuneModel by lazy { HomeFortuneDayFortuneBinder.Item() }
    val mPowerModel by lazy { HomeFortuneDayPowerBinder.Item() }
    val mTimeModel by lazy { FortuneDayTimeAdapter.Item() }
    val mLuckyModel by lazy { HomeFortuneDayLuckyBinder.Item() }
    val mQFModel by lazy { HomeHoroscopeQiFuTaiBinder.Item() }
    val mQianModel by lazy { HomeFortuneDayQianBinder.Item() }
    val mQuestionModel by lazy { HomeFortuneDayQuestionBinder.Item() }
    val mDreamModel by lazy { DayDreamAdapter.DayDreamItem() }
    val mReportModel by lazy { HomeFortuneDayReportBinder.Item() }

    /**
     * Redraws the dream card with its current model data and fetches nothing. It is called by
     * refreshRecordModel.
     */
    fun updateDreamItem() {
        mView?.updateAdapterItem(mItemList.indexOfFirst { it is DayDreamAdapter.DayDreamItem }
            .takeIf { it >= 0 })
    }

    /**
     * 请求天运，isTomorrow 表示是否请求明日运势
     */
    fun requestFortuneData(recordModel: RecordModel, isTomorrow: Boolean) {
        doUILaunch {
            val asyncBean = doIOAsyncAndAwait {
                fetchFortuneData(recordModel, isTomorrow)
            }
            var bean: FortunePluginBean? = null
            // The response body is JSON whose "data" string is decrypted and then parsed into
            // FortunePluginBean. Bad JSON, a missing "data" key or a failed decryption is printed,
            // and bean stays null.
            try {
                val json = asyncBean?.bean
                if (json != null) {
                    val object1 = JSONObject(json)
                    val dataString = EncryptionHelper.decryptData(object1.getString("data"))
                    "requestFortuneData:$dataString"
                    bean = JsonUtils.fromJson(dataString, FortunePluginBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Null is still assigned when the request fails, which clears any data the cards
            // showed earlier. Only the fortune card also gets the record's name and gender.
            mFortuneModel.fortunePluginBean = bean
            mFortuneModel.name = recordModel.name
            mFortuneModel.gender = recordModel.gender
            mPowerModel.fortunePluginBean = bean
            mTimeModel.fortunePluginBean = bean
            mLuckyModel.fortunePluginBean = bean
            mQianModel.bean = bean
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayFortuneBinder.Item }
                .takeIf { it >= 0 })
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayPowerBinder.Item }
                .takeIf { it >= 0 })
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is FortuneDayTimeAdapter.Item }
                .takeIf { it >= 0 })
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayLuckyBinder.Item }
                .takeIf { it >= 0 })
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayQianBinder.Item }
                .takeIf { it >= 0 })
            mView?.finishRefresh()
        }
    }

    /**
     * Uses the default user record and fires six independent updates without waiting for any of
     * them. Only updateDreamItem completes synchronously.
     */
    fun refreshRecordModel(isTomorrow: Boolean) {
        requestFortuneData(LJUserManage.getDefaultUserRecord(), isTomorrow)
        requestItemQiFuTaiData()
        requestItemGarraTixData()
        updateDreamItem()
        requestBottomConfigData()
        requestHotQuestionData()
    }

    /**
     * Each field of the bottom config is applied on its own: a missing field skips only that
     * card's update, and the others still refresh.
     */
    fun requestBottomConfigData() {
        doUILaunch {
            val asyncBean = doIOAsyncAndAwait {
                fetchBottomConfig()
            }
            val bean = asyncBean?.bean
            bean?.data?.yunshi?.latest_report_data?.let {
                mReportModel.reportData = it
                mView?.updateAdapterItem(mItemList.indexOfFirst { item -> item is HomeFortuneDayReportBinder.Item }
                    .takeIf { it >= 0 })
            }
            bean?.data?.yunshi?.module_data?.sign_count?.let {
                mQianModel.signNum = it
                mView?.updateAdapterItem(mItemList.indexOfFirst { item -> item is HomeFortuneDayQianBinder.Item }
                    .takeIf { it >= 0 })
            }
            // An empty god_count clears desc; otherwise it is formatted into lj_format_qifu.
            // requestItemQiFuTaiData also writes mQFModel.desc, so whichever coroutine finishes
            // last sets the text.
            bean?.data?.yunshi?.module_data?.god_count?.let {
                mQFModel.desc =
                    if (it.isEmpty()) "" else getStringForResExt(R.string.lj_format_qifu, it)
                mQFModel.descMask = it
                mView?.updateAdapterItem(mItemList.indexOfFirst { item -> item is HomeHoroscopeQiFuTaiBinder.Item }
                    .takeIf { it >= 0 })
            }
            // This is the only place the dream card's number is set; updateDreamItem just redraws
            // it.
            bean?.data?.yunshi?.module_data?.jiemeng_count?.let {
                mDreamModel.signNum = it
                mView?.updateAdapterItem(mItemList.indexOfFirst { item -> item is DayDreamAdapter.DayDreamItem }
                    .takeIf { it >= 0 })
            }
        }
    }

    fun requestHotQuestionData() {
        doUILaunch {
            val async = doIOAsync {
                questionResult()
            }
            val bean = async.await()
            // A null response or null data leaves the question card's bean null, and the card is
            // still notified.
            mQuestionModel.bean = (bean?.data as BaseDataBean<AskQuestionHotBean>?)?.data
            mView?.updateAdapterItem(mItemList.indexOfFirst { item -> item is HomeFortuneDayQuestionBinder.Item }
                .takeIf { item -> item >= 0 })
        }
    }

    fun requestItemGarraTixData() {
        // Runs only while an activity is attached. Without one, nothing is loaded and hideLoading
        // is not called.
        mActivity?.let { activity ->
            doUILaunch({
                // The traditional-Chinese flag is passed to the helper as 1 or 0.
                val isFanti = if (AppManager.isFanTi) 1 else 0
                val hdxBean = HomeFortuneDayQianBinder.ChildItem()
                // Index arguments 0, 1 and 2 fill signName, status and signNum respectively.
                hdxBean.signName = GarraTixHelper.getHdxGarraTixTitle(mActivity, 0, isFanti)
                hdxBean.status = GarraTixHelper.getHdxGarraTixTitle(mActivity, 1, isFanti)
                hdxBean.signNum = GarraTixHelper.getHdxGarraTixTitle(mActivity, 2, isFanti)
                val strings = GarraTixHelper.getHdxGarraTixPoemContent(mActivity, isFanti)
                // Needs at least four poem lines. For example, ["a","b","c","d"] gives content1
                // "a、b" and content2 "c、d". Otherwise all five fields, including the three titles
                // just fetched, are replaced by the defaults.
                if (strings != null && strings.size >= 4) {
                    hdxBean.signContent1 = strings[0] + "、" + strings[1]
                    hdxBean.signContent2 = strings[2] + "、" + strings[3]
                } else {
                    hdxBean.signName = GarraTixHelper.getDefaultHdxSignName(activity)
                    hdxBean.signNum = GarraTixHelper.getDefaultHdxSignNum(activity)
                    hdxBean.status = GarraTixHelper.getDefaultHdxSignStatus(activity)
                    hdxBean.signContent1 = GarraTixHelper.getDefaultHdxContent1(activity)
                    hdxBean.signContent2 = GarraTixHelper.getDefaultHdxContent2(activity)
                }
                // Holds back the card update and hideLoading by 500 ms.
                delay(500L)

                // The draw counts as done today only when the stored date string equals
                // DateUtil.curDate().
                val curDate = MmkvStore.getStringData("key_is_today_qiuqian")
                val signToday = curDate == DateUtil.curDate()
                mQianModel.isSignToday = signToday
                mQianModel.hdxBean = hdxBean
                mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeFortuneDayQianBinder.Item }
                    .takeIf { it >= 0 })
                mView?.hideLoading()
            }, CoroutineExceptionHandler { _, _ -> mView?.hideLoading() })
        }
    }

    fun requestItemQiFuTaiData() {
        doUILaunch {
            // With no last offering, the day counts fall back to 0 and the type and name use their
            // default strings.
            val buddhaLastOfferBean = OfferManage.getLastOfferGod()
            val continueDay = buddhaLastOfferBean?.continueDay ?: 0
            val allOfferDay = buddhaLastOfferBean?.allOfferDay ?: 0
            // The type text is always the dramevex_qifu_daxian_work prefix, followed by either the
            // stored godType or the qifu_daxian_work_00 default.
            val godType = if (buddhaLastOfferBean?.godType.isNullOrEmpty()) getStringForResExt(
                R.string.dramevex_qifu_daxian_work
            ) + getStringForResExt(
                R.string.qifu_daxian_work_00
            ) else getStringForResExt(R.string.dramevex_qifu_daxian_work) + buddhaLastOfferBean?.godType
            val godImg = buddhaLastOfferBean?.godImgUrl ?: ""
            val godName = if (buddhaLastOfferBean?.godName.isNullOrEmpty()) getStringForResExt(
                R.string.qifu_daxian_name_00
            ) else buddhaLastOfferBean?.godName
            // The name is wrapped in 【】 brackets, for example "X" becomes "【X】".
            val name = "【" + godName + "】"
            // updateTime is in seconds and is multiplied by 1000 for Date. For example, 1700000000
            // becomes 1700000000000 ms. A missing time gives Date(0), whose day never matches
            // today, so text2 is chosen.
            val qifuTime = buddhaLastOfferBean?.updateTime ?: 0L
            val date = Date(qifuTime * 1000)
            val todayStr = DateUtil.dateToStr(date)
            val curStr = DateUtil.getStringDateShort()
            // text3 is used when the offering's day string equals today's short date string;
            // otherwise text2 is used.
            val curTime = getStringForResExt(if (curStr == todayStr) R.string.dramevex_yuncheng_item_text3 else R.string.dramevex_yuncheng_item_text2)
            mQFModel.title = getStringForResExt(R.string.lj_service_qifutai)
            // Sets desc to the service title, replacing any god_count text from
            // requestBottomConfigData if that response arrived first.
            mQFModel.desc = getStringForResExt(R.string.lj_service_qifutai)
            mQFModel.godName = name
            mQFModel.godAllDay =
                getStringForResExt(R.string.service_format_all_day, allOfferDay.toString())
            mQFModel.godContinueDay =
                getStringForResExt(R.string.service_format_continue_day, continueDay.toString())
            mQFModel.godImg = godImg
            mQFModel.godDesc = godType
            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeQiFuTaiBinder.Item }
                .takeIf { it >= 0 })
        }
    }

    /**
     * The add order fixes each card's position, with a 90f spacer last. Clearing first keeps a
     * repeated call from adding duplicate types, which would make indexOfFirst refresh only the
     * first copy.
     */
    fun setItemList() {
        mItemList.clear()
        mItemList.add(mFortuneModel)
        mItemList.add(mPowerModel)
        mItemList.add(mTimeModel)
        mItemList.add(mLuckyModel)
        mItemList.add(mQFModel)
        mItemList.add(mQianModel)
        mItemList.add(mQuestionModel)
        mItemList.add(mDreamModel)
        mItemList.add(mReportModel)
        mItemList.add(SpacerBinder.Item(90f))
        mView?.updateAdapterList(mItemList)
    }
}

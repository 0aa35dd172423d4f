/*
 * Builds and maintains the ordered list of card models for the home fortune screen and pushes each
 * change to the view. setItemModel decides which cards appear and in what order, from online
 * on/off config, a card order list stored in shared preferences and the QiFu shield flag. Each
 * requestItem* method fills one model from resources, a local chart calculation, an ad request or
 * a repository call, then asks the view to redraw just that card's position. Each model is one
 * lazily created instance that sits in mItemList and is changed in place later, so a reload
 * changes the object the adapter already holds. changeRecordModel reruns the loaders for the
 * default user record, and startAutoScroll and endAutoScroll drive a repeating scroll tick.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.common.fortune.base.manager.ShieldManager
import app.common.fortune.base.request.CeSuanAdManager
import app.common.fortune.base.request.HoroscopeRepository
import app.common.fortune.base.util.ActionConfig
import app.common.fortune.base.util.AstroUtils
import app.common.fortune.base.util.DateUtils
import app.common.fortune.base.util.GoodCommentManager
import app.common.fortune.base.util.OnlineConfigManager
import app.common.fortune.base.util.SpUtils
import app.common.fortune.core.adapter.main.home.horoscope.HomeHeaderData
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeUtilBinder
import app.common.fortune.core.adapter.main.home.horoscope.message.HomeHoroscopeRecommendMessageModel
import app.common.fortune.core.adapter.main.home.horoscope.resource.UtilItem
import app.common.fortune.core.mvp.view.HomeHoroscopeView
import app.common.fortune.plug.ziwei.adapter.GongZhiAdapter
import app.common.lunar.LunarConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import i.q.a.d.e_2
import i.q.a.i.a
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.bean.TouTingBean
import oms.mmc.fortunetelling.baselibrary.ext.createSkipModuleActionExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAlmanacBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAskTeacherBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeBZIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeConstellationBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeHotAnswersBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeGarraTixBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCalraVioBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCommentBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeResRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWMineBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeElreVanBinder
import oms.mmc.fortunetelling.corelibrary.bean.CardInfoBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeUtilBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeUtilNew
import oms.mmc.fortunetelling.corelibrary.bean.StarFortuneBean
import oms.mmc.fortunetelling.corelibrary.bean.TouchBean
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory

/**
 * @desc:首页_运势
 */
class HomeHoroscopePresenter : BaseSuperPresenter<HomeHoroscopeView>() {
    /**
     * List handed to the view by updateAdapterList; setItemModel clears and refills it, and every
     * single-card update finds its position here by model type.
     */
    private val mItemList: ArrayList<Any> by lazy { ArrayList<Any>() }
    /**
     * Both the guard against starting auto scroll twice and the loop condition of the running
     * scroll job.
     */
    private var startScroll = false
    /**
     * Job of the current scroll loop, kept so startAutoScroll can reuse a loop that is still alive
     * instead of launching a second one.
     */
    private var autoScrollJob: Job? = null

    /**
     * Each card model below is created once and reused across list rebuilds, so data filled before
     * a rebuild stays on the card after it.
     */
    private val mResRecommendModel by lazy { HomeHoroscopeResRecommendBinder.Item() }  // 用于顶部运势推荐
    private val mFortuneModel by lazy { HomeHoroscopeFortuneBinder.Item() } //整体运势
    private val mUtilModel by lazy { HomeHoroscopeUtilBinder.HomeHoroscopeUtilModel() } //常用工具
    private val mFreeAskModel by lazy { HomeHoroscopeAskTeacherBinder.Item() } //免费问
    private val mElreVanModel by lazy { HomeHoroscopeElreVanBinder.Item() } //紫微运势
    private val mStarFortuneModel by lazy { HomeHoroscopeConstellationBinder.Item() } //星座运势
    private val mAlmanacModel by lazy { HomeHoroscopeAlmanacBinder.Item() } //黄历运势
    private val mQiFuTaiModel by lazy { HomeHoroscopeQiFuTaiBinder.Item() } //祈福台运势
    private val mGarraTixModel by lazy { HomeHoroscopeGarraTixBinder.Item() } //灵签运势
    private val mNiceCeModel by lazy { HomeHoroscopeNiceCalraVioBinder.Item() } //测测运势
    private val mHotAnswersModel by lazy { HomeHoroscopeHotAnswersBinder.AnswersItem() } //热门解答运势
    private val mNiceCommentModel by lazy { HomeHoroscopeNiceCommentBinder.Item() } //好评运势
    private val mRecommendMessageModel by lazy { HomeHoroscopeRecommendMessageModel() } //消息推荐
    private val mHomeHoroscopeBZIntroduceModel by lazy { HomeHoroscopeBZIntroduceBinder.Item() } //八字介绍
    private val mHomeHoroscopeZWIntroduceModel by lazy { HomeHoroscopeZWIntroduceBinder.IntroduceItem() } //紫微介绍
    private val mHomeHoroscopeZWMineModel by lazy { HomeHoroscopeZWMineBinder.MineItem() }


    /**
     * Current page of recommended messages: set to 1 on refresh, incremented before a load-more
     * request and rolled back when that request fails.
     */
    var page = 1

    /**
     * Fills the top recommend card with a fixed list of header entries, four utility entries and
     * an online-configured banner, then redraws only that card.
     */
    fun requestItemResRecommendData() {
        val topList = ArrayList<HomeHeaderData.HomeHeaderItem>().apply {
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_bazipaipan),
                    getStringForResExt(R.string.lj_bazipaipan_second),
                    "https://img-fe.cdn.example/image/bf369a90591594-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_service_zwds),
                    getStringForResExt(R.string.lj_zwds_second),
                    "https://img-fe.cdn.example/image/c0fbba137a1cc3-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_shouxiangjiemi),
                    getStringForResExt(R.string.lj_shouxiangjiemi_second),
                    "https://img-fe.cdn.example/image/8137260ff451c6-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_xingzuobaogao),
                    getStringForResExt(R.string.lj_xingzuobaogao_second),
                    "https://img-fe.cdn.example/image/603fa5c83d618f-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_zhouyiyaogua),
                    getStringForResExt(R.string.lj_zhouyiyaogua_second),
                    "https://img-fe.cdn.example/image/5ec52ce345bc75-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_tarot_zhanpu),
                    getStringForResExt(R.string.lj_tarot_zhanpu_second),
                    "https://img-fe.cdn.example/image/aa0e73449eff84-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_service_zg_dream),
                    getStringForResExt(R.string.lj_service_zg_dream_second),
                    "https://img-fe.cdn.example/image/aba644cff29fea-90x90.png"
                )
            )
            add(
                HomeHeaderData.HomeHeaderItem(
                    getStringForResExt(R.string.lj_qiuqianduanshi),
                    getStringForResExt(R.string.lj_qiuqianduanshi_second),
                    "https://img-fe.cdn.example/image/4521a1032e44e7-90x90.png"
                )
            )
        }
        // All four bottom entries open the same ACTION_BAZIPAIPAN action and differ only in the
        // second argument passed to createSkipModuleActionExt, so their order here is the order
        // they are shown.
        val bottomList = ArrayList<UtilItem>().apply {
            add(
                UtilItem(
                    R.drawable.lj_plug_res_bg_yellow,
                    getStringForResExt(R.string.lj_home_bz_res_caiyunfenxi),
                    getStringForResExt(R.string.lj_home_bz_res_caiyunfenxi_des),
                    createSkipModuleActionExt(ActionConfig.ACTION_BAZIPAIPAN, "4"),
                )
            )
            add(
                UtilItem(
                    R.drawable.lj_plug_res_bg_pin,
                    getStringForResExt(R.string.lj_home_bz_res_yinyuanfenxi),
                    getStringForResExt(R.string.lj_home_bz_res_yinyuanfenxi_des),
                    createSkipModuleActionExt(ActionConfig.ACTION_BAZIPAIPAN, "1"),
                )
            )

            add(
                UtilItem(
                    R.drawable.lj_plug_res_bg_blue,
                    getStringForResExt(R.string.lj_home_bz_res_shiyefazhan),
                    getStringForResExt(R.string.lj_home_bz_res_shiyefazhan_des),
                    createSkipModuleActionExt(ActionConfig.ACTION_BAZIPAIPAN, "2"),
                )
            )
            add(
                UtilItem(
                    R.drawable.lj_plug_res_bg_org,
                    getStringForResExt(R.string.lj_home_bz_res_yunchenzouxiang),
                    getStringForResExt(R.string.lj_home_bz_res_yunchenzouxiang_des),
                    createSkipModuleActionExt(ActionConfig.ACTION_BAZIPAIPAN, "7"),
                )
            )
        }
        // Banner comes from online config under this key, with an empty default passed when
        // nothing is configured.
        val bean = OnlineConfigManager.getNormalImgBean("dramevex_shouye_bazisuanming_res", "")
        mResRecommendModel.apply {
            topBeanList = topList
            bottomBeanList = bottomList
            bannerNormalBean = bean
        }
        // indexOfFirst gives -1 when the card is not in the current list, and takeIf turns that
        // into null, so the view gets either a real position or null.
        mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeResRecommendBinder.Item }.takeIf { it >= 0 })
    }

    /**
     * 请求紫微运势
     */
    fun requestItemElreVanData(recordModel: RecordModel) {
        // Without an activity nothing changes; otherwise the record is stored before any parsing,
        // so the card is redrawn with the new record even when the chart calculation below fails.
        val context = mActivity ?: return
        mElreVanModel.setRecordModel(recordModel)

        // Any failure in the birthday parsing or chart calculation clears gwContent; the
        // card is still redrawn below with the new record.
        try {
            val dizhiArray = getStringArrayForResExt(oms.mmc.dramevex.plug.R.array.oms_mmc_di_zhi)
            //阳历转阴历
            val mLunarDate = LunarConverter.solarToLundar(DateUtils.strToCalendar(recordModel.birthday, "yyyyMMddHHmmss"))
            val mMingPan = MingGongFactory.getInstance(context).getMingPan(
                context, mLunarDate,
                if (recordModel.gender == "male") 1 else 0
            )
            // The palace at indexMingGong supplies the dizhi index used both for the
            // GongZhiAdapter lookup and to index dizhiArray, so an index outside the array throws
            // and ends in the catch block.
            val mMingGong = mMingPan.getGongData(mMingPan.indexMingGong)
            val gongadapter = GongZhiAdapter(context)
            val dz = mMingGong.dizhi
            val pozhu = gongadapter.getGongZhiData(0, dz)
            val des = context.getString(
                oms.mmc.dramevex.plug.R.string.elrevan_plug_analysis_info_title_gongwei,
                mMingGong.minggong,
                dizhiArray[dz]
            )
            // The card text is the formatted title followed directly by the looked-up palace text,
            // with no separator.
            mElreVanModel.gwContent = "$des$pozhu"
        } catch (e: Exception) {
            mElreVanModel.gwContent = ""
            e.printStackTrace()
        }

        mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeElreVanBinder.Item }.takeIf { it >= 0 })
    }

    /**
     * 请求整体运势数据
     */
    fun requestItemFortuneData(recordModel: RecordModel) {
        // All fetching and model updating happens in requestFortuneTask, run inside the coroutine
        // started by doUILaunch.
        doUILaunch({ requestFortuneTask(this@HomeHoroscopePresenter, recordModel) })
    }


    /**
     * 请求星座运势
     */
    fun requestItemStatFortuneData(recordModel: RecordModel) {
        doUILaunch({

            // The record and banner are set before the network call, so they reach the card even
            // if the request returns no content.
            mStarFortuneModel.apply {
                this.recordModel = recordModel
                bannerOnlineNormalImageBean = OnlineConfigManager.getNormalImgBean("dramevex_main_yunshi_xingzuo_ad", "")
            }

            val calendar = DateUtils.strToCalendar(recordModel.birthday, "yyyyMMddHHmmss")
            // The constellation id is derived from the same yyyyMMddHHmmss birthday and is the
            // only input of the request.
            val xzid = AstroUtils.getAstroCalendarId(calendar)

            // The request runs on the IO side and is awaited here; content is replaced only when
            // the response has non-null content, otherwise the previous text stays, and the card
            // is redrawn in both cases.
            val result = doIOAsyncAndAwait { statFortuneBeanTask(xzid) }
            val bean = result.getBean<StarFortuneBean>()
            bean?.content?.let { mStarFortuneModel.starFortuneContent = it }

            mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeConstellationBinder.Item }.takeIf { it >= 0 })
        })
    }

    /**
     * 请求黄历运势数据
     */
    fun requestItemAlmanacData() {
        // Skipped entirely when there is no activity, because requestAlmanacTask needs it.
        mActivity?.let { activity ->
            doUILaunch({
                requestAlmanacTask(activity, this@HomeHoroscopePresenter)
            })
        }
    }

    /**
     * 请求祈福台运势数据
     */
    fun requestItemQiFuTaiData() {
        // Same pattern as the almanac card: no activity, no request.
        mActivity?.let { activity ->
            doUILaunch({
                requestQiFuTaiTask(activity, this@HomeHoroscopePresenter)
            })
        }
    }

    /**
     * 请求灵签运势数据
     */
    fun requestItemGarraTixData() {
        // Same pattern again, handing the activity and this presenter to requestGarraTixTask.
        mActivity?.let { activity ->
            doUILaunch({
                requestGarraTixTask(activity, this@HomeHoroscopePresenter)
            })
        }
    }

    /**
     * 请求测测运势数据
     */
    fun requestItemNiceCeData() {
        if (mActivity == null) return
        // Only the first ad's material is used; a failed or empty result leaves the model
        // untouched and triggers no redraw.
        CeSuanAdManager.requestCalraVioAd(
            false,
            mActivity,
            "yunshi_tab-all"
        ) { isSuccess, list, _ ->
            if (isSuccess && list != null && list.isNotEmpty()) {
                mNiceCeModel.bean = list[0].material
                mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeNiceCalraVioBinder.Item }.takeIf { it >= 0 })
            }
        }
    }

    /**
     * 请求最新热门解答数据
     */
    fun requestItemHotAnswerData() {
        // The list from the response body is passed through even when it is null, and the card is
        // redrawn only from onSuccess.
        HoroscopeRepository.getInstance().getToutingList(object : e_2<TouTingBean>() {
            override fun onSuccess(response: a<TouTingBean>?) {
                mHotAnswersModel.setBean(response?.body()?.data?.list)
                mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeHotAnswersBinder.AnswersItem }.takeIf { it >= 0 })
            }
        }, false)
    }

    /**
     * 请求好评数据
     */
    fun requestItemNiceCommentData() {
        if (mActivity == null) return
        // The show flag is read again on every call, so the card follows the current good-comment
        // state without a list rebuild.
        mNiceCommentModel.setShowGoodComment(GoodCommentManager.getInstance().getIsNeedShowHaoPing(mActivity))
        mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeNiceCommentBinder.Item }.takeIf { it >= 0 })
    }

    /**
     * 请求消息推荐
     * @param isRefresh:是否是刷新操作的请求，
     */
    fun requestItemRecommendMessageData(isRefresh: Boolean = true) {


        // Page is moved before the request is sent; for example after a refresh page is 1, two
        // load-mores send pages 2 and 3, and a failed third load-more sends 4 and then rolls back
        // to 3.
        if (isRefresh) {
            page = 1 // 重置界面为第1页
        } else {
            page += 1 // 加载下一页数据
        }
        mRecommendMessageModel.tag = getStringForResExt(R.string.dramevex_tab_recommend)

        // Fixed value passed as the second argument of requestClassRoom on every page.
        val ticks = 2

        HoroscopeRepository.getInstance().requestClassRoom(page, ticks, object : e_2<TouchBean>() {

            // On a refresh, cached data goes through the same path as a network success, so the
            // cached list shows first and the network response replaces it.
            override fun onCacheSuccess(response: a<TouchBean>?) {
                super.onCacheSuccess(response)
                if (isRefresh) onSuccess(response)
            }

            // Rolling the page back means the next load-more asks for the same page again; the
            // view is told to finish loading with code 1.
            override fun onError(response: a<TouchBean>?) {
                super.onError(response)

                if (isRefresh) page = 1 // 重置界面为第1页
                else page -= 1

                mView?.finishLoadMore(1)
            }

            // Runs after both success and error, so the message card is redrawn whatever the
            // outcome.
            override fun onFinish() {
                super.onFinish()
                mView?.updateAdapterItem(mItemList.indexOfFirst { it is HomeHoroscopeRecommendMessageModel }.takeIf { it >= 0 })
            }

            override fun onSuccess(response: a<TouchBean>?) {

                // A missing body or a null item list ends loading with code 1 and leaves the
                // current list as it is.
                val item = response?.body()
                if (item?.items == null) {
                    mView?.finishLoadMore(1)
                } else {
                    // A refresh replaces the whole list, while a load-more appends to the existing
                    // one; if no list exists yet, the append does nothing.
                    if (isRefresh) {
                        mRecommendMessageModel.touchList = item.items
                    } else {
                        mRecommendMessageModel.touchList?.addAll(item.items)
                    }

                    // A page with fewer than 20 items ends loading with code 2, a full page with
                    // code 0; for example 12 items give 2 and 20 give 0.
                    if (item.items.size < 20) {
                        mView?.finishLoadMore(2)
                    } else {
                        mView?.finishLoadMore(0)
                    }
                }

            }
        })


    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {

        // A second call while scrolling is on returns at once and launches nothing.
        if (startScroll) return

        startScroll = true
        // endAutoScroll only clears the flag, so a loop can still be inside its delay; if start is
        // called again then, that live job is kept and keeps looping because the flag is true
        // again.
        if (autoScrollJob == null || !autoScrollJob!!.isActive) {
            autoScrollJob = doUILaunch({
                while (startScroll) {
                    // One scroll step every 5000 ms, checked against the flag only after the step.
                    delay(5000)
                    mView?.startAutoScroll()
                }
            })
        }
    }

    /**
     * 结束自动滚动
     */
    fun endAutoScroll() {
        // The job is not cancelled here; the loop stops at its next flag check, which comes after
        // the pending delay and one more scroll call.
        startScroll = false
    }

    /**
     * While QiFu is shielded the tool list comes from data.new, otherwise from data.pray; a value
     * that is not a MutableList casts to null, and nothing is redrawn when data itself is null.
     */
    fun requestUtilPlusData() {
        doUILaunch({
            val result = doIOAsyncAndAwait { utilPlusResultTask() }
            val bean = result.getBean<HomeUtilBean>()
            val data = bean?.data
            if (data != null) {
                if (ShieldManager.isShieldQiFu()) {
                    mUtilModel.setUtilList(data.new as? MutableList<HomeUtilNew>)
                }else{
                    mUtilModel.setUtilList(data.pray as? MutableList<HomeUtilNew>)
                }
                updateAdapterItem<HomeHoroscopeUtilBinder.HomeHoroscopeUtilModel>()
            }
        })
    }

    /**
     * The tool card task runs first and the tool card is redrawn after it, both inside the same
     * coroutine; nothing happens without an activity.
     */
    fun requestToolCard(recordModel: RecordModel) {
        mActivity?.let {
            doUILaunch({
                requestToolCardTask(this@HomeHoroscopePresenter, recordModel)
                updateAdapterItem<HomeHoroscopeUtilBinder.HomeHoroscopeUtilModel>()
            })
        }
    }

    /**
     * The shield flag decides which cards exist and which tool list is used, so the list is
     * rebuilt and both affected cards are reloaded.
     */
    fun updateShieldQFStatus() {
        setItemModel()
        requestItemResRecommendData()
        requestUtilPlusData()
    }

    /**
     * Card order is fixed: recommend, BZ intro, fortune, tools when enabled, the two ZW cards, the
     * config-ordered cards, NiceCe, hot answers and the optional good-comment card; clearing first
     * keeps repeated calls from duplicating cards.
     */
    fun setItemModel() {
        doUILaunch({
            mItemList.clear()

            mItemList.add(mResRecommendModel)
            mItemList.add(mHomeHoroscopeBZIntroduceModel)
            mItemList.add(mFortuneModel)
            val isShowUtilTab =
                OnlineConfigManager.getOnOffConfig(OnlineConfigManager.ConfigType.TYPE_CARD, "tools", true)
            if (isShowUtilTab) {
                mItemList.add(mUtilModel)
            }
            // 紫微
            mItemList.add(mHomeHoroscopeZWMineModel)
            mItemList.add(mHomeHoroscopeZWIntroduceModel)
            // 免费问
            OnlineConfigManager.getOnOffConfig(OnlineConfigManager.ConfigType.TYPE_CARD, "freeAsk", true)
            // 紫微测算
            OnlineConfigManager.getOnOffConfig(OnlineConfigManager.ConfigType.TYPE_CARD, "elrevan", true)
            // load Card Info
            loadCardInfoList().forEachIndexed { _, model ->
                when {

                    model.sign == 3 && model.isShow -> mItemList.add(mStarFortuneModel)
                    model.sign == 1 && model.isShow -> mItemList.add(mAlmanacModel)
                    // The QiFuTai and GarraTix cards are left out while QiFu is shielded, even if
                    // they are set to show.
                    model.sign == 2 && model.isShow -> {
                        if (!ShieldManager.isShieldQiFu()) {
                            mItemList.add(mQiFuTaiModel)
                        }
                    }
                    model.sign == 13 && model.isShow -> {
                        if (!ShieldManager.isShieldQiFu()) {
                            mItemList.add(mGarraTixModel)
                        }
                    }
                }
            }

            mItemList.add(mNiceCeModel)
            mItemList.add(mHotAnswersModel)

            // The good-comment card is shown when the stored value is true or unset, since the
            // default is true; a stored value that is not a Boolean also leaves it out.
            if ((SpUtils.get(mActivity, GoodCommentManager.SP_KEY, true) as? Boolean) == true) {
                mItemList.add(mNiceCommentModel)
            }


            // The whole list is pushed to the view here; the single-card updates only redraw
            // positions inside it.
            mView?.updateAdapterList(mItemList)
        })
    }

    /**
     * Each default entry holds a sign, a title, a sort number and a show flag, and the defaults
     * are already in number order 1, 3, 4, 5.
     */
    private fun loadCardInfoList(): List<CardInfoBean> {
        val cardList = ArrayList<CardInfoBean>().apply {
            add(CardInfoBean(3, getStringForResExt(R.string.dramevex_yuncheng_zingzuo), 1, true))
            add(CardInfoBean(1, getStringForResExt(R.string.dramevex_yuncheng_belnetor), 3, true))
            add(CardInfoBean(2, getStringForResExt(R.string.dramevex_yuncheng_qifutai), 4, true))
            add(CardInfoBean(13, getStringForResExt(R.string.dramevex_garratix), 5, true))
        }
        try {
            val cacheStr = SpUtils.get(mActivity, "CARD_LIST_SP_3", "")
            // The defaults are stored only while the key is empty; after that the stored list is
            // used and these defaults no longer apply.
            if (cacheStr == "") {
                SpUtils.put(mActivity, "CARD_LIST_SP_3", Gson().toJson(cardList))
            } else {
                val cache = Gson().fromJson<ArrayList<CardInfoBean>>(
                    cacheStr as String,
                    object : TypeToken<ArrayList<CardInfoBean>?>() {}.type
                )
                // A null or empty stored list keeps the defaults; a parse exception is caught
                // below and also returns the defaults.
                if (cache != null && cache.isNotEmpty()) {
                    cardList.clear()
                    cardList.addAll(cache)
                }
            }
            // Sorting by number is what sets the display order of these cards in setItemModel.
            cardList.sortWith(CardNumberComparator)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cardList
    }

    /**
     * Orders cards by ascending number, so lower numbers appear higher on the screen.
     */
    object CardNumberComparator : Comparator<CardInfoBean> {
        override fun compare(o1: CardInfoBean, o2: CardInfoBean): Int {
            return if (o1.number < o2.number) -1 else 1
        }
    }

    /**
     * Every card loader runs again for the default user record; the record-based loaders get that
     * record, the others reload their own data.
     */
    fun changeRecordModel() {
        LJUserManage.getDefaultUserRecord().let {
            requestItemFortuneData(it)
            requestItemElreVanData(it)
            requestItemStatFortuneData(it)
            requestItemAlmanacData()
            requestItemQiFuTaiData()
            requestItemGarraTixData()
            requestItemNiceCeData()
            requestItemHotAnswerData()
            requestItemNiceCommentData()
            requestItemResRecommendData()
            requestUtilPlusData()
            requestToolCard(it)
        }
    }

    /**
     * Same position lookup as the inline calls above, with the model type given as the reified
     * type argument.
     */
    private inline fun <reified T> updateAdapterItem() {
        mView?.updateAdapterItem(mItemList.indexOfFirst { it is T }.takeIf { it >= 0 })
    }


}

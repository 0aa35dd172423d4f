package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import app.login.MsgHandler
import oms.mmc.centerservice.bean.MoreUtilData
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.util.RatingManager
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeDateBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCommentBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFHotRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQfResBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQuestionRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResImgAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeMineBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeUtilBinder

/**
 * 首页祈福页 VM: the top list (date card, resource tiles) and the page items with one tab title each.
 */
class HomeQFRecommendVM : BaseSuperXViewModel() {

    /** Page items, in the order of liveTabList. */
    val liveItemList = MutableLiveData<List<Any?>>()

    /** Date card and resource tiles above the tabs. */
    val liveTopList = MutableLiveData<List<Any?>>()

    /** Tab titles, one per page item. */
    val liveTabList = MutableLiveData<MutableList<String>>()

    /**
     * Loads the resource list, the hot recommend, the more-tools list and the record's tool cards one
     * after another, then rebuilds the three lists; the callback runs once all are set.
     */
    fun refreshData(callback: (() -> Unit)? = null) {
        doUILaunchX {
            val record = LJUserManage.getDefaultUserRecord()
            val resBean = doAsync { requestHomeResResult() }.await().bean?.data
            val hotBean = doAsync { hotRecommendResult() }.await().bean?.data?.recommend
            val moreUtil = doAsync { moreUtilResult() }.await().bean?.data
            val toolCard = doAsync { requestToolCard(record) }.await().bean?.data

            val topList = arrayListOf<Any?>()
            topList.add(HomeDateBinder.Item(record.name, resBean?.ddzj?.title, resBean?.ddzj?.desc, record.gender == "male"))
            resBean?.ddzj?.let { ddzj ->
                val list = ddzj.list?.map { HomeResImgAdapter.Item(it.icon, it.action, it.title) }
                topList.add(HomeQfResBinder.HomeQfResItem(list, ddzj.title, ddzj.desc))
            }

            val itemList = arrayListOf<Any?>()
            val tabList = arrayListOf<String>()
            // Only items with a title are added, so each tab lines up with its item.
            fun add(title: String?, item: Any) {
                if (title.isNullOrEmpty()) return
                tabList.add(title)
                itemList.add(item)
            }
            hotBean?.let { add(it.title, HomeQFHotRecommendBinder.HomeQFHotRecommendItem(it, it.title, it.desc)) }
            resBean?.wdgj?.let { add(it.title, HoroscopeUtilBinder.HoroscopeUtilItem(it.list, it.title, it.desc)) }
            resBean?.jjfn?.let { add(it.title, HoroscopeUtilBinder.HoroscopeUtilItem(it.list, it.title, it.desc, true)) }
            resBean?.gdjd?.let { add(it.title, HoroscopeUtilBinder.HoroscopeUtilItem(it.list, it.title, it.desc)) }
            if (!SuperShieldManage.isShieldQiFu()) {
                val qf = qiFuTaiItem()
                add(qf.title, qf)
            }
            toolCard?.fenxiCard?.takeIf { it.isNotEmpty() }?.let {
                val title = R.string.lj_core_home_qf_question.getStringForResExt()
                add(title, HomeQuestionRecommendBinder.HomeQuestionItem(title, record.name, it))
            }
            toolCard?.elrevanCard?.list?.takeIf { it.isNotEmpty() }?.let {
                val title = R.string.lj_core_home_qf_mine.getStringForResExt()
                add(title, HoroscopeMineBinder.HoroscopeMineItem(title, record.name ?: "", it))
            }
            moreUtil?.forEach { data: MoreUtilData ->
                add(data.title, HoroscopeUtilBinder.HoroscopeUtilItem(data.list, data.title, data.desc))
            }
            commentItem()?.takeIf { it.isShowGoodComment }
                ?.let { add(R.string.lj_core_home_qf_comment.getStringForResExt(), it) }

            liveTabList.value = tabList
            liveTopList.value = topList
            liveItemList.value = itemList
            callback?.invoke()
        }
    }

    /** The merit line changed: the QiFuTai card is rebuilt from the stored last offering. */
    fun refreshQFData() {
        replaceItem<HomeHoroscopeQiFuTaiBinder.Item>(if (SuperShieldManage.isShieldQiFu()) null else qiFuTaiItem())
    }

    /** A rating was given: the comment card is shown or hidden again. */
    fun refreshHaoPingData() {
        replaceItem<HomeHoroscopeNiceCommentBinder.Item>(commentItem() ?: HomeHoroscopeNiceCommentBinder.Item(false))
    }

    private inline fun <reified T> replaceItem(item: Any?) {
        val list = liveItemList.value ?: return
        val index = list.indexOfFirst { it is T }
        if (index < 0 || item == null) return
        liveItemList.value = list.toMutableList().apply { set(index, item) }
    }

    /** The last offering as the QiFu screen stores it, keyed by the user id. */
    private fun qiFuTaiItem(): HomeHoroscopeQiFuTaiBinder.Item {
        val context = getActivity()
        val userId = MsgHandler.getMsgHandler().userId
        val name = PreferenceUtils.get(context, "qifutai_last_daxian_name2$userId", "") as? String
        val type = PreferenceUtils.get(context, "qifutai_last_daxian_type$userId", "") as? String
        val totalDay = PreferenceUtils.get(context, "qifutai_last_daxian_total_day$userId", 0) as? Int ?: 0
        val continueDay = PreferenceUtils.get(context, "qifutai_last_daxian_continue_day$userId", 0) as? Int ?: 0
        val url = PreferenceUtils.get(context, "qifutai_last_daxian_url$userId", "") as? String
        return HomeHoroscopeQiFuTaiBinder.Item(
            title = R.string.lj_core_home_qf_qifutai.getStringForResExt(),
            godName = if (name.isNullOrEmpty()) null else "【$name】",
            godAllDay = totalDay.toString(),
            godContinueDay = continueDay.toString(),
            godDesc = type,
            godImg = url
        )
    }

    /** Shown while the rating prompt is still wanted; null without an activity. */
    private fun commentItem(): HomeHoroscopeNiceCommentBinder.Item? {
        val activity = getActivity() ?: return null
        return HomeHoroscopeNiceCommentBinder.Item(RatingManager.getInstance().getIsNeedShowHaoPing(activity))
    }
}

package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.HomeAskDynamicBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.HomeAskTopBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.ResAreaAdapter
import oms.mmc.lib_im.TIMManager
import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.ask.adapter.HomeCourseBinder
import oms.mmc.liba_power.ask.adapter.HomeRecommendCourseBinder
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

/**
 * 首页-问 的 vm：顶部（banner、金刚区、老师消息、热门问题）、推荐老师（上拉加载更多）、推荐课程、问答动态（点击加载更多）
 */
class HomeAskVM : BaseSuperXViewModel() {

    val liveItemList = MutableLiveData<MutableList<Any>>(arrayListOf())
    val liveIsShowSubmit = MutableLiveData(false)

    /**
     * Position of a row changed in place; the list redraws only that row.
     */
    val liveNotifyIndex = MutableLiveData<Int>()

    /** 推荐老师：已加载到的页码与每页条数 */
    var page = 1
    var size = PAGE_SIZE

    /** 问答动态：已加载到的页码与每页条数 */
    var pageNo = 1
    var pageSize = PAGE_SIZE

    private val topItem = HomeAskTopBinder.Item()
    private val dynamicItem = HomeAskDynamicBinder.Item(null, null)
    private var conversationListener: V2TIMConversationListener? = null

    /**
     * Shows the latest teacher conversation in the top block and keeps it current.
     */
    fun initMessage() {
        if (conversationListener == null) {
            conversationListener = object : V2TIMConversationListener() {
                override fun onNewConversation(conversations: MutableList<V2TIMConversation>) {
                    showTeacherMessage(conversations)
                }

                override fun onConversationChanged(conversations: MutableList<V2TIMConversation>) {
                    showTeacherMessage(conversations)
                }
            }
            V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        }
        if (!LoginManage.isLogin()) return
        V2TIMManager.getConversationManager().getConversationList(0, 1,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    showTeacherMessage(result.conversationList)
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    private fun showTeacherMessage(conversations: List<V2TIMConversation>?) {
        val latest = TIMManager.filterSystemMessage(conversations)?.firstOrNull() ?: return
        topItem.teacherMessageItem = HomeAskTopBinder.TeacherMessageItem(latest)
        notifyItem(topItem)
    }

    /**
     * Loads the page from its first page. The callback gets the load view's type (1 content, 0 empty,
     * -1 error), the refresh layout's state (RefreshStateHelper) and an error message.
     */
    fun requestData(callback: (Int, Int, String?) -> Unit) {
        page = 1
        pageNo = 1
        doUILaunchX({
            val res = doIOAsyncAndAwaitX { homeResResult() }
            val hot = doIOAsyncAndAwaitX { hotQuestionResult() }
            val teachers = HomeAskVMRequestDataTeacherResult(this@HomeAskVM)()
            val courses = doIOAsyncAndAwaitX { CourseRecommendRequest().request() }
            val dynamic = doIOAsyncAndAwaitX { requestDynamicResult() }

            res.bean?.data?.let { bean ->
                topItem.bannerList = bean.db_banner?.list?.map {
                    HomeAskTopBinder.BannerChildItem(it.detail_img ?: it.icon, it.action)
                }
                topItem.areaList = bean.jingangqu?.list?.map { ResAreaAdapter.Item(it.title, it.icon, it.action) }
            }
            hot.data?.data?.let { list ->
                topItem.questionList = list.map { HomeAskTopBinder.QuestionChildItem(it.cate_name, it.cate_sign, it.list) }
            }

            val itemList = arrayListOf<Any>(topItem)
            val teacherList = teachers.data?.data
            HomeAskTeacherSectionAdder(itemList).invoke(teacherList ?: emptyList())
            courses.bean?.data?.takeIf { it.isNotEmpty() }?.let { list ->
                itemList.add(HomeRecommendCourseBinder.HomeRecommendCourseItem(
                    list.map { HomeCourseBinder.HomeCourseItem(it) }.toMutableList(),
                    getStringForResExt(R.string.lj_core_home_ask_course_title)))
            }
            val dynamicList = dynamic.bean?.data?.list
            dynamicItem.title = getStringForResExt(R.string.lj_core_home_ask_dynamic_title)
            dynamicItem.list = dynamicList
            dynamicItem.showLoadState = if ((dynamicList?.size ?: 0) >= pageSize) 1 else 0
            if (!dynamicList.isNullOrEmpty()) itemList.add(dynamicItem)
            liveItemList.value = itemList

            val failed = !res.isSuccess && teacherList == null && dynamicList == null
            val type = when {
                failed -> -1
                itemList.size > 1 || !topItem.bannerList.isNullOrEmpty() || !topItem.areaList.isNullOrEmpty() -> 1
                else -> 0
            }
            callback(type, RefreshStateHelper.refreshResultConvert(true, size, teacherList), if (failed) res.msg else null)
        })
    }

    /**
     * Appends the next page of recommended teachers; the callback gets the refresh layout's state
     * and an error message.
     */
    fun loadMoreRecommendTeacherData(callback: ((Int, String?) -> Unit)? = null) {
        val lastPage = page
        page = lastPage + 1
        doUILaunchX({
            val result = RecommendTeacherRequest(this@HomeAskVM).request()
            val list: List<HomeAskRecommendTeacherBean>? = result.data?.data
            RefreshStateHelper.refreshPageConvert(false, page, size, list, result.msg) { refreshType, nextPage, data, message ->
                HomeAskVMRecommendTeacherCallback(this@HomeAskVM, callback)
                    .invoke(refreshType, if (data == null) lastPage else nextPage, data, message ?: "")
            }
        })
    }

    /**
     * Appends the next page of the question feed below its list.
     */
    fun loadMoreDynamicData() {
        if (dynamicItem.showLoadState == 2) return
        pageNo++
        dynamicItem.showLoadState = 2
        notifyItem(dynamicItem)
        doUILaunchX({
            val result = doIOAsyncAndAwaitX { requestDynamicResult() }
            val more = result.bean?.data?.list
            if (more == null) {
                pageNo--
                dynamicItem.showLoadState = 1
            } else {
                dynamicItem.list = (dynamicItem.list ?: emptyList()) + more
                dynamicItem.showLoadState = if (more.size >= pageSize) 1 else 0
            }
            notifyItem(dynamicItem)
        })
    }

    /**
     * The ask button floats once the top block has scrolled out of sight.
     */
    fun checkOnShowFloatingBtn(firstVisiblePosition: Int?) {
        val show = (firstVisiblePosition ?: 0) > 0
        if (liveIsShowSubmit.value != show) {
            liveIsShowSubmit.value = show
        }
    }

    private fun notifyItem(item: Any) {
        val index = liveItemList.value?.indexOf(item) ?: -1
        if (index >= 0) {
            liveNotifyIndex.value = index
        }
    }

    override fun onCleared() {
        conversationListener?.let {
            V2TIMManager.getConversationManager().removeConversationListener(it)
        }
        conversationListener = null
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}

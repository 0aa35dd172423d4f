/*
 * Drives the chat room home screen. It loads header info, a popularity ranking, an image banner
 * and a paged list of user voice posts through MainFragmentPresenter, and renders each answer in
 * the matching ChatMasterMainView callback. initData fires the requests. The header callback
 * builds the category tabs in mTabList and then asks the presenter for teacher groups, which
 * requestRecommendTeacherDataFinish stores and showTeacherList displays per tab. Pull-to-refresh
 * clears the accumulated lists and paging counters before calling initData again, while load-more
 * asks for further voice pages until currentPage passes totalPage. Clicks on teachers, ranked
 * entries and voice posts open the teacher detail screen with request code 100, and coming back
 * from it shows a follow-up dialog.
 */
package oms.mmc.app.chat_room.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import calravio.talvavan.com.lib.model.CalraVioEntity
import calravio.talvavan.com.lib.weight.CanDragLayout
import com.google.gson.Gson
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.DepthPageTransformer
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.chat_fragment_main.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatFindMasterActivity
import oms.mmc.app.chat_room.activity.ChatFreeAskUserInfoActivity
import oms.mmc.app.chat_room.activity.ChatMasterDescActivity
import oms.mmc.app.chat_room.activity.ChatMasterRankActivity
import oms.mmc.app.chat_room.activity.ChatSearchActivity
import oms.mmc.app.chat_room.bean.ChatHomeHeadInfoData
import oms.mmc.app.chat_room.bean.ChatHomeHeadInfoTop
import oms.mmc.app.chat_room.bean.ChatRankListBean
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherChild
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherHomeItem
import oms.mmc.app.chat_room.bean.ChatUserHeartSoundChildData
import oms.mmc.app.chat_room.bean.ChatUserHeartSoundUserHeartData
import oms.mmc.app.chat_room.bean.Popularity
import oms.mmc.app.chat_room.dialog.ChatSecondBackDialog
import oms.mmc.app.chat_room.presenter.MainFragmentPresenter
import oms.mmc.app.chat_room.utils.GlideImageLoader
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt
import oms.mmc.fortunetelling.baselibrary.ext.setRoundExt
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.adapter.ChatCategoryAdapter
import oms.mmc.app.chat_room.adapter.ChatSoundAdapter
import oms.mmc.app.chat_room.adapter.ChatTeacherAdapter
import app.chatroom.ChatMasterMainView
import baseadapter.OnItemClickListener
import oms.mmc.app.chat_room.utils.FantiSettings
import oms.mmc.app.chat_room.utils.AnalyticsHelper
import oms.mmc.centerservice.manage.SuperShieldManage as ShieldManager
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as PluginActions
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator as WebHelper
import util.DensityUtils

/**
 * Acts as the presenter's view (ChatMasterMainView) and as the shared click handler for the header
 * cards, rank entries and title icons. Its state lives in plain mutable fields that the presenter
 * callbacks fill and the listeners read.
 */
class ChatMasterMainFragment : BaseSuperFragment(), ChatMasterMainView, View.OnClickListener {
    /**
     * 接口数据
     */
    var mRecommentList: List<ChatRecommendTeacherChild>? = null
    var categoryAdapter: ChatCategoryAdapter? = null
    var soundAdapter: ChatSoundAdapter? = null
    /**
     * Index into mRecommendTeacherHomeItemList of the selected tab. It stays unchanged when a tab
     * tap is ignored, and showTeacherList(null) reuses it.
     */
    var currentTabIndex: Int = 0
    var teacherAdapter: ChatTeacherAdapter? = null
    var secondBackDialog: ChatSecondBackDialog? = null
    var mChatHomeHeadInfoData: ChatHomeHeadInfoData? = null
    /**
     * Set once the user taps the float close button. From then on the scroll listener no longer
     * toggles iv_xuanfu, so the float stays hidden.
     */
    var floatClosed = false
    /**
     * The first three ranking entries, kept so the rank row clicks can read nickname and uid. Each
     * click handler returns early while its entry is null.
     */
    var rankOnePopularity: Popularity? = null
    var rankTwoPopularity: Popularity? = null
    var rankThreePopularity: Popularity? = null

    /**
     * Created on first access. getPresenters and getPresenter both hand out this same instance.
     */
    private val mPresenter by lazy { MainFragmentPresenter() }
    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_main
    }

    override fun getPresenters(): MutableList<Any>? {
        return mutableListOf(getPresenter()).toMutableList()
    }

    fun getPresenter(): MainFragmentPresenter {
        return mPresenter
    }

    /**
     * Starts the four independent requests, whose answers come back in the view callbacks below.
     * finishRefresh is called right after issuing them, so the refresh indicator does not wait for
     * any response.
     */
    override fun initData() {
        getPresenter().requestHeadInfo()
        getPresenter().requestHeartList()
        getPresenter().requestRankList()
        getPresenter().requestHomeBanner()
        vSrlRefresh?.finishRefresh()
    }

    override fun initListener() {
        vTvRankMore.setOnClickListener(this)
        vTvRankMore.setOnClickListener(this)
        vClFreeAsk.setOnClickListener(this)
        vClFindMaster.setOnClickListener(this)
        queryRankTwoLl.setOnClickListener(this)
        queryRankOneLl.setOnClickListener(this)
        queryRankThreeLl.setOnClickListener(this)
        vIvMainSearcher.setOnClickListener(this)
        vIvMainMessage.setOnClickListener(this)
        // Category icon tap: position indexes mClazzIconList, which categoryAdapter was built on,
        // and the category id is passed on as "clazzId".
        categoryAdapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                StatUtils.onEvent("问大师-中间icon切换：v1050wds_sy_icon")
                val bean = mClazzIconList[position]
                AnalyticsHelper.clickEventForYQWType(bean.name)
                sendToActivity(ChatFindMasterActivity::class.java).put(
                    "clazzId",
                    bean.id
                ).go()
            }
        })
        soundAdapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                // Guards against a position past the end of mUserSoundList, which refresh empties
                // and requestUserHeartSoundSuccess refills.
                if (position < mUserSoundList.size) {
                    AnalyticsHelper.clickEventForYQWVoiceUser(
                        mUserSoundList[position].teacher?.nickname,
                        mUserSoundList[position].objid
                    )
                    sendToActivityForResult(ChatMasterDescActivity::class.java, -1, 100).put(
                        "uid",
                        mUserSoundList[position].objid
                    ).go()
                }
            }

        })
        /**
         * 设置切换老师tab键
         */
        vRgRecommend.setOnCheckedChangeListener { _, checkedId ->
            StatUtils.onEvent("问大师-老师切换：v1050wds_sy_laoshi_type")
            // Maps each radio button to a tab index from 0 to 4. A button is ignored when mTabList
            // has too few categories: with 3 categories, a tap on vRbWealth (index 3) returns
            // without changing currentTabIndex.
            if (checkedId == R.id.vRbEmotion) {
                if (mTabList.size < 1) {
                    return@setOnCheckedChangeListener
                }
                showTeacherList(0)
            } else if (checkedId == R.id.vRbBusiness) {
                if (mTabList.size < 2) {
                    return@setOnCheckedChangeListener
                }
                showTeacherList(1)
            } else if (checkedId == R.id.vRbFengshui) {
                if (mTabList.size < 3) {
                    return@setOnCheckedChangeListener
                }
                showTeacherList(2)
            } else if (checkedId == R.id.vRbWealth) {
                if (mTabList.size < 4) {
                    return@setOnCheckedChangeListener
                }
                showTeacherList(3)
            } else if (checkedId == R.id.vRbOther) {
                if (mTabList.size < 5) {
                    return@setOnCheckedChangeListener
                }
                showTeacherList(4)
            }
        }
        vNslMainChat.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // Unless the user closed it, the float icon shows only after scrolling at least
                // 100dp, converted to pixels for this device.
                if (!floatClosed) {
                    if (scrollY < DensityUtils.dipTopx(context, 100f)) {
                        iv_xuanfu.visibility = View.GONE
                    } else {
                        iv_xuanfu.visibility = View.VISIBLE
                    }
                }
                // Fades the title background in over the first 500 px of scroll. For example,
                // scrollY 250 gives alpha 250 / 500 = 0.5, and anything from 500 up stays fully
                // opaque.
                if (scrollY <= 0) {   //设置标题背景的透明度
                    vIvMainTitleBg.alpha = 0f
                } else if (scrollY in 1..499) {   //滑动距离小于500
                    val scale: Float = scrollY / 500f
                    vIvMainTitleBg.alpha = scale
                } else {
                    vIvMainTitleBg.alpha = 1f
                }

            }
        })
        canDragLayout.setOnDragLayoutClickListener(object :
            CanDragLayout.OnDragLayoutClickListener {
            override fun onClick() {
                AnalyticsHelper.clickEventForYQWSuspendBtn()
                sendToActivity(ChatFreeAskUserInfoActivity::class.java).go()
            }
        })
        vImgFloatClose.setOnClickListener {
            iv_xuanfu.visibility = View.GONE
            floatClosed = true
        }
        vTvRecommendMore.setOnClickListener {
            sendToActivity(ChatFindMasterActivity::class.java).go()
        }
        // Resets paging to the unknown state (totalPage -1) and empties the voice list and teacher
        // groups before reloading. Otherwise requestUserHeartSoundSuccess would append the fresh
        // first page after the old items.
        vSrlRefresh.setOnRefreshListener {
            currentPage = 1
            totalPage = -1
            mRecommendTeacherHomeItemList.clear()
            mUserSoundList.clear()
            initData()
        }
        vSrlRefresh.setOnLoadMoreListener {
            // totalPage -1 means no page count has arrived yet, so loading continues. With
            // total_page 3, currentPage reaches 4 after the third page, and the next load-more
            // ends with no more data instead of requesting again.
            if (totalPage != -1 && currentPage > totalPage) {
                vSrlRefresh.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            getPresenter().requestHeartList(currentPage)
        }
        vIvMainSearcher.dealClickExt {
            StatUtils.onEvent("V950_qifu_sousuo_click")
            AnalyticsHelper.clickEventForSearch("咨询")
            BaseLingJiApplication.getApp().getPluginService()
                .openModule(getContext(), PluginActions.ACTION_MAIN_SEARCH, "")
        }
        vIvMainMessage.dealClickExt {
            StatUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            // Records the current time as the last message check and clears the stored message
            // flag before hiding the red dot and opening the message module.
            FantiSettings.getSettings().let {
                it.lastCheckMessageRedPointTime = System.currentTimeMillis()
                it.lastMessageData =false
            }
            setMessageStatus(false)
            AnalyticsHelper.clickEventForMessage("咨询")
            BaseLingJiApplication.getApp().getPluginService()
                .openModule(getContext(), PluginActions.ACTION_MAIN_MESSAGE, "")
        }
        // The listener is registered under this class name, and onDestroyView removes it with the
        // same key.
        ShieldManager.addShieldQiFuStatusListener(
            ChatMasterMainFragment::class.java.name,
            object : ShieldQiFuStatusListener {
                // Reads the shield state from ShieldManager instead of the isShield argument to
                // decide whether the search icon shows.
                override fun shieldQiFuStatusChange(isShield: Boolean) {
                    vIvMainSearcher.visibility = if (ShieldManager.isShieldQiFu()) View.GONE else View.VISIBLE
                }
            })
        teacherAdapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                // Does nothing until showTeacherList has set mRecommentList. position indexes that
                // list directly, so it relies on the adapter showing the same list.
                mRecommentList?.apply {
                    AnalyticsHelper.clickEventForYQWTeacherRecommend(
                        this[position].nickname,
                        this[position].answer_id
                    )
                    StatUtils.onEvent("问大师-立即咨询：v1050wds_sy_laoshi_type_ljzx")
                    sendToActivityForResult(ChatMasterDescActivity::class.java, -1, 100).put(
                        "uid",
                        this[position].answer_id
                    ).go()
                }

            }
        })
        // Opens the first top_banner entry's detail_url, the same entry whose banner_url
        // requestHeadInfoSucccess loads into this image. It does nothing before header info
        // arrives or when top_banner is empty.
        vImgHeadBanner.dealClickExt {
            activity?.let { activity ->
                mChatHomeHeadInfoData?.apply {
                    if (top_banner != null && !top_banner.isNullOrEmpty()) {
                        AnalyticsHelper.clickEventForYQWBanner("问老师banner", top_banner[0].detail_url)
                        StatUtils.onEvent("问大师-顶部banner点击：v1050wds_sy_banner")
                        WebHelper.sendToWeb(activity, top_banner[0].detail_url)
                    }
                }
            }

        }

    }

    /**
     * Builds the three RecyclerViews only when the fragment is attached to an activity.
     * categoryAdapter and soundAdapter wrap the fragment's own mClazzIconList and mUserSoundList,
     * while teacherAdapter starts on an empty list and gets data through upData.
     */
    override fun initView() {
        vSrlRefresh?.setEnableLoadMore(true)
        activity?.let {
            // Five columns, so the category icons lay out in rows of five.
            val gridLayoutManager = GridLayoutManager(it, 5)
            categoryAdapter = ChatCategoryAdapter(it, mClazzIconList)
            vRvRecommend.layoutManager = gridLayoutManager
            vRvRecommend.adapter = categoryAdapter

            vRvRecommendTeacher.layoutManager = LinearLayoutManager(it)
            val mutableListOf = mutableListOf<ChatRecommendTeacherChild>()
            teacherAdapter = ChatTeacherAdapter(
                it,
                mutableListOf
            )
            vRvRecommendTeacher.adapter = teacherAdapter

            vRvUserHeartSound.layoutManager = LinearLayoutManager(it)
            soundAdapter = ChatSoundAdapter(it, mUserSoundList)
            vRvUserHeartSound.adapter = soundAdapter
            vBannerRecommend.setRoundExt(5f)
            vClFindMaster.setRoundExt(5f)
            vClFreeAsk.setRoundExt(5f)
        }
        // Same shield rule as the ShieldManager listener, applied once for the initial state.
        vIvMainSearcher.visibility = if (ShieldManager.isShieldQiFu()) View.GONE else View.VISIBLE
        iv_xuanfu.visibility = View.GONE
    }


    /**
     * Voice posts accumulated across pages. Only refresh empties it.
     */
    var mUserSoundList = mutableListOf<ChatUserHeartSoundChildData>()
    var mClazzIconList = mutableListOf<ChatHomeHeadInfoTop>()
    /**
     * Teacher groups in tab order, one per category in mTabList. showTeacherList indexes it with
     * currentTabIndex.
     */
    var mRecommendTeacherHomeItemList = arrayListOf<ChatRecommendTeacherHomeItem>()
    var mBannerList = mutableListOf<CalraVioEntity.MaterialBean>()

    /**
     * A null tabNum redraws the current tab. In every branch it updates both the empty box and the
     * adapter, so switching to a tab with no data clears the previous tab's teachers instead of
     * leaving them on screen.
     */
    fun showTeacherList(tabNum: Int?) {
        if (tabNum != null) {
            currentTabIndex = tabNum
        }
        // The groups may arrive later than the tabs or be fewer. An index past the end, a null
        // group list or an empty one all show the empty state.
        if (mRecommendTeacherHomeItemList.size > currentTabIndex) {
            mRecommentList = mRecommendTeacherHomeItemList[currentTabIndex].list
            val list = mRecommendTeacherHomeItemList[currentTabIndex].list
            if (list != null) {
                if (list.isEmpty()) {
                    vEmptyBox.onLoadEmpty()
                } else {
                    vEmptyBox.onLoadNormal()
                }
                (vRvRecommendTeacher.adapter as? ChatTeacherAdapter)?.upData(list)
            } else {
                vEmptyBox.onLoadEmpty()
                (vRvRecommendTeacher.adapter as? ChatTeacherAdapter)?.upData(arrayListOf())
            }
        } else {
            vEmptyBox.onLoadEmpty()
            (vRvRecommendTeacher.adapter as? ChatTeacherAdapter)?.upData(arrayListOf())
        }

    }

    /**
     * One entry per header category, with a null teacher list, the id as a String and the category
     * name. It is the tab count that the radio listener checks and the request sent for teacher
     * data.
     */
    var mTabList = mutableListOf<ChatRecommendTeacherHomeItem>()
    /**
     * Next voice page to ask for, starting at 1. totalPage -1 means the page count is not known
     * yet.
     */
    var currentPage = 1
    var totalPage = -1
    /**
     * Request code 100 is used by every launch of ChatMasterDescActivity here. Any result for it,
     * whatever the result code, shows the follow-up dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // The dialog is created once and reused. The isAdded check stops a second show while
            // it is still attached.
            if (secondBackDialog == null) {
                secondBackDialog = ChatSecondBackDialog()
            }
            if (secondBackDialog != null && secondBackDialog!!.isAdded) {
                return
            }
            secondBackDialog?.show(childFragmentManager, "")
        }
    }

    /**
     * Compares by view identity against the synthetic view references. Clicks from any other view
     * fall through without action.
     */
    override fun onClick(v: View?) {
        when (v) {
            vTvRankMore -> {
                sendToActivity(ChatMasterRankActivity::class.java).go()
            }
            vClFindMaster -> {
                StatUtils.onEvent("问大师-找老师：v1050wds_sy_zls")
                sendToActivity(ChatFindMasterActivity::class.java).go()
            }
            vClFreeAsk -> {
                StatUtils.onEvent("问大师-快速提问：v1050wds_sy_kstw")
                sendToActivity(ChatFreeAskUserInfoActivity::class.java).go()
            }
            queryRankOneLl -> {
                // The elvis return leaves onClick when this rank slot has no data yet.
                val rankOnePopularity1 = rankOnePopularity?:return
                AnalyticsHelper.clickEventForYQWClassicIst(rankOnePopularity1.nickname, rankOnePopularity1.uid)
                StatUtils.onEvent("问大师-人气榜单：v1050wds_sy_rqbd")
                sendToActivityForResult(ChatMasterDescActivity::class.java, -1, 100).put("uid", rankOnePopularity1.uid)
                    .go()
            }
            queryRankTwoLl -> {
                val rankTwoPopularity1 = rankTwoPopularity?:return
                AnalyticsHelper.clickEventForYQWClassicIst(rankTwoPopularity1.nickname, rankTwoPopularity1.uid)
                StatUtils.onEvent("问大师-人气榜单：v1050wds_sy_rqbd")
                sendToActivityForResult(ChatMasterDescActivity::class.java, -1, 100).put("uid", rankTwoPopularity1.uid)
                    .go()
            }
            queryRankThreeLl -> {
                val rankThreePopularity1 = rankThreePopularity?:return
                AnalyticsHelper.clickEventForYQWClassicIst(rankThreePopularity1.nickname, rankThreePopularity1.uid)
                StatUtils.onEvent("问大师-人气榜单：v1050wds_sy_rqbd")
                sendToActivityForResult(ChatMasterDescActivity::class.java, -1, 100).put("uid", rankThreePopularity1.uid)
                    .go()
            }
            vIvMainSearcher -> {
                sendToActivity(ChatSearchActivity::class.java).go()
            }
            vIvMainMessage ->{
                AnalyticsHelper.clickEventForMessage("咨询")
                BaseLingJiApplication.getApp().getPluginService()
                    ?.openModule(getActivity(), PluginActions.ACTION_MAIN_MESSAGE, "")
            }
        }
    }

    /**
     * Removal by the same key runs again here when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShieldManager.removeShieldQiFuStatusListener(ChatMasterMainFragment::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ShieldManager.removeShieldQiFuStatusListener(ChatMasterMainFragment::class.java.name)

    }

    /**
     * Returns false, so touch events are never consumed here and pass on to normal handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * A null list hides the banner. Otherwise mBannerList is replaced by the incoming list, and
     * urls is built from it in the same order, so a banner position also indexes mBannerList in
     * the click handler.
     */
    override fun requestBannerList(b: MutableList<CalraVioEntity.MaterialBean>?) {
        if (b != null) {
            mBannerList.clear()
            mBannerList = b
            Gson().toJson(b)
            val urls = mutableListOf<String>()
            for (bean in b) {
                urls.add(bean.getImg_url())
            }
            // The banner has a 1.5 second autoplay delay and a depth-page transition.
            // Banner 2.x (the served version): the 1.x image loader becomes an image adapter.
            vBannerRecommend.setIndicator(CircleIndicator(context))
            vBannerRecommend.setAdapter(object : BannerImageAdapter<String>(urls) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    GlideImageLoader().displayImage(context, data, holder.imageView)
                }
            })
            vBannerRecommend.setOnBannerListener(object : OnBannerListener<String> {
                override fun OnBannerClick(data: String?, position: Int) {
                    // The click handler opens the tapped entry's content through openToActionExt
                    // after logging its title and content.
                    if (mBannerList != null && !mBannerList.isNullOrEmpty()) {
                        if (mBannerList[0].getMaterial() != null) {
                            AnalyticsHelper.clickEventForYQWTeacherCard(mBannerList[position].getTitle(), mBannerList[position].getContent())
                            StatUtils.onEvent("问大师-老师banner：v1050wds_sy_lsbanner")
                            activity.openToActionExt(mBannerList[position].getContent())
                        }
                    }
                }
            })
            vBannerRecommend.setPageTransformer(DepthPageTransformer())
            vBannerRecommend.isAutoLoop(true)
            vBannerRecommend.setLoopTime(1500)
            vBannerRecommend.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            vBannerRecommend.start()
                ?: run { vBannerRecommend.visibility = View.GONE }
        } else {
            vBannerRecommend.visibility = View.GONE
        }
    }

    /**
     * Fills both count labels from the chatRankNum format, loads the first top banner image with
     * lj_default_banner as the placeholder, and rebuilds the category data. Nothing changes when
     * headInfo is null.
     */
    @SuppressLint("SetTextI18n")
    override fun requestHeadInfoSucccess(headInfo: ChatHomeHeadInfoData?) {
        if (headInfo != null) {
            vTvAskNum.text = String.format(getString(R.string.chatRankNum), headInfo.ranking_number)
            vTvQuestNum.text = String.format(getString(R.string.chatRankNum), headInfo.answers_number)
            mChatHomeHeadInfoData = headInfo
            ImageLoader2.getInstance()
                .loadUrlImage(activity, headInfo.top_banner?.firstOrNull()?.banner_url?:"", vImgHeadBanner, R.drawable.lj_default_banner)
            vImgHeadBanner.visibility = View.VISIBLE
            // Both header cards are filled only when tab has at least two entries. With fewer, the
            // cards keep whatever they showed before.
            if ((headInfo.tab?.size ?: 0) >= 2) {
                ImageLoader2.getInstance().loadUrlImage(activity, headInfo.tab?.get(0)?.icon?:"", vImgFindMasterPic, 0)
                vStvFindMasterTitle.text = "${headInfo.tab?.get(0)?.title} >"
                vStvFindMasterSubtitle.text = headInfo.tab?.get(0)?.desc
                ImageLoader2.getInstance().loadUrlImage(activity, headInfo.tab?.get(1)?.icon, vImgQuickAskPic, 0)
                vStvQuickAskTitle.text = "${headInfo.tab?.get(1)?.title} >"
                vStvQuickAskSubtitle.text = headInfo.tab?.get(1)?.desc
            }
            // mClazzIconList is cleared and refilled in place, because categoryAdapter was built
            // on this same list object.
            mClazzIconList.clear()
            mClazzIconList.addAll(headInfo.category?.top?: arrayListOf())
            categoryAdapter?.upData(mClazzIconList)
            headInfo.category
            mTabList.clear()
            // Each category also names one radio button by its index, from 0 to 4. Categories past
            // the fifth still go into mTabList but get no button. Buttons are only ever made
            // visible here, never hidden.
            for (mutableIndexedValue in (headInfo.category?.top ?: arrayListOf()).withIndex()) {
                mTabList.add(
                    ChatRecommendTeacherHomeItem(
                        null,
                        java.lang.String.valueOf(mutableIndexedValue.value.id),
                        mutableIndexedValue.value.name
                    )
                )
                when (mutableIndexedValue.index) {
                    4 -> {
                        vRbOther.setText(mutableIndexedValue.value.name)
                        vRbOther.visibility = View.VISIBLE
                    }
                    3 -> {
                        vRbWealth.setText(mutableIndexedValue.value.name)
                        vRbWealth.visibility = View.VISIBLE
                    }
                    2 -> {
                        vRbFengshui.setText(mutableIndexedValue.value.name)
                        vRbFengshui.visibility = View.VISIBLE
                    }
                    1 -> {
                        vRbBusiness.setText(mutableIndexedValue.value.name)
                        vRbBusiness.visibility = View.VISIBLE
                    }
                    0 -> {
                        vRbEmotion.setText(mutableIndexedValue.value.name)
                        vRbEmotion.visibility = View.VISIBLE
                    }
                }
            }
            // Requests the teacher groups for the tabs just built.
            // requestRecommendTeacherDataFinish stores them in this tab order.
            getPresenter().requestRecommendTeacherData(mTabList)
        }
    }

    /**
     * An empty or null popularity list hides the whole rank box. Otherwise slot one always fills,
     * and slots two and three fill only when the list has that many entries.
     */
    override fun requestMasterRankList(bean: ChatRankListBean?) {
        if (bean != null) {
            if (bean.data.popularity.isNullOrEmpty()) {
                vClRankBox.visibility = View.GONE
                return
            }
            vClRankBox.visibility = View.VISIBLE
            ImageLoader2.getInstance()
                .loadUrlImageToRound(activity, bean.data.popularity[0].avatar, queryRankOneHeadImg, R.drawable.ysf_def_avatar_user)
            queryRankOneNameTv.text = bean.data.popularity[0].nickname
            queryRankOneNumTv.text = bean.data.popularity[0].job_title
            vTvRankOneNum.text = String.format(getString(R.string.chatAskNum), bean.data.popularity[0].answers)
            rankOnePopularity = bean.data.popularity[0]

            if (bean.data.popularity.size >= 2) {
                queryRankTwoLl.visibility = View.VISIBLE
                ImageLoader2.getInstance()
                    .loadUrlImageToRound(activity, bean.data.popularity[1].avatar, queryRankTwoHeadImg, R.drawable.ysf_def_avatar_user)
                queryRankTwoNameTv.text = bean.data.popularity[1].nickname
                queryRankTwoNumTv.text = bean.data.popularity[1].job_title
                vTvRankTwoNum.text = String.format(getString(R.string.chatAskNum), bean.data.popularity[1].answers)
                rankTwoPopularity = bean.data.popularity[1]
            } else {
                // With a single entry, both remaining slots become INVISIBLE rather than GONE, so
                // they keep their space in the layout.
                queryRankTwoLl.visibility = View.INVISIBLE
                queryRankThreeLl.visibility = View.INVISIBLE
            }
            if (bean.data.popularity.size >= 3) {
                queryRankThreeLl.visibility = View.VISIBLE
                ImageLoader2.getInstance()
                    .loadUrlImageToRound(activity, bean.data.popularity[2].avatar, queryRankThreeHeadImg, R.drawable.ysf_def_avatar_user)
                queryRankThreeNameTv.text = bean.data.popularity[2].nickname
                queryRankThreeNumTv.text = bean.data.popularity[2].job_title
                vTvRankThreeNum.text = String.format(getString(R.string.chatAskNum), bean.data.popularity[2].answers)
                rankThreePopularity = bean.data.popularity[2]
            } else {
                queryRankThreeLl.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Teacher groups replace the stored ones, and showTeacherList(null) then redraws whichever tab
     * is currently selected.
     */
    override fun requestRecommendTeacherDataFinish(list: MutableList<ChatRecommendTeacherHomeItem>?) {
        // A null list leaves the stored groups and the shown tab as they were.
        if (list != null) {
            mRecommendTeacherHomeItemList.clear()
            mRecommendTeacherHomeItemList.addAll(list)
            showTeacherList(null)
        }

    }


    /**
     * Each successful page sets totalPage from the pager, defaulting to 1 when the pager is
     * missing, and advances currentPage. The load-more check compares these two. New items are
     * appended to mUserSoundList and handed to soundAdapter.
     */
    override fun requestUserHeartSoundSuccess(data: ChatUserHeartSoundUserHeartData?) {
        if (data != null) {
            totalPage = data?.pager?.total_page ?: 1
            currentPage++
            vTvSoundNum.text = String.format(getString(R.string.chatUserHeadNum), data?.pager?.total_count)
            mUserSoundList?.addAll(data.list?: mutableListOf<ChatUserHeartSoundChildData>())
            soundAdapter?.upData(mUserSoundList)
            vSrlRefresh.finishLoadMore()
        }
    }

    /**
     * Shows or hides the message red dot. The message click calls it with false after recording
     * the check time.
     */
    fun setMessageStatus(hasMessageStatus: Boolean) {
        vIvMainMessageHas?.visibility = if (hasMessageStatus) View.VISIBLE else View.GONE
    }
}

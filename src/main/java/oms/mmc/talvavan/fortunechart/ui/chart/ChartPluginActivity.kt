/*
 * Shows a chart-analysis screen for one RecordModel. The record comes from the launching intent,
 * and the screen asks a ChartPresenter for chart data, CalraVio items and ads, then renders the
 * results into three RecyclerViews and a header. Results arrive through the ChartView callbacks.
 * requestChartDataSuccess rebuilds chartItems and then requests ads of types 0, 1 and 5, whose
 * callbacks decorate those same items by position. userRecord is the shared state: initView sets
 * it, the login broadcast or onResume can replace it, and every data request reads it. For new
 * users (isNoob) a guide banner is shown, and the first finish() call shows a highlight overlay
 * instead of closing.
 */
package oms.mmc.talvavan.fortunechart.ui.chart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.google.gson.Gson
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import app.login.MsgHandler
import kotlinx.android.synthetic.main.lingji_activity_chart_plugin.*
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage
import oms.mmc.lib_highlight.HighLightView
import oms.mmc.talvavan.fortunechart.bean.ChartPluginBean
import oms.mmc.talvavan.fortunechart.bean.ChartPluginChildBean
import oms.mmc.talvavan.fortunechart.bean.NormalExtendBean
import oms.mmc.talvavan.fortunechart.ui.fortune.FortuneActivity
import org.json.JSONObject
import p.a.l.a.a.CalraVioAdapter2
import p.a.l.a.d.BaseActivity
import p.a.l.a.d.BaseView
import p.a.l.a.p.a.TimeLengthStat
import p.a.l.a.t.DateUtils
import p.a.l.a.t.PluginActions
import p.a.l.a.t.StatUtils
import p.a.m0.MobStatWrapper
import p.a.p0.AppDebugFlags
import p.a.p0.OnSingleClickListener
import p.a.p0.PrefsUtil
import p.a.q.OnHighLightListener
import p.a.v.a.a.ChartContentAdapter
import p.a.v.a.a.TraitAdapter
import p.a.v.a.b.ArgConstants
import p.a.v.a.d.a.a.ChartPresenterImpl
import p.a.v.a.d.b.ChartPresenter
import p.a.v.a.d.b.ChartView
import p.a.v.a.e.ChartTextUtil
import p.a.v.a.e.DensityHelper

/**
 * The activity is its own ChartView, because createView and asView both return this. The
 * presenter's results therefore land in the override methods below.
 */
class ChartPluginActivity : BaseActivity(), ChartView {

    /**
     * 记档信息
     */
    private var userRecord: RecordModel? = null
    /**
     * Created in initView over chartItems and refreshed with upData after every rebuild or ad
     * change to that list.
     */
    private var contentAdapter: ChartContentAdapter? = null
    /**
     * Starts with an empty list and is filled only by requestCalraVioData.
     */
    private var calraVioAdapter: CalraVioAdapter2? = null
    /**
     * Read from KEY_ISNOOB with a default of false. It gates the guide banner, the type-10 ad
     * request and the deferred close in finish().
     */
    private var isNoob: Boolean = false
    /**
     * The guide material chosen from a type-10 ad response. It supplies the banner text and the
     * module opened when the banner is tapped, and that tap does nothing while it is null.
     */
    private var guideMaterialBean: CalraVioEntity.MaterialBean? = null
    /**
     * Started in initView and ended in onDestroy, and both calls pass the same label string.
     */
    private var statisticsTracker: TimeLengthStat? = null

    companion object {
        /**
         * Logs the click event and puts the record and the new-user flag into the intent. initView
         * reads them back with getSerializableExtra and getBooleanExtra.
         */
        fun startActivity(context: Context, recordModel: RecordModel, isNoob: Boolean = false) {
            MobStatWrapper.onEvent(context, "v996_mingpan_click", "命盘点击")
            val intent = Intent(context, ChartPluginActivity::class.java)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            intent.putExtra(ArgConstants.KEY_ISNOOB, isNoob)
            context.startActivity(intent)
        }
    }

    override fun createView(): BaseView {
        return asView()
    }

    override fun createPresenter(): ChartPresenter {
        return ChartPresenterImpl()
    }

    fun asView(): ChartView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dramevex_activity_chart_plugin
    }

    /**
     * Chart data, the header and CalraVio are loaded only when a record exists, and the type-10
     * guide ad is requested separately for new users. loginReceiver calls this again, so each
     * login broadcast repeats every one of these requests.
     */
    override fun initData() {
        userRecord?.let {
            (getPresenter() as ChartPresenter?)?.requestChartData(it)
            showUserInfo()
            //测算
            (getPresenter() as ChartPresenter?)?.requestCalraVio()
        }

        //引导
        if (isNoob) {
            (getPresenter() as ChartPresenter?)?.requestAdData(this, 10)
        }
    }

    /**
     * Every clickable view shares one ChartClickListener, which dispatches on the view id inside
     * onSingleClick.
     */
    override fun initListener() {
        tv_change_record.setOnClickListener(clickListener)
        tv_bazi.setOnClickListener(clickListener)
        rl_guide.setOnClickListener(clickListener)
        iv_close.setOnClickListener(clickListener)
        tv_bazi_more.setOnClickListener(clickListener)
        elrevanLl.setOnClickListener(clickListener)
        yunshiLl.setOnClickListener(clickListener)
        baziLl.setOnClickListener(clickListener)
        marriageLl.setOnClickListener(clickListener)
        businessLl.setOnClickListener(clickListener)
        wealthLll.setOnClickListener(clickListener)
        moreLl.setOnClickListener(clickListener)
    }

    /**
     * On the login broadcast, the login prompt text is hidden and the bottom button box is shown.
     * The current record is then replaced with the default one, and initData reloads the chart,
     * the header and CalraVio.
     */
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loginAlertTv.visibility = View.GONE
            vLlBottonBtnBox.visibility = View.VISIBLE
            userRecord = LJUserManage.getDefaultUserRecord()
            initData()
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy. Only broadcasts carrying exactly this
        // action string reach the receiver.
        activity.registerReceiver(loginReceiver, IntentFilter("mmc.talvavan.login.action"))
        // Duration tracking for this screen begins here and stops in onDestroy.
        statisticsTracker = TimeLengthStat(this)
        statisticsTracker?.moduleTimeLengthStart("命主分析_命主分析浏览时长埋点：v1024_mzfx_llsc")
        setTitle(R.string.dramevex_chart_mingzhufenxi)
        MobStatWrapper.onEvent(this, "v996_mingpanshu_rs", "命盘界面的人数")
        // A missing or wrongly typed extra leaves userRecord null. initData then skips the chart
        // and CalraVio requests, and only the new-user ad request can still run.
        userRecord = intent.getSerializableExtra(ArgConstants.KEY_RECORD_MODEL) as? RecordModel
        isNoob = intent.getBooleanExtra(ArgConstants.KEY_ISNOOB, false)
        // The trait grid has three columns. Its adapter is created lazily by refreshTraits when
        // the first chart data arrives.
        rv_trait.layoutManager = GridLayoutManager(this, 3)
        rvContent.layoutManager = LinearLayoutManager(this)
        // The adapter receives chartItems itself, so the in-place rebuilds and ad edits on that
        // list are what each later upData call pushes.
        contentAdapter = ChartContentAdapter(this, chartItems)
        rvContent.adapter = contentAdapter
        rvCe.layoutManager = LinearLayoutManager(this)
        calraVioAdapter = CalraVioAdapter2(this, arrayListOf())
        rvCe.adapter = calraVioAdapter

        // On the new-user path the guide banner is made visible and the presenter is asked to show
        // a coupon. Otherwise the banner stays hidden.
        if (isNoob) {
            MobStatWrapper.onEvent(this, "v996_xs_mpyd_click", "新手流程_命盘引导点击")
            rl_guide.visibility = View.VISIBLE
            (getPresenter() as ChartPresenter?)?.showGuideCoupon(this)
        } else {
            rl_guide.visibility = View.GONE
        }

        // Sets the bottom bar from the record list and the login state once the extras have been
        // read.
        setBottomBtnStatus()
    }

    /**
     * For new users the first call is intercepted: it shows the highlight overlay, clears
     * guideAvailable and returns without closing. The second call saves a per-user preference and
     * then closes. Other users close at once.
     */
    override fun finish() {
        if (isNoob) {
            if (guideAvailable) {
                showGuide()
                guideAvailable = false

                return
            }

            // The preference is written only when a user id is available. For example, user id 42
            // gives the key "guide_chart42" with the value true.
            MsgHandler.getMsgHandler().userInFo?.userId?.let {
                PrefsUtil.put(
                    this,
                    "guide_chart" + it,
                    true
                )
            }
        }
        super.finish()
    }

    /**
     * The content list is replaced by the failure view, and a tap on that view becomes a retry.
     */
    override fun loadDataFail() {
        rvContent.visibility = View.GONE
        loadFailLl.visibility = View.VISIBLE
        // The retry repeats the chart and CalraVio requests from initData, but not the new-user
        // guide request.
        loadFailLl.setOnClickListener {
            userRecord?.let {
                (getPresenter() as ChartPresenter?)?.requestChartData(it)
                showUserInfo()
                //测算
                (getPresenter() as ChartPresenter?)?.requestCalraVio()
            }
        }
    }

    /**
     * Ends the duration tracking. unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered, so a failure here is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        statisticsTracker?.moduleTimeLengthEnd("命主分析_命主分析浏览时长埋点：v1024_mzfx_llsc")

        try {
            unregisterReceiver(loginReceiver)
        } catch (e: Exception) {
            AppDebugFlags.e("日志", e.localizedMessage)
        }
    }

    /**
     * On every resume, including the return from the record chooser started with request code 100,
     * the stored default record is compared with the current one. If it differs, it becomes
     * current, the header and bottom bar are redrawn and the chart is requested again. CalraVio
     * and ads of type 10 are not requested again here.
     */
    override fun onResume() {
        super.onResume()
        // With no current record there is nothing to compare against, so the check is skipped.
        if (null == userRecord) {
            return
        }

        try {
            // If this lookup or anything after it throws, the catch block prints the trace and the
            // screen keeps its current record.
            val oldDefaultUserRecord: RecordModel = LJUserManage.getDefaultUserRecord()
            // All three fields must match to skip the reload. For example, the same name and
            // birthday with a different gender counts as a change.
            if (oldDefaultUserRecord.name == userRecord?.name && oldDefaultUserRecord.birthday == userRecord?.birthday && oldDefaultUserRecord.gender == userRecord?.gender) {
                return
            }

            userRecord = oldDefaultUserRecord
            showUserInfo()
            setBottomBtnStatus()

            userRecord?.let {
                (getPresenter() as ChartPresenter?)?.requestChartData(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the list and rebuilds chartItems into five sections in a fixed order. Index 0 is
     * xianTianMingJu with three children, 1 is xianTianYinYuan with two, 2 is xianTianShiYe with
     * three, 3 is xianTianCaiYun with two and 4 is xianTianZiNvYuan with two. The ad callbacks
     * rely on these positions. A null sub-object in the response still produces its section, but
     * with null fields.
     */
    override fun requestChartDataSuccess(data: ChartBean) {
        rvContent.visibility = View.VISIBLE
        loadFailLl.visibility = View.GONE
        data.let {
            val data = it.getData()
            // If the response has no data, the list and traits keep their previous contents, but
            // the failure view is still hidden.
            data?.run {
                //特点
                this.getMingZhuTeDian()?.run {
                    refreshTraits(this.getPointList())
                }
                //详情
                chartItems.clear()
                val mutableListOf = mutableListOf<ChartPluginChildBean>()
                mutableListOf.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_xinggeyoudian), null,
                        content = ChartTextUtil.appendList(xianTianMingJu?.getAdvantage(), "\n")
                    )
                )
                mutableListOf.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_xinggequedian), null,
                        content = ChartTextUtil.appendList(xianTianMingJu?.getShortcoming(), "\n")
                    )
                )
                mutableListOf.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_zengjiayunshi), null,
                        content = xianTianMingJu?.getWay()
                    )
                )
                // Section 0 passes null for its image, while sections 1 to 3 pass a drawable.
                // Every section carries the current record's name.
                chartItems.add(
                    ChartPluginBean(getString(R.string.dramevex_chart_xiantianmingju),
                        userRecord?.name, xianTianMingJu?.getAnalysis(), xianTianMingJu?.getScore(), xianTianMingJu?.getLevel(), mutableListOf, null, tag = xianTianMingJu?.getTag()
                    )
                )

                val mutableListOf2 = mutableListOf<ChartPluginChildBean>()
                mutableListOf2.add(ChartPluginChildBean(getString(R.string.dramevex_chart_ganqingguannian), null, content = xianTianYinYuan?.getLovePattern()))
                mutableListOf2.add(ChartPluginChildBean(getString(R.string.dramevex_chart_ganqingmoshi), null, content = xianTianYinYuan?.getFitType()))
                chartItems.add(
                    ChartPluginBean(
                        getString(R.string.dramevex_chart_xiantianyinyuan), userRecord?.name,
                        xianTianYinYuan?.getAnalysis(), xianTianYinYuan?.getScore(),
                        xianTianYinYuan?.getLevel(), mutableListOf2, R.drawable.dramevex_bazihunlianfenxi,
                        tag = xianTianYinYuan?.getTag()
                    )
                )

                val mutableListOf3 = mutableListOf<ChartPluginChildBean>()
                mutableListOf3.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_gongzuonengli), null,
                        content = xianTianShiYe?.getAbility()
                    )
                )
                mutableListOf3.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_shihegangwei), null,
                        content = ChartTextUtil.appendList(xianTianShiYe?.getWork(), "\n")
                    )
                )
                mutableListOf3.add(
                    ChartPluginChildBean(
                        getString(R.string.dramevex_chart_shiyeguiren), null,
                        content = ChartTextUtil.appendList(xianTianShiYe?.getValuePerson(), "\n")
                    )
                )
                chartItems.add(
                    ChartPluginBean(
                        getString(R.string.dramevex_chart_xiantianshiye), userRecord?.name, xianTianShiYe?.getAnalysis(), xianTianShiYe?.getScore(), xianTianShiYe?.getLevel(), mutableListOf3, R.drawable.dramevex_bazishiyefenxi, tag = xianTianShiYe?.getTag()
                    )
                )

                val mutableListOf4 = mutableListOf<ChartPluginChildBean>()
                mutableListOf4.add(ChartPluginChildBean(getString(R.string.dramevex_chart_shengcaifangshi), null, content = xianTianCaiYun?.getMoneyWay()))
                mutableListOf4.add(ChartPluginChildBean(getString(R.string.dramevex_chart_caiyunguiren), null, content = ChartTextUtil.appendList(xianTianCaiYun?.getValuePerson(), "\n")))
                chartItems.add(
                    ChartPluginBean(
                        getString(R.string.dramevex_chart_xiantiancaiyun), userRecord?.name, xianTianCaiYun?.getAnalysis(), xianTianCaiYun?.getScore(), xianTianCaiYun?.getLevel(), mutableListOf4, R.drawable.dramevex_bazicaiyunfenxi, tag = xianTianCaiYun?.getTag()
                    )
                )

                val mutableListOf5 = mutableListOf<ChartPluginChildBean>()
                mutableListOf5.add(ChartPluginChildBean(getString(R.string.dramevex_chart_zinvxinggetedian), null, content = xianTianZiNvYuan?.getPoint()))
                mutableListOf5.add(ChartPluginChildBean(getString(R.string.dramevex_chart_zinvxuexinengli), null, content = xianTianZiNvYuan?.getAbility()))
                chartItems.add(
                    ChartPluginBean(
                        getString(R.string.dramevex_chart_zinvguannian), userRecord?.name, xianTianZiNvYuan?.getAnalysis(), xianTianZiNvYuan?.getScore(), xianTianZiNvYuan?.getLevel(), mutableListOf5, null, tag = xianTianZiNvYuan?.getTag()
                    )
                )

                // The adapter is refreshed before the ad requests, so the sections appear without
                // waiting for ads of types 0, 1 and 5.
                contentAdapter?.upData(chartItems)
                (getPresenter() as ChartPresenter?)?.requestAdData(this@ChartPluginActivity, 0)
                (getPresenter() as ChartPresenter?)?.requestAdData(this@ChartPluginActivity, 1)
                (getPresenter() as ChartPresenter?)?.requestAdData(this@ChartPluginActivity, 5)
            }
        }
    }

    /**
     * Replaces the CalraVio list when the response carries data. A null payload leaves the
     * previous items.
     */
    override fun requestCalraVioData(data: OnlineCalraVioBean) {
        data.getData()?.let {
            calraVioAdapter?.upData(it)
        }
    }

    /**
     * The type argument says which request the list answers, and each item in a non-empty list is
     * checked against it. A null or empty list changes nothing. Because types 0, 1 and 5 edit
     * chartItems by position, they change nothing when chart data has not arrived yet.
     */
    override fun requestAdDataSuccess(data: List<CalraVioEntity>?, type: Int) {
        data?.let {
            if (it.isNotEmpty()) {
                for ((index, item) in it.withIndex()) {
                    // For type 0, an item with sort 0 puts its first material's image URL, and the
                    // content from its extend_info, on every section as teacher icon and name. If
                    // several items match, the last one wins.
                    if (type == 0 && item.sort == 0 && !item.material.isNullOrEmpty()) {
                        for (data2 in chartItems) {
                            data2.teacherIcon = item.material[0].img_url
                            try {
                                // If the Gson parse fails, the trace is printed. The icon set
                                // above stays, and teacherName keeps its previous value.
                                val normalExtendBean = gson.fromJson(item.material[0].extend_info, NormalExtendBean::class.java)
                                data2.teacherName = normalExtendBean.content
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        contentAdapter?.upData(chartItems)
                    }

                    // For type 1, the material of an item with sort 1 is attached to child 1 of
                    // section 0, the second of its three children.
                    if (type == 1 && item.sort == 1 && !item.material.isNullOrEmpty() && chartItems.size > 0) {
                        if (null != chartItems[0].getChildData()) {
                            chartItems[0].getChildData()?.get(1)?.setAdvertising(item.material)
                        }
                        contentAdapter?.upData(chartItems)
                    }
                    // For type 5, any item with material is attached to section 4, which exists
                    // only when at least five sections have been built.
                    if (type == 5 && !item.material.isNullOrEmpty() && chartItems.size > 4) {
                        chartItems[4].setAdvertising(item.material)
                        contentAdapter?.upData(chartItems)
                    }
                    // For type 10, the last item in the list with material decides
                    // guideMaterialBean. setGuideText runs again for each such item.
                    if (type == 10) {
                        for (item in it) {
                            if (!item.material.isNullOrEmpty()) {
                                guideMaterialBean = item.material[0]
                                setGuideText()
                            }
                        }
                    }
                }
            }

        }
    }

    override fun requestAddCountSuccess() {
        // Runs ChartView's own implementation, picked explicitly with super<ChartView>.
        super<ChartView>.requestAddCountSuccess()
    }

    /**
     * The first call creates the TraitAdapter. Later calls hand the new list to the existing
     * adapter through upData.
     */
    fun refreshTraits(traits: List<String>) {
        val adapter = rv_trait.adapter as? TraitAdapter
        if (adapter == null) {
            rv_trait.adapter = TraitAdapter(this, traits)
        } else {
            (rv_trait.adapter as? TraitAdapter)?.upData(traits)
        }
    }

    /**
     * 展示用户信息
     *
     */
    fun showUserInfo() {
        // Does nothing without a record. The male icon is shown only when isMale is true; false or
        // null shows the female icon. The birthday is passed as "yyyyMMddHHmmss" input with
        // "yyyy年MM月dd日" as output, so "19900215083000" should show as 1990年02月15日.
        if (userRecord != null) {
            if (userRecord?.isMale == true) {
                iv_icon.setImageResource(R.drawable.dramevex_vip_male)
            } else {
                iv_icon.setImageResource(R.drawable.dramevex_vip_female)
            }

            tv_user_name.text = userRecord?.name
            tv_user_birthday.text = getString(
                R.string.dramevex_format_birthday,
                DateUtils.getFormatType(userRecord?.birthday, "yyyyMMddHHmmss", "yyyy年MM月dd日")
            )
        }
    }

    /**
     * 点击事件集合
     *
     */
    private var clickListener: ChartClickListener = ChartClickListener()

    /**
     * 点击事件
     *
     */
    private inner class ChartClickListener : OnSingleClickListener() {
        // Calls are dispatched by view id, and a null or unlisted id does nothing. Most branches
        // open plugin modules through pluginService, with an action and an argument string that
        // differs per button.
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                // Opens the record chooser with isGoMain set to false and request code 100. Any
                // change of the default record is picked up later by onResume.
                R.id.tv_change_record -> {
                    val intent = Intent()
                    intent.putExtra("isGoMain", false)
                    intent.setClassName(
                        this@ChartPluginActivity,
                        "oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity"
                    )
                    startActivityForResult(intent, 100)

                    StatUtils.onEvent("命主分析_切换档案：v1024_mzfx_change")
                }
                R.id.tv_bazi -> {
                    MobStatWrapper.onEvent(
                        this@ChartPluginActivity,
                        "v10010_shouye_mingzhuxiangqingye_bazipaipan"
                    )
                    BaseLingJiApplication.getApp()
                        .pluginService.openModule(activity, PluginActions.ACTION_BAZIPAIPAN, "5")
                }
                R.id.tv_bazi_more -> {
                    BaseLingJiApplication.getApp()
                        .pluginService
                        .openModule(this@ChartPluginActivity, "comdzfbazipaipan", "")
                }
                // Stays inert until a type-10 ad response has supplied guideMaterialBean.
                R.id.rl_guide -> {
                    guideMaterialBean?.let {
                        BaseLingJiApplication.getApp()
                            .pluginService.openModule(this@ChartPluginActivity, it)
                    }
                }
                // Hides the banner only on this screen. showGuide makes it visible again if the
                // guide is shown afterwards.
                R.id.iv_close -> {
                    rl_guide.visibility = View.GONE
                }

                R.id.elrevanLl -> {
                    StatUtils.onEvent("命主分析_底部_紫微命盘：v1024_mzfx_zwmp")
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_ZIWEIDOUSHU, "5"
                    )
                }
                R.id.yunshiLl -> {
                    StatUtils.onEvent("命主分析_底部_查看运势：v1024_mzfx_ckys")
                    //运势//查看其他运势
                    userRecord?.let {
                        FortuneActivity.startActivity(
                            this@ChartPluginActivity,
                            it
                        )
                    }
                }
                R.id.baziLl -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_BAZIPAIPAN, "5"
                    )
                    StatUtils.onEvent("命主分析_顶部跳转内付费_八字排盘：v1024_mzfx_bzpp")
                }
                R.id.marriageLl -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_BAZIPAIPAN, "1"
                    )
                    StatUtils.onEvent("命主分析_顶部跳转内付费_婚恋建议：v1024_mzfx_hljy")
                }
                R.id.businessLl -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_BAZIPAIPAN, "2"
                    )
                    StatUtils.onEvent("命主分析_顶部跳转内付费_事业分析：v1024_mzfx_syfx")
                }
                R.id.wealthLll -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_BAZIPAIPAN, "4"
                    )
                    StatUtils.onEvent("命主分析_顶部跳转内付费_财运分析：v1024_mzfx_cyfx")
                }
                R.id.moreLl -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        PluginActions.ACTION_BAZIPAIPAN, ""
                    )
                    StatUtils.onEvent("命主分析_顶部跳转内付费_更多分析：v1024_mzfx_gdfx")
                }
            }
        }

    }


    /**
     * Asks LJUserManage for the record list through a callback, with false as the second argument,
     * and a null list changes nothing. An empty list hides the guide and shows the login prompt,
     * whose tap opens the record chooser. A non-empty list shows the VIP prompt, whose tap opens
     * the "ljvip" module. Logged-in VIP users then see the bottom buttons instead of that prompt.
     */
    fun setBottomBtnStatus() {
        LJUserManage.getRecordModeList(
            { recordModels ->
                recordModels?.let {
                    if (it.isEmpty()) {
                        //未登录
                        rl_guide.visibility = View.GONE
                        vLlBottonBtnBox.visibility = View.GONE
                        loginAlertLl.visibility = View.VISIBLE
                        loginAlertTv.text = getString(R.string.dramevex_login_alert)
                        loginAlertTv.setTextColor(Color.parseColor("#FFFFFF"))
                        vImgArrowC.setImageResource(R.drawable.dramevex_bottom_btn_arrorw_white)
                        loginAlertLl.setBackgroundResource(R.drawable.lingji_chart_shape_bg_ff5e5e_30dp)
                        // Starts the same chooser launch as tv_change_record, with request code
                        // 100, so onResume picks up the record chosen there.
                        loginAlertLl.setOnClickListener {
                            StatUtils.onEvent("首页_命盘分析_领取报告：v1029_sy_mpfx_lqbg")

                            StatUtils.onEvent("命主分析底部引导登录：v1024_mzfx_yddd")
                            val intent = Intent()
                            intent.putExtra("isGoMain", false)
                            intent.setClassName(
                                this@ChartPluginActivity,
                                "oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity"
                            )
                            startActivityForResult(intent, 100)

                            StatUtils.onEvent("命主分析_切换档案：v1024_mzfx_change")
                        }
                    } else {
                        vLlBottonBtnBox.visibility = View.GONE
                        loginAlertLl.visibility = View.VISIBLE
                        loginAlertTv.text = getString(R.string.dramevex_login_alert_vip)
                        loginAlertTv.setTextColor(Color.parseColor("#FFE394"))
                        vImgArrowC.setImageResource(R.drawable.dramevex_bottom_btn_arrorw_white)
                        loginAlertLl.setBackgroundResource(R.drawable.dramevex_char_shape_black_30dp)
                        loginAlertLl.setOnClickListener {
                            StatUtils.onEvent("首页_命盘分析_解锁VIP：v1029_sy_mzfx_jsvip")

                            StatUtils.onEvent("命主分析底部引导登录：v1024_mzfx_yddd")
                            BaseLingJiApplication.getApp().pluginService.openModule(
                                this@ChartPluginActivity,
                                "ljvip", ""
                            )
                        }
                        // The VIP check needs the user to be logged in, to have user info and to
                        // be VIP. In every other case the prompt stays and the button box stays
                        // hidden.
                        if (MsgHandler.getMsgHandler()?.isLogin == true
                            && MsgHandler.getMsgHandler()?.userInFo != null
                            && MsgHandler.getMsgHandler()?.userInFo!!.isVip) {
                            loginAlertLl.visibility = View.GONE
                            vLlBottonBtnBox.visibility = View.VISIBLE
                        } else {
                            loginAlertLl.visibility = View.VISIBLE
                            vLlBottonBtnBox.visibility = View.GONE
                        }
                    }
                }
            }, false
        )
    }

    /**
     * The back button goes through finish(), so the new-user interception applies to it as well.
     */
    override fun bindBackButton(btnBack: Button?) {
        btnBack?.setOnClickListener {
            StatUtils.onEvent("命主分析_返回：v1024_mzfx_back")
            finish()
        }
    }

    /**
     * Stays true until the first finish() call on a new user's screen shows the guide. After that,
     * finish() closes the activity.
     */
    private var guideAvailable = true
    /**
     * Shared by contentAdapter, requestChartDataSuccess (which rebuilds it) and
     * requestAdDataSuccess (which decorates it by index).
     */
    private val chartItems = mutableListOf<ChartPluginBean>()
    /**
     * Used only to parse a material's extend_info into NormalExtendBean.
     */
    private val gson = Gson()

    /**
     * Reads the "content" key from the guide material's extend_info JSON. Input such as
     * {"content":"Try it"} shows "Try it". Bad JSON or a missing key throws JSONException, which
     * is printed, and the text stays unchanged.
     */
    fun setGuideText() {

        guideMaterialBean?.let {
            try {
                val extra_info = it.extend_info
                val jsonObject = JSONObject(extra_info)
                val content = jsonObject.getString("content")
                tv_guide.text = content
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showGuide() {
        // Places the guide layout above rl_guide on a rectangular mask and dismisses it on touch.
        // The X offset comes from half the screen width (540 pixels on a 1080-pixel screen) passed
        // through DensityHelper.px2dp, minus 10, and the Y offset is -20.
        HighLightView(this)
            .setTargetView(rl_guide)
            .setCanTouchToDimiss(true)
            .setMaskColor(Color.parseColor("#22333333"))
            .setGuideView(
                layoutInflater.inflate(
                    R.layout.dramevex_guide_chart,
                    rl_guide,
                    false
                )
            )
            .setLocationType(HighLightView.LOCATIONTYPE.TOP)
            .setMaskType(HighLightView.MASK_TYPE.RECT)
            .setOffsetX(DensityHelper.px2dp(resources.displayMetrics.widthPixels / 2.0f) - 10).setOffsetY(-20)
            .setListener(GuideListener())
            .show()

        // The banner is made visible again even if iv_close had hidden it, so the overlay has a
        // target.
        rl_guide.visibility = View.VISIBLE

        MobStatWrapper.onEvent(this, "v996_xs_mb", "新手蒙版出现次数")
    }

    /**
     * Both callbacks are empty, so showing or dismissing the overlay triggers nothing more.
     */
    class GuideListener : OnHighLightListener {
        override fun onDismiss(highLightView: HighLightView) {
        }

        override fun onShow(highLightView: HighLightView) {
        }
    }

}

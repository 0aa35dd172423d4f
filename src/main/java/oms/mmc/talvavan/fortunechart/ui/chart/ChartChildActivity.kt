/*
 * Shows one of five innate chart readings for a single user record and ad slots inside that
 * reading. The launch intent picks the reading type, which sets the title and the result point ID.
 * initView builds the adapter with header and footers, and initData asks the presenter for chart
 * data. requestChartDataSuccess rebuilds the shared section list and the header, then requests
 * ads, and requestAdDataSuccess puts the ad materials into that header and list. A per-user
 * preference flag, keyed by point, name and birthday, decides whether the accuracy prompt footer
 * appears, and requestAddCountSuccess sets that flag.
 */
package oms.mmc.talvavan.fortunechart.ui.chart

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.chart.feature.adapter.ChartChildAdapter
import app.common.chart.feature.adapter.ExactChooseListener
import app.common.chart.feature.constants.ArgConstants
import app.common.chart.feature.mvp.contract.ChartPresenter
import app.common.chart.feature.mvp.contract.ChartView
import app.common.chart.feature.mvp.presenter.impl.ChartPresenterImpl
import app.common.chart.feature.util.ChartTextUtil
import app.common.lib.base.mvp.BaseActivity
import app.common.utils.PrefsUtil
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import kotlinx.android.synthetic.main.lingji_activity_chart_child.*
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.talvavan.fortunechart.bean.ChartChildBean
import oms.mmc.talvavan.fortunechart.bean.ChartChildHeadBean

/**
 * @description 先天盘详情页面
 */
class ChartChildActivity : BaseActivity(), ChartView {
    //测算类型  0:先天命局 1:先天事业 2:先天财运 3:先天姻缘 4:对待子女观念
    private var type: Int = 0
    /**
     * Built once in initView and kept for the life of the activity; every later data step reaches
     * the screen through it.
     */
    private var chartAdapter: ChartChildAdapter? = null
    /**
     * Record read from the intent; when absent, no data is requested, no prompt footer is added
     * and the accuracy choice is ignored.
     */
    private var mUserInfo: RecordModel? = null
    private var point: String = "0"//请求测算结果点ID
    /**
     * The same list instance is handed to the adapter and then cleared and refilled in place, so
     * callbacks that edit it must call upData afterwards.
     */
    private var chartChildBeans: ArrayList<ChartChildBean> = arrayListOf()
    private var grateMasterName: String = ""                       // 大师的名字
    private var grateMasterIcon: String = ""                        // 显示大师的图标



    override fun initView() {
        // The type defaults to 0 when the extra is missing.
        type = intent.getIntExtra(ArgConstants.KEY_ACTIVITY_TYPE, 0)
        // Missing master name or icon extras become empty strings, so later header beans never get
        // null for them.
        grateMasterName = intent.getStringExtra(ArgConstants.KEY_GRATE_MASTER_NAME).orEmpty()
        grateMasterIcon = intent.getStringExtra(ArgConstants.KEY_GRATE_MASTER_ICON).orEmpty()
        // Maps type 0 to 4 onto point "3" to "7"; any other type keeps the default title and point
        // "0".
        when (type) {
            0 -> {
                setTitle(R.string.dramevex_chart_title_xiantianmingju)
                point = "3"
            }
            1 -> {
                setTitle(R.string.dramevex_chart_title_xiantianshiye)
                point = "4"
            }
            2 -> {
                setTitle(R.string.dramevex_chart_title_xiantiancaiyun)
                point = "5"
            }
            3 -> {
                setTitle(R.string.dramevex_chart_title_xiantianyinyuan)
                point = "6"
            }
            4 -> {
                setTitle(R.string.dramevex_chart_title_duidaizinvguannian)
                point = "7"
            }
        }
        // A missing extra or one of another class yields null through the safe cast.
        mUserInfo = intent.getSerializableExtra(ArgConstants.KEY_RECORD_MODEL) as? RecordModel
        rv_chart_child.layoutManager = LinearLayoutManager(this)
        // The null check keeps a second initView call from replacing the adapter that already
        // holds the list.
        if (chartAdapter == null) {
            chartAdapter = ChartChildAdapter(type, this, chartChildBeans)
        }
        // The empty view stays visible until upData gives the adapter sections, which also covers
        // a failed or skipped request.
        chartAdapter?.setEmptyView(layoutInflater.inflate(R.layout.ysf_layout_msl_default_empty, rv_chart_child, false))
        chartAdapter?.addHeaderView(layoutInflater.inflate(R.layout.dramevex_item_chart_child_head, rv_chart_child, false), false)
        chartAdapter?.addFootView(layoutInflater.inflate(R.layout.dramevex_item_chart_child_foot2, rv_chart_child, false), false)
        // The key joins point, name and birthday; point "3", name "A" and birthday "B" give
        // "chart_exact3AB", so each reading type is tracked apart for each person.
        mUserInfo?.let {
            // A stored value that is not a Boolean turns into null here, and then the prompt
            // footer is not added.
            val b = PrefsUtil.get(this, "chart_exact$point${it.name}${it.birthday}", false) as? Boolean
            // Only an explicit false adds the accuracy prompt footer; a stored true means the
            // choice was already sent.
            if (b == false) {
                chartAdapter?.addFootView(layoutInflater.inflate(R.layout.dramevex_item_chart_child_foot, rv_chart_child, false), false)
            }
        }
        chartAdapter?.setOpenEmptyView(true)
        rv_chart_child.adapter = chartAdapter

    }

    override fun initData() {
        mUserInfo?.let {
            // The result comes back through requestChartDataSuccess.
            presenter?.requestChartData(it)
        }
    }

    override fun initListener() {
        // The user's accuracy choice goes to the presenter with this screen's point and type, so
        // it belongs to the same key used for the footer flag.
        chartAdapter?.setChooseExactListener(object : ExactChooseListener {
            override fun chooseExact(isExact: Boolean) {
                mUserInfo?.let {
                    presenter?.submitExact(this@ChartChildActivity, isExact, point, it, type)
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.dramevex_activity_chart_child

    override fun createPresenter(): ChartPresenter = ChartPresenterImpl()

    override fun createView(): ChartView = this

    /**
     * If the response has no data block, the old sections stay and no ad request follows.
     */
    override fun requestChartDataSuccess(data: ChartBean) {
        data.data?.let {
            // Clearing first keeps a repeated success from stacking duplicate sections.
            chartChildBeans.clear()
            when (type) {
                // Only this type's first section carries two title, subtitle and content groups,
                // advantages and shortcomings, each list joined with newlines.
                0 -> {//先天命局
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_xinggeyoudian),
                            getString(R.string.dramevex_chart_dashizhuanyedianping),
                            ChartTextUtil.appendList(it.xianTianMingJu?.advantage, "\n"),
                            getString(R.string.dramevex_chart_xinggequedian),
                            getString(R.string.dramevex_chart_dashizhuanyedianping),
                            ChartTextUtil.appendList(it.xianTianMingJu?.shortcoming, "\n"),
                            ArrayList(),
                            false
                    ))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_zengjiayunshi),
                            getString(R.string.dramevex_chart_dashizhuanyedianping),
                            it.xianTianMingJu?.way,
                            null, null, null, ArrayList(),
                            true))
                    chartAdapter?.setChartChildHeadBean(ChartChildHeadBean(getString(R.string.dramevex_chart_xiantianmingju),
                            grateMasterIcon, grateMasterName, mUserInfo?.name,
                            it.xianTianMingJu?.score,
                            it.xianTianMingJu?.level,
                            it.xianTianMingJu?.tag,
                            it.xianTianMingJu?.analysis,
                            ArrayList()))
                    // The ad code is type plus one, 1 to 5; it is sent after the sections and
                    // header exist, because requestAdDataSuccess writes into both.
                    presenter?.requestAdData(this, 1)
                }
                1 -> {//先天事业
                    // Career sections show plain content under a title, with no subtitle and no
                    // second group.
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_gongzuonengli),
                            null, it.xianTianShiYe?.ability, null, null, null, null, false))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_shihegangwei),
                            null, ChartTextUtil.appendList(it.xianTianShiYe?.work, "\n"), null, null, null, null, false))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_shiyeguiren),
                            null, ChartTextUtil.appendList(it.xianTianShiYe?.valuePerson, "\n"), null, null, null, null, false))
                    chartAdapter?.setChartChildHeadBean(ChartChildHeadBean(getString(R.string.dramevex_chart_xiantianshiye),
                            grateMasterIcon, grateMasterName, mUserInfo?.name,
                            it.xianTianShiYe?.score,
                            it.xianTianShiYe?.level,
                            it.xianTianShiYe?.tag,
                            it.xianTianShiYe?.analysis,
                            ArrayList())
                    )
                    presenter?.requestAdData(this, 2)
                }
                2 -> {//先天财运
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_shengcaifangshi),
                            null, it.xianTianCaiYun?.moneyWay, null, null, null, null, false))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_caiyunguiren),
                            null, ChartTextUtil.appendList(it.xianTianCaiYun?.valuePerson, "\n"), null, null, null, null, false))
                    chartAdapter?.setChartChildHeadBean(ChartChildHeadBean(getString(R.string.dramevex_chart_xiantiancaiyun),
                            grateMasterIcon, grateMasterName, mUserInfo?.name,
                            it.xianTianCaiYun?.score,
                            it.xianTianCaiYun?.level,
                            it.xianTianCaiYun?.tag,
                            it.xianTianCaiYun?.analysis,
                            ArrayList())
                    )
                    presenter?.requestAdData(this, 3)
                }
                3 -> {//先天姻缘
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_ganqingguannian),
                            null, it.xianTianYinYuan?.lovePattern, null, null, null, null, false))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_ganqingmoshi),
                            null, it.xianTianYinYuan?.fitType, null, null, null, null, false))
                    chartAdapter?.setChartChildHeadBean(ChartChildHeadBean(getString(R.string.dramevex_chart_xiantianyinyuan),
                            grateMasterIcon, grateMasterName, mUserInfo?.name,
                            it.xianTianYinYuan?.score,
                            it.xianTianYinYuan?.level,
                            it.xianTianYinYuan?.tag,
                            it.xianTianYinYuan?.analysis,
                            ArrayList())
                    )
                    presenter?.requestAdData(this, 4)
                }
                4 -> {//对待子女观念
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_zinvxinggetedian),
                            null, it.xianTianZiNvYuan?.point, null, null, null, null, false))
                    chartChildBeans.add(ChartChildBean(getString(R.string.dramevex_chart_zinvxuexinengli),
                            null, it.xianTianZiNvYuan?.ability, null, null, null, null, false))
                    chartAdapter?.setChartChildHeadBean(ChartChildHeadBean(getString(R.string.dramevex_chart_zinvguannian),
                            grateMasterIcon, grateMasterName, mUserInfo?.name,
                            it.xianTianZiNvYuan?.score,
                            it.xianTianZiNvYuan?.level,
                            it.xianTianZiNvYuan?.tag,
                            it.xianTianZiNvYuan?.analysis,
                            ArrayList())
                    )
                    presenter?.requestAdData(this, 5)
                }
            }
            // The adapter is refreshed once after the switch, so the header and the sections show
            // up together.
            chartAdapter?.upData(chartChildBeans)
        }
    }


    override fun requestCalraVioData(data: OnlineCalraVioBean) {
        // Passes the call straight to the ChartView default.
        super<ChartView>.requestCalraVioData(data)
    }

    /**
     * The type parameter here is the ad code from requestAdData and hides the field, which is
     * reached further down as this.type.
     */
    override fun requestAdDataSuccess(list: MutableList<CalraVioEntity>?, type: Int) {
        if (list == null) return
        val pressList = arrayListOf<CalraVioEntity.MaterialBean>()
        val popList = arrayListOf<CalraVioEntity.MaterialBean>()
        // With code 1, materials from items with sort 0 go to the header slot and those with sort
        // 1 go to the first section; other sort values are dropped.
        for (itemBean in list) {
            val materialList = itemBean.material
            when (type) {
                1 -> {
                    if (itemBean.sort == 0) {
                        if (!materialList.isNullOrEmpty()) {
                            pressList.addAll(materialList)
                        }
                    } else if (itemBean.sort == 1) {
                        if (!materialList.isNullOrEmpty()) {
                            popList.addAll(materialList)
                        }
                    }
                }
                in 2..5 -> {
                    if (!materialList.isNullOrEmpty()) {
                        pressList.addAll(materialList)
                    }
                }
            }
        }
        // Any other code leaves both lists empty, yet the header still has its ads replaced by an
        // empty list; without a header bean, nothing changes.
        chartAdapter?.mChartChildHeadBean?.advertising = pressList
        //命局分析添加广告
        if (this.type == 0 && chartChildBeans.size > 0) {
            chartChildBeans[0].advertising = popList
            chartChildBeans[0].isShowAd = true
        }
        chartAdapter?.upData(chartChildBeans)
    }

    override fun requestAddCountSuccess() {
        super<ChartView>.requestAddCountSuccess()
        mUserInfo?.let {
            // Storing true under the same key makes initView skip the prompt footer the next time
            // this reading opens for this person.
            PrefsUtil.put(this, "chart_exact$point${it.name}${it.birthday}", true)
            // Every footer goes, the fixed bottom footer as well as the prompt, for as long as
            // this screen stays open.
            chartAdapter?.removeAllFootView()
        }
    }

    /**
     * A failed load changes nothing on screen, so the empty view or the last loaded sections
     * remain.
     */
    override fun loadDataFail() {
    }

    /**
     * Callers should open the screen through this helper, since it sets every extra that initView
     * reads.
     */
    companion object {
        /**
         * 打开活动
         *
         * @param context 上下文环境
         * @param type    测算类型  0:先天命局 1:先天事业 2:先天财运 3:先天姻缘 4:对待子女观念
         * @param recordModel 测算参数
         */
        fun startActivity(context: Context, type: Int, recordModel: RecordModel,grateMasterName:String?,grateMasterIcon:String?) {
            // Null master name or icon values are stored as they are and turned into empty strings
            // on read.
            val intent = Intent(context, ChartChildActivity::class.java)
            intent.putExtra(ArgConstants.KEY_ACTIVITY_TYPE, type)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            intent.putExtra(ArgConstants.KEY_GRATE_MASTER_NAME, grateMasterName)
            intent.putExtra(ArgConstants.KEY_GRATE_MASTER_ICON, grateMasterIcon)
            context.startActivity(intent)
        }
    }
}

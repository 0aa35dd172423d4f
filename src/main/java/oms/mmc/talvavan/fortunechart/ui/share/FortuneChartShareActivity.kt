/*
 * Shows a read-only share screen for a fortune record in one of three modes: day fortune (0), week
 * fortune (1) or life chart (2). One of the companion starters puts the data beans and a mode
 * number into the Intent. initView copies those extras into fields and attaches adapters to list
 * fields; initData reads those fields, so it needs initView to run first. initData then shows one
 * section, fills it and draws a QR code from a stored preference string. After a short delay it
 * opens the share view of ll_share, and the right button can open it again.
 */
package oms.mmc.talvavan.fortunechart.ui.share

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import kotlinx.android.synthetic.main.lingji_activity_fortune_chart_share.*
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.bean.FortuneBean
import oms.mmc.fortunetelling.baselibrary.bean.FortuneWeekBean
import app.common.baselib.core.ui.BaseActivity
import app.common.baselib.core.qrcode.QRCodeHelper
import app.common.baselib.core.share.ShareHelper
import app.common.baselib.core.util.ImageLoader
import app.common.baselib.core.util.ThreadPoolManage
import app.common.prefs.PreferenceHelper
import app.common.chart.module.adapter.DayTrendAdapter
import app.common.chart.module.adapter.TraitAdapter
import app.common.chart.module.adapter.WeekAdviceAdapter
import app.common.chart.module.adapter.WeekTrendAdapter
import app.common.chart.module.constant.ArgConstants
import app.common.chart.module.mvp.impl.presenter.FortuneChartPresenterImpl
import app.common.chart.module.mvp.contract.FortuneChartPresenter
import app.common.chart.module.mvp.contract.FortuneChartView
import app.common.chart.module.util.DensityHelper

/**
 * <p>
 *     直接分享生成好的图片
 * </p>
 */
class FortuneChartShareActivity: BaseActivity(), FortuneChartView {

    companion object {
        /**
         * Opens chart mode (type 2). Only this mode passes a master icon and name, so in day and
         * week mode those fields stay empty. If the context is null, `context ?: return` exits
         * before any Intent is built, so the later `context?.` never actually sees null.
         */
        fun startShareChartActivity(context: Context?, chartBean: ChartBean.DataBean?, recordModel: RecordModel?, masterIcon: String?, masterName: String?) {
            val intent = Intent(context ?: return, FortuneChartShareActivity::class.java)
            intent.putExtra(ArgConstants.KEY_CHARTBEAN_DATABEAN, chartBean)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            intent.putExtra(ArgConstants.KEY_GRATE_MASTER_ICON, masterIcon)
            intent.putExtra(ArgConstants.KEY_GRATE_MASTER_NAME, masterName)
            intent.putExtra(ArgConstants.KEY_ACTIVITY_TYPE, 2)
            context?.startActivity(intent)
        }

        /**
         * Opens day mode (type 0) with only the day bean and the record, so the chart and week
         * fields stay null.
         */
        fun startShareDayFortuneActivity(context: Context?, fortuneBean: FortuneBean.DataBean?, recordModel: RecordModel?) {
            val intent = Intent(context ?: return, FortuneChartShareActivity::class.java)
            intent.putExtra(ArgConstants.KEY_FORTUNEBEAN_DATABEAN, fortuneBean)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            intent.putExtra(ArgConstants.KEY_ACTIVITY_TYPE, 0)
            context?.startActivity(intent)
        }

        /**
         * Opens week mode (type 1) with only the week bean and the record.
         */
        fun startShareWeekFortuneActivity(context: Context?, fortuneWeekBean: FortuneWeekBean.DataBean?, recordModel: RecordModel?) {
            val intent = Intent(context ?: return, FortuneChartShareActivity::class.java)
            intent.putExtra(ArgConstants.KEY_FORTUNEWEEKBEAN_DATABEAN, fortuneWeekBean)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            intent.putExtra(ArgConstants.KEY_ACTIVITY_TYPE, 1)
            context?.startActivity(intent)
        }
    }


    /**
     * 日运势Adapter
     * */
    private var dayTrendAdapter: DayTrendAdapter? = null

    /**
     * 周运势调整适配器
     * */
    private var weekTrendAdapter: WeekTrendAdapter? = null

    /**
     * 周运势结果适配器
     * */
    private var weekAdviceAdapter: WeekAdviceAdapter? = null

    /**
     * 人生特点 适配器
     * */
    private var traitAdapter: TraitAdapter? = null

    /**
     * 日运势数据
     * */
    private var dayFortuneBean: FortuneBean.DataBean? = null

    /**
     * 周运势数据
     * */
    private var weekFortuneBean: FortuneWeekBean.DataBean? = null

    /**
     * 命谱数据
     * */
    private var chartBean: ChartBean.DataBean? = null
    /**
     * Stays null if the extra is missing or has another type; then the header keeps its layout
     * defaults and the chart name labels are set to null.
     */
    private var recordModel: RecordModel? = null

    /**
     * 界面类型
     * （0：日 1：周 2：命谱）
     * */
    private var activityType: Int = 0

    /**
     * 日运势列表
     * */
    private var dayTrendList = ArrayList<FortuneBean.DataBean.YunshiBean>()

    /**
     * 周运势列表
     * */
    private var weekTrendList = ArrayList<FortuneWeekBean.DataBean.YunshiBean>()

    /**
     * 人生特点数据
     * */
    private var traitPoints = ArrayList<String>()
    /**
     * Both master fields stay "" unless the chart starter passed them; an empty icon goes to
     * ImageLoader together with the default drawable.
     */
    private var masterIcon: String = ""
    private var masterName: String = ""
    override fun createView(): FortuneChartView = this

    override fun getLayoutId() = R.layout.dramevex_activity_fortune_chart_share

    override fun createPresenter(): FortuneChartPresenter = FortuneChartPresenterImpl()

    override fun loadDataFail() {

    }

    override fun initData() {
        // The header shows the record name and picks the male or female icon from isMale.
        recordModel?.let {
            tv_user_name.text = it.name
            iv_icon.setImageResource(if (it.isMale) R.drawable.dramevex_vip_male else R.drawable.dramevex_vip_female)
        }

        // Each branch makes one of the three sections visible, fills it and reads its own
        // preference key for the QR code. Any other type hides all three sections and builds no
        // code, but the delayed share view below still opens.
        when (activityType) {
            0 -> {
                ll_chart.visibility = View.GONE
                ll_day_fortune.visibility = View.VISIBLE
                ll_week_fortune.visibility = View.GONE
                tv_type.text = getString(R.string.dramevex_fortune_day_share_de)
                setDayData()
                // With the "" default, a missing key makes buildCode return early, and iv_code
                // keeps its layout image.
                buildCode(PreferenceHelper.getInstance().getKey(this, "dramevex_riyunshi_share_code", ""))
            }

            1 -> {
                ll_chart.visibility = View.GONE
                ll_day_fortune.visibility = View.GONE
                ll_week_fortune.visibility = View.VISIBLE
                tv_type.text = getString(R.string.dramevex_fortune_week_share_de)
                setWeekData()
                buildCode(PreferenceHelper.getInstance().getKey(this, "dramevex_zhouyunshi_share_code", ""))
            }

            2 -> {
                ll_chart.visibility = View.VISIBLE
                ll_day_fortune.visibility = View.GONE
                ll_week_fortune.visibility = View.GONE
                tv_type.text = getString(R.string.dramevex_chart_share_de)
                setChartData()
                buildCode(PreferenceHelper.getInstance().getKey(this, "dramevex_chart_share_code", ""))
            }

            else -> {
                ll_chart.visibility = View.GONE
                ll_day_fortune.visibility = View.GONE
                ll_week_fortune.visibility = View.GONE
            }
        }

        // The 500 ms sleep runs on a pool thread, so the UI thread is not blocked. The share view
        // and hideLoading are then posted back to the UI thread, because views may only be touched
        // there.
        showLoading(null)
        ThreadPoolManage.getInstance().cachedThreadPool.execute {
            Thread.sleep(500)
            ThreadPoolManage.runOnUiThread(this@FortuneChartShareActivity) {
                ShareHelper.showSharePhotoView(ll_share)
                hideLoading()
            }
        }
    }

    override fun initView() {
        // A missing type gives 0, so an Intent without this extra opens day mode.
        activityType = intent.getIntExtra(ArgConstants.KEY_ACTIVITY_TYPE, 0)
        (intent.getSerializableExtra(ArgConstants.KEY_FORTUNEBEAN_DATABEAN) as? FortuneBean.DataBean)?.let {
            dayFortuneBean = it
        }

        (intent.getSerializableExtra(ArgConstants.KEY_FORTUNEWEEKBEAN_DATABEAN) as? FortuneWeekBean.DataBean)?.let {
            weekFortuneBean = it
        }

        (intent.getSerializableExtra(ArgConstants.KEY_CHARTBEAN_DATABEAN) as? ChartBean.DataBean)?.let {
            chartBean = it
        }

        (intent.getSerializableExtra(ArgConstants.KEY_RECORD_MODEL) as? RecordModel)?.let {
            this.recordModel = it
        }

        // A string field replaces its "" default only when the extra is present.
        intent.getStringExtra(ArgConstants.KEY_GRATE_MASTER_ICON)?.let {
            this.masterIcon = it
        }

        intent.getStringExtra(ArgConstants.KEY_GRATE_MASTER_NAME)?.let {
            this.masterName = it
        }



        // 日运势列表
        rv_day_trend.apply {
            layoutManager = LinearLayoutManager(this@FortuneChartShareActivity)
            // The adapter gets the same dayTrendList object that setDayData later clears and
            // refills before calling upData.
            dayTrendAdapter = DayTrendAdapter(this@FortuneChartShareActivity, dayTrendList)
            adapter = dayTrendAdapter
        }

        // 周运势调节
        weekTrendAdapter = WeekTrendAdapter(this@FortuneChartShareActivity, weekTrendList)

        // 周运势结果
        rv_week_advice.apply {
            layoutManager = LinearLayoutManager(this@FortuneChartShareActivity)
            // Both week adapters share weekTrendList, so one refill in setWeekData feeds the trend
            // grid and the advice list.
            weekAdviceAdapter = WeekAdviceAdapter(this@FortuneChartShareActivity, weekTrendList)
            adapter = weekAdviceAdapter
        }

        // 人生特点
        rv_trait.apply {
            // Trait points are laid out three per row; for example, 7 points fill 3 rows and the
            // last row holds one.
            layoutManager = GridLayoutManager(this@FortuneChartShareActivity, 3)
            traitAdapter = TraitAdapter(this@FortuneChartShareActivity, traitPoints)
            adapter = traitAdapter
        }
    }

    override fun initListener() {

    }

    /**
     * 设置命谱数据
     * */
    fun setChartData() {
        // Each section is filled only when its bean is non-null; a missing section keeps its
        // layout defaults.
        chartBean?.apply {
            // 人生特点
            mingZhuTeDian?.let { traitSection ->
                traitSection.pointList?.let {
                    // The list is cleared before it is refilled, so calling this again does not
                    // add duplicate points.
                    traitPoints.clear()
                    traitPoints.addAll(it)
                    traitAdapter?.upData(traitPoints)
                }
            }

            // 先天命局
            xianTianMingJu?.let { mingjuSection ->
                ImageLoader.getInstance().displayImage(this@FortuneChartShareActivity, masterIcon, iv_chart_icon_1, R.drawable.dramevex_default_icon)
                tv_chart_name_one_1.text = masterName
                tv_chart_name_one_3.text = recordModel?.name

                tv_content_1.text = mingjuSection.analysis
                // The level maps to a progress value: 好 100, 较好 75, 一般 50, 欠佳 25. Any other level
                // leaves the progress unchanged, yet the line below still shows the level as text.
                when (mingjuSection.level) {
                    "好" -> pb_chart_1.setProgress(100)
                    "较好" -> pb_chart_1.setProgress(75)
                    "一般" -> pb_chart_1.setProgress(50)
                    "欠佳" -> pb_chart_1.setProgress(25)
                }
                pb_chart_1.setProgressText(mingjuSection.level)

                // A comma-separated tag fills up to three chips. "a,b" shows two chips, "a,b,c,d"
                // shows a, b and c, and a null tag hides all three. An empty string splits into
                // one empty item, so one blank chip is shown.
                val tab = mingjuSection.tag?.split(",")
                if (tab.isNullOrEmpty()) {
                    tv_chart_tab_one_1.visibility = View.GONE
                    tv_chart_tab_one_2.visibility = View.GONE
                    tv_chart_tab_one_3.visibility = View.GONE
                } else if (tab.size == 1) {
                    tv_chart_tab_one_1.visibility = View.VISIBLE
                    tv_chart_tab_one_2.visibility = View.GONE
                    tv_chart_tab_one_3.visibility = View.GONE

                    tv_chart_tab_one_1.text = tab[0]
                } else if (tab.size == 2) {
                    tv_chart_tab_one_1.visibility = View.VISIBLE
                    tv_chart_tab_one_2.visibility = View.VISIBLE
                    tv_chart_tab_one_3.visibility = View.GONE

                    tv_chart_tab_one_1.text = tab[0]
                    tv_chart_tab_one_2.text = tab[1]
                } else {
                    tv_chart_tab_one_1.visibility = View.VISIBLE
                    tv_chart_tab_one_2.visibility = View.VISIBLE
                    tv_chart_tab_one_3.visibility = View.VISIBLE

                    tv_chart_tab_one_1.text = tab[0]
                    tv_chart_tab_one_2.text = tab[1]
                    tv_chart_tab_one_3.text = tab[2]
                }
            }
            // 先天事业
            xianTianShiYe?.let { shiyeSection ->
                ImageLoader.getInstance().displayImage(this@FortuneChartShareActivity, masterIcon, iv_chart_icon_2, R.drawable.dramevex_default_icon)
                tv_chart_name_two_1.text = masterName
                tv_chart_name_two_3.text = recordModel?.name

                tv_content_2.text = shiyeSection.analysis
                // Same level-to-progress table as the first section; an unknown level leaves the
                // bar unchanged.
                when (shiyeSection.level) {
                    "好" -> pb_chart_2.setProgress(100)
                    "较好" -> pb_chart_2.setProgress(75)
                    "一般" -> pb_chart_2.setProgress(50)
                    "欠佳" -> pb_chart_2.setProgress(25)
                }
                pb_chart_2.setProgressText(shiyeSection.level)

                // Same chip rule as the first section: null hides all three, and extra items past
                // the third are dropped.
                val tab = shiyeSection.tag?.split(",")
                if (tab.isNullOrEmpty()) {
                    tv_chart_tab_two_1.visibility = View.GONE
                    tv_chart_tab_two_2.visibility = View.GONE
                    tv_chart_tab_two_3.visibility = View.GONE
                } else if (tab.size == 1) {
                    tv_chart_tab_two_1.visibility = View.VISIBLE
                    tv_chart_tab_two_2.visibility = View.GONE
                    tv_chart_tab_two_3.visibility = View.GONE

                    tv_chart_tab_two_1.text = tab[0]
                } else if (tab.size == 2) {
                    tv_chart_tab_two_1.visibility = View.VISIBLE
                    tv_chart_tab_two_2.visibility = View.VISIBLE
                    tv_chart_tab_two_3.visibility = View.GONE

                    tv_chart_tab_two_1.text = tab[0]
                    tv_chart_tab_two_2.text = tab[1]
                } else {
                    tv_chart_tab_two_1.visibility = View.VISIBLE
                    tv_chart_tab_two_2.visibility = View.VISIBLE
                    tv_chart_tab_two_3.visibility = View.VISIBLE

                    tv_chart_tab_two_1.text = tab[0]
                    tv_chart_tab_two_2.text = tab[1]
                    tv_chart_tab_two_3.text = tab[2]
                }
            }
        }
    }

    /**
     * 设置日运势数据
     * */
    fun setDayData() {
        // Only entries with a non-null type are kept; for example, 5 entries with one untyped give
        // 4 rows. A null or empty list leaves the list and adapter untouched.
        dayFortuneBean?.let {
            it.yunshi?.let { list ->
                if (list.isNotEmpty()) {
                    dayTrendList.clear()
                    list.forEach { yunshiBean -> yunshiBean.type?.let { dayTrendList.add(yunshiBean) } }
                    dayTrendAdapter?.upData(dayTrendList)
                }
            }
        }
    }

    /**
     * 设置周运势数据
     * */
    fun setWeekData() {
        weekFortuneBean?.let {
            // Unlike the day mode, there is no emptiness check: the list is always cleared, so an
            // empty input leaves the grid with no items.
            it.yunshi.let { list ->
                weekTrendList.clear()
                list.forEach { yunshiBean -> yunshiBean.type?.let { weekTrendList.add(yunshiBean) } }

                rv_week_trend.apply {
                    // The span count equals the number of weekly entries that have a type, so all
                    // of them fit in one row. For example, 4 typed entries give 4 columns. With no
                    // typed entry it is 1, because GridLayoutManager does not accept a span count
                    // of 0.
                    layoutManager = GridLayoutManager(this@FortuneChartShareActivity, weekTrendList.size.coerceAtLeast(1))
                    adapter = weekTrendAdapter
                }
                // The advice adapter is refreshed with the same filtered list that the trend grid
                // shows.
                weekAdviceAdapter?.upData(weekTrendList)
            }
        }
    }

    /**
     * The button is made visible and labelled as share; clicking it opens the share view again on
     * the current ll_share content.
     */
    override fun setupRightButton(btn: Button?) {
        super.setupRightButton(btn)
        btn?.visibility = View.VISIBLE
        btn?.setText(R.string.dramevex_share)
        btn?.setOnClickListener {
            ShareHelper.showSharePhotoView(ll_share)
        }
    }

    fun buildCode(code: String?) {
        // A null or empty code returns without drawing, so iv_code keeps its layout image.
        if (code.isNullOrEmpty()) return
        // The QR bitmap is 60dp square, converted to pixels. A null bitmap in the callback is
        // ignored, and the previous image stays.
        QRCodeHelper.createQRBitmap(this, code, DensityHelper.dp2px(60f), {
            it?.let {
                iv_code.setImageBitmap(it)
            }
        })
    }
}

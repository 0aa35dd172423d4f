/*
 * Shows a chart detail screen for one RecordModel. The record arrives in the launching intent, the
 * presenter is asked for its chart data, and the result is turned into five fixed ChartMyBean
 * sections in mList, which back the RecyclerView adapter. Once chart data lands, ad data of type 0
 * is requested. Its entries either set a master icon and name on every section (sort 0) or attach
 * materials to one section (sort 1 to 5). Item taps and the share button read those same mList
 * entries, so they carry master info only after ads have loaded. A JSON record returned for
 * request code 100 replaces the record and reloads the chart.
 */
package oms.mmc.talvavan.fortunechart.ui.chart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.chart.core.adapter.ChartAdapter
import app.common.chart.core.constant.ArgConstants
import app.common.chart.core.mvp.contract.ChartPresenter
import app.common.chart.core.mvp.contract.ChartView
import app.common.chart.core.mvp.presenter.impl.ChartPresenterImpl
import app.common.chart.core.util.DensityHelper
import app.common.lib.ui.adapter.OnItemClickListener
import app.common.lib.ui.mvp.BaseActivity
import app.common.stat.MobStatWrapper
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import com.umeng.analytics.MobclickAgent
import i.l.c.e_2
import kotlinx.android.synthetic.main.lingji_activity_chart.*
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.talvavan.fortunechart.bean.ChartMyBean
import oms.mmc.talvavan.fortunechart.bean.NormalExtendBean
import oms.mmc.talvavan.fortunechart.ui.share.FortuneChartShareActivity
import utils.json.core.parse.JsonHelper

class ChartDetailActivity: BaseActivity<ChartView, ChartPresenter>(), ChartView {

    /**
     * Last chart payload stored by requestChartDataSuccess and passed whole to the share screen;
     * it stays null until the first successful load.
     */
    private var mData: ChartBean.DataBean? = null
    private var adapter: ChartAdapter? = null
    /**
     * The record the chart is drawn for. It is read from the intent in initView and replaced in
     * onActivityResult; while it is null, no chart request is made.
     */
    private var mUserInfo: RecordModel? = null
    /**
     * Used only to parse NormalExtendBean out of a material's extend_info JSON.
     */
    private var gson = e_2()
    /**
     * Holds one entry per section, at fixed positions 0 to 4 after each chart load. Ad sort values
     * and clicked positions both index into it. The same list is given to the adapter at
     * construction and passed again through upData after each change.
     */
    private var mList = ArrayList<ChartMyBean>()

    override fun createView(): ChartView {
        // The activity itself implements ChartView, so the presenter reports results back to these
        // overrides.
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dramevex_activity_chart
    }

    override fun initData() {
        // Both steps need initView to have already created the adapter and read mUserInfo; while
        // either is null, the ?. calls do nothing.
        adapter?.setUserInfo(mUserInfo, true)
        mUserInfo?.let {
            getPresenter()?.requestChartData(it)
        }
    }

    override fun initListener() {
        // The clicked position indexes mList directly to pick the master name and icon sent on
        // with the record.
        adapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                mUserInfo?.let {
                    ChartChildActivity.startActivity(
                        this@ChartDetailActivity,
                        position,
                        it,
                        mList[position].greatMasterName, mList[position].greatMasterIcon
                    )
                }
            }
        })
    }

    override fun requestAdDataSuccess(dataList: MutableList<CalraVioEntity>?, adType: Int) {
        // Only ad type 0 is handled. A null or empty list leaves any ads attached earlier in
        // place.
        if (adType == 0 && dataList != null && dataList.isNotEmpty()) {
            // Clearing first lets a repeated callback rebuild the ads instead of appending
            // duplicates to each section.
            mList.forEach {
                it.advertising?.clear()
            }
            val adList = dataList
            adList.forEach {
                //是否为大师开场,sort 0为大师开场
                val sort = it.sort
                if (sort == 0) {
                    // Only the first material is read: its img_url becomes the icon of every
                    // section, and its extend_info is parsed for the name.
                    if (!it.material.isNullOrEmpty()) {
                        mList.forEach { chartMyBean ->
                            chartMyBean.greatMasterIcon = it.material[0].img_url
                            // A parse failure is printed and skipped, so that section gets the new
                            // icon but keeps its previous name.
                            try {
                                chartMyBean.greatMasterName =
                                    gson.fromJson(it.material[0].extend_info, NormalExtendBean::class.java).content
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (sort in 1..5) {
                    // Sort n maps to mList[n-1]. For example, sort 3 with two materials appends
                    // both to the third section. The size check below drops them when fewer than n
                    // sections exist, and sorts outside 0 to 5 are ignored.
                    if (!it.material.isNullOrEmpty()) {
                        it.material?.forEach { adBean ->
                            if (mList.size > sort - 1) {
                                mList[sort - 1].advertising?.add(adBean)
                            }
                        }
                    }
                }
            }

            // One refresh after all ad entries are applied.
            adapter?.upData(mList)
        }
    }


    override fun initView() {
        setTitle(R.string.dramevex_chart_detail)
        // as? gives null when the extra is missing or of another type; the screen then makes no
        // chart request.
        mUserInfo = intent.getSerializableExtra(ArgConstants.KEY_RECORD_MODEL) as? RecordModel
        rv_chart.layoutManager = LinearLayoutManager(this)
        // The adapter is created only once, wrapping mList, so later refreshes reuse the same
        // adapter and list.
        if (adapter == null) adapter = ChartAdapter(this, mList)
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.ysf_layout_msl_default_empty, rv_chart, false))
        // An empty LinearLayout 60dp high is appended as a footer, leaving blank space below the
        // last section.
        val layout = LinearLayout(this)
        layout.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityHelper.dp2px(60f))
        adapter?.addFootView(layout, false)
        adapter?.setOpenEmptyView(true)
        rv_chart.adapter = adapter
        MobStatWrapper.onEvent(this, "v10010_shouye_mingzhuxiangqingye_mingzhufenxi")
    }

    override fun loadDataFail() {
    }

    override fun requestChartDataSuccess(chartBean: ChartBean) {
        // When data is null, mList, mData and the adapter are all left as they were.
        val data = chartBean.data
        data?.let {
            mData = it
            // Rebuilding replaces every entry, so ads attached earlier are gone until the ad
            // request at the end answers again.
            mList.clear()
            val mingZhuTeDian = it.mingZhuTeDian
            if (mingZhuTeDian != null) {
                val pointList = mingZhuTeDian.pointList
                if (pointList != null) {
                    // The trait list goes to the adapter only when both mingZhuTeDian and
                    // pointList are non-null; otherwise the adapter keeps whatever it had.
                    adapter?.setTraitList(pointList)
                }
            }
            // Each of the five sections is always added, in this order. A null section becomes a
            // placeholder with empty strings and score 0, so indices 0 to 4 stay stable for ad
            // sorts and clicks. For example, with xianTianShiYe null, index 1 is still the
            // xiantianshiye entry.
            if (it.xianTianMingJu == null) {
                mList.add(
                    ChartMyBean(
                        getString(R.string.dramevex_chart_xiantianmingju),
                        mUserInfo?.name,
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        ArrayList<CalraVioEntity.MaterialBean>()
                    )
                )
            } else {
                // A filled section copies analysis, score, level and tag from the payload. Each
                // entry gets its own empty material list for requestAdDataSuccess to fill.
                it.xianTianMingJu?.let { ming ->
                    mList.add(
                        ChartMyBean(
                            getString(R.string.dramevex_chart_xiantianmingju),
                            mUserInfo?.name,
                            "",
                            "",
                            ming.analysis,
                            ming.score,
                            ming.level,
                            ming.tag,
                            ArrayList<CalraVioEntity.MaterialBean>()
                        )
                    )
                }
            }
            if (it.xianTianShiYe == null) {
                mList.add(
                    ChartMyBean(
                        getString(R.string.dramevex_chart_xiantianshiye),
                        mUserInfo?.name,
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        ArrayList<CalraVioEntity.MaterialBean>()
                    )
                )
            } else {
                it.xianTianShiYe?.let { shi ->
                    mList.add(
                        ChartMyBean(
                            getString(R.string.dramevex_chart_xiantianshiye),
                            mUserInfo?.name,
                            "",
                            "",
                            shi.analysis,
                            shi.score,
                            shi.level,
                            shi.tag,
                            ArrayList<CalraVioEntity.MaterialBean>()
                        )
                    )
                }
            }
            if (it.xianTianCaiYun == null) {
                mList.add(
                    ChartMyBean(
                        getString(R.string.dramevex_chart_xiantiancaiyun),
                        mUserInfo?.name,
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        ArrayList<CalraVioEntity.MaterialBean>()
                    )
                )
            } else {
                it.xianTianCaiYun?.let { cai ->
                    mList.add(
                        ChartMyBean(
                            getString(R.string.dramevex_chart_xiantiancaiyun),
                            mUserInfo?.name,
                            "",
                            "",
                            cai.analysis,
                            cai.score,
                            cai.level,
                            cai.tag,
                            ArrayList<CalraVioEntity.MaterialBean>()
                        )
                    )
                }
            }
            if (it.xianTianYinYuan == null) {
                mList.add(
                    ChartMyBean(
                        getString(R.string.dramevex_chart_xiantianyinyuan),
                        mUserInfo?.name,
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        ArrayList<CalraVioEntity.MaterialBean>()
                    )
                )
            } else {
                it.xianTianYinYuan?.let { yin ->
                    mList.add(
                        ChartMyBean(
                            getString(R.string.dramevex_chart_xiantianyinyuan),
                            mUserInfo?.name,
                            "",
                            "",
                            yin.analysis,
                            yin.score,
                            yin.level,
                            yin.tag,
                            ArrayList<CalraVioEntity.MaterialBean>()
                        )
                    )
                }
            }
            if (it.xianTianZiNvYuan == null) {
                mList.add(
                    ChartMyBean(
                        getString(R.string.dramevex_chart_zinvguannian),
                        mUserInfo?.name,
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        ArrayList<CalraVioEntity.MaterialBean>()
                    )
                )
            } else {
                it.xianTianZiNvYuan?.let { zinv ->
                    mList.add(
                        ChartMyBean(
                            getString(R.string.dramevex_chart_zinvguannian),
                            mUserInfo?.name,
                            "",
                            "",
                            zinv.analysis,
                            zinv.score,
                            zinv.level,
                            zinv.tag,
                            ArrayList<CalraVioEntity.MaterialBean>()
                        )
                    )
                }
            }
            // The list is shown at once with no ads; ads are applied later by
            // requestAdDataSuccess.
            adapter?.upData(mList)
            // Ads are requested only after the list is built, because requestAdDataSuccess writes
            // into existing entries by index.
            getPresenter()?.requestAdData(this@ChartDetailActivity, 0)
        }

    }

    override fun setupShareButton(button: Button?) {
        button?.visibility = View.VISIBLE
        button?.setBackgroundResource(R.drawable.chart_share)
        button?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sharing needs a loaded list. It takes the master icon and name from entry 0,
                // which sort 0 ads set to the same values on every entry.
                if (mList.isNotEmpty()) {
                    MobclickAgent.onEvent(
                        this@ChartDetailActivity,
                        "v996_mpfenxiang_click",
                        "命盘分享_点击"
                    )
                    FortuneChartShareActivity.startShareChartActivity(
                        this@ChartDetailActivity,
                        mData,
                        mUserInfo,
                        mList[0].greatMasterIcon, mList[0].greatMasterName
                    )
                }
            }

        })
    }

    override fun requestCalraVioData(calraVio: OnlineCalraVioBean) {
        super.requestCalraVioData(calraVio)
    }

    override fun requestAddCountSuccess() {
        super.requestAddCountSuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK and a non-null "data" string extra is handled.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getStringExtra("data") != null) {
                    try {
                        val recordModel1 =
                            JsonHelper.fromJson(data.getStringExtra("data"), RecordModel::class.java)
                        // The parsed record has attributes and services set to null before it
                        // replaces mUserInfo and goes to the adapter. The chart is then requested
                        // again for it. A parse exception is printed and the current record stays
                        // in place.
                        recordModel1?.let {
                            it.attributes = null
                            it.services = null
                            mUserInfo = it
                            adapter?.setUserInfo(it, true)
                            mUserInfo?.let {
                                getPresenter()?.requestChartData(it)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Starts this activity.
         *
         * @param context the context
         * @param recordModel the record to show
         */
        fun startActivity(context: Context, recordModel: RecordModel) {
            // The record goes under the same key that initView reads back with
            // getSerializableExtra.
            val intent = Intent(context, ChartDetailActivity::class.java)
            intent.putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): ChartPresenter {
        // A new ChartPresenterImpl is created each time this is called; getPresenter calls above
        // go through the base activity.
        return ChartPresenterImpl()
    }
}

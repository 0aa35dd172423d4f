/*
 * Shows the chart screen for the RecordModel passed in the launch Intent, listing the entries of
 * mList through a ChartAdapter inside rv_chart. The presenter loads chart data and, in the
 * new-user flow, a guide coupon; its results return through the ChartView callbacks.
 * requestAdDataSuccess handles request code 0 by spreading ad materials over the mList entries,
 * and code 10 by keeping one material as the coupon behind the rl_guide overlay. In the new-user
 * flow, the first finish() shows a highlight mask and keeps the screen open. The second finish()
 * stores a per-user flag and closes it. A result with request code 100 replaces the record and
 * requests the chart data again.
 */
package oms.mmc.talvavan.fortunechart.ui.chart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import calravio.talvavan.com.lib.model.CalraVioEntity

import com.google.gson.Gson
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import com.umeng.analytics.MobclickAgent

import core.lib.chart.module.adapter.ChartAdapter
import core.lib.chart.module.constant.ArgConstants
import core.lib.chart.module.mvp.contract.ChartPresenter
import core.lib.chart.module.mvp.contract.ChartView
import core.lib.chart.module.mvp.presenter.impl.ChartPresenterImpl
import core.lib.chart.module.util.DensityHelper
import core.lib.highlight.HighLightListener
import core.lib.lingji.base.adapter.OnItemClickListener
import core.lib.lingji.base.ui.BaseActivity
import core.lib.lingji.base.util.StatUtils
import core.lib.prefs.PrefsUtil

import kotlinx.android.synthetic.main.lingji_activity_chart.*

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.ChartBean
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.lib_highlight.HighLightView
import oms.mmc.talvavan.fortunechart.bean.ChartMyBean
import oms.mmc.talvavan.fortunechart.bean.NormalExtendBean

import org.json.JSONObject

import app.login.MsgHandler
import sdk.network.http.json.JsonUtils

class ChartActivity : BaseActivity(), ChartView {
    /**
     * Record being charted; set from the launch Intent and replaced by onActivityResult. When it
     * is null, no chart data is requested and item clicks do nothing.
     */
    private var mUserInfo: RecordModel? = null
    private val gson = Gson()

    private var mAdapter: ChartAdapter? = null
    private var isNoob: Boolean = false//是不是来自于新手引导，如果是，则需要领券和弹蒙版
    /**
     * Coupon material taken from a request-code-10 ad response. Until that response arrives,
     * tapping rl_guide does nothing.
     */
    private var guideMaterialBean: CalraVioEntity.MaterialBean? = null
    /**
     * Stays true until the first finish() in the new-user flow shows the mask, so only the next
     * finish() really closes the screen.
     */
    private var isFirstGuide: Boolean = true
    private var mList: ArrayList<ChartMyBean> = ArrayList() //所有命盘的数据

    override fun getLayoutId(): Int {
        return R.layout.dramevex_activity_chart
    }

    override fun createView(): ChartView {
        return this@ChartActivity
    }

    override fun createPresenter(): ChartPresenter {
        return ChartPresenterImpl()
    }

    override fun initView() {
        setTitle(R.string.dramevex_chart_mingzhufenxi)
        StatUtils.onEvent("v996_mingpanshu_rs", "命盘界面的人数")
        mUserInfo = intent.getSerializableExtra(ArgConstants.KEY_RECORD_MODEL) as? RecordModel
        isNoob = intent.getBooleanExtra(ArgConstants.KEY_ISNOOB, false)//是否是新手流程命盘
        rv_chart.layoutManager = LinearLayoutManager(this)

        // Built only when mAdapter is still null, and always over the same mList instance, so
        // later changes to mList entries reach the adapter through upData.
        if (mAdapter == null) {
            mAdapter = ChartAdapter(this, mList)
        }
        val statusView = layoutInflater.inflate(R.layout.ysf_layout_msl_default_empty, rv_chart, false)
        mAdapter?.setEmptyView(statusView)

        val headView = layoutInflater.inflate(R.layout.dramevex_item_chart_head, rv_chart, false)
        mAdapter?.addHeaderView(headView, false)

        // An empty view 60dp high, added as a footer so there is blank space after the last row.
        val view = LinearLayout(this)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityHelper.dp2px(60f))
        mAdapter?.addFootView(view, false)

        rv_chart.adapter = mAdapter


        if (isNoob) {
            //新手流程需要领取优惠券
            MobclickAgent.onEvent(this@ChartActivity, "v996_xs_mpyd_click", "新手流程_命盘引导点击")//新手流程_命盘引导点击
            rl_guide.visibility = View.VISIBLE
            // The coupon overlay is shown at once, but tapping it has no effect until the coupon
            // material arrives in requestAdDataSuccess.
            getPresenter()?.showGuideCoupon(this)
        } else {
            //后续进入的这个界面则隐藏优惠券和蒙版
            rl_guide.visibility = View.GONE
        }
    }

    /**
     * Relies on mAdapter from initView; while it is null, the ?. calls do nothing. Request code 10
     * here is what later routes the response to the coupon branch of requestAdDataSuccess.
     */
    override fun initData() {
        mAdapter?.setUserInfo(mUserInfo, true)
        if (isNoob) {
            //新手，则请求优惠券
            getPresenter()?.requestAdData(this@ChartActivity, 10)
        }
        mUserInfo?.let {
            getPresenter()?.requestChartData(it)
        }
    }

    override fun initListener() {
        mAdapter?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                // The clicked position is used both to index mList and as the position passed on,
                // so it must fall within mList.
                mUserInfo?.let {
                    ChartChildActivity.startActivity(this@ChartActivity, position, it, mList[position].greatMasterName, mList[position].greatMasterIcon)
                }
            }
        })

        //蒙版的领券点击事件
        rl_guide.setOnClickListener {
            guideMaterialBean?.let {
                BaseLingJiApplication.getApp().getPluginService().openModule(this@ChartActivity, it)
            }
        }

        //蒙版的关闭点击事件
        iv_close.setOnClickListener {
            // Only hides the overlay. showGuide sets rl_guide visible again.
            rl_guide.visibility = View.GONE
        }

    }


    override fun loadDataFail() {
    }

    /**
     * New-user flow, step by step: the first call shows the mask, clears isFirstGuide and returns,
     * so the screen stays. The second call saves "guide_chart" plus the user id as true, then
     * finishes. With no user or no user id, nothing is saved but the screen still closes. Outside
     * that flow, it finishes at once.
     */
    override fun finish() {
        //如果是新手则需要弹出蒙版
        if (isNoob) {
            if (isFirstGuide) {
                showGuide()
                isFirstGuide = false
                return
            } else {
                //记录该用户已看过命盘引导
                val user = MsgHandler.getMsgHandler().userInFo
                user?.let {
                    user.userId?.let {
                        PrefsUtil.put(this@ChartActivity, "guide_chart" + user.userId, true)
                    }
                }
            }
        }
        super.finish()

    }

    /**
     * 蒙板蒙出来
     */
    fun showGuide() {
        // Places the guide layout above rl_guide, with a rectangular mask that closes on touch.
        // The X offset is half the screen width in pixels, converted with px2dp, minus 10.
        val highLightView = HighLightView(this@ChartActivity) //初始化
                .setTargetView(this.rl_guide) //目标view
                .setCanTouchToDimiss(true) //蒙板是否可以touch到放开
                .setMaskColor(Color.parseColor("#22333333")) //设置蒙板的颜色
                .setGuideView(layoutInflater.inflate(R.layout.dramevex_guide_chart, rl_guide, false)) //设置摸版的内容

                .setLocationType(HighLightView.LOCATIONTYPE.TOP)//View在目标View的上下左右位置
                .setMaskType(HighLightView.MASK_TYPE.RECT)//设置摸版的形状

                .setOffsetX(DensityHelper.px2dp(resources.displayMetrics.widthPixels / 2.0f) - 10)
                .setOffsetY(-20)
                .setListener(object : HighLightListener {
                    override fun onShow(highLightView: HighLightView) {
                    }

                    override fun onDismiss(highLightView: HighLightView) {
                    }
                })
                .show()

        //接着显示
        rl_guide.visibility = View.VISIBLE

        MobclickAgent.onEvent(this@ChartActivity, "v996_xs_mb", "新手蒙版出现次数")//新手蒙版出现次数
    }

    /**
     * Acts only on request code 100 with RESULT_OK and a non-null "data" string. The JSON becomes
     * the new record, with attributes and services cleared, and the adapter and chart data are
     * refreshed. A parse failure is caught and leaves the current record in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("data") != null) {
            try {
                val recordModel = JsonUtils.fromJson(data.getStringExtra("data"), RecordModel::class.java)
                if (recordModel != null) {
                    recordModel.attributes = null
                    recordModel.services = null
                    mUserInfo = recordModel
                    mAdapter?.setUserInfo(recordModel, true)
                    mUserInfo?.let {
                        getPresenter()?.requestChartData(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * 开始跳转下一页
         * @param context 上下文
         * @param recordModel 记录对象
         * @param isNoob 是否是新手向导，默认不是
         */
        fun startActivity(context: Context, recordModel: RecordModel, isNoob: Boolean = false) {
            StatUtils.onEvent("v996_mingpan_click", "命盘点击")//命盘点击

            context.startActivity(Intent(context, ChartActivity::class.java).apply {
                putExtra(ArgConstants.KEY_RECORD_MODEL, recordModel)
                putExtra(ArgConstants.KEY_ISNOOB, isNoob)
            })
        }
    }

    /**
     * Code 0 first clears every entry's advertising list, so a repeated response does not stack
     * materials. Entities with null or empty material are skipped. Sort 0 gives every entry the
     * icon of the first material and the content of its extend_info. Sorts 1 to 5 append all
     * materials to entry sort minus 1, if it exists: sort 3 with mList of size 2 is dropped,
     * because size > 2 fails. Other sorts are ignored. A null or empty list skips the whole
     * branch, including upData.
     */
    override fun requestAdDataSuccess(dataList: List<CalraVioEntity>?, requestCode: Int) {
        if (requestCode == 0) {
            var list = dataList
            if (list != null && list.isNotEmpty()) {
                for(item in mList){
                    item.advertising?.clear()
                }

                for (calraVioEntity in list) {
                    if (calraVioEntity.material != null && calraVioEntity.material!!.isNotEmpty()) {
                        val list = calraVioEntity.material!!
                        when (calraVioEntity.sort) {
                            0 -> {
                                //设置头像
                                for (data in mList) {
                                    data.greatMasterIcon = list[0].img_url
                                    // A bad extend_info leaves that entry's name unchanged, though
                                    // its icon is already set.
                                    try {
                                        val jsonObject = gson.fromJson(list[0].extend_info, NormalExtendBean::class.java)
                                        data.greatMasterName = jsonObject.content
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            1 -> {
                                for (materialBean in list) {
                                    if (mList.size > 0) {
                                        mList[0].advertising?.add(materialBean)
                                    }
                                }
                            }
                            2 -> {
                                for (materialBean in list) {
                                    if (mList.size > 1) {
                                        mList[1].advertising?.add(materialBean)
                                    }
                                }
                            }
                            3 -> {
                                for (materialBean in list) {
                                    if (mList.size > 2) {
                                        mList[2].advertising?.add(materialBean)
                                    }
                                }
                            }
                            4 -> {
                                for (materialBean in list) {
                                    if (mList.size > 3) {
                                        mList[3].advertising?.add(materialBean)
                                    }
                                }
                            }
                            5 -> {
                                for (materialBean in list) {
                                    if (mList.size > 4) {
                                        mList[4].advertising?.add(materialBean)
                                    }
                                }
                            }
                        }
                    }
                }

                mAdapter?.upData(mList)

            }
        } else if (requestCode == 10) {
            //新手流程，优惠券
            var list = dataList
            if (list != null && list.isNotEmpty()) {
                // Every entity with materials overwrites guideMaterialBean, so the last one in the
                // list decides the coupon and the overlay text.
                for (calraVioEntity in list) {
                    if (calraVioEntity.material != null && calraVioEntity.material!!.isNotEmpty()) {
                        guideMaterialBean = calraVioEntity.material!![0]
                        setGuideText()
                    }
                }
            }

        }
    }

    override fun requestChartDataSuccess(data: ChartBean) {
        var a = data.data

    }

    /**
     * 加载命盘的广告的固定接口
     */
    override fun requestAddCountSuccess() {
        super.requestAddCountSuccess()

    }

    /**
     * 加载命盘的测算的固定接口
     */
    override fun requestCalraVioData(data: OnlineCalraVioBean) {
        super.requestCalraVioData(data)
    }

    /**
     *  更新蒙版文案
     */
    fun setGuideText() {
        guideMaterialBean?.let {
            try {
                val jsonObj = JSONObject(it.extend_info)
                var test = jsonObj.getString("content")
                tv_guide.text = test
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Hides the given button, removing its layout space; a null button is ignored.
     */
    override fun hideButton(button: Button?) {
        button?.visibility = View.GONE
    }
}

/*
 * Drives a year-by-year chart screen. configMingPanData builds the pay helper and the chart
 * adapter, then refreshData loads the default contact's MingPan. updateYearState redraws the chart
 * for the selected year and publishes button visibility and center text through LiveData. Year
 * navigation, center clicks and gong taps all feed back into that state, and a successful payment
 * reloads the contact and opens the year analysis. configMingPanData must run first, since
 * payManager and mingPanAdapter stay null until then and calls on them are skipped.
 */
package oms.mmc.zwplus.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.contact.ContactInfo
import elrevan.chart.MingPanLiuNianView
import elrevan.pay.ElrevanPayHelper
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.PayResultListener
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView
import oms.mmc.lib_highlight.HighLightView
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.activity.ZWGuideActivity
import oms.mmc.zwplus.activity.ZWYearAnalyseActivity

/**
 * State lives in personChart, mingPan and year; while personChart is null, updateYearState and
 * clickCenter do nothing.
 */
class ElrevanLiunianViewModel : BaseSuperXViewModel() {
    // 对 mingpa进行包装
    private var mingPanAdapter: MingPanLiuNianView? = null

    // 是否显示顶部和底部
    val mIsShowTopAndBottom: MutableLiveData<Boolean> = MutableLiveData(true)

    // 是否显示左右按钮
    val mIsShowLeftBtn: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Center button is hidden before 2015, shown for any paid year, and otherwise shown only
     * within a window around targetYear, all decided in updateYearState.
     */
    val mIsShowCenterBtn: MutableLiveData<Boolean> = MutableLiveData(true)
    val mIsShowRightBtn: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Set to the formatted year text on each updateYearState, so it stays empty until a contact
     * has loaded.
     */
    val mCenterText: MutableLiveData<String?> = MutableLiveData("")

    // 当前默认联系人
    private var personChart: ContactInfo? = null

    // 当前的紫微
    private var mingPan: MingPan? = null

    // 完成支付的相关的管理
    private var payManager: ElrevanPayHelper? = null

    // 当前年
    private var year = 0

    // 是否已经上传过该条件纪录
    private var hasUploadedRecord = false

    // 目标年份
    private var targetYear = 0

    // 配置对应的 命盘的数据
    fun configMingPanData(mpView: MingPanView, year: Int) {
        // The listener reloads data before goToDetail, so personChart is rebuilt from the default
        // contact before isPayYear is checked again; failures are ignored.
        payManager = ElrevanPayHelper(activity as Activity, object : PayResultListener {
            override fun onSuccess(from: String?, data: String?) {
                refreshData()
                goToDetail()
            }

            override fun onFail() {

            }
        })
        // targetYear is read only here, so the center-button window stays fixed for the life of
        // this view model.
        this.targetYear = ApiConfig.getTargetNewYear()
        // A year of -1 means no explicit year; for example, with targetYear 2025 the chart opens
        // on 2025.
        this.year = if (year == -1) targetYear else year
        mpView.setEnableAutoScale(true, true)
        mingPanAdapter = MingPanLiuNianView(activity, mpView, null, null)
        mingPanAdapter?.setMingOtherLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_share_logo_qianse))
        mingPanAdapter?.setShareLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_dramevex_share_logo))
        mingPanAdapter?.setWaterMarDrawable(getDrawableForResExt(R.drawable.elrevan_plug_watermark_logo))
        //星盘中心
        mingPanAdapter?.setCenterDrawable(getDrawableForResExt(R.drawable.elrevan_plug_mingpan_center_bg))
        //星盘十二宫的背景颜色
        mingPanAdapter?.setGongNameBGColor(getColorForResExt(R.color.elrevan_plug_gong_name_bg_color))
        //线的颜色
        mingPanAdapter?.setLineColor(getColorForResExt(R.color.elrevan_plug_gong_line_color))
        //三方四正线的颜色
        mingPanAdapter?.setSanfangsizhengLineColor(getColorForResExt(R.color.elrevan_plug_gong_sanfangsizheng_line_color))
        //宫位的焦点背景色
        mingPanAdapter?.setBgFocusColor(getColorForResExt(R.color.elrevan_plug_gong_bgfocus_color))
        //四化的背景颜色
        mingPanAdapter?.setSiHuaBGColor(getColorForResExt(R.color.elrevan_plug_gong_sihua_bg_color))
        //先天命盘的颜色
        mingPanAdapter?.setXianTianColor(getColorForResExt(R.color.elrevan_plug_gong_name_bg_color))
        // Taps are routed to onGongClicked, where pos -1 stands for the center area.
        mingPanAdapter?.setOnTouchGongListener { pos: Int ->
            onGongClicked(this@ElrevanLiunianViewModel, pos)
        }
        // refreshData runs after the adapter is attached, so updateYearState can push the first
        // chart into it.
        mpView.setMingAdapter(mingPanAdapter)
        refreshData()
    }

    // pos 为 -1 时点击的是中宫
    private fun onGongClicked(viewModel: ElrevanLiunianViewModel, pos: Int) {
        // Only the center toggles the bars; other gongs only log their minggong value, which is
        // null if mingPan has not loaded.
        if (pos == -1) {
            EventTagUtils.onEvent("紫微流年_命盘点击：v1024_elrevan_lnfx_gongwei", "中宫")
            viewModel.toggleTopAndBottom()
        } else {
            val gdata = viewModel.mingPan?.getGongData(pos)?.minggong
            EventTagUtils.onEvent("紫微流年_命盘点击：v1024_elrevan_lnfx_gongwei", gdata)
        }
    }

    // 添加命盘数据
    fun refreshData() {
        // Nothing changes when there is no activity or no default contact, which leaves the
        // previous personChart and chart in place.
        activity?.run {
            val wrapper = LJUserManage.getDefaultPersonContactWrapper(this, true)
            if (wrapper != null) {
                val info = ContactInfo(wrapper)
                personChart = info
                mingPan = MingGongFactory.getInstance(activity)
                        .getMingPan(activity, info.lunar, info.gender)
                mingPanAdapter?.setPerson(info.cw)
                updateYearState()
                // The history upload happens at most once per view model, even though refreshData
                // runs again after each successful payment.
                if (!hasUploadedRecord) {
                    VipManage.upLoadHistoryRecord(activity,
                            LJUserManage.getDefaultUserRecord(),
                            2,
                            "1",
                            getStringForResExt(R.string.lj_plug_zw_liunianmingpan),
                            getStringForResExt(R.string.lj_plug_zw_liunianpaipan_up))
                    hasUploadedRecord = true
                }
            }
        }
    }

    // 显示或者隐藏顶部和底部
    private fun toggleTopAndBottom() {
        // A null value is left as it is rather than toggled.
        mIsShowTopAndBottom.value?.let { mIsShowTopAndBottom.value = !it }
    }

    // 点击中间部分，如是已经有相应年份详批，则跳转详批，否则跳转对应年份支付
    fun clickCenter() {
        personChart?.run {
            EventTagUtils.onEvent("运程详批：v1024_elrevan_lnfx_ycxp")
            // Paid years open the analysis directly; unpaid years start payment, and its success
            // callback later calls goToDetail.
            if (isPayYear(year)) {
                goToDetail()
            } else {
                payManager?.payLiunian(personChart, year)
            }
        }
    }

    // 跳转到指定的详批页面
    private fun goToDetail() {
        // This is rechecked because the pay callback also calls it, and it opens nothing when the
        // year is still unpaid.
        if (personChart?.isPayYear(year) == true) {
            ZWYearAnalyseActivity.startActivity(activity, year)
        }
    }

    // 显示帮助页面
    fun goToGuide() {
        // The guide is shown only once: the flag is stored before the activity starts, so later
        // calls return without doing anything.
        if (!MmkvStore.getBoolData("kv_key_zw_is_show_chart_guide")) {
            MmkvStore.saveData("kv_key_zw_is_show_chart_guide", true)
            activity?.run {
                startActivity(Intent(activity, ZWGuideActivity::class.java))
            }
        }
    }

    // 前一年
    fun clickLeft() {
        EventTagUtils.onEvent("上一年：v1024_elrevan_lnfx_lastyear")
        // There is no range check here; the limits come from the left and right button visibility
        // set in updateYearState.
        year -= 1
        updateYearState()
    }

    // 后一年
    fun clickRight() {
        EventTagUtils.onEvent("下一年：v1024_elrevan_lnfx_nextyear")
        year += 1
        updateYearState()
    }

    // 更新当前状态
    fun updateYearState() {
        personChart?.run {
            // 刷新命盘
            val minggong = MingGongFactory.getInstance(activity)
                    .getMingPanLiuNianPan(mingPan, year)
            mingPanAdapter?.setMingPan(minggong)
            // Age comes from the contact's lunar birth year and the selected year; the left button
            // is hidden once age is 1 or less.
            val age = MingGongFactory.getAge(lunar.lunarYear, year)
            // 刷新左右按钮
            mIsShowLeftBtn.value = age > 1
            // For example, year 2047 keeps the right button (2048 < 2049), while year 2048 hides
            // it.
            mIsShowRightBtn.value = year + 1 < 2049
            // 刷新中间按钮
            when {
                // Order matters: years before 2015 are hidden even if paid, paid years are then
                // shown, and otherwise a targetYear of 2025 shows the button for 2024 through
                // 2029.
                year < 2015 -> {
                    mIsShowCenterBtn.value = false
                }
                isPayYear(year) -> mIsShowCenterBtn.value = true
                else -> mIsShowCenterBtn.value = year >= targetYear - 1 && year <= targetYear + 4
            }
            mCenterText.value = getStringForResExt(R.string.elrevan_plug_liunian_year_yuncheng, year)
        }
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
       // Forwards results to the pay helper and does nothing before configMingPanData has created
       // it.
       payManager?.onActivityResult(context,requestCode,resultCode,data)
    }

    fun showGuide(targetView: View,parent: ViewGroup) {
        // The flag is written only by YearGuideListener on dismiss, so the guide keeps reappearing
        // until it is dismissed once.
        if (MmkvStore.getBoolData("kv_key_zw_is_show_year_guide")) return
        val highLightView = HighLightView(activity)
        // Places the guide layout above targetView, raised by 5 dp, and lets a touch dismiss it.
        highLightView.setTargetView(targetView)
                .setCanTouchToDimiss(true)
                .setMaskColor(Color.parseColor("#22000000"))
                .setGuideView(LayoutInflater.from(activity).inflate(R.layout.lj_zw_guide_chart, parent, false))
                .setLocationType(HighLightView.LOCATIONTYPE.TOP)
                .setMaskType(HighLightView.MASK_TYPE.RECT)
                .setOffsetY(-dp2pxExt(5f))
                .setListener(YearGuideListener())
                .show()
    }


}

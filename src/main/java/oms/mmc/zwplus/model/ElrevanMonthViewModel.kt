/*
 * Drives a monthly chart screen: it loads the default contact's natal chart, derives year, month
 * and day charts for the current lunar month, and shows the last of them in an ElrevanGongView.
 * configMingPanData builds the adapter and then calls refreshData, which loads the person and
 * draws the first month. Month changes from the arrows or from a paid-order dialog all go through
 * refreshMonthChart, which also resets the button LiveData. mLeftText is shared state: its text
 * decides whether clickLeft steps back one month or opens the paid-order list.
 */
package oms.mmc.zwplus.model

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import app.contact.ContactInfo

import bazi.LunarCalendarConverter

import elrevan.chart.ElrevanGongView

import app.almanac3.CalendarRangeUtil as DialogManager

import highlight2.HighLightListener

import java.util.Calendar

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView
import oms.mmc.lib_highlight.HighLightView
import oms.mmc.dramevex.plug.R
import oms.mmc.numerology.Lunar
import oms.mmc.zwplus.activity.ZWGuideActivity
import oms.mmc.zwplus.activity.ZWMonthAnalyseActivity

/**
 * 流月命盘
 */
class ElrevanMonthViewModel : BaseSuperXViewModel() {

    /**
     * Null until refreshData finds a default contact; analyseMonth, refreshMonthChart and
     * showPaidOrderDialog all return early while it is null.
     */
    private var personData: ContactInfo? = null

    /**
     * Created only in configMingPanData; before that every chart update on it is skipped.
     */
    private var mingAdapter: ElrevanGongView? = null
    private var mingPan: MingPan? = null

    /**
     * Solar date of the shown month; set once in refreshData and later replaced by the arrow
     * clicks or setMonthFromOrder.
     */
    private var monthDate: Calendar? = null

    /**
     * Once an order has been picked from the dialog, updateMonthButtons shows the paid-record
     * label only when the month before monthDate is not in the orders.
     */
    private var hasSelectedOrder = false

    /**
     * updateYearLimit compares lunar years against this: equal hides the right arrow, greater also
     * clears the chart.
     */
    private val maxYear = 2048 // 写死2048到期

    // 是否历史记录上传
    private var historyUploaded = false

    // 是否显示顶部和底部信息
    val mIsShowTopAndBottom: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Set by updateMonthButtons on every chart refresh.
     */
    val mIsShowLeftBtn: MutableLiveData<Boolean> = MutableLiveData(true) // 是否显示左按钮（上个月）
    val mIsShowRightBtn: MutableLiveData<Boolean> = MutableLiveData(true) // 是否显示右按钮（下个月）
    val mCenterText: MutableLiveData<String> = MutableLiveData("") // 中间按钮文本
    /**
     * Holds either the previous-month label or the paid-record label, and clickLeft compares it to
     * pick its action.
     */
    val mLeftText: MutableLiveData<String> = MutableLiveData("") // 上个月、流月记录

    fun clickCenter() {
        analyseMonth()
    }

    /**
     * A string comparison decides the action, so the label set in updateMonthButtons and the one
     * checked here must come from the same resource.
     */
    fun clickLeft() {
        EventTagUtils.onEvent("上一月：v1024_elrevan_lyfx_lastmonth")
        // 左按钮显示为流月记录时弹出已购列表，否则切换到上个月
        if (mLeftText.value == getStringForResExt(R.string.elrevan_plug_liuri_paid_record_month)) {
            showPaidOrderDialog()
        } else {
            monthDate?.let {
                monthDate = DialogManager.getMonthMingPanDate(-1, it)
                refreshMonthChart(monthDate!!)
            }
        }
    }

    /**
     * Does nothing until refreshData has set monthDate.
     */
    fun clickRight() {
        EventTagUtils.onEvent("下一月：v1024_elrevan_lyfx_nextmonth")
        monthDate?.let {
            monthDate = DialogManager.getMonthMingPanDate(1, it)
            refreshMonthChart(monthDate!!)
        }
    }

    /**
     * Must be called before the chart can draw: it creates mingAdapter, attaches it to the view,
     * and only then loads data through refreshData.
     */
    fun configMingPanData(mpView: MingPanView) {
        mpView.setEnableAutoScale(true, true)
        // 设置命盘
        mingAdapter = ElrevanGongView(getActivity(), mpView, null, null)
        mingAdapter?.apply {
            setCenterDrawable(getDrawableForResExt(R.drawable.elrevan_plug_mingpan_center_bg))
            setShareLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_dramevex_share_logo))
            setMingOtherLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_share_logo_qianse))
            setShareLogoDrawableSmall(getDrawableForResExt(R.drawable.elrevan_plug_dramevex_share_logo_small))
            setWaterMarDrawable(getDrawableForResExt(R.drawable.elrevan_plug_watermark_logo))
            setGongNameBGColor(getColorForResExt(R.color.elrevan_plug_gong_name_bg_color))
            setLineColor(getColorForResExt(R.color.elrevan_plug_gong_line_color))
            setSanfangsizhengLineColor(getColorForResExt(R.color.elrevan_plug_gong_sanfangsizheng_line_color))
            setBgFocusColor(getColorForResExt(R.color.elrevan_plug_gong_bgfocus_color))
            setSiHuaBGColor(getColorForResExt(R.color.elrevan_plug_gong_sihua_bg_color))
            setXianTianColor(getColorForResExt(R.color.elrevan_plug_gong_name_bg_color))
            // The adapter reports touches by palace index; onGongTouched handles them.
            setOnTouchGongListener { position -> onGongTouched(this@ElrevanMonthViewModel, position) }

        }
        mpView.setMingAdapter(mingAdapter)
        refreshData()
    }

    /**
     * Position -1 stands for the centre (logged as "中宫") and toggles the top and bottom panels;
     * any other index only logs that palace's name, or null if no chart is loaded.
     */
    private fun onGongTouched(viewModel: ElrevanMonthViewModel, position: Int) {
        if (position == -1) {
            EventTagUtils.onEvent("紫微流月_命盘点击：v1024_elrevan_lyfx_gongwei", "中宫")
            viewModel.toggleTopAndBottom()
            return
        }
        val gongDada = viewModel.mingPan?.getGongData(position)
        val name = gongDada?.minggong
        EventTagUtils.onEvent("紫微流月_命盘点击：v1024_elrevan_lyfx_gongwei", name)
    }


    /**
     * Opens the guide screen only on the first call; the flag is saved before the activity starts,
     * so it will not open again even if the launch fails.
     */
    fun goToGuide() {
        val hasShow = MmkvStore.getBoolData("kv_key_zw_is_show_chart_guide")
        if (!hasShow) {
            MmkvStore.saveData("kv_key_zw_is_show_chart_guide", true)
            getActivity()?.startActivity(Intent(getActivity(), ZWGuideActivity::class.java))

        }
    }


    /**
     * If the value were ever null, the toggle would do nothing; it starts as true.
     */
    fun toggleTopAndBottom() {
        mIsShowTopAndBottom.value?.let {
            mIsShowTopAndBottom.value = !it
        }
    }


    /**
     * Saving the flag on dismiss keeps showGuide from showing the highlight again.
     */
    class MonthGuideListener : HighLightListener {
        override fun onDismiss(highLightView: HighLightView) {
            MmkvStore.saveData("kv_key_zw_is_show_month_guide", true)
        }

        override fun onShow(highLightView: HighLightView) {

        }

    }

    /**
     * 开始流月分析
     */
    fun analyseMonth() {
        // Needs both a person and a month; the month goes to the analysis screen as a yyyyMMdd
        // string.
        if (personData == null || monthDate == null) return
        val monthDate = monthDate
        EventTagUtils.onEvent("流月分析：v1024_elrevan_lyfx_ycxp")
        ZWMonthAnalyseActivity.startActivity(getActivity(), DateUtil.getFormatString("yyyyMMdd", monthDate?.time))
    }

    /**
     * 订单选中回调
     *
     * @param viewModel
     * @param personData
     * @param which
     */
    private fun onOrderSelected(viewModel: ElrevanMonthViewModel, personData: ContactInfo, dialog: DialogInterface, which: Int) {
        // which indexes the same liuyueOrders list the dialog items were built from, in the same
        // order.
        dialog.dismiss()
        viewModel.hasSelectedOrder = true
        val itemData = personData.liuyueOrders[which]
        viewModel.setMonthFromOrder(itemData)
    }

    /**
     * 订单中的流月日期（如“202001”），弹窗选中之后调用
     *
     * @param itemData
     */
    fun setMonthFromOrder(itemData: String) {
        // For "202001", year is 2020 and month is 1; the lunar date is turned into a solar date
        // before it becomes monthDate. Input shorter than six characters or not numeric throws
        // before monthDate is set, so the error is only printed.
        try {
            val year = itemData.substring(0, 4).toInt()
            val month = itemData.substring(4, 6).toInt()

            monthDate = DialogManager.getMonthMingPanDate(2, LunarCalendarConverter.lundarToSolar(year, month, 19))
            if (monthDate != null) {
                refreshMonthChart(monthDate!!)
            }
            // Runs after the chart refresh, so choosing an order also opens the analysis screen.
            analyseMonth()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 是否是未购状态 true需要购买
     *
     * @param orders
     */
    fun isMonthUnpurchased(orders: List<String>): Boolean {
        // Builds a key from the month before monthDate in the same year-plus-two-digit-month form
        // as the orders, e.g. lunar 2020 month 3 gives "202003". It returns true when the orders
        // lack that key, and also on any exception.
        try {
            val lunar = LunarCalendarConverter.solarToLundar(DialogManager.getMonthMingPanDate(-1, monthDate))
            val chineseYear = lunar.lunarYear
            val chineseMonth = SuperDateManage.changeLunarMonthNow(lunar.lunarMonth)
            val lastDate = String.format("%02d", chineseMonth)

            var shouldOpen = true

            if (orders.contains("$chineseYear$lastDate")) {
                shouldOpen = false
            }

            return shouldOpen
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }

    }

    /**
     * Each chart is derived from the one before it: natal to year, year to month, month to day.
     * Buttons and the year limit are updated before the chart is set.
     */
    fun refreshMonthChart(calendar: Calendar) {
        if (personData == null) return

        val lMonthPanDate = LunarCalendarConverter.solarToLundar(calendar)
        updateMonthButtons(calendar)

        updateYearLimit(lMonthPanDate)

        val mingPanLiuNianPan = MingGongFactory.getInstance(getActivity()).getMingPanLiuNianPan(mingPan, lMonthPanDate.lunarYear)
        val mingPanLiuYuePan = MingGongFactory.getInstance(getActivity()).getMingPanLiuYuePan(mingPanLiuNianPan, lMonthPanDate)
        val mingPanLiuRiPan = MingGongFactory.getInstance(getActivity()).getMingPanLiuRiPan(mingPanLiuYuePan, lMonthPanDate)
        if (mingAdapter != null) {
            mingAdapter!!.setMingPan(mingPanLiuRiPan)
        }


        // The title is the lunar year followed by the formatted lunar month.
        val monthTitle = "${lMonthPanDate.lunarYear}" + getStringForResExt(R.string.lj_plug_zw_format_yuncheng_center, SuperDateManage.changeLunarMonthNow(lMonthPanDate.lunarMonth))
        mCenterText.value = monthTitle
    }

    /**
     * Example: lunar year 2048 hides the right arrow but keeps the chart; 2049 also clears the
     * adapter's chart.
     */
    fun updateYearLimit(lMonthPanDate: Lunar) {
        val year = lMonthPanDate.lunarYear
        if (year > maxYear) {
            mIsShowRightBtn.value = false
            if (mingAdapter != null) {
                mingAdapter!!.setMingPan(null)
            }
        } else if (year == maxYear) {
            mIsShowRightBtn.value = false
        } else {
            mIsShowRightBtn.value = true
        }
    }


    /**
     * Starts from the previous-month label. A month after now always gets a visible previous-month
     * button. For now or earlier, there are three cases: no orders hides the button; orders with
     * none chosen yet shows the paid-record label; after a choice, the paid-record label appears
     * only if isMonthUnpurchased is true.
     */
    fun updateMonthButtons(calendar: Calendar) {
        mLeftText.value = getStringForResExt(R.string.elrevan_plug_liuri_prev_month)

        if (calendar.timeInMillis <= Calendar.getInstance().timeInMillis) {
            val orders = personData?.liuyueOrders
            if (!orders.isNullOrEmpty()) {
                if (hasSelectedOrder) {
                    if (isMonthUnpurchased(orders)) {
                        mIsShowLeftBtn.value = true
                        mLeftText.value = getStringForResExt(R.string.elrevan_plug_liuri_paid_record_month)
                    } else {
                        mIsShowLeftBtn.value = true
                    }
                } else {
                    mIsShowLeftBtn.value = true
                    mLeftText.value = getStringForResExt(R.string.elrevan_plug_liuri_paid_record_month)
                }
            } else {
                //上个月按钮消失
                mIsShowLeftBtn.value = false
            }

        } else {
            mIsShowLeftBtn.value = true
            mLeftText.value = getStringForResExt(R.string.elrevan_plug_liuri_prev_month)
        }

    }


    /**
     * 显示已经购买的流月弹窗
     */
    fun showPaidOrderDialog() {

        // 如果没有数据，不显示
        if (personData == null) return

        // A local copy stays non-null inside the item click lambda.
        val personData = personData!!

        // 准备好
        val alert = getActivity()?.let { AlertDialog.Builder(it) }
        // With no activity, alert is null and every call through it, including show, is skipped.
        alert?.setTitle("已经购买的流月运程")

        // One item per order, labelled with the lunar-date prefix, the order string and a fixed
        // suffix.
        val size = personData.liuyueOrders.size
        val items = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            items[i] = getStringForResExt(R.string.oms_mmc_date_lunar) + personData.liuyueOrders[i] + "流月运程分析"
        }
        alert?.setItems(items) { dialog, which -> onOrderSelected(this@ElrevanMonthViewModel, personData, dialog, which) }

        //显示
        alert?.create()?.show()
    }

    // 准备数据
    fun refreshData() {
        // 显示命格和流年流月数据
        val person = getActivity()?.let { LJUserManage.getDefaultPersonContactWrapper(it, true) }
        // With no default contact nothing changes, and later chart refreshes stay disabled.
        if (person != null) {

            personData = ContactInfo(person)
            mingAdapter?.setPerson(personData!!.cw)
            //提取命盘
            mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(getActivity(), personData!!.lunar, personData!!.gender)

            //初始化月份
            if (monthDate == null) {
                // Only set on the first load, so calling refreshData again keeps the month the
                // user moved to.
                monthDate = DialogManager.getMonthMingPanDate(0, null)
            }
            monthDate?.let { refreshMonthChart(it) }

            // historyUploaded limits the upload to once per ViewModel instance.
            if (!historyUploaded) {
                //上传历史记录
                var personUUID = getStringForResExt(R.string.lj_plug_zw_liuyuemingpan)
                var personName = getStringForResExt(R.string.lj_plug_zw_liuyuemingpan_up)
                VipManage.upLoadHistoryRecord(getActivity(), LJUserManage.getDefaultUserRecord(), 2, "4", personUUID, personName)
                historyUploaded = true
            }

        }
    }

    /**
     * @param targetView 高亮显示的View
     */
    fun showGuide(targetView: View, parent: ViewGroup) {
        // Shown only until the highlight is dismissed, since MonthGuideListener sets this same
        // key.
        val hasShow = MmkvStore.getBoolData("kv_key_zw_is_show_month_guide")
        if (!hasShow) {
            HighLightView(getActivity())
                .setTargetView(targetView)
                .setCanTouchToDimiss(true)
                .setMaskColor(Color.parseColor("#22000000"))
                .setGuideView(LayoutInflater.from(getActivity()).inflate(R.layout.lj_zw_guide_chart, parent, false))
                .setLocationType(HighLightView.LOCATIONTYPE.TOP)
                .setMaskType(HighLightView.MASK_TYPE.RECT)
                .setOffsetY(-5f.dp2pxExt())
                .setListener(MonthGuideListener())
                .show()
        }
    }
}

/*
 * Backs the free-ask user info form: birthday picking, area picking, the saved record list and a
 * first-open rule dialog. onLifeCreate builds the area picker once, and showChooseAreaDialog only
 * shows it; picked areas reach the view through chooseAreaSuccess. bingBroadcastReceiver registers
 * a receiver that reloads the record list when the record-change action arrives, and
 * onBeforeDestroyPresenter unregisters it. The birthday dialog is built on first use and reused,
 * and it rejects future dates before sending a Calendar to the view.
 */
package oms.mmc.app.chat_room.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import com.growingio.android.sdk.autoburry.VdsAgent
import oms.mmc.fortunetelling.baselibrary.util.AreaPickerHelper as AreaPicker
import oms.mmc.fortunetelling.baselibrary.util.AreaChooseListener as ChooseAreaListener
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore as PreferenceHelper
import app.chatroom.ChatFreeAskUserInfoView
import oms.mmc.widget.PickerPopup as BirthdayPickerDialog
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.dialog.ChatFreeAskRuleDialog
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.widget.LunarDateTimeView
import java.util.Calendar

class ChatFreeAskUserInfoPresenter : BaseSuperPresenter<ChatFreeAskUserInfoView>() {

    /**
     * Created once by bingBroadcastReceiver; stays null if that method is never called, in which
     * case nothing is unregistered.
     */
    private var receiver: BroadcastReceiver? = null
    private var areaPicker: AreaPicker? = null

    /**
     * Unregisters only when a receiver exists and an activity is still attached.
     */
    override fun onBeforeDestroyPresenter() {
        mActivity?.let { activity ->
            receiver?.let { activity.unregisterReceiver(it) }
        }
    }

    override fun onLifeCreate() {
        super.onLifeCreate()
        // Builds the picker only once; if no activity is attached yet, it stays null and a later
        // onLifeCreate retries.
        if (areaPicker == null) {
            areaPicker = mActivity?.let { AreaPicker(it) }
            areaPicker?.setChooseAreaListener(object : ChooseAreaListener {
                override fun onChooseAreaResult(province: String, city: String, area: String) {
                    mView?.chooseAreaSuccess(province, city, area)
                }
            })
            // Loads the area data up front so that showChooseAreaDialog can open the picker
            // directly.
            areaPicker?.initArea()
        }
    }

    /**
     * 获取记录
     */
    fun requestUserRecordList() {
        // Only a non-null list is forwarded, copied into a mutable list for the view.
        LJUserManage.getRecordModelList({
            it?.let { list ->
                mView?.requestUserRecordListSuccess(list.toMutableList())
            }
        })
    }

    private var birthdayDialog: BirthdayPickerDialog? = null
    fun showBirthdayDialog() {
        mActivity?.let { activity ->
            if (birthdayDialog == null) {
                // Built once with its listener; later calls only show the same dialog again.
                birthdayDialog = BirthdayPickerDialog(activity, 1985,
                    LunarDateTimeView.DateSetWithStatusListener { lunarDateTimeView,
                                                          lunarYear,
                                                          solarYear,
                                                          solarMonth,
                                                          solarDay,
                                                          solarHour,
                                                          lunar,
                                                          time24 ->
                        if (isFutureDate(solarYear, solarMonth, solarDay)) return@DateSetWithStatusListener
                        // A future date has already returned above, so only past or current dates
                        // reach this Calendar.
                        val calData = Calendar.getInstance()
                        calData.set(Calendar.YEAR, solarYear)
                        // The picker month is 1-based while Calendar.MONTH is 0-based: picker
                        // month 3 becomes 2, which is March.
                        calData.set(Calendar.MONTH, solarMonth - 1)
                        calData.set(Calendar.DAY_OF_MONTH, solarDay)
                        calData.set(Calendar.HOUR_OF_DAY, solarHour)
                        // Minutes, seconds and milliseconds are zeroed, so the result keeps only
                        // hour precision.
                        calData.set(Calendar.MINUTE, 0)
                        calData.set(Calendar.SECOND, 0)
                        calData.set(Calendar.MILLISECOND, 0)
                        // The view receives the inverse of the picker's time24 flag.
                        mView?.chooseTimeSuccess(calData, !time24)
                    })
                birthdayDialog?.setAccurateHour(false)
            }
            birthdayDialog?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    // 显示选择地区对话框
    fun showChooseAreaDialog() {
        areaPicker?.showArea(false)
    }

    /**
     * 是否是未来的日期，是则提示
     */
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        // Example: with today being day 10 of month 5, day 11 of month 5 or any day of month 6 in
        // the same year counts as future, and day 10 itself does not.
        val c = Calendar.getInstance()
        val cYear = c.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so +1 matches the 1-based month from the picker.
        val cMonth = c[Calendar.MONTH] + 1
        val cDate = c[Calendar.DATE]
        if (year > cYear ||
            month > cMonth && year == cYear ||
            day > cDate && month == cMonth && year == cYear
        ) {
            // The toast is shown here, so the caller just returns on true without further
            // feedback.
            showToastExt(getStringForResExt(R.string.lj_analysis_tips_time))
            return true
        }
        return false
    }

    /**
     * 添加监听事件
     */
    fun bingBroadcastReceiver() {
        // The receiver object is reused across calls, but the filter and registration below run on
        // every call.
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    VdsAgent.onBroadcastReceiver(this, context, intent)
                    // The record list is reloaded only when a non-null context comes with the
                    // matching action.
                    context?.let {
                        when (intent?.action) {
                            "lj_action_bz_elrevan_record_change" -> {
                                requestUserRecordList()
                            }
                        }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("lj_action_bz_elrevan_record_change")
        mActivity?.let { activity ->
            activity.registerReceiver(receiver, filter)
        }
    }

    /**
     * 第一次进入Dialog后显示相关提示
     */
    fun showOpenTip() {
        // The MMKV flag is written right after showing, so the rule dialog appears only once until
        // that stored flag is cleared; the dialog callback does nothing.
        if (!PreferenceHelper.getBoolData("key_is_hadopenfreeaskdialog", false)) {
            ChatFreeAskRuleDialog {
            }.show(mActivity)
            PreferenceHelper.saveData("key_is_hadopenfreeaskdialog", true)
        }
    }

}

/*
 * A centred popup collects a name, gender and birth date, saves them as a person record, and binds
 * a paid Bazi record to that person for the given order. A tap on the pay button checks the name
 * and birthday and marks the dialog busy through updatePayText. It then calls
 * LJUserManage.savePersonInfo, and after that LJSuperPayManage.BaziPay.bindBzRecord with service
 * entries chosen by buyType; on success the dialog closes and hands over to bindCallback. The date
 * picker's listener fills birthday and calendarFlag, which the pay handler reads, so a date must
 * be picked before paying.
 */
package oms.mmc.liba_bzpp.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.RecordModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.XPopup as Popup
import java.util.Calendar
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.bean.PersonManageExtraData
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup

/**
 * bindCallback gets this dialog, the payment model returned by the save, and buyType, and runs
 * only after a successful bind has finished dismissing the dialog.
 */
class BzNewUserFive2Dialog(
    context: Context,
    val orderId: String,
    val buyType: Int,
    val buyTitle: String?,
    val bindCallback: (CenterPopupView, RecordModel, Int) -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_five2
    }

    /**
     * The dialog is capped at 310dp, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return 310f.dp2pxExt()
    }

    /**
     * Holds the text from PayManager2.getNeedTime for the picked time; it stays empty until a date
     * is accepted, and the pay handler rejects an empty value.
     */
    private var birthday: String = "" // 生辰时间
    private var calendarFlag = "yes" // 历法标记，随选择器的历法状态取 yes / no
    /**
     * Built on the first showDatePicker call and reused after that, so reopening keeps the last
     * position.
     */
    private var datePicker: PickerPopup? = null
    /**
     * True while a save or bind request is running; only updatePayText changes it.
     */
    private var bound = false

    override fun onCreate() {
        val vEtName = findViewById<EditText>(R.id.vEtName)
        val vRg = findViewById<RadioGroup>(R.id.vRg)

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }

        findViewById<View>(R.id.vTvPay).dealClickExt {
            // Taps made while a request is in flight are dropped, so a record is not saved or
            // bound twice.
            if (bound) return@dealClickExt

            // The name is trimmed first, so a name made only of spaces is rejected like an empty
            // one.
            if (vEtName.text.trim().toString().isNullOrEmpty()) {
                showToastExt(R.string.lj_service_hint_input_name)
                return@dealClickExt
            }
            if (birthday.isNullOrEmpty()) {
                showToastExt(R.string.lj_bzpp_tips_time)
                return@dealClickExt
            }

            // Busy is set before the asynchronous save, and each outcome below sets it back to
            // false, so the button never stays locked.
            updatePayText(true)
            LJUserManage.savePersonInfo(
                context,
                vEtName.text.trim().toString(),
                if (vRg.checkedRadioButtonId == R.id.vRbMan) "male" else "female",
                calendarFlag,
                birthday,
                "yes"
            ) { status, talvavanPaymentModel ->
                if (status) {
                    // When the save succeeds but no payment model comes back, or the context is
                    // not an Activity, the button is reset and the bind failure message is shown,
                    // so further taps can try again.
                    if (talvavanPaymentModel != null && context is Activity) {
                        val list = ArrayList<PersonManageExtraData>()
                        // Type 0 adds entries 5 to 8 of BAZI_SERVICE_V3, type 1 adds entry 2 and
                        // type 2 adds entry 1; any other type leaves the list empty, and the bind
                        // still runs.
                        when (buyType) {
                            0 -> {
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[5]))
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[6]))
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[7]))
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[8]))
                            }
                            1 -> {
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[2]))
                            }
                            2 -> {
                                list.add(PersonManageExtraData(PayManager.BAZI_SERVICE_V3[1]))
                            }
                        }

                        val personExtra = PersonManageExtra(orderId, list, buyTitle)
                        LJSuperPayManage.BaziPay.bindBzRecord(
                            context as Activity,
                            talvavanPaymentModel,
                            personExtra
                        ) { bindSuccess, message ->
                            updatePayText(false)
                            if (bindSuccess) {
                                showToastExt(R.string.dramevex_other_bind_success)
                                // dismissWith runs bindCallback once the dismiss animation ends,
                                // so the callback gets a dialog that is already closed.
                                dismissWith {
                                    bindCallback(
                                        this,
                                        talvavanPaymentModel,
                                        buyType
                                    )
                                }
                            } else {
                                // On failure the dialog stays open and shows the bind's own
                                // message, and the next tap repeats both the save and the bind.
                                showToastExt(message)
                            }
                        }

                    } else {
                        updatePayText(false)
                        showToastExt(R.string.dramevex_other_bind_failture)
                    }
                } else {
                    updatePayText(false)
                    showToastExt(R.string.dramevex_other_bind_failture)
                }
            }
        }

        findViewById<View>(R.id.vTvBirthday).dealClickExt {
            showDatePicker()
        }
    }

    /**
     * Passing true sets the busy flag and shows the binding label; false clears it and brings back
     * the default label.
     */
    fun updatePayText(boolean: Boolean) {
        bound = boolean
        findViewById<TextView>(R.id.vTvPay)?.text =
            getStringForResExt(if (bound) R.string.lj_service_binding else R.string.lj_service_lijijiesuo)
    }

    fun showDatePicker() {
        context?.let {
            if (datePicker == null) {
                datePicker = PickerPopup(
                    it,
                    LunarDateTimeView.DateSetWithStatusListener { dateTimeView, status, year, month, day, hour, time, calendar ->
                        if (isFutureDate(year, month, day)) {
                            // On a future date isFutureDate has already shown a toast, and the
                            // listener returns without touching birthday, so the earlier choice,
                            // or the empty value, stays.
                            return@DateSetWithStatusListener
                        }
                        val mCal = Calendar.getInstance()
                        mCal[Calendar.YEAR] = year
                        // The picker's months start at 1 and Calendar's start at 0, so a picked
                        // month 7 becomes Calendar.MONTH 6.
                        mCal[Calendar.MONTH] = month - 1
                        mCal[Calendar.DAY_OF_MONTH] = day
                        mCal[Calendar.HOUR_OF_DAY] = hour
                        // Only the picked hour is kept; a pick at hour 14 is stored as
                        // 14:00:00.000.
                        mCal[Calendar.MINUTE] = 0
                        mCal[Calendar.SECOND] = 0
                        mCal[Calendar.MILLISECOND] = 0
                        val yyyyMMddTimeStr = PayManager2.getNeedTime(mCal.timeInMillis)
                        birthday = yyyyMMddTimeStr
                        // The picker's calendar flag is stored inverted: true gives "no", false
                        // gives "yes", and the display call below also receives !calendar.
                        calendarFlag = if (calendar) {
                            "no"
                        } else {
                            "yes"
                        }
                        findViewById<TextView>(R.id.vTvBirthday)?.text =
                            DateUtil.getFormatBirthdayTimeStr(
                                mCal.timeInMillis,
                                !calendar
                            )
                    })
                // These settings and the starting date are applied only when the picker is first
                // built.
                datePicker?.setAccurateHour(false)
                // 默认的日期
                datePicker?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            // The soft keyboard from the name field is hidden so it does not cover the picker
            // shown at the bottom of the window.
            KeyboardUtils.hideSoftInput(this)
            datePicker?.showAtLocation(windowDecorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 是否是未来的日期
     */
    private fun isFutureDate(selectYear: Int, selectMonth: Int, selectDay: Int): Boolean {
        // Month is checked only within the current year and day only within the current month.
        // With today at day 10 of month 5, day 11 of month 5 returns true and day 30 of month 4
        // returns false, and any hour of today passes.
        val mCal = Calendar.getInstance()
        val currentYear = mCal.get(Calendar.YEAR)
        val currentMonth = mCal.get(Calendar.MONTH) + 1
        val currentDay = mCal.get(Calendar.DAY_OF_MONTH)
        if (selectYear > currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (selectMonth > currentMonth && selectYear == currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (selectDay > currentDay && selectMonth == currentMonth && selectYear == currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        return false
    }

    /**
     * Back press and outside touches do not close the dialog, so only the close icon or a
     * successful bind dismisses it; the keyboard does not open by itself.
     */
    override fun showNow() {
        Popup.Builder(context)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(this).show()
    }
}

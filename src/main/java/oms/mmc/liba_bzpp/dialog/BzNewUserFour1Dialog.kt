/*
 * A centered popup collects a name, a gender and a birth date, then saves them through
 * LJUserManage.savePersonInfo and, on success, dismisses itself before calling nextCallback. Its
 * header, footer and item texts come from data.type_4.first_page. Tapping the birthday field opens
 * a PickerPopup that is built on first use; its listener passes each pick to onLunarDateChanged,
 * which rejects future dates through isFutureDate and otherwise fills birthdayTime and leapStatus.
 * The receive button saves only when the name is not blank and birthdayTime is set. showNow opens
 * the dialog with back-press dismissal, outside-touch dismissal and automatic keyboard opening all
 * turned off.
 */
package oms.mmc.liba_bzpp.dialog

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
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BzNewUserData
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup

class BzNewUserFour1Dialog(context: Context,val data: BzNewUserData, val nextCallback: () -> Unit) :
    CenterPopupView(context) {
    private var datePickerPopup: PickerPopup? = null

    /**
     * Stays empty until a picked date passes isFutureDate, so the receive button can use emptiness
     * to require a date.
     */
    private var birthdayTime = ""
    /**
     * Holds "no" when the picker reported isRun and "yes" otherwise, and is sent unchanged to
     * savePersonInfo.
     */
    private var leapStatus = "yes"

    // 获取布局的id
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_four1
    }

    override fun getMaxWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {

        findViewById<TextView>(R.id.vTvTopTitle1)?.text= data.type_4?.first_page?.title

        findViewById<TextView>(R.id.vTvTopTitle2)?.text= data.type_4?.first_page?.desc

        findViewById<TextView>(R.id.vTvReceive)?.text= data.type_4?.first_page?.foot

        findViewById<TextView>(R.id.vTvTitle1)?.text= data.type_4?.first_page?.content.getListItemExt(0)

        findViewById<TextView>(R.id.vTvTitle2)?.text= data.type_4?.first_page?.content.getListItemExt(1)

        val vEtName = findViewById<EditText>(R.id.vEtName)

        val vRg = findViewById<RadioGroup>(R.id.vRg)

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }

        findViewById<View>(R.id.vTvReceive).dealClickExt {
            // The name is trimmed, so input made only of whitespace counts as empty; the name is
            // checked before the date, so each tap shows at most one toast.
            if (vEtName.text.trim().isEmpty()){
                showToastExt(R.string.lj_service_hint_input_name)
            }else{
                if (birthdayTime.isEmpty()){
                    showToastExt(R.string.lj_bzpp_tips_time)
                }else{
                    // Gender is "male" only when vRbMan is checked; any other state, including no
                    // selection, is sent as "female".
                    LJUserManage.savePersonInfo(
                        context,
                        vEtName.text.trim().toString(),
                        if (vRg.checkedRadioButtonId == R.id.vRbMan) "male" else "female",
                        leapStatus,
                        birthdayTime,
                        "yes"
                    ) { success: Boolean, record: RecordModel? ->
                        if (success) {
                            // nextCallback runs only after the dismiss finishes; on failure the
                            // dialog stays open with its inputs, so the user can tap again.
                            dismissWith {
                                nextCallback.invoke()
                            }
                        } else {
                            showToastExt("领取失败！")
                        }
                    }
                }

            }
        }

        //出生日期
        findViewById<TextView>(R.id.vTvBirthday).dealClickExt {
            showDatePicker()
        }

    }

    private fun showDatePicker() {
        context?.let {
            // The picker is created once and then reused, so the initial updateDate call runs only
            // on first opening, and later openings start from the picker's last state.
            if (datePickerPopup == null) {
                datePickerPopup = PickerPopup(
                    it,
                    1996,
                    LunarDateTimeView.DateSetWithStatusListener { view: LunarDateTimeView, type: Int, year: Int, month: Int, day: Int, hour: Int, chinaDate: String?, isRun: Boolean ->
                        onLunarDateChanged(view, type, year, month, day, hour, chinaDate, isRun)
                    })
                datePickerPopup!!.setAccurateHour(false)
                datePickerPopup?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            // Hides the keyboard left open by the name field before the picker appears at the
            // bottom of the window.
            KeyboardUtils.hideSoftInput(this)
            datePickerPopup?.showAtLocation(getWindowDecorView(), Gravity.BOTTOM, 0, 0)
        }
    }

    fun onLunarDateChanged(
        view: LunarDateTimeView?, type: Int, year: Int, month: Int, day: Int, hour: Int,
        chinaDate: String?, isRun: Boolean
    ) {
        // A future pick returns early, so the previous birthdayTime, leapStatus and label stay as
        // they were.
        if (isFutureDate(year, month, day)) {
            return
        }
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // The picker's month is 1-based, matching isFutureDate, while Calendar.MONTH is 0-based; a
        // picked month of 3 is stored as 2.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        // Minutes and smaller fields are zeroed so the stored time depends only on the picked date
        // and hour.
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        birthdayTime = PayManager2.getNeedTime(calendar.timeInMillis)
        leapStatus =  if (isRun) {
            "no"
        } else {
            "yes"
        }
        var text = DateUtil.getFormatBirthdayTimeStr(calendar.timeInMillis, !isRun)
        //农历国历
        findViewById<TextView>(R.id.vTvBirthday)?.setText(text)
    }

    // 判断选择的时间是否大于当前的时间，大于就无法选择
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DATE]
        // Checks run from year to month to day, each later test only within the same year or
        // month; with today at month 5, day 10, a pick of month 5, day 11 of this year fails only
        // the third test, while today itself returns false.
        if (year > currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (month > currentMonth && year == currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (day > currentDay && month == currentMonth && year == currentYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        return false
    }

    override fun showNow() {
        Popup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this).show()
    }

}

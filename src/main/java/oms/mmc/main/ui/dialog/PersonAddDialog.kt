/*
 * Collects a person's name, sex and birth date in a bottom popup and passes them to saveCallback
 * on save. Each input is written into a field as the user acts: the radio group sets male, a text
 * watcher keeps name trimmed, and the date picker's listener sets birthdayMillis, lunar and the
 * shown text. Save requires both name and birthdayMillis, then dismisses the popup and passes the
 * four values. The picker popup is built once and reused on later taps.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.XPopup as Popup
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.dramevex.plug.R
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup

class PersonAddDialog(
    val mContext: Context,
    private val saveCallback: ((String, Long, Boolean, Boolean) -> Unit)? = null
) :
    BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.lj_plug_dialog_person_add

    /**
     * Stays false until the first radio button is checked, so saving without picking a sex reports
     * false.
     */
    private var male: Boolean = false
    private var datePicker: PickerPopup? = null
    /**
     * Null until a date that is not in the future is picked, and save refuses to go on while it is
     * null.
     */
    private var birthdayMillis: Long? = null
    private var name: String = ""
    private var birthdayText = ""
    /**
     * True until a date is picked, and afterwards always the inverse of the picker's isSolar flag.
     */
    private var lunar = true

    override fun onCreate() {
        super.onCreate()
        findViewById<RadioGroup?>(R.id.vRgSex)?.setOnCheckedChangeListener { group, checkedId ->
            onSexChanged(group, checkedId)
        }
        // setCompoundDrawables draws each drawable within its own bounds, so each needs explicit
        // bounds: 37 dp square avatars on the left and 12 dp check marks on the right.
        val drawableUserMan =
            getDrawableForResExt(R.drawable.service_select_avatar_man).apply {
                setBounds(0, 0, dp2pxExt(37F), dp2pxExt(37F))
            }
        val drawableUserWoman =
            getDrawableForResExt(R.drawable.service_select_avatar_woman).apply {
                setBounds(0, 0, dp2pxExt(37F), dp2pxExt(37F))
            }
        val drawableCheckMan =
            getDrawableForResExt(R.drawable.service_select_check).apply {
                setBounds(0, 0, dp2pxExt(12F), dp2pxExt(12F))
            }
        val drawableCheckWoman =
            getDrawableForResExt(R.drawable.service_select_check).apply {
                setBounds(0, 0, dp2pxExt(12F), dp2pxExt(12F))
            }
        findViewById<RadioButton>(R.id.vRbSex1)?.let { v ->
            v.setCompoundDrawables(drawableUserMan, null, drawableCheckMan, null)
        }
        findViewById<RadioButton>(R.id.vRbSex2)?.let { v ->
            v.setCompoundDrawables(drawableUserWoman, null, drawableCheckWoman, null)
        }
        findViewById<EditText>(R.id.vEtName)?.let { v ->
            v.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The text is trimmed, so a name made only of spaces counts as empty on save.
                    name = findViewById<EditText>(R.id.vEtName)?.text?.toString()?.trim() ?: ""
                }
            })
        }
        findViewById<View>(R.id.vTvBirthday).doubleClickExt {
            showDatePicker(
                mContext,
                findViewById(R.id.vTvBirthday),
                findViewById(R.id.parent_layout)
            )
            KeyboardUtils.hideSoftInput(this@PersonAddDialog)
        }
        findViewById<View>(R.id.vTvSave).doubleClickExt {
            KeyboardUtils.hideSoftInput(this@PersonAddDialog)
            // Both inputs are required, and a missing one shows a hint toast while the popup stays
            // open.
            if (name.isEmpty() || birthdayMillis == null) {
                showToastExt(R.string.eightcharacters_tishi_input_message)
            } else {
                this@PersonAddDialog.dismissWith {
                    // birthdayMillis was checked non-null just above, and the fallback of 0 only
                    // satisfies the type of a mutable property.
                    saveCallback?.invoke(
                        name,
                        birthdayMillis ?: 0,
                        male,
                        lunar
                    )
                }
            }

        }
    }

    private fun onSexChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than vRbSex1 counts as not male.
        male = checkedId == R.id.vRbSex1
    }

    private fun onBirthdaySelected(
        vTvBirthday: TextView?,
        lunarDateTimeView: LunarDateTimeView?,
        areaId: Int,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        cityName: String?,
        isSolar: Boolean
    ) {
        // A future date is rejected after isFutureDate has shown its toast, which leaves the
        // earlier selection and text unchanged.
        if (isFutureDate(year, month, day)) return
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The picker's month is 1-based while Calendar.MONTH is 0-based, so month 7 becomes 6.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        // Minutes, seconds and milliseconds are zeroed, so the stored time depends only on the
        // chosen date and hour and not on when it was picked.
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        birthdayMillis = calendar.timeInMillis
        lunar = !isSolar
        birthdayText = DateUtil.getFormatBirthdayTimeStr(calendar.timeInMillis, !isSolar)
        vTvBirthday?.text = birthdayText
    }

    fun showDatePicker(mContext: Context?, vTvBirthday: TextView?, view: View?) {
        // Without a context no picker can be built, so the call does nothing.
        mContext ?: return
        KeyboardUtils.hideSoftInput(this)
        // Built only on the first call, so the listener keeps the vTvBirthday passed then, and
        // later calls just show the same picker again.
        if (datePicker == null) {

            datePicker =
                PickerPopup(mContext, 1995, LunarDateTimeView.DateSetWithStatusListener { lunarDateTimeView, areaId, year, month, day, hour, cityName, isSolar ->
                    onBirthdaySelected(
                        vTvBirthday,
                        lunarDateTimeView,
                        areaId,
                        year,
                        month,
                        day,
                        hour,
                        cityName,
                        isSolar
                    )
                }).also {
                    it.setAccurateHour(false)
                    it.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
                }
        }
        this.datePicker?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Compares year, then month, then day with today's local date, adding 1 to Calendar.MONTH to
     * match the 1-based month, and shows a toast and returns true when the date lies after today.
     * Example: if today is day 10 of month 6, day 11 of month 6 in the same year is in the future.
     * Day 30 of month 5 is not, because its month is below 6 and no later branch matches.
     */
    fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        val nowMonth = calendar.get(Calendar.MONTH) + 1
        val nowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        if (year > nowYear) {
            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        } else if (month > nowMonth && year == nowYear) {

            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        } else if (day > nowDayOfMonth && month == nowMonth && year == nowYear) {
            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        }
        return false
    }

    /**
     * Turning off auto focus keeps the soft keyboard from opening when the popup appears, and
     * outside touch and the back key are not changed here.
     */
    override fun showNow() {
        Popup.Builder(mContext)
            .autoFocusEditText(false)
            .asCustom(this)
            .show()
    }
}

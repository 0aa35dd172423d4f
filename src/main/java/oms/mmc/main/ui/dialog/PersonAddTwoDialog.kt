/*
 * Collects two people's names and birth times, one labelled male and one female, and hands them to
 * a save callback. Text watchers copy each name field, trimmed, into a string field. Each birthday
 * row builds its own date picker on first tap, and that picker's listener rejects future dates,
 * turns the chosen date and hour into epoch millis and shows a formatted string. Save fires the
 * callback only after both names are non-empty and both birthdays are picked; otherwise it shows a
 * prompt toast.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.XPopup as Popup
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.dramevex.plug.R
import oms.mmc.widget.LunarDateTimeView.DateSetWithStatusListener
import oms.mmc.widget.PickerPopup

/**
 * onSave receives, in order, male name, male millis, male hour flag, female name, female millis,
 * female hour flag; when it is null, a valid save just dismisses.
 */
class PersonAddTwoDialog(val mContext: Context, private val onSave: ((String, Long, Boolean, String, Long, Boolean) -> Unit)? = null) : BottomPopupView(mContext) {
    private var malePicker: PickerPopup? = null
    private var femalePicker: PickerPopup? = null
    /**
     * Stays null until a picker accepts a date, and the save check relies on that null to mean
     * "not picked yet".
     */
    private var maleBirthdayMillis: Long? = null
    private var femaleBirthdayMillis: Long? = null
    public override fun getImplLayoutId(): Int = R.layout.lj_plug_dialog_person_add_two
    private var maleName = ""
    private var maleBirthdayStr = ""
    /**
     * Starts true and is overwritten with the negation of the picker's lunar flag each time a date
     * is accepted.
     */
    private var maleHourKnown = true

    private var femaleName = ""
    private var femaleBirthdayStr = ""
    private var femaleHourKnown = true

    public override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.vEtMaleName)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the EditText again rather than using s; trimming means a whitespace-only
                // name counts as empty at save.
                maleName = findViewById<EditText>(R.id.vEtMaleName)?.text?.toString()?.trim() ?: ""
            }
        })

        findViewById<EditText>(R.id.vEtFemaleName)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                femaleName = findViewById<EditText>(R.id.vEtFemaleName)?.text?.toString()?.trim() ?: ""
            }
        })

        findViewById<View>(R.id.vTvMaleBirthday).doubleClickExt {
            showMaleBirthdayPicker(mContext, findViewById<TextView>(R.id.vTvMaleBirthday), findViewById<View>(R.id.vLlParent))
        }
        findViewById<View>(R.id.vTvFemaleBirthday).doubleClickExt {
            showFemaleBirthdayPicker(mContext, findViewById<TextView>(R.id.vTvFemaleBirthday), findViewById<View>(R.id.vLlParent))
        }

        findViewById<View>(R.id.vTvSave).doubleClickExt {
            KeyboardUtils.hideSoftInput(this)
            // All four inputs must be present; the hour flags are never checked, since they always
            // hold a value.
            if (maleName.isEmpty() || maleBirthdayMillis == null || femaleName.isEmpty() || femaleBirthdayMillis == null) {
                showToastExt(R.string.eightcharacters_tishi_input_message)
                return@doubleClickExt
            } else {
                dismissWith {
                    // The elvis fallbacks only satisfy nullability, because the check above has
                    // already ruled out null; the callback runs after the dismiss finishes.
                    onSave?.invoke(maleName, maleBirthdayMillis ?: 0L, maleHourKnown, femaleName, femaleBirthdayMillis ?: 0L, femaleHourKnown)
                }
            }
        }
    }

    override fun showNow() {
        // Turns off the popup's automatic EditText focus, so opening the dialog does not raise the
        // keyboard.
        Popup.Builder(mContext).autoFocusEditText(false).asCustom(this).show()
    }

    fun showMaleBirthdayPicker(context: Context?, view: TextView?, anchor: View?) {
        context?.let {
            KeyboardUtils.hideSoftInput(this)
            // The picker is created once and reused, so its listener keeps the TextView passed on
            // the first call.
            if (malePicker == null) {
                malePicker = PickerPopup(it, 1995, DateSetWithStatusListener { _, _, year, month, day, hour, _, lunar ->
                    if (isFutureDate(year, month, day)) {
                        return@DateSetWithStatusListener
                    }
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // The picker's month is 1-based, as isFutureDate's comparison with MONTH + 1
                    // shows, while Calendar's is 0-based, so a picked month of 3 is stored as 2.
                    calendar.set(Calendar.MONTH, month - 1)
                    calendar.set(Calendar.DATE, day)
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    // getInstance starts from the current moment, so without zeroing these fields
                    // the stored millis would carry the current minutes and seconds.
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    maleBirthdayMillis = calendar.timeInMillis
                    maleHourKnown = !lunar
                    maleBirthdayStr = DateUtil.getFormatBirthdayTimeStr(calendar.timeInMillis, !lunar)
                    view?.text = maleBirthdayStr
                }).apply {
                    setAccurateHour(false)
                }
            }
            malePicker?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    fun showFemaleBirthdayPicker(context: Context?, view: TextView?, anchor: View?) {
        context?.let {
            KeyboardUtils.hideSoftInput(this)
            if (femalePicker == null) {
                // Same flow as the male picker, but it writes only the female fields and the
                // female TextView.
                femalePicker = PickerPopup(it, 1995, DateSetWithStatusListener { _, _, year, month, day, hour, _, lunar ->
                    if (isFutureDate(year, month, day)) {
                        return@DateSetWithStatusListener
                    }
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month - 1)
                    calendar.set(Calendar.DATE, day)
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    femaleBirthdayMillis = calendar.timeInMillis
                    femaleHourKnown = !lunar
                    femaleBirthdayStr = DateUtil.getFormatBirthdayTimeStr(calendar.timeInMillis, !lunar)
                    view?.text = femaleBirthdayStr
                }).apply {
                    setAccurateHour(false)
                }
            }
            femalePicker?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 判断是否是未来时间
     */
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        // Compares year first, then month, then day against today's date in the default time zone,
        // and ignores the hour, so a date of today at any hour passes. With the current month at
        // 5, a pick in month 6 of the current year hits the second branch, while a pick in month 6
        // of an earlier year falls through and returns false.
        val nowCalendar = Calendar.getInstance()
        val currentYear = nowCalendar.get(Calendar.YEAR)
        val currentMonth = nowCalendar.get(Calendar.MONTH) + 1
        val currentDay = nowCalendar.get(Calendar.DATE)
        if (year > currentYear) {
            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        } else if (month > currentMonth && year == currentYear) {
            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        } else if (day > currentDay && month == currentMonth && year == currentYear) {
            showToastExt(R.string.elrevan_plug_analysis_tips_time)
            return true
        }
        return false
    }
}

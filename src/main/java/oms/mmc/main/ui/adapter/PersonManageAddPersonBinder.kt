/*
 * Binds an "add person" form row that collects a name, a sex and a birth date with an optional
 * hour, then hands them to callback on save. The name comes from a TextWatcher and the sex from
 * the radio group. The date comes from a PickerPopup that is created on first use; its listener
 * turns the picked date into epoch millis at the start of the hour. These values are kept in the
 * binder's own fields, not in the item, so binding restores the views from them, and a successful
 * save clears them. Save goes ahead only when the name is non-empty and a date has been picked.
 */
package oms.mmc.main.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import app.databinding.PersonManageAddPersonBinding
import app.multitype.BaseViewHolder
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.dramevex.plug.R
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup
import binder.BaseBinder

class PersonManageAddPersonBinder(
    private val callback: ((String, Long, Boolean, Boolean) -> Unit)? = null
) : BaseBinder<PersonManageAddPersonBinder.TitleItem, PersonManageAddPersonBinding>() {

    /**
     * Created on the first birthday tap and reused after that, so its listener keeps the binding
     * passed on that first call.
     */
    private var datePicker: PickerPopup? = null

    /**
     * Stays null until the picker accepts a date; save refuses to run while it is null.
     */
    private var birthdayMillis: Long? = null
    private var name: String = ""
    private var birthdayText: String = ""
    /**
     * Stays true unless the picker reports a known hour; it is passed to callback as the fourth
     * argument.
     */
    private var hourUnknown: Boolean = true
    private var isMale: Boolean = true

    private val nameWatcher = object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // The text is trimmed, so input made only of spaces counts as empty and blocks save.
        override fun afterTextChanged(editable: Editable?) {
            name = editable?.toString()?.trim() ?: ""
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_person_manage_add_person
    }

    override fun onBindViewHolder(
        binding: PersonManageAddPersonBinding?,
        item: TitleItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
        // Passing false keeps the stored values, so a row that is bound again shows what was
        // already entered instead of blank fields.
        refreshViews(false, binding)


        // 性别选择
        binding?.vRgSex?.setOnCheckedChangeListener { group, checkedId ->
            isMale = checkedId == binding.vRbSex1.id
        }

        // Removing the watcher before adding it stops repeated binds from stacking copies of it on
        // the same EditText.
        binding?.vEtName?.removeTextChangedListener(nameWatcher)
        binding?.vEtName?.addTextChangedListener(nameWatcher)
        binding?.vTvBirthday?.doubleClickExt {
            showDatePicker(holder.context, binding)
        }
        binding?.vTvSave?.doubleClickExt {
            // Both the name and the date are required, so the 0L fallback is never used here.
            if (name.isNotEmpty() && birthdayMillis != null) {
                callback?.invoke(name, birthdayMillis ?: 0L, isMale, hourUnknown)
                holder.context.hideKeyboardExtForActivity()
                // After a save, every field goes back to its initial value and the views are
                // redrawn empty.
                refreshViews(true, binding)
            } else {
                R.string.eightcharacters_tishi_input_message.showToastExt()
            }
        }
    }

    private fun showDatePicker(context: Context, binding: PersonManageAddPersonBinding?) {
        (context as? Activity)?.apply {
            hideKeyboardExtForActivity()
            if (datePicker == null) {
                datePicker =
                    PickerPopup(this, 1996, LunarDateTimeView.DateSetWithStatusListener { view, dateType, year, month, day, hour, dateString, isHourKnown ->
                        if (isFutureDate(year, month, day)) {
                            return@DateSetWithStatusListener
                        }
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, year)
                        // The picker month is used as 1-based and Calendar months are 0-based, so
                        // month 3 is stored as Calendar.MONTH 2.
                        calendar.set(Calendar.MONTH, month - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, day)
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        // Minutes, seconds and millis are zeroed, so hour 8 gives exactly
                        // 08:00:00.000 in the device time zone.
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        birthdayMillis = calendar.timeInMillis
                        hourUnknown = !isHourKnown
                        birthdayText = DateUtil.getFormatBirthdayTimeStr(
                            calendar.timeInMillis,
                            !isHourKnown
                        )
                        binding?.vTvBirthday?.text = birthdayText
                    })
                // These presets run only when the popup is created, so they apply only to its
                // first showing.
                datePicker?.setAccurateHour(false)
                datePicker?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            datePicker?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun refreshViews(isRefresh: Boolean, binding: PersonManageAddPersonBinding?) {
        if (isRefresh) {
            name = ""
            birthdayText = ""
            birthdayMillis = null
            isMale = true
            hourUnknown = true
        }
        binding?.vTvBirthday?.text = birthdayText
        binding?.vEtName?.setText(name)
        // Radio button 1 stands for male, which matches the listener that sets isMale from
        // vRbSex1.
        binding?.vRgSex?.check(if (isMale) binding.vRbSex1.id else binding.vRbSex2.id)

    }

    data class TitleItem(
        val title: String? = R.string.lj_service_add_birthday.getStringForResExt()
    )

    /**
     * Compares the year, then the month, then the day with today's date. For example, if today is
     * month 6 day 10, then month 6 day 11 of the same year is in the future, while today itself
     * and month 5 day 30 are not.
     */
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        if (year > currentYear) {
            R.string.elrevan_plug_analysis_tips_time.showToastExt(); return true
        }

        if (month > currentMonth && year == currentYear) {
            R.string.elrevan_plug_analysis_tips_time.showToastExt(); return true
        }

        if (day > currentDay && month == currentMonth && year == currentYear) {
            R.string.elrevan_plug_analysis_tips_time.showToastExt(); return true
        }

        return false
    }
}

/*
 * Collects two people's names and birthdays into mChooseRecordModel and, once every field is
 * filled, saves them as a pair record through LJUserManage and opens the detail screen for the
 * result. Birthdays come from one shared picker: the field maleSelected tells its listener which
 * side to fill, and the readable text goes to mMaleDate or mFemaleDate. Separately, getRecord
 * loads the default pair record into mRecordModel, which seeDetail then opens. setName and both
 * chooseBirthday calls must run before pairNow will save anything.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.RecordModel
import java.util.Calendar
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.BZMarriageDetailActivity
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivity
import oms.mmc.widget.PickerPopup

class BZMarriageModel() : BaseSuperXViewModel() {

    private var birthdayPicker: PickerPopup? = null
    /**
     * Set on every chooseBirthday call, because the single picker's listener reads this field to
     * decide which side receives the chosen date.
     */
    private var maleSelected = false // true 男    false 女
    var mChooseRecordModel: RecordModel = RecordModel()
    val mRecordModel: MutableLiveData<RecordModel> = MutableLiveData()    // 默认爱人档案

    var mClearMessageCallback: (() -> Unit)? = null

    val mMaleDate: MutableLiveData<String> = MutableLiveData("")
    val mFemaleDate: MutableLiveData<String> = MutableLiveData("")

    fun setName(maleName: String,femaleName: String){
        mChooseRecordModel.setMaleName(maleName)
        mChooseRecordModel.setFemaleName(femaleName)
    }

    fun chooseBirthday(male: Boolean) {
        (getActivity() as? Activity)?.let { activity ->
            hideKeyboardExtForActivity(activity)
            maleSelected = male
            if (birthdayPicker == null) {
                // The picker is built only once and shared by both sides. Any date after today is
                // rejected with a toast, and nothing is stored for it.
                birthdayPicker = PickerPopup(activity, 1996, oms.mmc.widget.LunarDateTimeView.DateSetWithStatusListener { view, type, year, month, day, hour, displayText, haveHour ->

                    if (isFutureDate(year, month, day)) {
                        return@DateSetWithStatusListener
                    }

                    // The picker's month is 1-based, as isFutureDate also assumes, so month 3
                    // becomes Calendar.MONTH 2. Minutes and smaller fields are zeroed so the
                    // stored time depends only on the chosen date and hour.
                    val miliTime = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month - 1)
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    if (maleSelected) {
                        mMaleDate.value = displayText
                        mChooseRecordModel.setMaleBirthday(PayManager2.getNeedTime(miliTime))
                        // The default-hour flag is the inverse of haveHour, so it is true when no
                        // hour was chosen.
                        mChooseRecordModel.setMaleDefaultHour(!haveHour)
                    } else {
                        mFemaleDate.value = displayText
                        mChooseRecordModel.setFemaleBirthday(PayManager2.getNeedTime(miliTime))
                        mChooseRecordModel.setFemaleDefaultHour(!haveHour)
                    }
                }).apply {
                    setAccurateHour(false)
                }
                // The starting position is applied only when the picker is first created, so later
                // openings keep whatever was last selected.
                birthdayPicker?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            birthdayPicker?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Compares the year, then the month (1-based), then the day against today, showing the same
     * toast for each rejection. For example, a date in the current year and month whose day is one
     * past today fails the third check, while today itself returns false.
     */
    fun isFutureDate(year: Int, month: Int, date: Int): Boolean {
        val toDayCalendar = Calendar.getInstance()
        val toDayYear = toDayCalendar.get(Calendar.YEAR)
        val toDayMonth = toDayCalendar.get(Calendar.MONTH) + 1
        val toDayDate = toDayCalendar.get(Calendar.DAY_OF_MONTH)
        if (year > toDayYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        if (year == toDayYear && month > toDayMonth) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        if (year == toDayYear && month == toDayMonth && date > toDayDate) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        return false
    }

    fun getBirthdayFormat(model: RecordModel?, male: Boolean): String {
        // The return inside run leaves the function directly, so the result is "" when the model
        // is null or when the formatter yields null.
        return model?.run {
            return CalendarUtil.getGongliStr(
                getActivity(),
                if (male) getMaleBirthday() else getFemaleBirthday(),
                if (male) maleDefaultHour() else femaleDefaultHour()
            ) ?: ""
        } ?: ""
    }

    /**
     * 获取默认爱人档案
     */
    fun getRecord() {
        mRecordModel.value = LJUserManage.getDefaultLoverRecordModel()
    }

    /**
     * Checks run in a fixed order: male name, male birthday, female name, female birthday. The
     * first empty or null field shows its own toast and stops the save.
     */
    fun pairNow() {
        if (mChooseRecordModel.getMaleName().isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_male_name)
            return
        }
        if (mChooseRecordModel.getMaleBirthday().isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_male_birthday)
            return
        }
        if (mChooseRecordModel.getFemaleName().isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_female_name)
            return
        }
        if (mChooseRecordModel.getFemaleBirthday().isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_female_birthday)
            return
        }
        LJUserManage.addLoverRecord(
            getActivity(),
            mChooseRecordModel.getMaleName(),
            mChooseRecordModel.getMaleBirthday(),
            mChooseRecordModel.maleDefaultHour(),
            mChooseRecordModel.getFemaleName(),
            mChooseRecordModel.getFemaleBirthday(),
            mChooseRecordModel.femaleDefaultHour()
        ) { bool, model ->
            if (bool) {
                // After a successful save, the chosen data and both display strings are reset, and
                // mClearMessageCallback lets the owner clear anything it holds before the detail
                // screen opens.
                mChooseRecordModel = RecordModel()
                mFemaleDate.value = ""
                mMaleDate.value = ""
                mClearMessageCallback?.invoke()
                BZMarriageDetailActivity.startActivity(getActivity(), model?.getId())
            } else {
                showToastExt(getStringForResExt(R.string.lj_bzpp_pair_fail))
            }
        }
    }

    fun goToManage() {
        // Nothing happens when getActivity returns null.
        getActivity()?.startActivity(Intent(getActivity(), BZMarriagePersonActivity::class.java))
    }

    fun seeDetail() {
        // Does nothing until getRecord has stored a non-null record.
        mRecordModel.value?.apply {
            BZMarriageDetailActivity.startActivity(getActivity(), getId())
        }
    }
}

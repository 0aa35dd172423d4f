/*
 * Backs a screen that lists couple records for pairing, lets the user add a new couple by names
 * and birthdays, delete a record, or pick the default one. getRecordData loads records through
 * LJUserManage into mPersonList, with the sample record always placed first. chooseBirthday opens
 * a reusable date picker and remembers which partner it is for. onDateSelected then writes the
 * chosen date into mChooseRecordModel and the matching display LiveData. pairNow validates that
 * builder record, submits it, appends the result to the list and closes the screen, as checkItem
 * also does after changing the default.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.RecordModel
import java.util.Calendar
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivity
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup

class BZMarriagePersonModel : BaseSuperXViewModel() {
    /*添加弹窗*/
    private var pickerPopup: PickerPopup? = null

    //判断是否是男生的标志
    private var male = false
    /**
     * When true, every loaded record is marked unpaid, whatever services it has.
     */
    var mHidePayData = false //是否隐藏付费数据
    /**
     * After a load, index 0 holds the sample record, and each later item carries its isPay flag.
     */
    val mPersonList = MutableLiveData<List<MarriagePersonAdapter.Item>>()
    //新添加的记录数据
    val mChooseRecordModel = RecordModel()
    /*生辰数据UI显示*/
    val mMaleDate = MutableLiveData("")
    /**
     * Holds only the picker's display string; the stored birthday lives in mChooseRecordModel.
     */
    val mFemaleDate = MutableLiveData("")

    /*显示删除提示框 */
    fun showDeleteDialog(callback: () -> Unit) {
        val builder = AlertDialog.Builder(getActivity())
        builder.setTitle(getStringForResExt(R.string.lj_service_tip))
        builder.setMessage(getStringForResExt(R.string.lj_service_delete_record))
        // The dialog is dismissed before the callback runs; the negative button only dismisses and
        // never calls back.
        builder.setPositiveButton(getStringForResExt(R.string.dramevex_confirm)) { dialog1: DialogInterface, _ ->
            dialog1.dismiss()
            callback()
        }
        builder.setNegativeButton(getStringForResExt(R.string.dramevex_cancel)) { dialog1: DialogInterface, _ ->
            dialog1.dismiss()
        }
        val dialog: Dialog? = builder.create()
        dialog?.show()
    }


    /*修改记录的默认情侣 */
    fun checkItem(position: Int) {
        val list = mPersonList.value
        // If this yields null, for example for a bad position, nothing changes and the screen
        // stays open.
        val item = getListItemExt(list, position)
        item?.let {
            LJUserManage.changeDefaultLover(getActivity(), it.recordModel)
            //change to refresh
            mPersonList.value = list
            // goToDetail finishes the hosting activity, so picking a default also leaves this
            // screen.
            goToDetail(it.recordModel.id)
        }
    }




    /*记录数据 添加*/
    fun setName(maleName: String, femaleName: String) {
        // Only stores the names; they are checked later in pairNow.
        mChooseRecordModel.maleName = maleName
        mChooseRecordModel.femaleName = femaleName
    }

    /*立即配对*/
    fun pairNow() {
        hideKeyboardExtForActivity(getActivity())
        // Fields are checked in the order male name, male birthday, female name, female birthday.
        // Only the first missing one gets a toast, and the method returns before any loading UI or
        // network call.
        if (mChooseRecordModel.maleName.isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_male_name)
            return
        }
        if (mChooseRecordModel.maleBirthday.isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_male_birthday)
            return
        }
        if (mChooseRecordModel.femaleName.isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_female_name)
            return
        }
        if (mChooseRecordModel.femaleBirthday.isNullOrEmpty()) {
            showToastExt(R.string.lj_bzpp_tips_pair_female_birthday)
            return
        }

        (getActivity() as? BZMarriagePersonActivity)?.showLoading()

        LJUserManage.addLoverRecord(
            getActivity(),
            mChooseRecordModel.maleName,
            mChooseRecordModel.maleBirthday,
            mChooseRecordModel.maleDefaultHour(),
            mChooseRecordModel.femaleName,
            mChooseRecordModel.femaleBirthday,
            mChooseRecordModel.femaleDefaultHour()
        ) { success, recordModel ->
            (getActivity() as? BZMarriagePersonActivity)?.hideLoading()

            if (success) {
                // A success with a null record changes nothing and keeps the screen open.
                recordModel?.let {
                    val newList = mutableListOf<MarriagePersonAdapter.Item>()
                    // The current items are copied into a fresh list so LiveData receives a new
                    // instance. The new record goes at the end, marked unpaid.
                    mPersonList.value?.let { newList.addAll(it) }
                    //add newModel
                    newList.add(MarriagePersonAdapter.Item(recordModel, false))
                    mPersonList.value = newList
                    goToDetail(it.id)
                }
            } else {
                showToastExt(getStringForResExt(R.string.lj_bzpp_pair_fail))
            }
        }
    }

    /* 关闭当前界面 */
    fun goToDetail(loverId: String?) {
        val activity = getActivity() as? Activity
        activity?.let { activity.finish() }
    }

    /*  获取合盘记录列表 */
    fun getRecordData(callback: () -> Unit) {
        doUILaunchX {
            // The callback runs on both success and failure, after the list update or the error
            // toast.
            LJUserManage.getLoverRecordList(getActivity()) { success, list ->
                if (success) {
                    val newList = mutableListOf<MarriagePersonAdapter.Item>()
                    newList.add(
                        MarriagePersonAdapter.Item(
                            LJUserManage.getSimpleLoverRecordModel(),
                            false
                        )
                    )
                    list?.let {
                        for (item in it) {
                            val isPay = if (mHidePayData) {
                                false
                            } else {
                                val loveRecordChatEntityList = item.services?.list
                                // A record counts as paid when its services list exists and has at
                                // least one entry.
                                !(loveRecordChatEntityList == null || loveRecordChatEntityList.isEmpty())
                            }
                            newList.add(MarriagePersonAdapter.Item(item, isPay))
                        }
                    }
                    mPersonList.value = newList
                } else {
                    showToastExt(R.string.dramevex_data_error)
                }
                callback()
            }
        }
    }

    /* 删除合盘记录 */
    fun deleteRecord(id: String?, callback: (Boolean, String) -> Unit) {
        // The sample record and the current default record are refused with a reason, and
        // removeLoveRecord is never called for them.
        if (LJUserManage.isSimpleLoveRecord(id)) {
            callback(false, getStringForResExt(R.string.lj_service_delete_simple_record_tip))
            return
        }
        if (id == LJUserManage.getDefaultLoverRecordId()) {
            callback(false, getStringForResExt(R.string.lj_service_delete_default_record_tip))
            return
        }

        // mPersonList is not updated here; the caller has to reload or edit the list after a
        // successful delete.
        LJUserManage.removeLoveRecord(getActivity(), id) { success ->
            if (success) {
                callback(true, getStringForResExt(R.string.lj_service_delete_success))
            } else {
                callback(false, getStringForResExt(R.string.lj_service_delete_fail))
            }
        }
    }

    /*选择生日*/
    fun chooseBirthday(male: Boolean) {
        val activity = getActivity() as? Activity
        activity?.let {
            //隐藏键盘
            hideKeyboardExtForActivity(it)
            //判断是点击男生还是女生触发的生日选择
            this.male = male
            // The popup is built once and reused, so the initial date setup runs only on the first
            // open; later opens keep the last selection.
            if (null == pickerPopup) {
                pickerPopup = PickerPopup(it, 1995, LunarDateTimeView.DateSetWithStatusListener { dataTimePickerView, selectId, year, month, dayOrHour, hourOrd, dateStr, status ->
                    this.onDateSelected(dataTimePickerView, selectId, year, month, dayOrHour, hourOrd, dateStr, status)
                })
                pickerPopup?.setAccurateHour(false)
                pickerPopup?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            pickerPopup?.showAtLocation(it.window.decorView, Gravity.BOTTOM, 0, 0)
        }

    }

    /*添加 选择生日弹窗回调 */
    private fun onDateSelected(dataTimePickerView: LunarDateTimeView, selectId: Int, year: Int, month: Int, dayOrHour: Int, hourOrd: Int, dateStr: String, status: Boolean) {
        val date = Calendar.getInstance()
        //限制时间、日期不能选择大于今天
        if (rejectFutureDate(year, month, dayOrHour)) {
            return
        }

        date.set(Calendar.YEAR, year)
        // The picker month is 1-based, the same basis rejectFutureDate compares against, while
        // Calendar months start at 0, so picker month 8 becomes 7 here.
        date.set(Calendar.MONTH, month - 1)
        date.set(Calendar.DATE, dayOrHour)
        // dayOrHour is used as the day of the month and hourOrd as the hour; minutes and finer
        // fields are zeroed so the stored value depends only on the date and hour.
        date.set(Calendar.HOUR_OF_DAY, hourOrd)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        if (male) {
            mMaleDate.value = dateStr
            // This formatted string is what pairNow checks for emptiness.
            mChooseRecordModel.maleBirthday = PayManager2.getNeedTime(date.timeInMillis)
            // The picker status is inverted: status false marks the birthday as using the default
            // hour.
            mChooseRecordModel.setMaleDefaultHour(!status)
        } else {
            mFemaleDate.value = dateStr
            mChooseRecordModel.femaleBirthday = PayManager2.getNeedTime(date.timeInMillis)
            mChooseRecordModel.setFemaleDefaultHour(!status)
        }
    }

    //限制时间、日期不能选择大于今天
    private fun rejectFutureDate(year: Int, month: Int, dayOrHour: Int): Boolean {
        val now = Calendar.getInstance()
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        val nowDay = now.get(Calendar.DATE)
        // Only year, month and day are compared, so any hour later today still passes. Example
        // with today as month 5, day 10 of the current year: month 6 is rejected, month 5 day 11
        // is rejected, and month 4 day 30 is accepted.
        if (year > nowYear) {
            //我是超过时间的
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (month > nowMonth && year == nowYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        } else if (dayOrHour > nowDay && month == nowMonth && year == nowYear) {
            showToastExt(R.string.lj_bzpp_tips_time)
            return true
        }
        // Dates in earlier years always pass, whatever month and day were picked.
        return false
    }


}

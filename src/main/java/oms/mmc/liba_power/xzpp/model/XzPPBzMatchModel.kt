/*
 * Runs a screen that pairs two people from their names and picked birthdays, saves the pair as a
 * record and shows the match result in a web view. getRecordData fills the person list with the
 * simple record first. pairNow appends to that list after a save, and checkItem gates taps on
 * membership before it switches the default lover. setName and the birthday listener in
 * chooseBirthday both write into the shared mChooseRecordModel, which pairNow then checks, so both
 * names and both birthdays must be set before pairing goes ahead. goToDetail fills a URL template
 * and attaches the web fragment, guarded by liveIsShowDetail.
 */
package oms.mmc.liba_power.xzpp.model

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.PayManager2 as PayManager
import com.talvavan.pay.model.RecordModel
import java.net.URLEncoder
import java.util.Calendar
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.activity.XzPPBzMatchActivity
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter
import oms.mmc.widget.PickerPopup
import app.endpoints2.ApiConfig
import app.dramevex.FortunePayFragment
import vip.VipTipDialog

class XzPPBzMatchModel : BaseSuperXViewModel() {
    /**
     * 用于页面显示的配对列表（包括最前面添加的个人记录不能删除的）
     */
    val mPersonList = MutableLiveData<List<XzMarriagePersonAdapter.MarriagePersonItem>>()
    /**
     * Created on the first chooseBirthday call and then reused, so its listener reads the
     * isMaleBirthday field when a date is picked, not when the popup was created.
     */
    private var birthdayDialog: PickerPopup? = null
    /**
     * Decides which side the next picked date is written to; it is set on every chooseBirthday
     * call before the popup shows.
     */
    private var isMaleBirthday = false
    /**
     * Starts false; goToDetail attaches the detail view only while this is false and then sets it
     * to true, so later calls on this model change nothing on screen.
     */
    val liveIsShowDetail = MutableLiveData<Boolean>(false)
    /**
     * Draft record shared by setName, the birthday listener and pairNow; the same instance is
     * later passed to goToDetail.
     */
    val mChooseRecordModel = RecordModel()
    /**
     * Holds the picker's lunarDate text for display; the stored birthday itself goes into
     * mChooseRecordModel.
     */
    val mMaleDate = MutableLiveData<String>("")
    val mFemaleDate = MutableLiveData<String>("")
    /**
     * Posted by goToDetail with the filled detail URL, UTF-8 URL-encoded.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Compares year, then month (1-based, as the picker gives it), then day against today. For
     * example, with today at month 5 day 10 of the current year, month 5 day 11 and month 6 day 1
     * count as future, but month 4 day 30 does not. A toast is shown for each future case.
     */
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        val currentDay = now.get(Calendar.DAY_OF_MONTH)
        if (year > currentYear) {
            R.string.lj_xzpp_tips_time.showToastExt()
            return true
        }
        // The year must match, because a later month in an earlier year is still in the past.
        if (month > currentMonth && year == currentYear) {
            R.string.lj_xzpp_tips_time.showToastExt()
            return true
        }
        // An equal day is not future, so today's date is accepted.
        if (day > currentDay && month == currentMonth && year == currentYear) {
            R.string.lj_xzpp_tips_time.showToastExt()
            return true
        }
        return false
    }

    /**
     * Allowed when the user is a VIP with a free sale card or the tapped record is the simple
     * record; otherwise a VIP tip dialog opens, and its callback opens the VIP module.
     */
    fun checkItem(position: Int, recordModel: RecordModel) {
        if (LJSuperPayManage.isVipAndSaleCardFree() || LJUserManage.isSimpleLoveRecord(recordModel.id)) {
            mPersonList.value?.apply {
                // If getListItemExt returns null for the position, nothing happens.
                getListItemExt(position)?.also {
                    LJUserManage.changeDefaultLover(activity, it.recordModel)
                    // Reassigns the same list so observers redraw after the default lover has
                    // changed.
                    mPersonList.value = this
                    goToDetail(it.recordModel)
                }
            }
        } else {
            activity?.also {
                VipTipDialog(it as Activity?).also { tipDialog ->
                    tipDialog.setCallBack {
                        SuperIntentManage.openModule(it, ActionConstants.ACTION_VIP, "")
                    }
                    tipDialog.show()
                }
            }
        }
    }

    /**
     * Does nothing past hiding the keyboard when activity is not an Activity.
     */
    fun chooseBirthday(isMaleBirthday: Boolean) {
        (activity as Activity?)?.hideKeyboardExtForActivity()
        (activity as? Activity)?.also {
            this.isMaleBirthday = isMaleBirthday
            if (birthdayDialog == null) {
                // A future date is rejected with a toast, and neither the record nor the date text
                // changes.
                birthdayDialog = PickerPopup(it, 1996, oms.mmc.widget.LunarDateTimeView.DateSetWithStatusListener { _, _, year, month, day, hourOfDay, lunarDate, isSolar ->
                    if (isFutureDate(year, month, day)) return@DateSetWithStatusListener // 不能超过今天
                    // Builds the time on the whole picked hour and turns the picker's 1-based
                    // month back into Calendar's 0-based month, e.g. picker month 7 becomes
                    // Calendar month 6.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    if (this.isMaleBirthday) {
                        mMaleDate.value = lunarDate
                        mChooseRecordModel.maleBirthday = PayManager.getNeedTime(calendar.timeInMillis)
                        mChooseRecordModel.setMaleDefaultHour(!isSolar)
                    } else {
                        mFemaleDate.value = lunarDate
                        mChooseRecordModel.femaleBirthday = PayManager.getNeedTime(calendar.timeInMillis)
                        mChooseRecordModel.setFemaleDefaultHour(!isSolar)
                    }
                })
                birthdayDialog?.setAccurateHour(false)
                birthdayDialog?.lunarDateTimeView?.updateDate(0, 1995, 7, 1, 0)
            }
            // The popup is shown on every call and keeps its state from the last pick.
            birthdayDialog?.showAtLocation(it.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * The callback gets a success flag and a message. The simple record and the current default
     * record are refused before any removal is tried; otherwise the result of removeLoveRecord is
     * mapped to a success or failure message.
     */
    fun deleteRecord(recordId: String?, callback: (Boolean, String?) -> Unit) {
        if (LJUserManage.isSimpleLoveRecord(recordId)) {
            // 普通用户的临时记录不能删除
            callback.invoke(false, R.string.lj_service_delete_simple_record_tip.getStringForResExt())
            return
        }
        val defaultId = LJUserManage.getDefaultLoverRecordId()
        if (recordId == defaultId) {
            //默认记录不能删除
            callback.invoke(false, R.string.lj_service_delete_default_record_tip.getStringForResExt())
            return
        }
        LJUserManage.removeLoveRecord(activity, recordId) {
            if (it) {
                callback.invoke(true, R.string.lj_service_delete_success.getStringForResExt())
            } else {
                callback.invoke(false, R.string.lj_service_delete_fail.getStringForResExt())
            }
        }
    }

    /**
     * On success, the list starts with the simple record (flag false), then adds each fetched
     * record, flagged true when its services list is non-empty. On failure, a toast is shown and
     * the list is left as it was. The callback runs after either branch.
     */
    fun getRecordData(callback: () -> Unit) {
        doUILaunchX({
            LJUserManage.getLoverRecordList(activity) { boo, list ->
                if (boo) {
                    // 首项为简易配对记录
                    val recordList = arrayListOf<XzMarriagePersonAdapter.MarriagePersonItem>()
                    recordList.add(XzMarriagePersonAdapter.MarriagePersonItem(LJUserManage.getSimpleLoverRecordModel(), false))

                    // A null list leaves only the simple record.
                    list?.forEach {
                        recordList.add(XzMarriagePersonAdapter.MarriagePersonItem(it, !it.services?.list.isNullOrEmpty()))
                    }
                    mPersonList.value = recordList
                } else {
                    R.string.dramevex_data_error.showToastExt()
                }
                callback.invoke()
            }
        })
    }

    /**
     * Fills the detail template's placeholders: the app id, both names, fixed genders, both
     * birthdays, fixed addresses and fixed avatars.
     */
    fun goToDetail(dataModel: RecordModel) {
        var url = (ApiConfig.BASE_URL_XZPP_MATCH + ApiConfig.BASE_URL_XZPP_MATCH_DETAIL).replace("*_mmc_appid_*", FortunePayFragment.APP_ID)
        val url1 = url.replace("*_name_*", dataModel.maleName)
        val url2 = url1.replace("*_gender_*", "male")
        // The birthday goes from 14 digits to 12, dropping the trailing seconds.
        val url3 = url2.replace("*_birthday_*", DateUtil.getSuperFormatDateString(dataModel.maleBirthday, "yyyyMMddHHmmss", "yyyyMMddHHmm"))

        val url4 = url3.replace("*_other_name_*", dataModel.femaleName)
        val url5 = url4.replace("*_other_gender_*", "female")
        val url6 = url5.replace("*_other_birthday_*", DateUtil.getSuperFormatDateString(dataModel.femaleBirthday, "yyyyMMddHHmmss", "yyyyMMddHHmm"))

        // 城市先写死
        val url7 = url6.replace("*_addr_*", "广东省-广州市-天河区")
        val url8 = url7.replace("*_other_addr_*", "广东省-广州市-天河区")

        val url9 = url8.replace("*_avatar_*", "https://img-cdn.example/image/1493737c94736b-122x122.png")
        url = url9.replace("*_guest_avatar_*", "https://img-cdn.example/image/00f737f06b07a6-122x122.png")
        // A null value is skipped as well, since only false passes. The flag is set, and the
        // report bean is posted, even if no web fragment comes back or the activity is not a
        // FragmentActivity.
        if (liveIsShowDetail.value == false) {
            liveIsShowDetail.value = true
            val f = ARouteServices.getARouteServiceForCoreMain()?.getWebFragment(SuperIntentManage.getCommonWebIntentParams(url, ""))
            // commitNow swaps the fragment into vFlDetail at once rather than queuing it.
            if (f != null) (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.replace(R.id.vFlDetail, f)?.commitNow()
            liveImChatReportBean.postValue(IMChatReportBean("xingzuopeidui", URLEncoder.encode(url, "UTF-8")))
        }
    }

    /**
     * Checks run in order: membership, male name, male birthday, female name, then female
     * birthday. The first check that fails shows its message and stops.
     */
    fun pairNow() {
        if (!LoginManage.isVip() && !LoginManage.isOpenSaleCard()) { // 未开通会员
            activity?.let {
                // Dialog text and button label depend on isShieldQiFu; both buttons dismiss, and
                // confirm also opens the VIP module.
                SuperDialogManage.showContentDialog(it, if (SuperShieldManage.isShieldQiFu()) "该功能需要开通超值卡使用" else "该功能需要开通vip使用", { isConfirm, dialog ->
                    dialog.dismiss()
                    if (isConfirm) {
                        SuperIntentManage.openModule(it, ActionConstants.ACTION_VIP, "")
                    }
                }, null, if (SuperShieldManage.isShieldQiFu()) "开通超值卡" else "开通vip")
            }
            return
        }
        if (mChooseRecordModel.maleName.isNullOrEmpty()) {
            R.string.lj_xzpp_tips_pair_male_name.showToastExt()
            return
        }
        if (mChooseRecordModel.maleBirthday.isNullOrEmpty()) {
            R.string.lj_xzpp_tips_pair_male_birthday.showToastExt()
            return
        }
        if (mChooseRecordModel.femaleName.isNullOrEmpty()) {
            R.string.lj_xzpp_tips_pair_female_name.showToastExt()
            return
        }
        if (mChooseRecordModel.femaleBirthday.isNullOrEmpty()) {
            R.string.lj_xzpp_tips_pair_female_birthday.showToastExt()
            return
        }
        // 保存数据然后
        (activity as? XzPPBzMatchActivity)?.showLoading()
        // Same object as mChooseRecordModel, since assignment does not copy it.
        val nowRecord = mChooseRecordModel
        LJUserManage.addLoverRecord(activity, nowRecord.getMaleName(), nowRecord.getMaleBirthday(), nowRecord.maleDefaultHour(), nowRecord.getFemaleName(), nowRecord.getFemaleBirthday(), nowRecord.femaleDefaultHour()) { isSuccess, content ->
            (activity as? XzPPBzMatchActivity)?.hideLoading()
            if (isSuccess) {
                // On success with null content, the list is not updated and no detail opens.
                content?.also {
                    // Copies the current list before appending, so observers get a new list
                    // instance with the saved record last, flagged false.
                    val nowList = arrayListOf<XzMarriagePersonAdapter.MarriagePersonItem>()
                    mPersonList.value?.also { nowList.addAll(it) }
                    nowList.add(XzMarriagePersonAdapter.MarriagePersonItem(it, false))
                    mPersonList.value = nowList
                    // 跳转到详情
                    goToDetail(nowRecord)
                }
            } else {
                R.string.lj_xzpp_pair_fail.getStringForResExt().showToastExt()
            }
        }
    }

    /**
     * Only stores the names; they are checked later in pairNow.
     */
    fun setName(maleName: String, femaleName: String) {
        mChooseRecordModel.maleName = maleName
        mChooseRecordModel.femaleName = femaleName
    }

    /**
     * Confirm dismisses the dialog and then runs the callback; cancel only dismisses. Any deletion
     * is left to the callback.
     */
    fun showDeleteDialog(callback: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.lj_service_tip.getStringForResExt())
        builder.setMessage(R.string.lj_service_delete_record.getStringForResExt())
        builder.setPositiveButton(R.string.dramevex_confirm.getStringForResExt()) { dialog, _ ->
            dialog.dismiss()
            callback.invoke()
        }
        builder.setNegativeButton(R.string.dramevex_cancel.getStringForResExt()) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create()?.show()
    }
}

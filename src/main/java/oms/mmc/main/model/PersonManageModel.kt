/*
 * Backs a screen for managing the user's stored person records: it loads them, tags each with a
 * birthday countdown and bind status, and publishes the rows through liveItemList. It also adds,
 * selects and deletes records. When the screen was opened with a PersonManageExtra, picking or
 * adding a record goes through a confirmation dialog and a bind request before the activity
 * finishes with the chosen record. initExtra should run before requestPersonList, because bind
 * status, bindability and the per-row flag all read mPersonManageExtra and intentType.
 */
package oms.mmc.main.model

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import java.util.Calendar
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.adapter.BirthdayAdapter
import oms.mmc.main.ui.adapter.PersonManageAdapter
import oms.mmc.main.ui.adapter.PersonManageAddPersonBinder
import oms.mmc.main.ui.adapter.PersonManageBirthdayAdapter
import oms.mmc.main.ui.adapter.PersonManageRecordBinder
import oms.mmc.main.ui.dialog.BzOrderBindDialog
import oms.mmc.main.ui.dialog.PersonAddDialog

class PersonManageModel : BaseSuperXViewModel() {

    /**
     * Holds one header row (a birthday list or a title item, depending on the shield check)
     * followed by one row wrapping every record, example first; it is replaced only when the
     * record request returns a non-null list.
     */
    val liveItemList = MutableLiveData<List<Any>>()

    /**
     * Stays null when the screen was opened without the extra, which turns off bind matching and
     * makes every record bindable.
     */
    val mPersonManageExtra = MutableLiveData<PersonManageExtra>()
    /**
     * Read from the "data" intent extra; only the value "1" sets the last PersonItem flag.
     */
    var intentType = ""

    /**
     * 绑定状态：1 示例档案，2 所需服务全部匹配，0 其他
     */
    fun getBindStatus(model: RecordModel): Int {
        // The example record is reported as 1 before any service matching runs.
        if (LJUserManage.isExampleRecord(model.id)) {
            return 1
        }
        // With no extra or no service list the method falls through to 0.
        mPersonManageExtra.value?.let {
            it.serviceItemList?.let { list ->
                var isMatchAll = list.isNotEmpty()
                for (data in list) {
                    // A required entry with no service name counts as matched even if the record
                    // has no services.
                    var isMatch = data.serviceName.isNullOrEmpty()
                    model.services?.list?.forEach { serviceBean ->
                        if (serviceBean.name == data.serviceName) {
                            // Empty params, or the empty JSON forms "[]" and "{}", match on the
                            // service name alone; otherwise the record's params string must equal
                            // it exactly. For example, if required A has "[]" and B has "x", a
                            // record holding A and B with "x" gives 2, but B with "y" gives 0.
                            if (data.params.isNullOrEmpty() || data.params == "[]" || data.params == "{}") {
                                isMatch = true
                            } else {
                                try {
                                    if (data.params == serviceBean.params?.toString()) {
                                        isMatch = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // One unmatched entry clears isMatchAll, while the loop still checks the rest.
                    if (!isMatch) {
                        isMatchAll = false
                    }
                }
                if (isMatchAll) {
                    return 2
                }
            }
        }
        return 0
    }

    /**
     * True when there is no extra, or when the record is neither fully matched (status 2) nor the
     * example record.
     */
    fun isBindable(model: RecordModel): Boolean {
        return mPersonManageExtra.value == null || (getBindStatus(model) != 2 && !LJUserManage.isExampleRecord(
            model.id
        ))
    }

    /**
     * Must run before the list loads, because getBindStatus and isBindable depend on the extra.
     */
    fun initExtra(intent: Intent) {
        mPersonManageExtra.value =
            intent.getSerializableExtra("PersonManageExtra") as PersonManageExtra?
        intentType = intent.getStringExtra("data") ?: ""
    }

    /**
     * Without an extra, or with a null record, it finishes straight away. Otherwise it asks for
     * confirmation, binds, and finishes only when the bind succeeds. A failed bind shows the
     * message and leaves the screen open.
     */
    internal fun dealPersonChangeAfter(model: RecordModel?) {
        val activity = this.activity as? Activity ?: return
        val tempPersonManageExtra = mPersonManageExtra.value
        if (tempPersonManageExtra == null || model == null) {
            finishWithRecord(model)
        } else {
            // On success it broadcasts the bind-success action before finishing, so other screens
            // can react.
            val callback = { isSuccess: Boolean, message: String? ->
                (this.activity as? BaseLazyFragment<*>)?.hideLoading()
                if (isSuccess) {
                    showToastExt(R.string.dramevex_other_bind_success)
                    SuperIntentManage.sendBroadcast(activity, Intent("lj_action_bz_bind_record_success"))
                    finishWithRecord(model)
                } else {
                    showToastExt(message)
                }
            }
            // A null order name is shown as an empty string.
            BzOrderBindDialog(activity, tempPersonManageExtra.orderName ?: "", model.name,
                model.isMale) {
                // The loading state and the bind request start only after the dialog has finished
                // dismissing.
                it.dismissWith {
                    (activity as BaseLazyFragment<*>).showLoading()
                    LJSuperPayManage.BaziPay.bindBzRecord(
                        activity,
                        model,
                        tempPersonManageExtra,
                        callback
                    )
                }
            }.showNow()
        }
    }

    /**
     * Returns RESULT_OK to the caller and closes the activity. It does nothing when the host is
     * not an Activity.
     */
    fun finishWithRecord(model: RecordModel?) {
        val activity = this.activity as? Activity ?: return
        val resultIntent = Intent()
        // recordId is put even when the model is null, so the caller may receive a null id.
        resultIntent.putExtra("recordId", model?.id)
        // isBind is added only in bind mode, whether or not a bind actually happened.
        if (this.mPersonManageExtra.value != null) {
            resultIntent.putExtra("isBind", true)
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    /**
     * 生日倒计时
     */
    internal fun getBirthdaySurplusDay(model: RecordModel): Int {
        // If the birthday cannot be parsed the method returns 0, so such a record counts as having
        // its birthday today and lands in the birthday list.
        val calendar = with(SuperDateManage) {
            strDateToCalendar(model.birthday, DATE_FORMAT_TYPE_5) ?: return 0
        }
        // Only month (Calendar.MONTH is zero-based, hence +1) and day are passed, so the birth
        // year has no effect on the countdown.
        return SuperDateManage.getBirthdaySurplusDay(
            calendar.get(Calendar.MONTH) + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * Sorts birthday rows by ascending days left; for example 12, 3, 27 become 3, 12, 27.
     */
    private class SurplusDayComparator : Comparator<PersonManageBirthdayAdapter.BirthdayItem> {
        override fun compare(
            o1: PersonManageBirthdayAdapter.BirthdayItem,
            o2: PersonManageBirthdayAdapter.BirthdayItem
        ): Int {
            return compareValues(o1.birthdaySurplusDay, o2.birthdaySurplusDay)
        }
    }

    /**
     * 接口请求 添加用户
     */
    fun requestAddPerson(name: String, gender: String, birthdayMills: Long, solar: Boolean) {
        // The birthday is converted from milliseconds to seconds, and the solar flag is sent as
        // "yes" or "no".
        val activity = this.activity as? Activity ?: return
        EventTagUtils.onEvent("八字排盘用户管理_保存信息：1024bzpp_yh_save")
        (this.activity as? BaseLazyFragment<*>)?.showLoading()
        LJUserManage.savePersonInfo(
            activity,
            name, gender, (if (solar) "yes" else "no"), DateUtil.times(
                birthdayMills / 1000, "yyyyMMddHHmmss"
            ), "yes"
        ) { isSuccess, recordModel ->
            (this.activity as? BaseLazyFragment<*>)?.hideLoading()
            // On success the list is reloaded without a spinner, and then the login dialog is
            // shown with the same person data.
            if (isSuccess) {
                requestPersonList(false)

                LoginManage.showLoginDialog(
                    activity,
                    getStringForResExt(R.string.lj_login_peroson_tip),
                    name, gender == "male", birthdayMills / 1000
                ) { isLogged, isBind ->

                    this.dealPersonChangeAfter(recordModel)

                    // The profile check runs only after a login, and only after
                    // dealPersonChangeAfter has been called with the new record.
                    if (isLogged) {
                        LoginManage.checkIsGoToProfile(activity, isBind)
                    }
                }
            } else {
                showToastExt(R.string.lj_service_add_record_fail)
            }
        }
    }

    /**
     * 接口请求 选择适用用户
     */
    fun requestCheckPerson(recordModel: RecordModel) {
        EventTagUtils.onEvent("八字排盘用户管理_点击行：1024bzpp_yh_cell")
        // Makes the tapped record the default, then reuses the shared finish or bind path.
        LJUserManage.changeDefaultRecord(activity, recordModel, true, false)
        dealPersonChangeAfter(recordModel)
    }

    /**
     * 接口请求 删除用户
     */
    fun requestDeletePerson(recordModel: RecordModel) {

        // The example record and the current default record are refused with a toast before any
        // confirmation is asked.
        if (LJUserManage.isExampleRecord(recordModel.id)) {
            showToastExt(R.string.lj_service_delete_example_record_not_tip)
            return
        }
        if (LJUserManage.isDefaultRecord(recordModel.id)) {
            showToastExt(R.string.lj_service_delete_record_not_tip)
            return
        }

        SuperDialogManage.showContentDialog(
            this.activity,
            getStringForResExt(R.string.eightcharacters_delete_dialog_message),
            { isPositive, dialog ->
                dialog.dismissWith {
                    // Cancelling only dismisses the dialog; deletion starts after the dismiss
                    // completes.
                    if (isPositive) {
                        (this.activity as? BaseLazyFragment<*>)?.showLoading()
                        LJUserManage.removeRecord(activity, recordModel.id) {
                            (this.activity as? BaseLazyFragment<*>)?.hideLoading()
                            if (it) {
                                showToastExt(R.string.lj_service_delete_success)
                                // After a successful delete the list is reloaded silently, so the
                                // removed row disappears.
                                requestPersonList(false)
                            } else {
                                showToastExt(R.string.lj_service_delete_fail)
                            }
                        }
                    }
                }
            }
        )

    }

    /**
     * The callback receives the raw result, including null, even when liveItemList is left
     * unchanged.
     */
    fun requestPersonList(isShowLoading: Boolean = true, callback: ((List<RecordModel>?) -> Unit)? = null) {

        if (isShowLoading) {
            (this.activity as? BaseLazyFragment<*>)?.showLoading()
        }
        LJUserManage.getRecordModelList({ recordModels ->
            if (isShowLoading) {
                (this.activity as? BaseLazyFragment<*>)?.hideLoading()
            }
            recordModels?.let { list ->
                val personList = mutableListOf<PersonManageAdapter.PersonItem>()
                // The example record is always added as the first row, ahead of the fetched
                // records.
                val exampleRecord: RecordModel = LJUserManage.getExampleRecord()
                personList.add(
                    PersonManageAdapter.PersonItem(
                        exampleRecord, getBirthdaySurplusDay(exampleRecord),
                        getBindStatus(exampleRecord),
                        isBindable(exampleRecord),
                        intentType == "1"
                    )
                )
                for (model in list) {
                    personList.add(
                        PersonManageAdapter.PersonItem(
                            model, getBirthdaySurplusDay(model),
                            getBindStatus(model),
                            isBindable(model),
                            intentType == "1"
                        )
                    )
                }

                // Keeps only people whose birthday is fewer than 0x1E (30) days away, the example
                // record included.
                val birthdayList = mutableListOf<PersonManageBirthdayAdapter.BirthdayItem>()
                for (data in personList) {
                    if (data.birthdaySurplusDay < 0x1E) {
                        birthdayList.add(
                            PersonManageBirthdayAdapter.BirthdayItem(
                                data.recordModel,
                                data.birthdaySurplusDay,
                                data.tagType
                            )
                        )
                    }
                }

                val dataList = mutableListOf<Any>()

                // When isShieldQiFu is true the header is the sorted birthday list; otherwise it
                // is the add-person title item.
                if (SuperShieldManage.isShieldQiFu()) {
                    dataList.add(BirthdayAdapter.PersonListItem(birthdayList.sortedWith(
                        SurplusDayComparator()
                    )))
                } else {
                    dataList.add(PersonManageAddPersonBinder.TitleItem())
                }

                // The default record id is passed along with the rows.
                dataList.add(
                    PersonManageRecordBinder.PersonListItem(
                        personList,
                        LJUserManage.getDefaultRecordPersonId()
                    )
                )


                liveItemList.value = dataList
            }
            // Runs whether or not recordModels was null.
            callback?.invoke(recordModels)
        }, true)
    }

    fun showAddRecordDialog() {
        val activity = this.activity as? Activity ?: return
        // The dialog's gender boolean is mapped to "male" or "female" before the save request.
        PersonAddDialog(activity) { name: String, birthday: Long, isMale: Boolean, isDateSolar: Boolean ->
            requestAddPerson(name, if (isMale) "male" else "female", birthday, isDateSolar)
        }.showNow()
    }
}

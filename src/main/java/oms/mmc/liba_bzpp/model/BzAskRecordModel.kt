/*
 * Backs a screen that lists saved birth records and hands the one the user picks back to the
 * activity that opened it. requestData fills mItemList from LJUserManage's local lists when no
 * user id is given, or from a network request keyed by that id, holding single-person or couple
 * records depending on the flag. showAddRecordDialog opens an add dialog, saves its input through
 * LJUserManage and then picks the new record at once, so adding ends the screen just like tapping
 * an existing item. isChooseMarriageRecord is set by requestData and read by showAddRecordDialog,
 * so requestData should run first.
 */
package oms.mmc.liba_bzpp.model

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.dramevex.FortunePayFragment
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R

class BzAskRecordModel : BaseSuperXViewModel() {

    //是否是请选择两个人
    var isChooseMarriageRecord = false

    //用户ID
    var curUserId: String? = null

    //record列表
    val mItemList = MutableLiveData<List<Any>>()

    //选择了双时
    fun chooseDoubleItem(detailBean: MarriageRecordDetailBean?) {
        detailBean ?: return
        val activity = getAppCompatActivity() ?: return
        val intent = Intent()
        // The caller reads a couple record under this key; chooseItem uses a separate key for
        // single records.
        intent.putExtra("extra_key_bz_ask_marriage_record_detail_bean", detailBean)
        // Setting RESULT_OK and then finishing delivers the record to the starting activity; with
        // no activity the method returns and nothing is sent.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    //选择一个单人
    fun chooseItem(detailBean: RecordDetailBean?) {
        detailBean ?: return
        val activity = getAppCompatActivity() ?: return
        val intent = Intent()
        intent.putExtra("extra_key_bz_ask_record_detail_bean", detailBean)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    //添加record
    private fun requestAddPerson(
        name: String,
        gender: String,
        time: Long,
        defaultHour: Boolean
    ) {
        val activity = getActivity() as? Activity ?: return
        showLoading()
        // time arrives in milliseconds and is divided by 1000 before formatting, so 1500 ms
        // becomes 1 s and sub-second parts are dropped.
        val time1 = DateUtil.times(time / 1000, "yyyyMMddHHmmss")
        // The boolean is sent as the string "yes" or "no".
        val baziHour = if (defaultHour) {
            "yes"
        } else {
            "no"
        }
        LJUserManage.savePersonInfo(
            activity,
            name,
            gender,
            baziHour,
            time1,
            "yes"
        ) { isSuccess, bean ->
            if (isSuccess) {
                hideLoading()
                // Missing fields fall back to empty strings and defaultHour to true, so a success
                // with a null bean still yields a record, just with a null id.
                val recordDetailBean = RecordDetailBean(
                    bean?.name ?: "",
                    bean?.birthday ?: "",
                    bean?.gender ?: "",
                    bean?.defaultHour() ?: true,
                    bean?.id
                )
                // chooseItem finishes the activity, so a successful add closes the screen with the
                // new record as its result.
                chooseItem(recordDetailBean)
            } else {
                // On failure the loading is hidden and a toast shown, and the screen stays open
                // for another try.
                hideLoading()
                showToastExt(R.string.lj_service_add_record_fail)
            }
        }
    }

    //添加一个双人记录
    fun addCoupleRecord(
        maleName: String,
        maleTime: Long,
        maleDefaultHour: Boolean,
        femaleName: String,
        femaleTime: Long,
        femaleDefaultHour: Boolean
    ) {
        val activity = getActivity() as? Activity ?: return
        showLoading()
        // Both birth times go from milliseconds to seconds before formatting, as in
        // requestAddPerson.
        val maleBirth = DateUtil.times(maleTime / 1000, "yyyyMMddHHmmss")
        val femaleBirth = DateUtil.times(femaleTime / 1000, "yyyyMMddHHmmss")
        LJUserManage.addLoverRecord(
            mContext = activity,
            manName = maleName,
            manBirthday = maleBirth,
            maleDefaultHour = maleDefaultHour,
            womanName = femaleName,
            womanBirthday = femaleBirth,
            femaleDefaultHour = femaleDefaultHour
        ) { isSuccess, bean ->
            if (isSuccess) {
                hideLoading()
                // Same fallbacks as for single records: empty names and birthdays, default hours
                // true, id possibly null.
                val detailBean = MarriageRecordDetailBean(
                    bean?.maleName ?: "",
                    bean?.maleBirthday ?: "",
                    bean?.maleDefaultHour() ?: true,
                    bean?.femaleName ?: "",
                    bean?.femaleBirthday ?: "",
                    bean?.femaleDefaultHour() ?: true,
                    bean?.id
                )
                chooseDoubleItem(detailBean)
            } else {
                hideLoading()
                showToastExt(R.string.lj_service_add_record_fail)
            }
        }
    }

    //请求record列表
    fun requestData(
        isChooseMarriageRecord: Boolean,
        userId: String?,
        callback: (Int, String?) -> Unit
    ) {
        doUILaunchX {
            // Stored so that a later showAddRecordDialog opens the dialog matching the list being
            // shown.
            this@BzAskRecordModel.isChooseMarriageRecord = isChooseMarriageRecord
            this@BzAskRecordModel.curUserId = userId
            val curUserId = userId
            // A null or empty user id reads the local LJUserManage lists; any other id goes to the
            // network request below.
            if (curUserId.isNullOrEmpty()) {
                if (!isChooseMarriageRecord) {
                    LJUserManage.getRecordModelList({ list ->
                        val recordList = arrayListOf<Any>()
                        list?.forEach {
                            // Local single records are built without an id argument, unlike the
                            // couple and network records.
                            val detailBean = RecordDetailBean(
                                it.name ?: "",
                                it.birthday ?: "",
                                it.gender ?: "",
                                it.defaultHour()
                            )
                            recordList.add(detailBean)
                        }
                        mItemList.value = recordList
                        // Status is 0 with the add-record tip when the list is empty and 1 with
                        // null otherwise; all three branches report the same way.
                        callback.invoke(
                            if (recordList.isEmpty()) 0 else 1,
                            if (recordList.isEmpty()) getStringForResExt(R.string.lj_service_tip_add_record) else null
                        )
                    }, true)
                } else {
                    // The isSuccess flag is not checked here; a null list simply produces an empty
                    // result and status 0.
                    LJUserManage.getLoverRecordList(getAppCompatActivity()) { isSuccess, list ->
                        val recordList = arrayListOf<Any>()
                        list?.forEach {
                            val detailBean = MarriageRecordDetailBean(
                                it.maleName ?: "",
                                it.maleBirthday ?: "",
                                it.maleDefaultHour(),
                                it.femaleName ?: "",
                                it.femaleBirthday ?: "",
                                it.femaleDefaultHour(),
                                it.id
                            )
                            recordList.add(detailBean)
                        }
                        mItemList.value = recordList
                        callback.invoke(
                            if (recordList.isEmpty()) 0 else 1,
                            if (recordList.isEmpty()) getStringForResExt(R.string.lj_service_tip_add_record) else null
                        )
                    }
                }
            } else {
                //产品ID v3
                val appId = FortunePayFragment.APP_ID_V3
                // The request runs through doIOAsyncAndAwaitX and its result is awaited before the
                // list is built.
                val bean = doIOAsyncAndAwaitX {
                    PlusNetManager.requestAskRecordList(curUserId, appId)
                }
                val recordList = arrayListOf<Any>()
                // If the response bean or its data is null, the list stays empty and the callback
                // reports 0 with the tip.
                bean.bean?.data?.apply {
                    // Only one of contact or couple_contact is read, chosen by the same flag that
                    // picks the local list.
                    if (!isChooseMarriageRecord) {
                        contact?.forEach {
                            // default_hour is compared with "yes", so any other value, null
                            // included, gives false.
                            val detailBean = RecordDetailBean(
                                it.name ?: "",
                                it.birthday ?: "",
                                it.gender ?: "",
                                it.default_hour == "yes",
                                it.record_id
                            )
                            recordList.add(detailBean)
                        }
                    } else {
                        couple_contact?.forEach {
                            val detailBean = MarriageRecordDetailBean(
                                it.male_name ?: "",
                                it.male_birthday ?: "",
                                it.male_default_hour == "yes",
                                it.female_name ?: "",
                                it.female_birthday ?: "",
                                it.female_default_hour == "yes",
                                it.record_id
                            )
                            recordList.add(detailBean)
                        }
                    }
                }
                // The whole list is replaced, not appended to, so each call shows only its own
                // results.
                mItemList.value = recordList
                callback.invoke(
                    if (recordList.isEmpty()) 0 else 1,
                    if (recordList.isEmpty()) getStringForResExt(R.string.lj_service_tip_add_record) else null
                )
            }
        }
    }

    //显示添加record的弹窗
    fun showAddRecordDialog() {
        val activity = getActivity() as? Activity ?: return
        // The flag from the last requestData call decides whether a one-person or two-person
        // dialog opens.
        if (!isChooseMarriageRecord) {
            // The ?. call skips the dialog entirely when no service is returned.
            ARouteServices.getARouteServiceForPluginsMain()?.showAddRecordDialog(activity)
            { name, birthTime, isMale, defaultHour ->
                val gender = if (isMale) "male" else "female"
                // isMale is turned into "male" or "female" before saving.
                requestAddPerson(name, gender, birthTime, defaultHour)
            }
        } else {
            ARouteServices.getARouteServiceForPluginsMain()?.showAddTwoRecordDialog(activity) {
                    maleName,
                    maleTime,
                    maleDefaultHour,
                    femaleName,
                    femaleTime,
                    femaleDefaultHour ->
                addCoupleRecord(
                    maleName,
                    maleTime,
                    maleDefaultHour,
                    femaleName,
                    femaleTime,
                    femaleDefaultHour
                )
            }
        }
    }

}

/*
 * Keeps track of a user's personal records and couple records. It stores them locally through
 * ContactStore, HehunStore and RecordWrapperUtils, uploads or fetches them with PayRequest, and
 * tells the rest of the app about changes through broadcasts. The default personal record's id
 * lives in the "dade_data" SharedPreferences, and the default couple record's id lives in LJStore.
 * Remote personal records are cached in recordModelList, and modelListNeedsUpdate decides whether
 * the next getRecordModelList call reuses that cache or fetches again. Changing a default always
 * clears the local store first, then saves the new record, stores its id and broadcasts. A fixed
 * "example" person and a fixed "simple" couple stand in when nothing suitable is stored.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.talvavan.pay.PayManager2
import com.talvavan.pay.RecordWrapperUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import app.login.MsgHandler
import app.store.ContactStore
import app.store.HehunStore

import java.lang.reflect.Method
import java.util.Calendar

import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.util.MmkvStore as LJStore

object LJUserManage {
    /**
     * The methods below compare ids against the literal "example", not this constant, so the two
     * must stay equal.
     */
    const val EXAMPLE_RECORD_ID = "example"

    /**
     * While true, the next getRecordModelList call fetches from the server. It is cleared only
     * after a fetch that returns a list, and isNeedUpdateModelList sets it again. It starts true,
     * so the first call in a process always fetches.
     */
    private var modelListNeedsUpdate = true
    /**
     * Copy of the last successfully fetched remote list. Each good fetch clears it and refills it
     * whole. getUserRecord searches it, and getRecordModelList hands it out while the cache is
     * fresh.
     */
    private val recordModelList = ArrayList<RecordModel>()

    /**
     * LJStore key for the default couple id. When the key is absent, getDefaultLoverRecordId reads
     * it as "simple".
     */
    private const val hehunDefaultUidKey = "dramevex_hehun_default_uid"

    /**
     * @param mSex 男为true，女为false
     */
    fun getRecordAvatar(mSex: Boolean): Drawable? = getRecordAvatar(if (mSex) "male" else "female")

    /**
     * Unrecognised genders, such as null or "unknown", fall back to the avatar of LoginManage's
     * default sex.
     */
    fun getRecordAvatar(mGender: String?) = getRecordAvatarOrNull(mGender) ?: if (LoginManage.userDefaultSexIsMan) getDrawableForResExt(R.drawable.lj_default_circle_man) else getDrawableForResExt(R.drawable.lj_default_circle_woman)

    /**
     * The default argument is read from LoginManage on every call, not once.
     */
    fun getRecordAvatarResId(mSex: Boolean = LoginManage.userDefaultSexIsMan) = if (mSex) R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman

    /**
     * compatible is passed through as the isOrderFlag of the local lookup. If no default id is
     * stored, the example contact is created on demand. A null context or a failed lookup ends in
     * the example record, through covertRecordModel.
     */
    fun getDefaultUserRecord(compatible: Boolean = false) = covertRecordModel(getDefaultPersonContactWrapper(BaseLingJiApplication.getContext(), compatible))

    /**
     * Only the exact string "no" turns the hour flag off. For example, "yes", "" and null all pass
     * true.
     */
    fun formatBirthday(birthday: String?, mDefaultHour: String?): String = DateUtil.getDateHours(birthday, mDefaultHour != "no")

    /**
     * A null bean yields the stored default record instead. From a bean, the id is left unset, the
     * calendar is forced to solar and the timezone is taken from the device.
     */
    fun recordDetailBeanToRecordModel(it: RecordDetailBean?) = it?.let {
        RecordModel().apply {
            setName(it.name)
            setBirthday(it.birthday)
            setGender(it.gender)
            setDefaultHour(it.defaultHour)
            setTimezone(getDefaultRecordTimezone())
            setSolar(true)
        }
    } ?: getDefaultUserRecord()

    /**
     * A null bean resolves through getDefaultLoverRecordModel(loverId). That gives the stored
     * couple, or the "simple" sample when none is found. From a bean, both people get the device
     * timezone and a solar calendar.
     */
    fun marriageRecordDetailBeanToRecordModel(loverId: String?, it: MarriageRecordDetailBean?) = it?.let {
        RecordModel().apply {
            setId(it.id)
            setMaleName(it.maleName)
            setMaleBirthday(it.maleBirthday)
            setMaleDefaultHour(it.maleDefaultHour)
            setMaleTimezone(LJUserManage.getDefaultRecordTimezone())
            setMaleSolar(true)
            setFemaleName(it.femaleName)
            setFemaleBirthday(it.femaleBirthday)
            setFemaleDefaultHour(it.femaleDefaultHour)
            setFemaleTimezone(LJUserManage.getDefaultRecordTimezone())
            setFemaleSolar(true)
        }
    } ?: getDefaultLoverRecordModel(loverId)

    /**
     * Returns true without changing anything when the id is already the default. Otherwise
     * getUserRecord is tried (the example for null/empty/"example" ids, then the cache, then the
     * local store), and false means nothing matched. Trace: no default stored and id null.
     * isDefaultRecord gives false, getUserRecord gives the example, the example becomes the
     * default and the method returns true.
     */
    fun changeDefaultRecordForId(mContext: Context?, id: String?): Boolean {
        if (isDefaultRecord(id)) {
            return true
        }
        return getUserRecord(id)?.let {
            changeDefaultRecord(mContext, it, true, false)
            true
        } ?: false
    }

    /**
     * Clearing first leaves exactly one contact stored locally. The example record is saved with
     * the example flag, and any other record is saved with isOrderFlag true. pay is only used to
     * mark the remote cache stale in notifyRecordModelListChange.
     */
    fun changeDefaultRecord(mContext: Context?, recordModel: RecordModel, isNotifyRecordModelListChange: Boolean, pay: Boolean = false) {
        deleteAll(mContext)

        if (recordModel.id == "example") {
            saveRecord(mContext, recordModel, false, true)
        } else {
            saveRecord(mContext, recordModel, true)
        }

        setDefaultRecordPersonId(recordModel.id)

        // "record_change_all" tells receivers that the default person itself changed. The narrower
        // "record_change" from notifyRecordModelListChange only says the list changed.
        mContext?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change_all"))
        if (isNotifyRecordModelListChange)
            notifyRecordModelListChange(mContext, pay)
    }

    /**
     * Whatever isDefaultRecord is, the remote cache is marked stale and "record_change" is
     * broadcast at the end.
     */
    fun addDefaultRecord(mContext: Context?, recordModel: RecordModel, isDefaultRecord: Boolean = true) {
        if (isDefaultRecord) deleteAll(mContext)

        if (recordModel.id == "example") {
            saveRecord(mContext, recordModel, false, true)
        } else {
            saveRecord(mContext, recordModel, true)
        }

        // With isDefaultRecord false the record is stored beside the current default, and the
        // default id and the change-all broadcast are left as they were.
        if (isDefaultRecord) {
            setDefaultRecordPersonId(recordModel.id)
            mContext?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change_all"))
        }
        notifyRecordModelListChange(mContext, true)
    }

    /**
     * Builds a solar couple record with device timezones and uploads it as "couple_contact". A
     * non-empty returned id becomes the record's id, the record is made the local default couple,
     * and the callback gets (true, record). A null or empty id gives (false, null), and nothing
     * local changes.
     */
    fun addLoverRecord(mContext: Context?, manName: String, manBirthday: String, maleDefaultHour: Boolean, womanName: String, womanBirthday: String, femaleDefaultHour: Boolean, callback: (Boolean, RecordModel?) -> Unit) {
        RecordModel().apply {
            setMaleName(manName)
            setMaleBirthday(manBirthday)
            setMaleSolar(true)
            setMaleDefaultHour(maleDefaultHour)
            setMaleTimezone(getDefaultRecordTimezone())
            setFemaleName(womanName)
            setFemaleBirthday(womanBirthday)
            setFemaleSolar(true)
            setFemaleDefaultHour(femaleDefaultHour)
            setFemaleTimezone(getDefaultRecordTimezone())
            // A null user id is sent as an empty string.
            PayRequest.addRecord(mContext, "AddLoverRecord", AppManager.getDeviceID(), MsgHandler.getMsgHandler().getUserId()
                    ?: "", "couple_contact",
                    this@apply) { loverId ->
                if (!TextUtils.isEmpty(loverId)) {
                    this@apply.setId(loverId)
                    changeDefaultLover(mContext, this@apply)
                    callback.invoke(true, this@apply)
                } else {
                    callback.invoke(false, null)
                }
            }
        }
    }

    /**
     * The delete must come before the save, or the new record would be wiped with the rest. The id
     * is then written under hehunDefaultUidKey so getDefaultLoverRecordId finds it, and
     * "hehun_record_change" is broadcast.
     */
    fun changeDefaultLover(mContext: Context?, record: RecordModel) {
        deleteLoverAll()
        RecordWrapperUtils.saveHehunRecord(BaseLingJiApplication.getApp(), record, "hehun", true)
        LJStore.put(BaseLingJiApplication.getApp(), hehunDefaultUidKey, record.id)

        mContext?.sendBroadcast(Intent("lj_action_bz_hehun_record_change"))
    }

    /**
     * When no default is stored (null or empty), only "example" counts as default. Otherwise only
     * an exact match does. Example: with default "123", "123" gives true and "example" gives
     * false. The default argument is read from preferences on each call.
     */
    fun isDefaultRecord(id: String?, defaultId: String? = getDefaultRecordPersonId()): Boolean {
        try {
            if (TextUtils.isEmpty(defaultId)) {
                if (id == "example") {
                    return true
                }
            } else {
                if (id == defaultId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True when the stored default id is null, empty or "example".
     */
    fun isCurrentExample(): Boolean = isExampleRecord(getDefaultRecordPersonId())

    /**
     * Unlike isDefaultRecord, null and empty ids count as the example here.
     */
    fun isExampleRecord(id: String?): Boolean = "example" == id || id.isNullOrEmpty()

    fun isSimpleLoveRecord(id: String?): Boolean = "simple" == id

    // 已登录时把账号资料作为记录上传并设为默认记录，未登录时使用示例记录
    fun checkUserRecordInMainOrLogin(mPager: Activity?, isLogin: Boolean) {
        // A null activity makes the whole method a no-op.
        mPager?.apply {
            // With isLogin false, the body runs only once per install, because the MmkvStore flag
            // is set on the first pass. With isLogin true, it runs every time.
            if (!isLogin) {
                if (MmkvStore.getBoolData("key_is_check_user_record_model", false)) {
                    return
                } else {
                    MmkvStore.saveData("key_is_check_user_record_model", true)
                }
            }

            // Marks the cache stale so the next list request goes to the server.
            isNeedUpdateModelList()
            if (MsgHandler.getMsgHandler().isLogin()) {
                MsgHandler.getMsgHandler().userInFo?.let {
                    // An incomplete profile returns from the apply block, so nothing is uploaded
                    // and the default stays as it was.
                    if (LoginManage.isNeedPerfectUserInfo(it)) return@apply
                    var mRecord = RecordModel()
                    val mDevice = AppManager.getDeviceID()
                    val mName = it.nickName
                    val calendar = Calendar.getInstance()
                    // The account birthday is in seconds, so it is converted to milliseconds and
                    // cut to the whole hour. Only hour 0 sets the default-hour flag: a birthday at
                    // 00:xx gives true, and one at 08:xx gives false.
                    calendar.timeInMillis = it.birthday * 1000L
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    mRecord.apply {
                        setName(mName)
                        setSolar(true)
                        setMale(it.gender == 1)
                        setTimezone(getDefaultRecordTimezone())
                        setDefaultHour(calendar.get(Calendar.HOUR_OF_DAY) <= 0)
                        setBirthday(DateUtil.getyyyyMMddHHmmss(calendar.timeInMillis))
                    }
                    // The profile is uploaded as a "contact" under the account's user id. The
                    // callback receives the new record id.
                    PayRequest.addRecord(this, "LJUserManage", mDevice, it.userId.toString(),
                            "contact", mRecord) { recordId ->
                        // 登录，远程获取当前用户名下的所有记录
                        if (!isFinishing && !TextUtils.isEmpty(recordId)) {
                            // Forces a fresh fetch. If the server list holds the new id, that
                            // server copy replaces the locally built record. Otherwise the local
                            // one is used with the returned id.
                            getRecordModelList({ mRecordModelList ->
                                mRecord.setId(recordId)
                                mRecordModelList?.forEach { model ->
                                    if (recordId == model.id) {
                                        mRecord = model
                                    }
                                }
                                // Makes the chosen record the default and sends the change
                                // broadcasts. Passing false afterwards leaves the cache fresh from
                                // the fetch just made.
                                changeDefaultRecord(mPager, mRecord, true)
                                notifyRecordModelListChange(mPager, false)
                            }, true)
                        }
                    }
                }
            } else {
                // Not logged in: the cache is refreshed, and then the example record becomes the
                // default.
                getRecordModelList({ mRecordModelList ->
                    changeDefaultRecord(this, getExampleRecord(), true)
                }, true)
            }
        }
    }

    /**
     * Only "male" sets male, only "yes" sets the default-hour flag, and only "yes" for
     * isSetDefault makes the record the default. Any other string counts as false.
     */
    fun savePersonInfo(mContext: Context, personName: String, gender: String, defaultHour: String, birthday: String, isSetDefault: String, callback: (Boolean, RecordModel?) -> Unit) {
        RecordModel().apply {
            setName(personName)
            setSolar(true)
            setMale(gender == "male")
            setDefaultHour(defaultHour == "yes")
            setTimezone(getDefaultRecordTimezone())
            setBirthday(birthday)
            // The user id from MsgHandler is passed here as it is, without the empty-string
            // fallback other uploads use.
            PayRequest.addRecord(mContext, "LJUserManageSavePersonInfo", AppManager.getDeviceID(), MsgHandler.getMsgHandler().userId, "contact", this@apply) { recordId ->
                if (!TextUtils.isEmpty(recordId)) {
                    // An existing cached or locally stored copy with the returned id is preferred
                    // over the record just built.
                    var mExistRecord = getUserRecord(recordId)
                    if (mExistRecord == null) {
                        this@apply.setId(recordId)
                        mExistRecord = this@apply
                    }
                    // This also marks the remote cache stale and broadcasts "record_change",
                    // whether or not the record becomes the default.
                    addDefaultRecord(mContext, mExistRecord, isSetDefault == "yes")
                    callback(true, mExistRecord)
                } else {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * 删除所有的数据
     */
    fun deleteAll(context: Context?) {
        // A null context deletes nothing.
        context?.let {
            ContactStore.getInstance(context).deleteAllOrder()
        }
    }

    fun deleteLoverAll() {
        HehunStore.getInstance(BaseLingJiApplication.getApp()).deleteAllOrder()
    }

    /**
     * A null context or a null record makes this a no-op. When isExample is true, isOrderFlag is
     * ignored and false is passed in its place.
     */
    fun saveRecord(context: Context?, mRecord: RecordModel?, isOrderFlag: Boolean, isExample: Boolean = false) {
        context?.let {
            mRecord?.let {
                if (isExample) {
                    RecordWrapperUtils.saveRecord(context, it, true, "contact", false)
                } else {
                    RecordWrapperUtils.saveRecord(context, it, "contact", isOrderFlag)
                }
            }
        }
    }

    /**
     * Null both when the key is absent and when reading preferences throws.
     */
    fun getDefaultRecordPersonId(): String? {
        try {
            val mPref = BaseLingJiApplication.getApp().getSharedPreferences("dade_data", Context.MODE_PRIVATE)
            return mPref.getString("default_person_id", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Putting null for a SharedPreferences key removes it, so setDefaultRecordPersonId(null) makes
     * isDefaultRecord fall back to treating only "example" as the default.
     */
    fun setDefaultRecordPersonId(id: String?) {
        try {
            val mPref = BaseLingJiApplication.getApp().getSharedPreferences("dade_data", Context.MODE_PRIVATE)
            val mEdit = mPref.edit()
            mEdit.putString("default_person_id", id)
            applyPreferencesEditor(mEdit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always "solar". Only the example record takes its calendar type from here.
     */
    fun getDefaultRecordCalendarType(): String {
        return "solar"
    }

    /**
     * Timezone offset as reported by PayManager2. Every record built in this object takes its
     * timezone from this call, except records copied from storage.
     */
    fun getDefaultRecordTimezone(): Int = PayManager2.getTimezoneOffset()

    // 优先通过反射调用 apply，取不到或调用失败时使用 commit
    fun applyPreferencesEditor(mEdit: SharedPreferences.Editor) {
        try {
            // A null method, or any exception from the lookup or the invoke, falls through to
            // commit. So the edit is still written, synchronously in that case.
            val method = getApplyMethod()
            if (method != null) {
                method.invoke(mEdit)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mEdit.commit()
    }

    /**
     * Looked up on every call. Null only when no public apply() exists on the Editor interface.
     */
    fun getApplyMethod(): Method? = try {
        SharedPreferences.Editor::class.java.getMethod("apply")
    } catch (e: NoSuchMethodException) {
        null
    }

    /**
     * Marks the remote cache stale and broadcasts the "record_pay" action. The local store and the
     * default id are left alone.
     */
    fun paySaveRecord(mContext: Context?, id: String?) {
        isNeedUpdateModelList()
        mContext?.sendBroadcast(Intent("lj_action_bz_elrevan_record_pay"))
    }

    /**
     * Lookup order: the example record for null, empty or "example" ids, then the in-memory cache,
     * then the local store with isOrderFlag false. Null when none of them has the id.
     */
    fun getUserRecord(id: String?) = if (isExampleRecord(id)) getExampleRecord() else (recordModelList.firstOrNull { id == it.id }
            ?: getPersonContactWrapper(BaseLingJiApplication.getContext(), id, false)?.let { covertRecordModel(it) })

    /**
     * Returns "simple" when no couple default has been stored.
     */
    fun getDefaultLoverRecordId(): String = LJStore.get(BaseLingJiApplication.getApp(), hehunDefaultUidKey, "simple").toString()

    /**
     * Fetches "couple_contact" records of kind "hehun", page 1 with up to 100 items, and does not
     * cache them. A null response or a null list gives (false, null).
     */
    fun getLoverRecordList(mContext: Context?, callback: (Boolean, List<RecordModel>?) -> Unit) {
        val mDevice = AppManager.getDeviceID()
        val mUserId: String = MsgHandler.getMsgHandler().userId ?: ""
        PayRequest.reqRecords(mContext, "LoverRecordList", mDevice, mUserId, "hehun",
                "couple_contact", 1, 100) { mRecords ->
            mRecords?.list?.let {
                callback(true, it)
            } ?: callback(false, null)
        }
    }

    /**
     * A null or empty loverId is replaced by the stored default. "simple", a still-empty id, or an
     * id with no local couple row all yield the sample couple. Example: loverId "" with stored
     * "42" but nothing saved under "42" gives the sample. A stored couple keeps its own calendar
     * types and timezones.
     */
    fun getDefaultLoverRecordModel(loverId: String? = getDefaultLoverRecordId()): RecordModel {
        var mRecord = RecordModel()
        var mLoverId = loverId
        if (mLoverId.isNullOrEmpty()) {
            mLoverId = getDefaultLoverRecordId()
        }
        if (mLoverId != "simple" && !mLoverId.isNullOrEmpty()) {
            RecordWrapperUtils.getHehunPerson(BaseLingJiApplication.getApp(), mLoverId, true)?.let {
                mRecord.setId(mLoverId)
                mRecord.setMaleName(it.maleName)
                mRecord.setMaleBirthday(it.maleBirthday)
                mRecord.setMaleCalendarType(it.maleCalendarType)
                mRecord.setMaleDefaultHour(it.maleDefaultHour)
                mRecord.setMaleTimezone(it.maleTimezone)
                mRecord.setFemaleName(it.femaleName)
                mRecord.setFemaleBirthday(it.femaleBirthday)
                mRecord.setFemaleCalendarType(it.femaleCalendarType)
                mRecord.setFemaleDefaultHour(it.femaleDefaultHour)
                mRecord.setFemaleTimezone(it.femaleTimezone)
            } ?: run {
                mRecord = getSimpleLoverRecordModel()
            }
        } else {
            mRecord = getSimpleLoverRecordModel()
        }
        return mRecord
    }

    /**
     * Fixed sample couple with id "simple". Only its timezones depend on the device.
     */
    fun getSimpleLoverRecordModel() = RecordModel().apply {
        setId("simple")

        setMaleName("李兆华")
        setMaleBirthday("19850615050000")
        setMaleSolar(true)
        setMaleDefaultHour(false)
        setMaleTimezone(getDefaultRecordTimezone())

        setFemaleName("薛梅")
        setFemaleBirthday("19850701030000")
        setFemaleSolar(true)
        setFemaleDefaultHour(false)
        setFemaleTimezone(getDefaultRecordTimezone())
    }

    /**
     * isLogin forces a refetch. While the cache is stale, the server is asked for page 1 with up
     * to 100 "contact" records, with the user id when logged in and "" otherwise. A null result or
     * null list leaves the flag set, so the next call retries. A fresh cache is returned right
     * away, and it is the cache list itself, so changes made by the caller alter the cache.
     */
    fun getRecordModelList(onRecordCallback: (List<RecordModel>?) -> Unit, isLogin: Boolean = false) {
        if (isLogin) {
            isNeedUpdateModelList()
        }
        if (modelListNeedsUpdate) {
            val mDevice = AppManager.getDeviceID()
            val mUserId: String = if (MsgHandler.getMsgHandler().isLogin) MsgHandler.getMsgHandler().userId
            else ""
            PayRequest.reqRecords(BaseLingJiApplication.getContext(), "", mDevice, mUserId, "", "contact", 1, 100) { mResult ->
                if ((mResult != null) && (mResult.list != null)) {
                    modelListNeedsUpdate = false
                    recordModelList.clear()
                    recordModelList.addAll(mResult.list)
                    onRecordCallback.invoke(mResult.list)
                } else {
                    onRecordCallback.invoke(null)
                }
            }
        } else {
            onRecordCallback.invoke(recordModelList)
        }
    }

    /**
     * 通过key 对应的 id 找到对应的对象信息
     *
     * @param id mRecordKey,对应的id
     */
    fun getPersonContactWrapper(mContext: Context, id: String?, isOrderFlag: Boolean): ContactWrapper? {
        // A null id returns null without touching the store. Exceptions from the lookup also end
        // in null.
        if (id == null) {
            return null
        }
        try {
            return RecordWrapperUtils.getPerson(mContext, id, isOrderFlag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * A null wrapper yields the example record. Gender 1 maps to "male", and every other value
     * maps to "female". A wrapper marked as example gets the id "example" whatever its contactId
     * is. If a getter throws, the fields filled so far are returned.
     */
    fun covertRecordModel(mPersonContactWrapper: ContactWrapper?): RecordModel {
        var mRecord = RecordModel()
        try {
            mRecord = mPersonContactWrapper?.let {
                mRecord.apply {
                    setName(it.name)
                    setBirthday(it.birthday)
                    setGender(if (it.gender == 1) "male" else "female")
                    setId(if (it.isExample) "example" else it.contactId)
                    setTimezone(it.timeZone)
                    setCalendarType(it.calendarType)
                    setDefaultHour(it.defaultHour)
                }
            } ?: getExampleRecord()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mRecord
    }

    fun getExampleRecord(): RecordModel {
        // A new instance is built on every call, so callers can change it without affecting later
        // calls.
        val mRecord = RecordModel()
        mRecord.setSolar(true)
        mRecord.setMale(true)
        mRecord.setDefaultHour(false)
        mRecord.setCalendarType(getDefaultRecordCalendarType())
        mRecord.setTimezone(getDefaultRecordTimezone())
        mRecord.setBirthday("19900701210000")
        mRecord.setName("李小龙")
        mRecord.setId("example")
        // The twenty named service entries are attached as the record's services list, in the
        // order they are added below.
        val mServices = ArrayList<ServiceModel>()
        // 姓名
        val mService1 = ServiceModel()
        mService1.name = "name"
        // 运势
        val mService2 = ServiceModel()
        mService2.name = "fortune"
        // 健康
        val mService3 = ServiceModel()
        mService3.name = "health"
        val mService4 = ServiceModel()
        mService4.name = "cause"
        // 命主说
        val mService5 = ServiceModel()
        mService5.name = "master"
        // 流年
        val mService6 = ServiceModel()
        mService6.name = "elrevan_year"
        // 流月
        val mService7 = ServiceModel()
        mService7.name = "elrevan_month"
        // 流月
        val mService8 = ServiceModel()
        mService8.name = "bazi_month"
        // 流年
        val mService9 = ServiceModel()
        mService9.name = "bazi_year"
        // 大运
        val mService10 = ServiceModel()
        mService10.name = "ten_year_luck"
        // 十神详解
        val mService11 = ServiceModel()
        mService11.name = "ten_god_explain"
        // 星座详解
        val mService12 = ServiceModel()
        mService12.name = "constellation_explain"
        // 最佳结婚运势
        val mService13 = ServiceModel()
        mService13.name = "marriage_opportunity"
        // 最佳脱单运势
        val mService14 = ServiceModel()
        mService14.name = "love_opportunity"
        // 感情发展
        val mService15 = ServiceModel()
        mService15.name = "emotion_development"
        // 感情解析
        val mService16 = ServiceModel()
        mService16.name = "emotion_analysis"
        // 养生/健康
        val mService17 = ServiceModel()
        mService17.name = "keep_health"
        // 事业分析
        val mService18 = ServiceModel()
        mService18.name = "career_analysis"
        // 投资理财
        val mService19 = ServiceModel()
        mService19.name = "investment_financing"
        // 运程解析
        val mService20 = ServiceModel()
        mService20.name = "fortune_analysis"
        mServices.add(mService1)
        mServices.add(mService2)
        mServices.add(mService3)
        mServices.add(mService4)
        mServices.add(mService5)
        mServices.add(mService6)
        mServices.add(mService7)
        mServices.add(mService8)
        mServices.add(mService9)
        mServices.add(mService10)
        mServices.add(mService11)
        mServices.add(mService12)
        mServices.add(mService13)
        mServices.add(mService14)
        mServices.add(mService15)
        mServices.add(mService16)
        mServices.add(mService17)
        mServices.add(mService18)
        mServices.add(mService19)
        mServices.add(mService20)
        val mServiceResult = ResultModel<ServiceModel>()
        mServiceResult.list = mServices
        mRecord.setServices(mServiceResult)
        return mRecord
    }

    /**
     * A null context gives null. When an id is stored, the result is that contact or null, with no
     * fallback to the example. When none is stored, the example contact is read, and saved first
     * and read again if it is missing.
     */
    fun getDefaultPersonContactWrapper(context: Context?, isOrderFlag: Boolean): ContactWrapper? {
        context ?: return null

        val id = getDefaultRecordPersonId()
        if (id != null) {
            return getPersonContactWrapper(context, id, isOrderFlag)
        }
        val mExample = getPersonContactWrapper(context, "example", false)
        if (mExample == null) {
            saveRecord(context, getExampleRecord(), false, true)
            return getPersonContactWrapper(context, "example", false)
        }
        return mExample
    }

    // "1" 视为男，"0" 视为女
    fun getRecordAvatarOrNull(mGender: String?) = when (mGender) {
        "male", "1", "男" -> getDrawableForResExt(R.drawable.lj_default_circle_man)
        "female", "0", "女" -> getDrawableForResExt(R.drawable.lj_default_circle_woman)
        else -> null
    }

    /**
     * Unrecognised genders fall back to the sex icon of LoginManage's default sex, as in
     * getRecordAvatar.
     */
    fun getSexIcon(mGender: String?) = getSexIconOrNull(mGender) ?: if (LoginManage.userDefaultSexIsMan) getDrawableForResExt(R.drawable.lj_sex_man) else getDrawableForResExt(R.drawable.lj_sex_woman)

    // "1" 视为男，"0" 视为女
    fun getSexIconOrNull(mGender: String?) = when (mGender) {
        "male", "1", "男" -> getDrawableForResExt(R.drawable.lj_sex_man)
        "female", "0", "女" -> getDrawableForResExt(R.drawable.lj_sex_woman)
        else -> null
    }

    /**
     * Only "male" and "female" are translated. "1", "0", the Chinese words themselves and null all
     * give "".
     */
    fun formatGenderToChinese(mGender: String?): String = when (mGender) {
        "male" -> "男"
        "female" -> "女"
        else -> ""
    }

    /**
     * isPay only marks the cache stale. The "record_change" broadcast is sent either way, unless
     * the context is null.
     */
    fun notifyRecordModelListChange(mContext: Context?, isPay: Boolean) {
        if (isPay) {
            isNeedUpdateModelList()
        }
        mContext?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change"))
    }

    /**
     * A null response or a count of 0 or less reports failure. On success the cache is marked
     * stale and "record_change" is broadcast. The local store and the default id are not touched.
     */
    fun removeRecord(context: Context?, mRecordId: String?, callback: (Boolean) -> Unit) {
        val mDevice = AppManager.getDeviceID()
        val mUserId: String = MsgHandler.getMsgHandler().userId ?: ""
        PayRequest.delRecord(context, "RemoveRecord", mRecordId, mDevice, mUserId) { mResult ->
            if (mResult == null || mResult <= 0) {
                callback(false)
            } else {
                notifyRecordModelListChange(context, true)
                callback(true)
            }
        }
    }

    /**
     * Same success rule as removeRecord, but no broadcast is sent and the cache is left as it is.
     */
    fun removeLoveRecord(context: Context?, mRecordId: String?, callback: (Boolean) -> Unit) {
        val mDevice = AppManager.getDeviceID()
        val mUserId: String = MsgHandler.getMsgHandler().userId ?: ""
        PayRequest.delRecord(context, "RemoveLoveRecord", mRecordId, mDevice, mUserId) { mResult ->
            callback(mResult != null && mResult > 0)
        }
    }

    /**
     * Only marks the cache stale. The fetch itself happens at the next getRecordModelList call.
     */
    fun isNeedUpdateModelList() {
        modelListNeedsUpdate = true
    }

    fun sendAskRecordDetailChange(context: Context?, recordDetailBean: RecordDetailBean) {
        // The bean travels as an extra under this key. Receivers of this action read it back with
        // the same key.
        val intent = Intent("lj_action_bz_ask_change_record")
        intent.putExtra("extra_key_bz_ask_record_detail_bean", recordDetailBean)
        SuperIntentManage.sendBroadcast(context, intent)
    }

    fun registerBRWithChangeRecord(mContext: Context?
                                   , receiveCallback: ((context: Context?, intent: Intent?, isChangeAll: Boolean) -> Unit)
                                   , mAdditionRecordList: List<String>? = null): BroadcastReceiver {
        // "record_change_all" is always registered. Empty strings in the extra list are skipped.
        val intentFilter = IntentFilter()
        intentFilter.addAction("lj_action_bz_elrevan_record_change_all")
        mAdditionRecordList?.forEach {
            if (it.isNotEmpty()) {
                intentFilter.addAction(it)
            }
        }
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The third argument is true only for "record_change_all". It is false for every
                // extra action.
                receiveCallback(context, intent, intent?.action == "lj_action_bz_elrevan_record_change_all")
            }
        }
        // With a null context the receiver is still built and returned but never registered. A
        // caller that gets a receiver back must unregister it on the same context it passed in.
        mContext?.registerReceiver(broadcastReceiver, intentFilter)
        return broadcastReceiver
    }

    fun sendAskMarriageRecordDetailChange(context: Context?, marriageRecordDetailBean: MarriageRecordDetailBean) {
        val intent = Intent("lj_action_bz_ask_change_hehun_record")
        intent.putExtra("extra_key_bz_ask_marriage_record_detail_bean", marriageRecordDetailBean)
        SuperIntentManage.sendBroadcast(context, intent)
    }

    fun registerBRWithChangeRecord(mContext: Context?, lifeOwner: LifecycleOwner
                                   , receiveCallback: ((context: Context?, intent: Intent?, isChangeAll: Boolean) -> Unit)
                                   , mAdditionRecordList: List<String>? = null) {
        // Registers through the overload above and ties unregistration to the owner's ON_DESTROY.
        val mBR = registerBRWithChangeRecord(mContext, receiveCallback, mAdditionRecordList)
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // The receiver is removed from the same context it was registered on. A null
                // context registered nothing, so nothing is removed.
                mContext?.unregisterReceiver(mBR)
            }
        })
    }
}

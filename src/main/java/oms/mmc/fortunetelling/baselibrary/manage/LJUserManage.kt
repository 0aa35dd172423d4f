/*
 * Keeps the app's chosen personal record and chosen couple record in step across the server, local
 * tables, stored preferences and broadcasts. Records are created or deleted through HTTP requests,
 * and the personal list the server returns is cached in memory behind a staleness flag. The chosen
 * personal id lives in a SharedPreferences file and the chosen couple id in a separate key-value
 * store. Making a record the default clears the matching local table, saves that one record,
 * stores its id and sends a broadcast, which receivers registered here turn into a callback. When
 * nothing has been chosen, fixed example and placeholder records stand in.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.TextUtils

import com.growingio.android.sdk.autoburry.VdsAgent
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.talvavan.pay.RecordWrapperUtils as RecordDbHelper
import com.talvavan.pay.PayManager2 as TimezoneUtils
import com.talvavan.pay.http.PayRequest as RecordHttpRequest
import app.store.ContactStore as ContactOrderDao
import app.store.HehunStore as HehunOrderDao
import app.login.MsgHandler

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

import oms.mmc.fortunetelling.baselibrary.util.DateUtil as DateUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore as PreferenceHelper
import oms.mmc.util.MmkvStore as PrefsUtil
import oms.mmc.util.CommonUtils as UUIDUtils

/**
 * 个人档案与情侣姻缘档案信息的管理
 */
object LJUserManage {

    /**
     * Key under which changeDefaultLover stores the chosen couple id. getDefaultLoverRecordId
     * reads it back, with "simple" as the fallback.
     */
    private val defaultLoverUidKey = "dramevex_hehun_default_uid"

    /**
     * 是否需要更新自己列表
     */
    private var mIsNeedUpdateList = true

    /**
     * In-memory copy of the personal record list. Only a successful getRecordModeList response
     * replaces its contents; getUserRecord searches it and never triggers a load.
     */
    private val mRecordModelList = ArrayList<RecordModel>()

    /**
     * Looks up SharedPreferences.Editor.apply through reflection and calls it, which writes
     * asynchronously. If the lookup returns null or invoking it throws, the exception is printed
     * and commit() is used instead, which writes synchronously. Either way, each call writes the
     * edit exactly once.
     */
    private fun applyEditor(editor: SharedPreferences.Editor) {
        try {
            val applyMethod = findApplyMethod()
            if (applyMethod != null) {
                applyMethod.invoke(editor)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        editor.commit()
    }

    /**
     * Returns null only when getMethod throws NoSuchMethodException. Any other exception from the
     * lookup reaches applyEditor's catch.
     */
    private fun findApplyMethod(): Method? {
        try {
            return SharedPreferences.Editor::class.java.getMethod("apply")
        } catch (e: NoSuchMethodException) { //ignored
        }
        return null
    }

    /**
     * Replaces the local contact table with this one record. The "example" id goes through the
     * isEarliest save path and any other id through the table save. The record becomes the default
     * and "change_all" is broadcast only when changeDefaultRecord is true. Either way the list is
     * then marked stale and the plain "change" broadcast goes out.
     */
    fun addDefaultRecord(context: Context?, recordModel: RecordModel, changeDefaultRecord: Boolean = true) {
        deleteAll(context)
        if ("example" == recordModel.id) {
            saveRecord(context, recordModel, false,true)
        } else {
            saveRecord(context, recordModel, true, false)
        }

        if (changeDefaultRecord) {
            // 设置成了默认记录。
            setDefaultRecordPersonId(recordModel.id)
            context?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change_all"))
        }
        notifyRecordModelListChange(context, true)
    }

    /**
     * 添加情侣记录
     */
    fun addLoverRecord(
        context: Context?,
        manName: String,
        manBirthday: String,
        isDefaultMaleTime: Boolean,
        womanName: String,
        womanBirthday: String,
        isDefaultFemaleTime: Boolean,
        callback: (Boolean, RecordModel?) -> Unit
    ) {
        // Both partners are stored as solar dates, and both timezones take the device's current
        // offset, whatever the birthplace.
        val recordModel = RecordModel().apply {
            this.maleName = manName
            this.maleBirthday = manBirthday
            this.setMaleSolar(true)
            this.setMaleDefaultHour(isDefaultMaleTime)
            this.maleTimezone = TimezoneUtils.getTimezoneOffset()
            this.femaleName = womanName
            this.femaleBirthday = womanBirthday
            this.setFemaleSolar(true)
            this.setFemaleDefaultHour(isDefaultFemaleTime)
            this.femaleTimezone = TimezoneUtils.getTimezoneOffset()
        }
        // The request runs with the handler as receiver, so userId is the logged-in user's id, or
        // "" when it is null.
        MsgHandler.getMsgHandler().apply {
            RecordHttpRequest.addRecord(
                context,
                "AddLoverRecord",
                UUIDUtils.getUUID(context),
                userId.orEmpty(),
                "couple_contact",
                recordModel
            ) {
                // A non-empty returned id means the server stored the pair. The id is stamped on
                // the model, the model becomes the default couple, and only then does the callback
                // run. A null or empty id reports failure, and nothing local changes.
                if (!it.isNullOrEmpty()) {
                    recordModel.id = it
                    changeDefaultLover(context, recordModel)
                    callback.invoke(true, recordModel)
                } else {
                    callback.invoke(false, null)
                }
            }
        }
    }

    /**
     * Clears the couple table before saving, so it holds just this record. Because the id is
     * stored afterwards, getDefaultLoverRecordModel can look the record up by that id, and the
     * broadcast goes out last so receivers see the new state.
     */
    fun changeDefaultLover(context: Context?, record: RecordModel) {
        deleteLoverAll()
        RecordDbHelper.saveHehunRecord(BaseLingJiApplication.getApp(), record, "hehun", true)
        PrefsUtil.put(BaseLingJiApplication.getApp(), defaultLoverUidKey, record.id)
        context?.sendBroadcast(Intent("lj_action_bz_hehun_record_change"))
    }

    /**
     * 当是自己的档案变化时，调用这个方法通知
     * 只处理自己自己的更改。
     */
    fun changeDefaultRecord(
        context: Context?,
        recordModel: RecordModel,
        notifyRecordModelListChange: Boolean,
        noNotifyChangeEvent: Boolean = false
    ) {
        // Same replace-and-save sequence as addDefaultRecord, except the default id is always
        // updated and "change_all" always broadcast. The list-change step runs only when
        // notifyRecordModelListChange is true, and it receives noNotifyChangeEvent as its
        // clearModelListFlag argument.
        deleteAll(context)
        if ("example" == recordModel.id){
            saveRecord(context, recordModel, false, true)
        } else {
            saveRecord(context, recordModel, true, false)
        }
        setDefaultRecordPersonId(recordModel.id)
        context?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change_all"))
        if (notifyRecordModelListChange) {
            notifyRecordModelListChange(context, noNotifyChangeEvent)
        }
    }

    /**
     * 将指定id的档案设为默认档案
     *
     * @return Boolean
     * 已经是默认档案或切换成功时返回true，列表中找不到该档案时返回false
     */
    fun changeDefaultRecordForId(context: Context?, recordId: String?): Boolean {
        // The lookup uses only the cached list, plus the built-in example. An id the server knows
        // about but that has not been loaded into the cache yet returns false.
        return if (isDefaultRecord(recordId)) {
            true
        } else {
            val recordModel = getUserRecord(recordId)
            if (recordModel != null) {
                changeDefaultRecord(context, recordModel, true, false)
                true
            } else {
                false
            }
        }
    }

    /**
     * 在Activity中检验用户信息
     * 1. 如果账户已经登录，则使用登录信息【姓名，阳历，性别，出生时间】
     * 2. 如果账户没登录，则使用样例档案
     *
     * checkForceName 为true时，跳过只检验一次的限制
     */
    fun checkUserRecordInMainOrLogin(activity: Activity?, checkForceName: Boolean) {
        // A null activity makes the whole call a no-op. A non-null activity is also the receiver
        // of this block, so isFinishing below refers to it.
        activity?.apply {
            if (!checkForceName) {
                // The once-only flag is stored before any network work starts. After the first
                // non-forced call, later non-forced calls return here whatever the upload's
                // outcome.
                if (PreferenceHelper.getBoolData("key_is_check_user_record_model", false)) {
                    /**
                     * 避免重复检验，checkForceName为true时，会重复检验
                     */
                    return
                }
                PreferenceHelper.saveData("key_is_check_user_record_model", true)
            }

            // 置空缓存，重新加载
            isNeedUpdateModelList()
            // A logged-in user with user info produces an account-based record. A logged-in user
            // without user info ends the call without any change.
            if (MsgHandler.getMsgHandler().isLogin) {
                MsgHandler.getMsgHandler().userInFo?.run {
                    // Skips an account whose gender is 2 and whose birthday is 0; no record is
                    // uploaded for it.
                    if (gender == 2 && birthday == 0L) {
                        return@run
                    }
                    var reRecord = RecordModel()
                    // The UUID string is the receiver of this block, so the "this" passed to
                    // addRecord below is that UUID.
                    UUIDUtils.getUUID(activity).apply {
                        reRecord.also { item ->
                            item.name = nickName
                            item.isSolar = true
                            item.isMale = (gender == 1)
                            item.timezone = TimezoneUtils.getTimezoneOffset()
                            // 出生时间只保留到小时
                            val calendar = Calendar.getInstance()
                            // The account birthday is in seconds. For example, a time of 08:45:30
                            // becomes 08:00:00 and is treated as a real hour. A time of 00:30
                            // becomes 00:00, and HOUR_OF_DAY 0 marks the record as using the
                            // default hour.
                            calendar.timeInMillis = birthday * 1000L
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.MILLISECOND, 0)
                            item.setDefaultHour(calendar.get(Calendar.HOUR_OF_DAY) <= 0)
                            item.birthday = DateUtils.getyyyyMMddHHmmss(calendar.timeInMillis)
                        }

                        // The account record is uploaded here. Once the id comes back and the list
                        // has been fetched again, it becomes the default record and listeners are
                        // told.
                        RecordHttpRequest.addRecord(activity, "LJUserManage", this, userId.toString(), "contact", reRecord) { recordId ->
                            if (activity.isFinishing || recordId.isNullOrEmpty()) {
                                // Nothing is saved if the activity is finishing or the server
                                // returned no id.
                                return@addRecord
                            }
                            // Forces a fresh list so the server's stored copy of the record,
                            // matched by id, replaces the locally built one. If the id is missing
                            // from the list, the local record carrying the new id is used.
                            getRecordModeList({
                                reRecord.id = recordId
                                it?.forEach {
                                    if (recordId == it.id) {
                                        reRecord = it
                                    }
                                }
                                changeDefaultRecord(activity, reRecord, true, false)
                            }, true)
                        }
                    }
                }
            } else {
                // A logged-out user gets the example record as the default, after the list has
                // been reloaded.
                getRecordModeList({
                    changeDefaultRecord(activity, getExampleRecord(), true, false)
                }, true)
            }
        }
    }

    /**
     * A null context skips the delete, and callers such as addDefaultRecord still go on to save.
     */
    fun deleteAll(context: Context?) {
        context?.also {
            ContactOrderDao.getInstance(it).deleteAllOrder()
        }
    }

    fun deleteLoverAll() {
        HehunOrderDao
            .getInstance(BaseLingJiApplication.getApp())
            .deleteAllOrder()
    }

    /**
     * 得到默认情侣档案id
     */
    fun getDefaultLoverRecordId() = PrefsUtil.get(
        BaseLingJiApplication.getApp(),
        defaultLoverUidKey,
        "simple"
    ).toString()

    /**
     * 得到默认档案的信息，里面包含了男方、女方的基本信息
     */
    fun getDefaultLoverRecordModel(uid: String? = getDefaultLoverRecordId()): RecordModel {
        // A null or empty argument falls back to the stored couple id. "simple", an id with no
        // local row, or an id still empty after that fallback all return the placeholder pair.
        // Only a found row is copied field by field onto a new model carrying the requested id.
        var curUid = uid
        if (curUid.isNullOrEmpty()) {
            curUid = getDefaultLoverRecordId()
        }
        var recordModel = RecordModel()
        if ("simple" == curUid) {
            recordModel = getSimpleLoverRecordModel()
        } else if (!curUid.isNullOrEmpty()) {
            RecordDbHelper.getHehunPerson(BaseLingJiApplication.getApp(), curUid, true)?.let { item ->
                recordModel.run {
                    id = curUid!!
                    maleName = item.maleName
                    maleBirthday = item.maleBirthday
                    maleCalendarType = item.maleCalendarType
                    maleDefaultHour = item.maleDefaultHour
                    maleTimezone = item.maleTimezone
                    femaleName = item.femaleName
                    femaleBirthday = item.femaleBirthday
                    femaleCalendarType = item.femaleCalendarType
                    femaleDefaultHour = item.femaleDefaultHour
                    femaleTimezone = item.femaleTimezone
                }
            } ?: run {
                recordModel = getSimpleLoverRecordModel()
            }
        } else {
            recordModel = getSimpleLoverRecordModel()
        }
        return recordModel
    }

    /**
     * 获取默认的Contact
     */
    fun getDefaultPersonContactWrapper(context: Context?, useCache: Boolean): ContactWrapper? {
        // Returns null when no default id is stored or the context is null; otherwise the local
        // person lookup decides.
        val id = getDefaultRecordPersonId()
        return if (id != null && context != null) {
            getPersonContactWrapper(context, id, useCache)
        } else null
    }

    /**
     * 得到默认档案的ID
     */
    fun getDefaultRecordPersonId(): String? {
        try {
            // Reads the same "dade_data"/"default_person_id" pair that setDefaultRecordPersonId
            // writes. Any exception is printed and turns into null.
            val prefs: SharedPreferences = BaseLingJiApplication.getApp()
                .getSharedPreferences("dade_data", Context.MODE_PRIVATE)
            return prefs.getString("default_person_id", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取默认、当前正在使用的命主个人信息
     */
    fun getDefaultUserRecord(useCache: Boolean = false): RecordModel {
        // Tries three sources in order. First the locally stored default contact, with its gender
        // mapped 1 to "male" and anything else to "female". Then the logged-in account, which
        // supplies only name, birthday and gender and leaves the id unset. Last the example
        // record. An exception part-way through returns whatever has been filled in so far.
        var reRecord = RecordModel()
        try {
            val user = MsgHandler.getMsgHandler().userInFo
            getDefaultPersonContactWrapper(BaseLingJiApplication.getContext(), useCache)?.also { contactWrapper ->
                reRecord.also { item ->
                    item.name = contactWrapper.name
                    item.birthday = contactWrapper.birthday
                    item.gender = if (contactWrapper.gender == 1)
                        "male" else "female"
                    // A contact flagged as the example is given the "example" id, so
                    // isExampleRecord recognises it later.
                    item.id = if (contactWrapper.isExample) {
                        "example"
                    } else {
                        contactWrapper.contactId
                    }
                    item.timezone = contactWrapper.timeZone
                    item.calendarType = contactWrapper.calendarType
                    item.defaultHour = contactWrapper.defaultHour
                }
            } ?: kotlin.run {
                if (user != null) {
                    reRecord.also { record ->
                        record.name = user.nickName
                        record.birthday = DateUtils.getyyyyMMddHHmmss(user.birthday * 1000)
                        record.gender = if (user.gender == 1) "male" else "female"
                    }
                } else {
                    reRecord = getExampleRecord()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reRecord
    }

    /**
     * 得到样例档案
     */
    fun getExampleRecord(): RecordModel {
        // Each call builds a new instance, so callers may change the result without affecting
        // later calls. The birthday is a fixed epoch-millisecond value formatted through
        // DateUtils.
        return RecordModel().apply {
            this.isSolar = true
            this.isMale = true
            this.setDefaultHour(false)
            this.calendarType = "solar"
            this.timezone = TimezoneUtils.getTimezoneOffset()
            this.birthday = DateUtils.getyyyyMMddHHmmss(-918125100000)
            this.name = "李小龙"
            this.id = "example"
            // Attaches twenty named services in a fixed order, wrapped in a ResultModel list.
            val services = ArrayList<ServiceModel>()
            val name = ServiceModel().apply { this.name = "name" }
            services.add(name)
            val fortune = ServiceModel().apply { this.name = "fortune" }
            services.add(fortune)

            val health = ServiceModel().apply { this.name = "health" }
            services.add(health)

            val cause = ServiceModel().apply { this.name = "cause" }
            services.add(cause)

            val master = ServiceModel().apply { this.name = "master" }
            services.add(master)

            val elrevanYear = ServiceModel().apply { this.name = "elrevan_year" }
            services.add(elrevanYear)

            val elrevanMonth = ServiceModel().apply { this.name = "elrevan_month" }
            services.add(elrevanMonth)

            val baziMonth = ServiceModel().apply { this.name = "bazi_month" }
            services.add(baziMonth)

            val baziYear = ServiceModel().apply { this.name = "bazi_year" }
            services.add(baziYear)

            val tenyearLuck = ServiceModel().apply { this.name = "ten_year_luck" }
            services.add(tenyearLuck)

            val tenGodExplain = ServiceModel().apply { this.name = "ten_god_explain" }
            services.add(tenGodExplain)

            val constellationExplain =
                ServiceModel().apply { this.name = "constellation_explain" }
            services.add(constellationExplain)

            val marriageOpportunity =
                ServiceModel().apply { this.name = "marriage_opportunity" }
            services.add(marriageOpportunity)

            val loveOpportunity = ServiceModel().apply { this.name = "love_opportunity" }
            services.add(loveOpportunity)

            val emotionDevelopment = ServiceModel().apply { this.name = "emotion_development" }
            services.add(emotionDevelopment)

            val emotionAnalysis = ServiceModel().apply { this.name = "emotion_analysis" }
            services.add(emotionAnalysis)

            val kellHealth = ServiceModel().apply { this.name = "keep_health" }
            services.add(kellHealth)


            val careerAnalysis = ServiceModel().apply { this.name = "career_analysis" }
            services.add(careerAnalysis)

            val investmentFinancing =
                ServiceModel().apply { this.name = "investment_financing" }
            services.add(investmentFinancing)

            val fortuneAnalysis =
                ServiceModel().apply { this.name = "fortune_analysis" }
            services.add(fortuneAnalysis)

            this.services = ResultModel<ServiceModel>().apply { this.list = services }
        }
    }

    /**
     * Always asks the server: page 1 with up to 100 couple records, and no caching. A null
     * response or a null list reports failure with a null list.
     */
    fun getLoverRecordList(context: Context?, callback: (Boolean, List<RecordModel>?) -> Unit) {
        MsgHandler.getMsgHandler().apply {
            RecordHttpRequest.reqRecords(
                context,
                "LoverRecordList",
                UUIDUtils.getUUID(BaseLingJiApplication.getApp()),
                userId.orEmpty(),
                "hehun",
                "couple_contact",
                1,
                100
            ) {
                if (it != null && it.list != null) {
                    callback.invoke(true, it.list)
                } else {
                    callback.invoke(false, null)
                }
            }
        }
    }

    /**
     * 得到person
     */
    fun getPersonContactWrapper(
        context: Context,
        personId: String,
        useCache: Boolean
    ): ContactWrapper? {
        // Local lookup only. useCache is passed through to the helper unchanged.
        return RecordDbHelper.getPerson(context, personId, useCache)
    }

    /**获取命主列表
     * @param onRecordCallback   参数ArrayList 集合
     * @param forceUpdate            是否强制刷新数据
     */
    fun getRecordModeList(
        onRecordCallback: (MutableList<RecordModel>?) -> Unit,
        forceUpdate: Boolean = false
    ) {
        // Forcing only raises the staleness flag. The reload happens because the flag is set.
        if (forceUpdate) {
            mIsNeedUpdateList = true
        }
        if (mIsNeedUpdateList) {
            // A logged-out user sends an empty user id. Only page 1, holding at most 100 records,
            // is requested, so records past the first 100 never reach the cache.
            RecordHttpRequest.reqRecords(
                BaseLingJiApplication.getContext(),
                "",
                UUIDUtils.getUUID(BaseLingJiApplication.getContext()),
                if (MsgHandler.getMsgHandler().isLogin) MsgHandler.getMsgHandler().userId else "",
                "",
                "contact",
                1,
                100
            ) {
                // On success the flag is cleared and the cache replaced. On failure the flag stays
                // set, so the next call asks the server again, and this callback gets null.
                if (it != null && it.list != null) {
                    mIsNeedUpdateList = false
                    mRecordModelList.clear()
                    mRecordModelList.addAll(it.list)
                    onRecordCallback.invoke(it.list)
                } else {
                    onRecordCallback.invoke(null)
                }
            }
        } else {
            // Passes the cached list object itself, so a caller that changes it also changes what
            // getUserRecord sees.
            onRecordCallback.invoke(mRecordModelList)
        }
    }

    /**
     * 虚假的默认情侣档案
     */
    fun getSimpleLoverRecordModel(): RecordModel {
        // A fixed couple with the "simple" id, returned whenever no real couple record can be
        // found. Birthdays are fourteen-digit strings, year first.
        return RecordModel().apply {
            this.id = "simple"
            this.maleName = "李兆华"
            this.maleBirthday = "19850615050000"
            this.setMaleSolar(true)
            this.setMaleDefaultHour(false)
            this.maleTimezone = TimezoneUtils.getTimezoneOffset()
            this.femaleName = "薛梅"
            this.femaleBirthday = "19850701030000"
            this.setFemaleSolar(true)
            this.setFemaleDefaultHour(false)
            this.femaleTimezone = TimezoneUtils.getTimezoneOffset()
        }
    }

    /**
     * "example" is answered without the cache. Any other id is found only if a successful
     * getRecordModeList has loaded it; otherwise the result is null.
     */
    fun getUserRecord(recordId: String?): RecordModel? {
        if (isExampleRecord(recordId)) {
            return getExampleRecord()
        }
        mRecordModelList.forEach { item ->
            if (recordId == item.id) {
                return item
            }
        }
        return null
    }

    /**
     * 是否正在使用样例档案
     */
    fun isCurrentExample(): Boolean {
        return isExampleRecord(getDefaultRecordPersonId())
    }

    /**
     * With no stored default id, the "example" id counts as the default. With a stored id, only an
     * exact match does, so a null recordId returns false in both cases.
     */
    fun isDefaultRecord(recordId: String?): Boolean {
        try {
            val defaultRecordId = getDefaultRecordPersonId()
            if (TextUtils.isEmpty(defaultRecordId)) {
                if ("example" == recordId) {
                    return true
                }
            } else {
                if (recordId == defaultRecordId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isExampleRecord(recordId: String?): Boolean = "example" == recordId

    /**
     * 设置需要更新列表状态
     */
    fun isNeedUpdateModelList() {
        mIsNeedUpdateList = true
    }

    fun isSimpleLoveRecord(recordId: String?): Boolean = "simple" == recordId

    /**
     * Passing true forces the next getRecordModeList call to reload. The "change" broadcast is
     * sent either way when a context is given, but that action is not in the default filter of
     * registerBRWithChangeRecord.
     */
    fun notifyRecordModelListChange(context: Context?, clearModelListFlag: Boolean) {
        if (clearModelListFlag) {
            isNeedUpdateModelList()
        }
        context?.sendBroadcast(Intent("lj_action_bz_elrevan_record_change"))
    }

    /**
     * Marks the list stale and sends the "pay" action, which receivers get only if they list it in
     * cannotBroadcast.
     */
    fun paySaveRecord(context: Context?, key: String?) {
        // 置空缓存，重新加载
        isNeedUpdateModelList()
        context?.sendBroadcast(Intent("lj_action_bz_elrevan_record_pay"))
    }

    fun registerBRWithChangeRecord(
        context: Context?, receiveCallback: (
            context: Context?,
            intent: Intent?,
            isCurrentPerson: Boolean
        ) -> Unit,
        cannotBroadcast: List<String>? = null
    ): BroadcastReceiver {
        // "change_all" is always in the filter. Any extra actions from cannotBroadcast are added
        // to it, and duplicates are harmless.
        val filter = IntentFilter()
        /**
         * 当切换了默认的档案时，或表单或其他需要刷新一切。
         */
        filter.addAction("lj_action_bz_elrevan_record_change_all")
        cannotBroadcast?.forEach {
            filter.addAction(it)
        }
        val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                VdsAgent.onBroadcastReceiver(this, context, intent)
                // isCurrentPerson is true only for the "change_all" action, the one sent when the
                // default personal record is replaced.
                receiveCallback.invoke(
                    context,
                    intent,
                    (intent?.action == "lj_action_bz_elrevan_record_change_all")
                )
            }
        }
        // A null context leaves the receiver unregistered but still returns it. Whoever registers
        // it must unregister it with the same context.
        context?.registerReceiver(broadcastReceiver, filter)
        return broadcastReceiver
    }

    fun registerBRWithChangeRecord(
        context: Context,
        lifeOwner: LifecycleOwner,
        receiveCallback: (context: Context?, intent: Intent?, isCurrentPerson: Boolean) -> Unit,
        cannotBroadcast: List<String>? = null
    ) {
        val broadcastReceiver: BroadcastReceiver = registerBRWithChangeRecord(
            context,
            receiveCallback,
            cannotBroadcast
        )
        // Unregisters on ON_DESTROY, so the receiver lives exactly as long as the owner's
        // lifecycle.
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                context.unregisterReceiver(broadcastReceiver)
            }
        })
    }

    /**
     * Reports success when the server's count is above zero. The local couple table and the stored
     * couple id are left unchanged.
     */
    fun removeLoveRecord(context: Context?, recordId: String?, callback: (Boolean) -> Unit) {
        MsgHandler.getMsgHandler().apply {
            RecordHttpRequest.delRecord(
                context,
                "RemoveLoveRecord",
                recordId,
                UUIDUtils.getUUID(BaseLingJiApplication.getApp()),
                userId.orEmpty()
            ) {
                // The elvis operator binds tighter than ">", so this reads (it ?: 0) > 0. A null
                // count becomes 0 and gives false, and a count of 1 gives true.
                callback.invoke(it ?: 0 > 0)
            }
        }
    }

    fun removeRecord(context: Context?, recordId: String?, callback: (Boolean) -> Unit) {
        MsgHandler.getMsgHandler().apply {
            RecordHttpRequest.delRecord(
                context,
                "RemoveRecord",
                recordId,
                UUIDUtils.getUUID(BaseLingJiApplication.getApp()),
                userId.orEmpty()
            ) {
                // After a successful delete the list is marked stale and "change" is broadcast
                // before the callback runs. The stored default id is not touched.
                if (it ?: 0 > 0) {
                    notifyRecordModelListChange(context, true)
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    fun savePersonInfo(
        context: Context,
        personName: String,
        gender: String,
        defaultHour: String,
        birthday: String,
        isSetDefault: String, callback: (Boolean, RecordModel?) -> Unit
    ) {
        // The gender string maps "male" to male and anything else to female. The default-hour flag
        // is set only by the string "yes". The birthday string is stored as given.
        val record = RecordModel().apply {
            this.name = personName
            this.isSolar = true
            this.isMale = gender == "male"
            this.setDefaultHour("yes" == defaultHour)
            this.timezone = TimezoneUtils.getTimezoneOffset()
            this.birthday = birthday
        }
        MsgHandler.getMsgHandler().apply {
            RecordHttpRequest.addRecord(
                context,
                "LJUserManageSavePersonInfo",
                UUIDUtils.getUUID(context),
                userId,
                "contact", record
            ) {
                // An empty id means failure. Otherwise a cached record with that id is preferred,
                // and if none is cached, the new model gets the id. Either way it replaces the
                // local contact table, and it becomes the default only when isSetDefault is "yes".
                if (it.isNullOrEmpty()) {
                    callback.invoke(false, null)
                } else {
                    val curRecord = getUserRecord(it) ?: kotlin.run {
                        record.id = it
                        record
                    }
                    addDefaultRecord(context, curRecord, "yes" == isSetDefault)
                    callback.invoke(true, curRecord)
                }
            }
        }
    }

    fun saveRecord(context: Context?, model: RecordModel?, isSaveTable: Boolean, isEarliest: Boolean = false) {
        // A null context or model saves nothing.
        if (context == null || model == null) {
            // 不需要保存
            return
        }

        // The two paths call different RecordDbHelper.saveRecord overloads. isSaveTable matters
        // only on the second path.
        if (isEarliest) {
            RecordDbHelper.saveRecord(context, model, true, "contact", false)
        } else {
            RecordDbHelper.saveRecord(context, model, "contact", isSaveTable)
        }
    }

    /**
     * 在PreferenceData[key = default_person_id] 中保存档案的ID，
     * 代表是当前使用的默认档案
     */
    fun setDefaultRecordPersonId(personId: String?) {
        // Written asynchronously through applyEditor. Passing null removes the key, after which
        // getDefaultRecordPersonId returns null and isDefaultRecord treats "example" as the
        // default.
        try {
            val prefs: SharedPreferences = BaseLingJiApplication.getApp()
                .getSharedPreferences("dade_data", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("default_person_id", personId)
            applyEditor(editor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

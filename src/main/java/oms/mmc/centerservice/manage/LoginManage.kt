/*
 * Collects login-related operations into one singleton: reading the logged-in state, phone
 * verification-code login, fetching and editing the user profile, logout, login broadcasts, gender
 * mapping and a per-user sale-card cache. Phone login runs sendLoginCheckCode, then loginForPhone,
 * which hands the returned token string to loginFinishHandle. That method stores the token and
 * then calls getUserInFo to fetch and save the profile before it reports whether the profile still
 * needs completing. Session state is read through MsgHandler.getMsgHandler() on every call, and
 * the derived properties at the end re-read it each time instead of holding a copy.
 */
package oms.mmc.centerservice.manage

import app.account.AccountApi
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.http.callback.StringCallback
import app.login2.AnalyticsLogger
import app.login2.LoginHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.velviria.talvavan.login.http.LoginJsonConverter
import app.core.AppConfig
import app.db.ShengPinDao
import app.http3.ApiResponse
import kotlin.random.Random
import app.login.MsgHandler
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.dialog.LoginDialog
import oms.mmc.centerservice.dialog.NormalLoginTipDialog
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.VipDetailData
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import org.json.JSONException
import org.json.JSONObject
import record.RecordDao
import java.util.regex.Pattern

/**
 * Holds no state of its own; every getter and check goes to MsgHandler, AppConfig, MmkvStore or
 * the route services at call time.
 */
object LoginManage {

    /** 是否登录 **/
    fun isLogin(): Boolean =
        MsgHandler.getMsgHandler().isLogin()

    /** 前往登录 **/
    fun goToLogin(context: Context?, startActivityLauncher: StartActivityLauncher? = null, callback: ((TalvavanUserInFo?) -> Unit)? = null) {
        // When aRouteServiceForCoreMain is null nothing opens and the callback is never invoked,
        // so callers must not wait on it.
        ARouteServices.aRouteServiceForCoreMain?.openNewLoginActivity(context, startActivityLauncher, callback)
    }

    /** 前往填写用户信息 **/
    fun goToPerfectUserInfo(context: Context?, startActivityLauncher: StartActivityLauncher? = null, callback: ((TalvavanUserInFo?) -> Unit)? = null) {
        ARouteServices.aRouteServiceForCoreMain?.goToPerfectUserInfo(context, startActivityLauncher, callback)
    }

    /** 检查是否前往完善资料 **/
    fun checkIsGoToProfile(context: Context, goProfile: Boolean): Boolean {
        // The remote switch login_goProfile (true when unset) and the caller's goProfile must both
        // be true. The return value reports that navigation was requested even if msgClick is null
        // and nothing opens.
        return if (OnlineDataManager.getBooleanValue("login_goProfile", true) && goProfile) {
            MsgHandler.getMsgHandler().msgClick?.goProfile(context, true)
            true
        } else false
    }

    /** 当前登录用户信息，未登录为 null **/
    fun getLoginUserInfo(): TalvavanUserInFo? = loginUserInfo

    /** 当前登录用户的 id，未登录为 null **/
    fun getUserId(): String? = userId

    /** 是否是VIP **/
    fun isVip(): Boolean = MsgHandler.getMsgHandler().getUserInFo()?.isVip() ?: false

    /** 发送登录广播 **/
    fun sendLoginSuccessBR(context: Context) {
        // Sends type 1 together with the sender's package name; dealLoginBR on the receiving side
        // drops any broadcast whose package extra differs from its own context.
        val intent = Intent()
        intent.action = "mmc.talvavan.login.action"
        if (context.packageName != null) {
            intent.putExtra("talvavan_login_pkg", context.packageName)
        }
        intent.putExtra("talvavan_login_type", 1)
        context.sendBroadcast(intent)
    }

    /** 登录状态广播 **/
    fun dealLoginBR(context: Context?, intent: Intent?, loginStateListener: (Int) -> Unit) {
        // Filters first by action, then by package. With a null context only an intent that has no
        // package extra passes. A missing type reads as -1 and, like any value outside 1 to 4,
        // never reaches the listener.
        if (intent != null && intent.action == "mmc.talvavan.login.action") {
            val packageName = intent.getStringExtra("talvavan_login_pkg")
            if (packageName == context?.packageName) {
                val type = intent.getIntExtra("talvavan_login_type", -1)
                when (type) {
                    1 -> loginStateListener(1) //登录
                    2 -> loginStateListener(2)
                    3 -> loginStateListener(3)
                    4 -> loginStateListener(4)
                }
            }
        }
    }

    /**
     *  登录的处理，保存登录数据，并更新用户信息，再返回结果
     */
    fun loginFinishHandle(tokenStr: String?, finishCallback: ((success: Boolean, msg: String?, isNeedProfile: Boolean) -> Unit)) {
        // The token string is first rewritten by getAddTimeTokenStr, and that rewritten string,
        // not tokenStr, is both parsed and saved.
        var tokenStringStr = LoginJsonConverter.getAddTimeTokenStr(tokenStr)
        val token = LoginJsonConverter.convertToToken(tokenStringStr)
        // If the token cannot be parsed, failure is reported before quit runs, so the current
        // session is left as it was.
        if (token == null) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_login_fail), false)
        } else {
            val handler = MsgHandler.getMsgHandler()
            // Order matters: quit runs before saveTokenModel, and getUserInFo below reads the
            // token back from MsgHandler, so it must find the newly saved one.
            handler?.quit(BaseLingJiApplication.getApp())
            handler?.saveTokenModel(BaseLingJiApplication.getApp(), tokenStringStr, token)
            // If the profile cannot be fetched, the just-saved token is dropped again through
            // quit, so no token is left without a profile.
            getUserInFo(BaseLingJiApplication.getApp()) { userInFo, _ ->
                if (userInFo == null) {
                    handler?.quit(BaseLingJiApplication.getApp())
                    finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_login_fail), false)
                } else {
                    //刷新默认屏蔽封号
                    SuperShieldManage.refreshShieldStatus {
                        LoginHelper.collectUserInfo(BaseLingJiApplication.getApp(), true)
                        finishCallback(true, null, isNeedPerfectUserInfo(userInFo))
                    }
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInFo(context: Context?, callback: ((result: TalvavanUserInFo?, msg: String?) -> Unit)? = null) {
        // With no stored token, no request is made and the callback gets the generic failure
        // message straight away.
        val tokenString = MsgHandler.getMsgHandler().getToken()
        if (tokenString == null || tokenString.isEmpty()) {
            callback?.invoke(null, getStringForResExt(R.string.lj_base_get_user_info_fail))
            return
        }
        AccountApi.reqUserInFo(context, tokenString, object : StringCallback() {
            override fun onError(response: ApiResponse<String>) {
                callback?.invoke(null, HttpErrorUtil.getErrorInfo(response).msg)
            }

            override fun onSuccess(response: ApiResponse<String>) {
                try {
                    // The body must be a JSON object with a data field. The raw data text is
                    // stored together with its converted object. A malformed body or a missing key
                    // throws JSONException, which is reported as a failed fetch.
                    JSONObject(response.body()).apply {
                        val data = LoginJsonConverter.convertToTalvavanUser(getString("data"))
                        MsgHandler.getMsgHandler().saveUserInFo(context, getString("data"), data)
                        callback?.invoke(data, null)
                    }
                } catch (e: JSONException) {
                    callback?.invoke(null, getStringForResExt(R.string.lj_base_get_user_info_fail))
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * 发送手机号验证码
     */
    fun sendLoginCheckCode(phone: String?, isDomestic: Boolean, countryCode: String?, sendCallback: (success: Boolean, msg: String?) -> Unit) {
        // Both checks run before any request is made. A bad number, or a foreign number without a
        // country code, gives the same phone-format hint.
        if (!phoneNumOK(isDomestic, phone)) {
            sendCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3))
            return
        }
        if (!isDomestic && (countryCode == null || countryCode.isEmpty())) {
            sendCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3))
            return
        }

        // Foreign numbers are sent as 00, then the country code, then the number; country code 44
        // with phone 12345678 becomes 004412345678. Domestic numbers are sent as typed.
        val ph = if (!isDomestic) {
            "00$countryCode$phone"
        } else {
            phone
        }

        // Success here means only that no HTTP error came back; the response body is not read.
        AccountApi.reqVerifyCode(BaseLingJiApplication.getApp(), null, null, ph, isDomestic, object : StringCallback() {
            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                sendCallback(false, errorInfo.msg)
            }

            override fun onSuccess(response: ApiResponse<String>?) {
                sendCallback(true, null)
            }
        })
    }

    /**
     * 手机号 验证码登录
     */
    fun loginForPhone(phone: String?, code: String?, isDomestic: Boolean, countryCode: String?, finishCallback: ((success: Boolean, msg: String?, isNeedProfile: Boolean) -> Unit)) {
        // Checks run in order: phone format, then a non-empty code, then the country code for
        // foreign numbers. The first one that fails decides the hint that is shown.
        if (!phoneNumOK(isDomestic, phone)) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3), false)
            return
        }

        if (code == null || code.isEmpty()) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_quick_number), false)
            return
        }

        if (!isDomestic && (countryCode == null || countryCode.isEmpty())) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3), false)
            return
        }
        val ph = if (!isDomestic) "00$countryCode$phone" else phone

        val loginCode = if (code.isEmpty()) {
            ""
        } else {
            code
        }
        // The attempt is logged before the request, so failed logins are counted as well.
        AnalyticsLogger.collectLogin("phone")
        AccountApi.reqLogin(BaseLingJiApplication.getApp(), true, ph, loginCode, object : StringCallback() {
            override fun onError(response: ApiResponse<String>?) {
                super.onError(response)
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                finishCallback(false, errorInfo?.msg, false)
            }

            override fun onSuccess(response: ApiResponse<String>?) {
                val res = response?.body() ?: return
                try {
                    // The data field of the login response is the token string handed to
                    // loginFinishHandle. That method's result is forwarded unchanged, except that
                    // msg is cleared to null on success.
                    JSONObject(res).apply {
                        val data = getString("data")
                        loginFinishHandle(data) { success, msg, isNeedProfile ->
                            if (success) {
                                finishCallback(true, null, isNeedProfile)
                            } else {
                                finishCallback(false, msg, isNeedProfile)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any parse exception ends as a generic login failure and returns before the
                    // analytics events below.
                    e.printStackTrace()
                    finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_login_fail), false)
                    return
                }

                // These events are sent right after the loginFinishHandle call returns, without
                // waiting for its callback to report success.
                EventTagUtils.onEvent("plug_login_way", "快捷登录")
                EventTagUtils.onEvent("plug_login_success")
            }
        })
    }

    /**
     * 退出登录
     */
    fun exitLogin(context: Context?, isIMExitAndLogin: Boolean = false, callback: ((success: Boolean, msg: String?) -> Unit)?) {
        // With an IM service, local data is cleared only once imLogout reports back. If
        // isIMExitAndLogin is true, a failed IM logout keeps the local session and passes on the
        // IM message. Otherwise local data is cleared and success is reported whatever the IM
        // result.
        ARouteServices.aRouteServiceForIM?.apply {
            imLogout(context ?: BaseLingJiApplication.getApp()) { success, msg ->
                if (isIMExitAndLogin) {
                    if (success) {
                        clearLoginData(context)
                        ARouteServices.aRouteServiceForIM?.clearIMCacheData()
                        callback?.invoke(true, null)
                    } else {
                        callback?.invoke(false, msg)
                    }
                } else {
                    clearLoginData(context)
                    ARouteServices.aRouteServiceForIM?.clearIMCacheData()
                    callback?.invoke(true, null)
                }
            }
        } ?: {
            // Without an IM service, the elvis branch builds a lambda and invokes it at once. It
            // clears local data and reports success, with no IM cache cleanup.
            clearLoginData(context)
            callback?.invoke(true, null)
        }.invoke()
    }

    /** 清除本地登录数据 **/
    fun clearLoginData(context: Context?) {
        context?.apply {
            // A null context clears nothing. When isLogin() is already false the method returns
            // before touching any store.
            if (!isLogin()) return
            PreferenceUtils.put(this, "CHANGE_USERID_KEY", false)
            PreferenceUtils.put(this, "req_coupon_sp", false)
            PreferenceUtils.put(this, "dramevex_new_prize_show", "")
            PreferenceUtils.put(this, "IS_HAVE_PERSON_KEY", false)
            // AppConfig keeps its own copy of login state, so it is reset here separately from
            // MsgHandler.logout below.
            AppConfig.getInstance(this).isLogin = false
            AppConfig.getInstance(this).accessToken = ""
            AppConfig.getInstance(this).userId = ""
            AppConfig.getInstance(this).dramevexUserId = ""
            ShengPinDao.getInstance(this).cleanShengPinPayCache()
            ARouteServices.aRouteServiceForPluginsMain?.clearDBData()
            LJUserManage.deleteAll(this)
            LJUserManage.deleteLoverAll()
            RecordDao.getInstance().deleteAll()
            MsgHandler.getMsgHandler().logout(this)

            // 用户数据已清除，刷新封号状态
            SuperShieldManage.refreshShieldStatus()
        }
    }

    /** 校验手机号格式：国内 11 位，国外 8-17 位 **/
    fun phoneNumOK(isDomestic: Boolean, phone: String?): Boolean {
        val b = if (isDomestic) {
            // Empty input fails in both modes, and a foreign value of exactly "00" also fails.
            // Domestic numbers must be 1 followed by ten digits: 13800138000 passes, 23800138000
            // fails. Foreign numbers must be 8 to 17 digits with no plus sign or spaces.
            !TextUtils.isEmpty(phone)
        } else {
            !TextUtils.isEmpty(phone) && phone != "00"
        }
        if (!b) return false
        return Pattern.matches(if (isDomestic) "^1[0-9]{10}$" else "^[0-9]{8,17}$", phone)
    }

    /**
     * 检测是否需要登录
     *
     * @param context 上下文
     */
    fun checkLoginTip(context: Context?, message: String? = null, finishCallback: (() -> Unit) = {}) {
        // When logged in, the callback runs at once. Otherwise a tip dialog is shown and
        // finishCallback is not called here at all.
        if (isLogin())
            finishCallback()
        else if (context != null)
            NormalLoginTipDialog(context, message).show()
    }

    fun checkGoLoginTip(context: Context?, message: String? = null, finishCallback: (() -> Unit) = {}) {
        if (isLogin())
            finishCallback()
        else {
            // Unlike checkLoginTip, this path shows a toast and goes straight to login through
            // msgClick. The toast still shows when context is null.
            showToastExt(message ?: getStringForResExt(R.string.dramevex_please_login))
            context?.apply { MsgHandler.getMsgHandler().msgClick.goLogin(this) }
        }
    }

    /**
     * 是否需要补全信息
     */
    fun isNeedPerfectUserInfo(userInfo: TalvavanUserInFo?): Boolean {
        userInfo?.apply {
            // Only birthday 0 together with gender 2 counts as incomplete; a null userInfo counts
            // as complete.
            if (birthday == 0L && gender == 2) {
                return true
            }
        }
        return false
    }


    fun showLoginDialog(context: Context, title: String? = null, nickname: String, isMan: Boolean, birthday: Long, finishCallback: ((success: Boolean, needCompleteUserInfo: Boolean) -> Unit)) {
        // The online channel check, with the given default list, decides whether the dialog flow
        // is used. When it is off, the result simply mirrors the current login state, with
        // needCompleteUserInfo false.
        if (OnlineDataManager.getChannelCheck("dramevex_is_open_add_user_login", "[\"ljms_bubugao\"]")) {
            if (!MsgHandler.getMsgHandler().isLogin()) {
                LoginDialog(context, title) { success, isNewUser ->
                    if (success) {
                        if (isNewUser) {
                            // A new user gets the given nickname, gender and birthday written to
                            // the profile. needCompleteUserInfo is true when that update fails.
                            // success is read from isLogin() afterwards, because changeUserInfo
                            // may quit the session.
                            changeUserInfo(nickname, isMan, birthday) { changed, _ ->
                                sendLoginSuccessBR(context)
                                showToastExt(R.string.dramevex_login_success)
                                finishCallback(isLogin(), !changed)
                            }
                        } else {
                            sendLoginSuccessBR(context)
                            showToastExt(R.string.dramevex_login_success)
                            finishCallback(success, false)
                        }
                    } else {
                        finishCallback(success, false)
                    }
                }.show()
            } else {
                // Already logged in: success is reported without showing the dialog.
                finishCallback(true, false)
            }
        } else {
            finishCallback(MsgHandler.getMsgHandler().isLogin(), false)
        }
    }

    fun changeUserInfo(nickname: String, isMan: Boolean?, birthday: Long?, finishCallback: ((Boolean, String?) -> Unit)) {
        // Edits the object returned by clone() on the cached profile. A null isMan or birthday
        // leaves that field unchanged; isMan true maps to gender 1 and false to 0.
        val newUserInFo = MsgHandler.getMsgHandler().getUserInFo().clone()
        newUserInFo.nickName = nickname
        isMan?.apply { newUserInFo.gender = if (this) 1 else 0 }
        birthday?.apply { newUserInFo.birthday = this }

        AccountApi.reqModifiedUserInFo(BaseLingJiApplication.getApp(), MsgHandler.getMsgHandler().getToken(), newUserInFo, object : StringCallback() {
            override fun onError(response: ApiResponse<String>) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                finishCallback(false, errorInfo?.msg)
            }

            override fun onSuccess(response: ApiResponse<String>) {
                // After the server accepts the edit, the profile is fetched again. If that fetch
                // fails, the session is quit and failure is reported, so an accepted edit can
                // still end as failure.
                getUserInFo(BaseLingJiApplication.getApp()) { userInfo, _ ->
                    when {
                        userInfo == null -> {
                            MsgHandler.getMsgHandler()?.quit(BaseLingJiApplication.getApp())
                            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_login_fail))
                        }
                        else -> {
                            LoginHelper.collectUserInfo(BaseLingJiApplication.getApp(), false)
                            finishCallback(true, null)
                        }
                    }
                }
            }
        })
    }

    fun getUserGenderNumIsMan(gender: Int?): Boolean {
        // 先写兜底默认 男1女0 未知性别默认为男
        return gender == 1 || gender != 0 && userDefaultSexIsMan
    }

    fun getUserGenderStrIsMan(gender: String?): Boolean {
        // 先写兜底默认 男1女0 未知性别默认为男
        return when (gender) {
            "1", "男", "male" -> true
            "0", "女", "female" -> false
            else -> userDefaultSexIsMan
        }
    }

    // IM 性别：1 男，2 女，0 未知
    fun genderConvertIMGender(gender: String?) = when (gender) {
        "1", "男", "male" -> {
            1
        }
        "0", "女", "female" -> {
            2
        }
        else -> {
            0
        }
    }

    fun showLoginTip(context: Context?): Boolean {
        // Returns true only when the tip dialog was actually shown, which needs both a logged-out
        // state and a non-null context.
        if (!MsgHandler.getMsgHandler().isLogin() && context != null) {
            NormalLoginTipDialog(context).show()
            return true
        }
        return false
    }

    /**
     * 是否是用户端
     */
    fun isUserClient(): Boolean {
        // 只要不是老师端，就是用户端
        return ARouteServices.aRouteServiceForIM?.isTeacherAccount() != true
    }

    /**
     * This getter always returns true, so every unknown gender resolves to man.
     */
    val userDefaultSexIsMan: Boolean
        get() = true

    /**
     * 用户id
     */
    val userId: String?
        @JvmName("userIdValue") get() = loginUserInfo?.userCenterId

    /**
     * 用户信息
     */
    val loginUserInfo: TalvavanUserInFo?
        @JvmName("loginUserInfoValue") get() = MsgHandler.getMsgHandler().getUserInFo()

    /**
     * 随机生成一个昵称
     */
    fun createGoodName(): String {
        // One random adjective and one random noun are joined by the service_de string.
        // Random.nextInt(0, size) throws if either array is empty.
        val arr_adjective = getStringArrayForResExt(oms.mmc.centerservice.R.array.user_name_adjective).toList()
        val arr_noun = getStringArrayForResExt(oms.mmc.centerservice.R.array.user_name_noun).toList()
        val index1 = Random.nextInt(0, arr_adjective.size)
        val index2 = Random.nextInt(0, arr_noun.size)
        return arr_adjective.getListItemExt(index1) + getStringForResExt(oms.mmc.centerservice.R.string.service_de) + arr_noun.getListItemExt(index2)
    }

    /**
     * 销售卡是否在有效期内
     */
    fun isOpenSaleCard(): Boolean {
        val saleCardData = getSaleCardData()
        if (saleCardData != null) {
            val currentSecond = SuperDateManage.getNowTimeSeconds()
            // Timestamps are seconds stored as strings. A missing or unparsable value becomes 0,
            // and both ends are inclusive: start 1000, end 2000 and now 1500 gives true. An end of
            // 0 leaves no positive time in range.
            val start = saleCardData.start_timestamp?.toLongOrNull() ?: 0L
            val end = saleCardData.end_timestamp?.toLongOrNull() ?: 0L
            if (currentSecond in start..end) {
                return true
            }
        }
        return false
    }

    /**
     * 获取销售卡数据
     */
    fun getSaleCardData(): VipDetailData? {
        if (isLogin()) {
            // The key includes the user id, so each account has its own cache entry. A parse
            // failure is swallowed and treated as no data.
            val key = "kv_key_sale_card_data_" + MsgHandler.getMsgHandler().getUserId()
            val json = MmkvStore.getStringData(key)
            if (!json.isNullOrEmpty()) {
                try {
                    val type = object : TypeToken<VipDetailData?>() {}.type
                    return Gson().fromJson<VipDetailData?>(json, type)
                } catch (e: Exception) {
                }
            }
            return null
        }
        return null
    }

    /**
     * 保存销售卡数据
     */
    fun saveSaleCardData(context: Context?, data: VipDetailData?) {
        if (isLogin()) {
            // The change broadcast is sent only when the new data differs from the cached copy,
            // and before the save. Saving null stores an empty string, which getSaleCardData reads
            // back as null.
            if (!checkIsSimpleForSaleCardData(getSaleCardData(), data)) {
                SuperIntentManage.sendBroadcast(context, Intent("lj_action_vip_sale_card_status_change"))
            }
            val key = "kv_key_sale_card_data_" + MsgHandler.getMsgHandler().getUserId()
            MmkvStore.saveData(key, data?.toJsonExt() ?: "")
        }
    }

    // 两份销售卡数据是否一致
    fun checkIsSimpleForSaleCardData(oldData: VipDetailData?, newData: VipDetailData?): Boolean {
        // Fields are compared with null-safe access. One null record and one non-null record count
        // as equal only if every compared field of the non-null one is null.
        if (oldData == null && newData == null) {
            return true
        }
        return if (oldData?.start_timestamp == newData?.start_timestamp &&
            oldData?.end_timestamp == newData?.end_timestamp &&
            oldData?.date == newData?.date &&
            oldData?.group_id == newData?.group_id &&
            oldData?.sign == newData?.sign &&
            oldData?.end_timestamp == newData?.end_timestamp &&
            oldData?.user_id == newData?.user_id &&
            oldData?.vip_name == newData?.vip_name) {
            true
        } else {
            false
        }
    }

    /** 销售卡结束时间 **/
    fun saleCardEndDate(): String {
        // end_timestamp is in seconds and is multiplied by 1000 for longToStr. When there is no
        // data, or the value cannot be parsed, null is passed instead.
        return SuperDateManage.longToStr(getSaleCardData()?.run { end_timestamp?.toLongOrNull()?.let { it * 1000 } }, SuperDateManage.DATE_FORMAT_TYPE_1)
    }

}

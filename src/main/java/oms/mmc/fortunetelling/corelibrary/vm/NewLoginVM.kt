/*
 * Drives the login screen's password, SMS-code, registration and third-party sign-in flows, and
 * keeps each input field as LiveData that the view binds to. Every sign-in path first requires
 * agreementAccepted to be true. It then wraps callback-based AccountApi, SDK and IM calls as
 * suspend functions and chains them inside doUILaunch: get a token JSON, parse it, fetch and parse
 * the user JSON, save both through MsgHandler, run loginForToken for profile completion and IM
 * login, broadcast the login, refresh the shield status, and open the fill-info page when init
 * supplied a launcher. Anything thrown stops the chain, and the coroutine's handler shows it as a
 * toast. The country in pickerCountry decides whether a phone account gets an international
 * prefix.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.velviria.talvavan.login.common.VerifyUtil
import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.velviria.talvavan.login.http.LoginJsonConverter
import com.velviria.talvavan.login.http.ThirdUserInFo
import com.velviria.talvavan.login.http.TokenModel
import com.velviria.talvavan.login.view.CountryListView
import app.login.MsgHandler
import app.login2.AnalyticsLogger
import app.login2.LoginHelper
import app.login2.ThirdPartyLogin as ThirdLoginHelper
import app.account.AccountApi
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import org.json.JSONObject
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.dialog.AgreementDialog
import oms.mmc.lib_im.IMLoginManager
import oms.mmc.lib_im.bean.PickerTypeData
import oms.mmc.lib_im.manage.IMUserManage
import screen.ScreenUtils

/**
 * Extends BaseLoadingVm, whose doUILaunch runs each login chain; onCleared below cancels the
 * verify-code timer when this ViewModel is cleared.
 */
class NewLoginVM : BaseLoadingVm() {

    /**
     * Set only by init; while it is null, the final fill-user-info step and the web anchor notice
     * in loginForToken are both skipped.
     */
    var launcher: StartActivityLauncher? = null
    /**
     * Nothing in this class starts it; onCleared cancels whatever timer has been assigned here.
     */
    var countDownTimer: CountDownTimer?= null // 计时器用于验证码计时处理
    /**
     * Display names for the picker rows; a tapped row's position is looked up by index in
     * getCountryList(), so both lists need the same order.
     */
    private val countryOptions = lazy {
        getStringArrayForResExt(R.array.talvavan_country_array)
    }
    /**
     * The single fallback entry is used only when the config or its list is null, which also gives
     * pickerCountry's initializer an element at index 0.
     */
    private val countryCodeOptions = lazy {
        MsgHandler.getLoginCountryConfig()?.getCountryList()
            ?: listOf(PickerTypeData("中国", "+86"))
    }
    /**
     * Both helpers are built on first use through lazy, so a session that never takes that path
     * never creates one.
     */
    private val otherLoginHelper = lazy { //三方
        ThirdLoginHelper()
    }
    private val loginHelper = lazy { //账号登录
        LoginHelper()
    }
    //账号
    val passwordLoginAccount = MutableLiveData<String>() //登录 password
    val passwordText = MutableLiveData<String>() //登录 password
    val phoneLoginAccount = MutableLiveData<String>() //登录 phone
    val loginVerifyCode =  MutableLiveData<String>()
    val registerAccount = MutableLiveData<String>()  //注册
    val registerVerifyCode =  MutableLiveData<String>() // 注册验证码
    val registerPassword =  MutableLiveData<String>() // 注册密码
    /**
     * Starts null, and onChangePassVisible reads null as hidden.
     */
    val passwordVisible =  MutableLiveData<Boolean>()

    // === 国家选择 ===
    private val pickerCountry = MutableLiveData(getCountryList()[0])

    /**
     * Returns the same LiveData that showCountryPicker writes and that isDomesticPhone and
     * buildLoginAccount read; its initializer calls getCountryList(), so countryCodeOptions has to
     * stay declared above it or construction hits an uninitialized property.
     */
    fun getPickerCountry(): MutableLiveData<PickerTypeData> = pickerCountry

    fun getPasswordLoginAccountData() = passwordLoginAccount
    fun getPasswordData() = passwordText
    fun getPhoneLoginAccountData() = phoneLoginAccount
    fun getLoginVerifyCodeData() = loginVerifyCode
    fun getRegisterAccountData() = registerAccount
    fun getRegisterVerifyCodeData() = registerVerifyCode
    fun getRegisterPasswordData() = registerPassword
    fun getPassVisibleData() = passwordVisible

    /**
     * Call this before a login completes if the fill-user-info page and the web anchor notice
     * should open; no other code sets the launcher.
     */
    fun init(launcher: StartActivityLauncher) {
        this.launcher = launcher
    }

    /**
     * 账号 注册界面 和 登录 界面切换
     */
    fun onTabChange() {
    }

    /**
     * 获取国家选择列表
     */
    fun getCountryList() = countryCodeOptions.value

    fun getCountryOptions(): Array<String> = countryOptions.value

    /**
     * 显示国家选择弹出窗口
     * @param view 触发视图，用于定位弹出窗口
     */
    fun showCountryPicker(view: View) {
        // Returns without showing anything when the view has no Activity, and hides the soft
        // keyboard before building the popup.
        val context = view.getActivity() ?: return
        view.hideSoftInputFromWindow()

        val screenHeight = ScreenUtils.getScreenHeight(context)
        // Full width and half the screen height, for example 1000 px on a 2000 px screen, over
        // black at alpha 128 of 255; focusable plus outside-touchable lets a tap outside close it.
        val popupWindow = PopupWindow().apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = (screenHeight * 0.5f).toInt()
            setBackgroundDrawable(ColorDrawable(Color.BLACK).apply { alpha = 128 })
            isFocusable = true
            isOutsideTouchable = true
        }
        val listView = CountryListView(context).apply {
            setItems(getCountryOptions())
            // The tapped position indexes getCountryList(), not the display array; getOrNull
            // leaves both the selection and the open popup unchanged when that position has no
            // entry.
            setItemClick { _, _, position, _ ->
                val selected = getCountryList().getOrNull(position)
                if (selected != null) {
                    pickerCountry.value = selected
                    popupWindow.dismiss()
                }
            }
        }
        popupWindow.contentView = listView
        // Anchored to the bottom of the window that holds the triggering view, with no offset.
        popupWindow.showAtLocation(view, android.view.Gravity.BOTTOM, 0, 0)
    }

    /**
     * 是否为国内手机号
     */
    fun isDomesticPhone(): Boolean {
        // "86" and "+86" both count as domestic, and so does a null type, so a selection with no
        // code is never prefixed.
        return with(pickerCountry.value?.type) {
            this == "86" || this == "+86" || this == null
        }
    }

    /**
     * 密码可见 / 不可见
     */
    fun onChangePassVisible() {
       // Flips the flag, with null read as false, so the first tap makes the password visible.
       passwordVisible.value = !(passwordVisible.value?: false)
    }

    /** =================== 账号操作 ====================**/
    /** 获取账号操作Helper*/
    fun getAccountHelper() = loginHelper.value

    /** 构造登录的账号 */
    fun buildLoginAccount(value: String?): String {
        val account = value?.trim().orEmpty().let { acc ->
            if (acc.contains("@") && acc.contains(".") || isDomesticPhone()) acc
            else "00${pickerCountry.value?.type}$acc"
        }
        return account
    }

    /**
     * 获取验证码 （发送验证码）
     * code 1、注册； 2、账号登录
     */
    fun getVerifyCode(view: View, code:Int) {
        // code 1 reads the registration account and any other value reads the phone-login account;
        // only emptiness is checked, and the trimmed number is sent without buildLoginAccount's
        // prefix, together with the domestic flag.
        val context = view.getActivity() ?: return
        val account = if (code == 1) {
            registerAccount.value?.trim().orEmpty()
        } else {
            phoneLoginAccount.value?.trim().orEmpty()
        }
        if (account.isEmpty()) {
            showToastExt(R.string.talvavan_login_hint_phone)
            return
        }
        getAccountHelper()
            .reqVerifyCode(context, null, null, account, isDomesticPhone(), SendCodeCallback(this))
    }

    /** 账号密码 登录 */
    fun passwordLogin(view: View) {
        // A null agreement counts as not accepted; the dialog is called without checkBlock, so
        // accepting there does not resume this login and the user has to tap again.
        if (agreementAccepted.value != true) {
            showPrivacyDialog(view)
            return
        }
        val context = view.getActivity() ?: return
        val account = passwordLoginAccount.value?.trim()
        val password = passwordText.value?.trim().orEmpty()
        // Unlike verifyCodeLogin there is no phone-format check, so an email address reaches
        // buildLoginAccount and passes through unchanged.
        if (account.isNullOrEmpty()) {
            showToastExt(R.string.talvavan_login_hint_phone2)
            return
        }
        if (password.isEmpty()) {
            showToastExt(R.string.talvavan_login_hint_password_1)
            return
        }

        // sms=false selects the "username" analytics label and is passed to AccountApi.reqLogin
        // unchanged.
        loginForAccount(context, buildLoginAccount(account), password, false)
    }
    /** 验证码登录 */
    fun verifyCodeLogin(view: View) {
        if (agreementAccepted.value != true) {
            showPrivacyDialog(view)
            return
        }
        val context = view.getActivity() ?: return
        val account = phoneLoginAccount.value?.trim()
        val verifiedCode = loginVerifyCode.value?.trim().orEmpty()
        val content = isDomesticPhone()
        if (account.isNullOrEmpty()) {
            showToastExt(R.string.talvavan_login_hint_phone2)
            return
        }
        // The domestic flag is passed so VerifyUtil can check the number against the chosen
        // region; on failure this method returns without a toast of its own.
        if (!VerifyUtil.phoneNumOK(context, content, account)) {
            return
        }
        if (verifiedCode.isEmpty()) {
            showToastExt(R.string.talvavan_login_msg_input_auth_code_is_empty)
            return
        }

        // The verify code goes in the password position, and sms=true is passed on to
        // AccountApi.reqLogin and selects the "phone" analytics label.
        loginForAccount(context, buildLoginAccount(account), verifiedCode, true)
    }

    /** 忘记密码 */
    fun forgetPassword(view: View) {
        val context = view.getActivity() ?: return
        // Index 0 calls goForgot and every other index calls goEmailForgot, so the order of the
        // array's choices decides which flow each one opens.
        val choices = getStringArrayForResExt(R.array.talvavan_forgot_pass_array)
        AlertDialog.Builder(context)
            .setTitle(R.string.talvavan_login_login_tip_title)
            .setItems(choices) { _, index ->
                if (index == 0) MsgHandler.getMsgHandler().msgClick?.goForgot(context)
                else MsgHandler.getMsgHandler().msgClick?.goEmailForgot(context)
            }
            .show()
    }

    /** 账户注册*/
    fun accountRegister(view: View) {
        // Same agreement rule as the login buttons: acceptance in the dialog does not continue the
        // registration.
        if (agreementAccepted.value != true) {
            showPrivacyDialog(view)
            return
        }
        val context = view.getActivity() ?: return
        val account = registerAccount.value?.trim()
        val verifyCode = registerVerifyCode.value?.trim()
        val password = registerPassword.value?.trim()
        if (account.isNullOrEmpty()) {
            showToastExt(R.string.talvavan_login_hint_phone)
            return
        }
        if (verifyCode.isNullOrEmpty()) {
            showToastExt(R.string.talvavan_login_msg_input_auth_code_is_empty)
            return
        }
        if (password.isNullOrEmpty()) {
            showToastExt(R.string.talvavan_login_hint_password_1)
            return
        }
        // The account may carry the "00" country prefix, and the domestic flag is passed as well;
        // all three fields were trimmed and checked for emptiness in order, and only the first
        // empty one is reported.
        getAccountHelper()
            .registerHandle(context, buildLoginAccount(account), verifyCode, password, isDomesticPhone(), false)
    }

    /*** 账号密码登录请求 */
    private fun loginForAccount(context: Activity, account: String?, pwd: String, sms: Boolean) {
        // The handler toasts the message of whatever ends the chain, for example a
        // DataCheckException when the token or user JSON can't be parsed, or the Exception made
        // from a callback's error text.
        doUILaunch(CoroutineExceptionHandler { _, throwable ->
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }) {
            // 1、请求数据
            val tokenJson = loginWithCredentials(context, sms, account.orEmpty(), pwd)
            // 2、解析 token 并获取用户资料
            val token = LoginJsonConverter.convertToToken(tokenJson)
                ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))
            val userJson = reqUserInfo(context, token.accessToken)
            val user = LoginJsonConverter.convertToTalvavanUser(userJson)
                ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))
            // Token and user are saved before loginForToken runs; that method may save a completed
            // profile afterward, and because it saves later, its data is the copy left in the
            // cache.
            MsgHandler.getMsgHandler().saveTokenModel(context, tokenJson, token)
            MsgHandler.getMsgHandler().saveUserInFo(context, userJson, user)
            // 3、登录数据处理 并IM登录
            loginForToken(context, token, user)
            // 4、登录成功 发送广播
            sendLoginBroadcast(context)
            // 5、QF开关刷新
            refreshQFStatus()
            // 6、资料填写
            launcher?.let { openFillUserInfoActivity(context, it) }
        }
    }

    /**
     * 账号密码登录 :获取登录返回的数据
     */
    private suspend fun loginWithCredentials(context: Context, sms: Boolean, account: String, pwd: String): String = suspendCancellableCoroutine { c ->
        AnalyticsLogger.collectLogin(if (sms) "phone" else "username")
        // The coroutine resumes once, with the time-stamped token string or with the error text;
        // dataCallback's onSuccess always passes exactly one of the two as non-null.
        AccountApi.reqLogin(context, sms, account, pwd, dataCallback { data, err ->
            when {
                // Stamped with the time of receipt (login_time), as every other sign-in path stores its token.
                data != null -> c.resume(LoginJsonConverter.getAddTimeTokenStr(data))
                err != null -> c.resumeWithException(Exception(err))
            }
        })
    }

    /** 第三方登录 */
    /** pos  0=wei信，1=qq 2=微博 */
    fun otherLoginClick(view: View, pos: Int) {
        // Unlike the account paths, accepting the agreement here runs this same click again
        // through checkBlock, with the same view and pos.
        if (agreementAccepted.value != true) {
            showPrivacyDialog(view, checkBlock = { otherLoginClick(view, pos) })
            return
        }
        val context = view.getActivity() ?: return
        // 第三方登录 获取数据并处理
        doUILaunch(CoroutineExceptionHandler { _, throwable ->
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }) {
            // 1、获取三方授权数据
            val data = thirdLoginByType(context, pos)
            //  2、三方登录验证，需要绑定联系方式时 走绑定流程
            if (!checkThirdLoginState(context, data)) {
                // When the state check returns false, the bind screen opens and no token is
                // requested, so none of the steps after it run.
                loginForThirdBindPhoneOrEmail(context)
                return@doUILaunch
            }
            //  3、三方登录请求
            val tokenJson = thirdLoginRequest(context, data)
            // From here the parse, fetch, save and post-login steps match loginForAccount, so a
            // change to one chain usually needs the same change in the other.
            val token = LoginJsonConverter.convertToToken(tokenJson)
                ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))
            val userJson = reqUserInfo(context, token.accessToken)
            val user = LoginJsonConverter.convertToTalvavanUser(userJson)
                ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))
            MsgHandler.getMsgHandler().saveTokenModel(context, tokenJson, token)
            MsgHandler.getMsgHandler().saveUserInFo(context, userJson, user)
            // 4、登录数据处理 并IM登录
            loginForToken(context, token, user)
            // 5、登录成功 发送广播
            sendLoginBroadcast(context)
            // 6、QF开关刷新
            refreshQFStatus()
            // 7、资料填写
            launcher?.let { openFillUserInfoActivity(context, it) }
        }
    }

    /*** 三方登录 */
    internal suspend fun thirdLoginByType(context: Context, type: Int): ThirdUserInFo = suspendCancellableCoroutine { c ->
        val h: AccountLoginHandle = object : AccountLoginHandle {
            // Does not resume; only loginFail and loginPostSucceed end the suspension.
            override fun loginSucceed() {
                // 不需要
            }

            override fun loginFail(msg: String?) {
                c.resumeWithException(Exception(msg))
            }

            override fun loginPostSucceed(user: ThirdUserInFo) {
                c.resume(user)
            }
        }
        when (type) {
            0 -> otherLoginHelper.value.wxLoginHandle(context, h)
            1 -> otherLoginHelper.value.qqLoginHandle(context, h)
            2 -> otherLoginHelper.value.weiboLoginHandle(context, h)
        }
    }

    /*** 第三方登录状态 获取 */
    internal suspend fun checkThirdLoginState(context: Context, data: ThirdUserInFo): Boolean = suspendCancellableCoroutine { c ->
        when (data.platform) {
            // The analytics label comes from data.platform, numbered 1 to 3, while the pos that
            // started the login runs 0 to 2.
            1 -> AnalyticsLogger.collectLogin("wechat")
            2 -> AnalyticsLogger.collectLogin("qq")
            3 -> AnalyticsLogger.collectLogin("weibo")
        }
        // Any error resumes false and sends the caller to the bind flow, including a success body
        // without a "data" field; only an error-free answer resumes true.
        AccountApi.reqThirdLoginState(context, data, dataCallback { _, err ->
            // 7、3：需要绑定手机号或邮箱
            c.resume(err == null)
        })
    }

    /** sdk自定义联系方式(邮箱手机号) */
    fun loginForThirdBindPhoneOrEmail(context: Activity) {
        // 登录成功但是未发现绑定手机，跳转到绑定手机号界面接口
        doUILaunch(CoroutineExceptionHandler { _, throwable ->
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
        }) {
            // Without a registered msgClick the user only sees the not-bound toast, and no screen
            // opens.
            val msgClick = MsgHandler.getMsgHandler().msgClick
            if (msgClick != null) {
                msgClick.goPhoneModified(context, true, 100)
            } else {
                showToastExt(R.string.talvavan_login_not_bind_with_email_or_phone)
            }
        }
    }

    /** 填充用户缺失的资料，无需填充时返回 null */
    private fun fillMissingUserInfo(userInfo: TalvavanUserInFo): TalvavanUserInFo? {
        // result stays null until the first field that needs filling; getCopy clones userInfo only
        // on that first call, so every later fix writes to the same copy, and null is returned
        // when no field needed filling.
        var result: TalvavanUserInFo? = null

        fun getCopy(target: TalvavanUserInFo?) = target ?: userInfo.clone()

        // 处理昵称
        if (userInfo.nickName.isNullOrEmpty()) {
            result = getCopy(result)
            result.nickName = LoginManage.createGoodName()
        }

        // A gender value of 2 is replaced by 1 or 0 according to LoginManage.userDefaultSexIsMan;
        // other values are kept.
        if (userInfo.gender == 2) {
            result = getCopy(result)
            result.gender = if (LoginManage.userDefaultSexIsMan) 1 else 0
        }

        // A birthday of 0 becomes 1999-10-01 12:00 in the device's time zone, stored in seconds;
        // clear() zeroes seconds and milliseconds first, so dividing by 1000 drops nothing.
        if (userInfo.birthday == 0L) {
            result = getCopy(result)
            val calendar = Calendar.getInstance()
            calendar.clear()
            // Java Calendar 月份从 0 开始计数, 9 为十月
            calendar.set(1999, 9, 1, 12, 0)
            result.birthday = calendar.time.time / 1000
        }

        return result
    }

    /** --- TokenData + TalvavanUser --  */
    internal suspend fun loginForToken(
        context: Activity,
        token: TokenModel,
        userInfo: TalvavanUserInFo
    ) {
        // The remote IM user info fetched next is used three times: for the anchor check, for
        // IMUserManage, and for the final web notice condition.
        LoggerUtils.printlnI { "liveUserInfo" }
        /*判断是否需要 再登录IM */
        val liveUserInfo = withIOResult { IMLoginManager.getRemoteUserInfo() }
            .getData()

        // 没有绑定巡游师且资料需要补全时，更新用户资料
        val tempUserInfo: TalvavanUserInFo? = fillMissingUserInfo(userInfo)
        // The profile is written to the server only when there is no anchor and at least one field
        // was filled; the user data returned by the server replaces the cached user before
        // collectUserInfo runs.
        if (liveUserInfo.anchor == null && tempUserInfo != null) {
            LoggerUtils.printlnI {"没有巡游师 "}
            val data = withIOResult {
                reqModifiedUserInfo(context, token.accessToken, tempUserInfo)
            }.getData()
            val userData = LoginJsonConverter.convertToTalvavanUser(data)
                ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))
            //缓存
            MsgHandler.getMsgHandler().saveUserInFo(context, data, userData)
            LoginHelper.collectUserInfo(context, false)
        }
        LoggerUtils.printlnI { "4:"}

        // imLogin's Boolean is not read here; the IM user info, the upload and the notice below
        // run whatever it returns.
        withIOResult { imLogin(userInfo.userId, token.accessToken) }
        IMUserManage.setIMUserInfo(liveUserInfo)//im用户信息
        withIOResult { AccountApi.uploadInfo(context) }
        // Same condition as the profile update plus a non-null launcher; the helper call is moved
        // to the Main dispatcher because this function is otherwise unconfined in thread.
        if ((liveUserInfo.anchor == null) && tempUserInfo != null && launcher != null) { //->WEB巡游师注册
            withContext(Dispatchers.Main) { getAccountHelper().toWebAnchorNotice(context) }
        }
    }

    /** IM 登录 */
    internal suspend fun imLogin(userId: String, imToken: String): Boolean = suspendCancellableCoroutine { c ->
        IMLoginManager.imLogin(imToken, userId) { success, _ ->
            c.resume(success)
        }
    }

    /** 跳转填写用户资料 */
    internal suspend fun openFillUserInfoActivity(context: Activity, launcher: StartActivityLauncher): Boolean = suspendCancellableCoroutine { co ->
        val service = ARouteServices.getARouteServiceForCoreMain()
        // With no route service registered it resumes false, and the isActive check skips resuming
        // a coroutine that is no longer active.
        if (service != null) {
            service.goToPerfectUserInfo(context, launcher, OpenFillUserInfoCallback(co))
        } else {
            if (co.isActive) {
                co.resume(false)
            }
        }
    }

    /** QF, 刷新开关*/
    internal suspend fun refreshQFStatus(): Boolean = suspendCancellableCoroutine { co ->
        SuperShieldManage.refreshShieldStatus { result ->
            co.resume(result)
        }
    }

    /** 发送 登录广播（群聊用）*/
    internal fun sendLoginBroadcast(context: Context) { //广播
        // An implicit broadcast with the fixed action string, carrying this app's package name and
        // login type 1 under fixed extra keys; receivers match on that action.
        val intent = Intent()
        intent.action = "mmc.talvavan.login.action"
        intent.putExtra("talvavan_login_pkg", context.packageName)
        intent.putExtra("talvavan_login_type", 1)
        context.sendBroadcast(intent)
    }

    /** 三方登录请求，返回登录数据 */
    internal suspend fun thirdLoginRequest(context: Context, data: ThirdUserInFo): String = suspendCancellableCoroutine { c ->
        AccountApi.reqThirdLogin(context, data, "", "", dataCallback { result, err ->
            when {
                // The third-party token is time-stamped the same way as the credential path, so
                // both reach convertToToken in the same form.
                result != null -> c.resume(LoginJsonConverter.getAddTimeTokenStr(result))
                err != null -> c.resumeWithException(Exception(err))
            }
        })
    }

    /** 修改用户资料，返回新的用户数据 */
    internal suspend fun reqModifiedUserInfo(context: Context, token: String, userInfo: TalvavanUserInFo): String = suspendCancellableCoroutine { c ->
        AccountApi.reqModifiedUserInFo(context, token, userInfo, dataCallback { result, err ->
            when {
                // Hands back the "data" string without a time stamp, and the caller parses it as
                // user JSON.
                result != null -> c.resume(result)
                err != null -> c.resumeWithException(Exception(err))
            }
        })
    }

    /** 获取用户资料 */
    internal suspend fun reqUserInfo(context: Context, token: String): String = suspendCancellableCoroutine { c ->
        AccountApi.reqUserInFo(context, token, dataCallback { result, err ->
            when {
                // The access token picks the account; the result is the raw user JSON that both
                // login chains parse and save.
                result != null -> c.resume(result)
                err != null -> c.resumeWithException(Exception(err))
            }
        })
    }

    /** 协议 */
    internal val agreementAccepted = MutableLiveData<Boolean>()
    /**
     * The value starts null, and every login check treats that the same as false.
     */
    fun getAgreementData() = agreementAccepted

    /** 协议 点击事件 */
    fun onPrivacyClick(): (view: View, index: String) -> Unit = { view, s ->

        when (s) {
            // As AgreementDialog opens them: 2 is the privacy page, 1 the user agreement.
            "3" -> view.getActivity()?.let { MsgHandler.getMsgHandler().msgClick?.goToPrivacyActivity(it, 2) }
            "4" -> view.getActivity()?.let { MsgHandler.getMsgHandler().msgClick?.goToPrivacyActivity(it, 1) }
        }
    }
    /** 更改协议状态 */
    fun onAgreementChange() {
        // Toggles, with null read as false, so the first change marks the agreement accepted.
        agreementAccepted.value = !(agreementAccepted.value?: false)
    }

    /** 显示协议 & 完成钩子设置协议值 */
    private fun showPrivacyDialog(view: View, checkBlock:(() ->Unit)? = null) {
        // Only a result of exactly true marks the agreement accepted and runs checkBlock; any
        // other result leaves both unchanged.
        AgreementDialog().showNow(view) { _, bundle ->
            if (AgreementDialog.getResult(bundle) != true) return@showNow
                agreementAccepted.value = true
                checkBlock?.invoke()
        }
    }

    // 秒数时间改变
    private val timeTick = MutableLiveData<Long>()

    /**
     * No code in this class writes to timeTick, so it changes only through whoever holds the
     * returned LiveData.
     */
    fun getTimeTickData() = timeTick

    /**
     * Cancels the countdown so its ticks stop once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // 页面退出 取消倒计时
        countDownTimer?.cancel()
    }

    /** AccountApi 回调 → (data, err)：成功时取返回体的 "data"，失败时取错误信息 */
    private fun dataCallback(block: (String?, String?) -> Unit) = object : StringCallback() {
        // The body is parsed as JSON and only its "data" string is passed on; a body that is not
        // JSON, or has no such field, makes runCatching yield null, which is reported as the
        // generic login-fail text.
        override fun onSuccess(response: ApiResponse<String>) {
            // The server wraps its answer in "data", as LoginHelper reads it.
            val data = runCatching { JSONObject(response.body()).getString("data") }.getOrNull()
            if (data != null) block(data, null) else block(null, getStringForResExt(R.string.talvavan_login_hint_login_fail))
        }

        override fun onError(response: ApiResponse<String>) {
            // Passes HttpErrorUtil's message as err with null data, and callers turn it into the
            // Exception that their coroutine throws.
            block(null, HttpErrorUtil.getErrorInfo(response).msg)
        }
    }

}

/*
 * Logs the current user into the Tencent IM SDK, logs them out, and copies the app's profile data
 * into the IM profile. The public callback methods launch coroutines on one shared main-thread
 * scope. They run the suspend steps and report a success flag and a message to the caller. Login
 * uses the user signature cached in MMKV when it belongs to the same user, and otherwise fetches
 * one from the server, then calls the SDK. Profile sync fetches user data from the server, caches
 * it in IMUserManage and pushes nickname, avatar and gender through setSelfInfo. Every SDK or HTTP
 * callback is turned into a suspend function with suspendCancellableCoroutine.
 */
package oms.mmc.lib_im

import com.lzy.okgo.utils.HttpErrorUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import ch.ErrorParser as ImExceptionParse
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.login.MsgHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.bean.ImUserInfo
import oms.mmc.lib_im.bean.ImUserInfoBean
import oms.mmc.lib_im.bean.UserSign
import oms.mmc.lib_im.bean.UserSignBean
import oms.mmc.lib_im.manage.IMUserManage
import oms.mmc.lib_im.push.TIMPushManage
import oms.mmc.util.LogUtil

/**
 * TIM登录相关的管理类
 *
 */
object IMLoginManager {
    /**
     * Main dispatcher with a SupervisorJob, so one failing launch does not cancel the other
     * launches; the scope itself is never cancelled here.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Set only by autoLogin; a successful logoutIM cancels it and sets it back to null, so a sync
     * still running from auto-login is stopped after logout.
     */
    var loginJob: Job? = null

    /**
     * 登录IM与资料同步
     */
    fun imLogin(
        token: String? = MsgHandler.getMsgHandler()?.token,
        userId: String? = LoginManage.getUserId(),
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        // The early return happens only when the SDK's current login user equals userId; if a
        // different user is logged in, the code goes on and logs in again without logging out
        // first.
        if (TIMManager.imIsLogin) {
            if (V2TIMManager.getInstance().loginUser == userId) {
                callback?.invoke(true, "($userId)IM已登录，无需重复登录")
                return
            }
        }
        // The exception handler has an empty body, so an exception that reaches it produces no
        // callback.
        scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->

        }) {
            // Login runs inside withIOResult; the success and error branches below decide which
            // callback result the caller gets.
            withIOResult {
                userImLogin(token, userId)
            }.onCheckSuccess {
                callback?.invoke(true, "登录成功")
                // The callback has already reported success before the profile sync starts, so a
                // sync failure is only logged and never changes the reported login result.
                updateUserInfoToIM { success, error ->
                    if (!success) {
                        LogUtil.e("TIM", "imLogin() -> 资料同步失败:$error")
                    }
                }
            }.onCheckError { ex ->
                LogUtil.e("TIM", "imLogin() -> ${ex.stackTraceToString()}")
                // The caller receives the message that ImExceptionParse.parse gives for the
                // exception, not the raw exception.
                callback?.invoke(false, ImExceptionParse.parse(ex).errorMsg)
            }
        }
    }

    /**
     * 退出IM登录
     */
    fun imLogout(callback: ((Boolean, String) -> Unit)? = null) {
        scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->

        }) {
            withIOResult {
                // Suspends until the SDK logout callback fires; the listener removal and cache
                // clearing in logoutIM happen before this branch reports success.
                logoutIM()
            }.onCheckSuccess {
                callback?.invoke(true, "IM退出成功")
            }.onCheckError { ex ->
                LogUtil.e("TIM", "imLogout() -> ${ex.stackTraceToString()}")
                val errorMsg = ImExceptionParse.parse(ex).errorMsg
                callback?.invoke(false, errorMsg)
            }
        }
    }

    /**
     * 将现有的资料同步到IM
     */
    fun updateUserInfoToIM(callback: ((Boolean, String) -> Unit)? = null) {
        scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->

        }) {
            withIOResult {
                // Calls the suspend overload of the same name, so this wrapper adds only the
                // coroutine launch and the callback.
                updateUserInfoToIM()
            }.onCheckSuccess {
                callback?.invoke(true, "资料同步完成")
            }.onCheckError { ex ->
                val errorMsg = ImExceptionParse.parse(ex).errorMsg
                callback?.invoke(false, errorMsg)
            }
        }
    }

    /**
     * 自动登录
     */
    fun autoLogin(callback: ((Boolean, String) -> Unit)? = null) {
        // Unlike imLogin, this method has no early return for an existing login, and its job is
        // kept so logout can cancel it.
        loginJob = scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->

        }) {
            withIOResult {
                val token = MsgHandler.getMsgHandler().token
                val userId = LoginManage.getUserId()
                userImLogin(token, userId)
                //同步资料
                updateUserInfoToIM()
            }.onCheckSuccess {
                callback?.invoke(true, "登录成功")
            }.onCheckError { ex ->
                LogUtil.e("TIM", "autoLogin() -> ${ex.stackTraceToString()}")
                callback?.invoke(false, ImExceptionParse.parse(ex).errorMsg)
            }
        }
    }

    suspend fun userImLogin(token: String?, userId: String?) {
        // A missing token or userId fails before any cache or network access, with the same
        // "please log in" message for both cases.
        if (token == null) throw DataCheckException("请先登录")
        if (userId == null) throw DataCheckException("请先登录")
        val cacheSign = getUserSign(userId)
        // A cached signature skips the network call. If login with it fails, a fresh signature is
        // fetched from the server, saved, and used for one more login attempt.
        if (cacheSign != null) {
            "使用缓存的鉴权信息:$cacheSign"
            try {
                // The private imLogin throws DataCheckException on any SDK error, so every failed
                // login with the cached signature leads to exactly one retry; a failure on the
                // retry is passed up to the caller.
                imLogin(cacheSign)
            } catch (e: DataCheckException) {
                val freshSign = loadIMUserSign(token)
                saveUserSign(freshSign)
                imLogin(freshSign)
            }
        } else {
            val userSign = loadIMUserSign(token)
            saveUserSign(userSign)
            "使用服务端的鉴权信息:$userSign"
            imLogin(userSign)
        }
    }

    /**
     * 同步用户信息
     */
    suspend fun updateUserInfoToIM() {
        // Fetches the user data from the server before anything is sent to the SDK; a fetch
        // failure ends the sync here with nothing cached.
        val imUserInfo = getRemoteUserInfo()
        // IMUserManage is updated on the main thread, and the sync waits for it before building
        // the SDK profile.
        withContext(Dispatchers.Main) {
            //缓存服务器返回的数据
            IMUserManage.setIMUserInfo(imUserInfo)
        }
        val imFullInfo = V2TIMUserFullInfo()
        // Anchor data wins when present. The let block returns Unit, which is non-null, so the
        // fallback runs only when anchor is null. Example: anchor with nickname "X" sends "X", not
        // the top-level nickname.
        imUserInfo.anchor?.let {
            imFullInfo.nickname = it.nickname
            imFullInfo.faceUrl = it.avatar
            imFullInfo.gender = LoginManage.genderConvertIMGender(it.sex)
        } ?: let {
            imFullInfo.nickname = imUserInfo.nickname
            imFullInfo.faceUrl = imUserInfo.avatar
            imFullInfo.gender = LoginManage.genderConvertIMGender(imUserInfo.gender)
        }
        // Suspends until setSelfInfo reports back; an SDK error comes back here as a
        // DataCheckException.
        updateImUserInfo(imFullInfo)
    }

    /**
     * 退出IM
     */
    suspend fun logoutIM(): Boolean = suspendCancellableCoroutine { cont ->
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                // Cleanup runs only on a successful logout; on error the listener, the cache and
                // loginJob are all left unchanged.
                loginJob?.cancel()
                loginJob = null
                V2TIMManager.getConversationManager()
                    .removeConversationListener(TIMManager.imConversationListener)
                TIMManager.cleanIMCacheData()
                // The isActive check skips resuming once the continuation has been cancelled or
                // has already completed.
                if (cont.isActive) {
                    cont.resume(true)
                }
            }

            override fun onError(code: Int, desc: String?) {
                // The SDK code is kept both in the message and as the second argument, as a
                // string.
                val exception = DataCheckException("code:$code, $desc", code.toString())
                if (cont.isActive) {
                    cont.resumeWithException(exception)
                }
            }
        })
    }

    /**
     * 更新用户信息，设置自己的昵称/头像/性别
     */
    private suspend fun updateImUserInfo(userFullInfo: V2TIMUserFullInfo): Boolean =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getInstance().setSelfInfo(userFullInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    //更新用户信息成功
                    if (cont.isActive) {
                        // Resumes only after the SDK confirms, so callers see the profile update
                        // finish before their success branch runs.
                        cont.resume(true)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    val exception = DataCheckException("code:$code, $desc", code.toString())
                    if (cont.isActive) {
                        cont.resumeWithException(exception)
                    }
                }
            })
        }

    /**
     * 使用userSig登录IM
     */
    private suspend fun imLogin(
        userSig: UserSign
    ): Boolean = suspendCancellableCoroutine { cont ->
        V2TIMManager.getInstance().login(
            userSig.cloud_username,
            userSig.im_usersig,
            object : V2TIMCallback {
                // The local login status is refreshed from the SDK in both callbacks, so it
                // follows the SDK after a success or a failure.
                override fun onSuccess() {
                    //登录成功
                    TIMManager.updateLoginStatus(V2TIMManager.getInstance().loginStatus)
                    TIMPushManage.reportPushTokenToTIM()
                    //每次登录成功后重新设置未读消息的监听
                    V2TIMManager.getConversationManager().getTotalUnreadMessageCount(null)
                    V2TIMManager.getConversationManager()
                        .addConversationListener(TIMManager.imConversationListener)
                    if (cont.isActive) {
                        cont.resume(true)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    //登录失败
                    TIMManager.updateLoginStatus(V2TIMManager.getInstance().loginStatus)
                    // The SDK description is used as the message when it is present; the numeric
                    // code is always passed separately as a string.
                    val exception = DataCheckException(desc ?: "code: $code, IM登录失败", "$code")
                    if (cont.isActive) {
                        cont.resumeWithException(exception)
                    }
                }
            })
    }

    /**
     * 获取im签名信息
     */
    private suspend fun loadIMUserSign(token: String): UserSign =
        suspendCancellableCoroutine { cont ->
            PlusNetManager.getIMUserSign(token, object : JsonCallback<UserSignBean>() {
                override fun onError(response: ApiResponse<UserSignBean>?) {
                    // super.onError runs first, then the caller gets the server's error message or
                    // the fixed fallback text.
                    super.onError(response)
                    val errorMsg =
                        HttpErrorUtil.getErrorInfo(response)?.msg ?: "获取鉴权信息失败"
                    val exception = DataCheckException(errorMsg)
                    if (cont.isActive) {
                        cont.resumeWithException(exception)
                    }
                }

                override fun onSuccess(response: ApiResponse<UserSignBean>?) {
                    val bean = response?.body()
                    // The let block returns Unit, so the fallback runs only when the body or its
                    // data is null; it then uses the body's msg if one exists.
                    bean?.data?.let { userSignBean ->
                        if (cont.isActive) {
                            cont.resume(userSignBean)
                        }
                    } ?: let {
                        val exception = DataCheckException(
                            bean?.msg ?: "获取鉴权信息失败"
                        )
                        if (cont.isActive) {
                            cont.resumeWithException(exception)
                        }
                    }
                }
            })
        }

    /**
     * 从后台服务器获取用户相关资料
     */
    suspend fun getRemoteUserInfo(): ImUserInfo = suspendCancellableCoroutine { cont ->
        PlusNetManager.isTeacherUser(object : JsonCallback<ImUserInfoBean>() {
            override fun onError(response: ApiResponse<ImUserInfoBean>?) {
                // Same error path as loadIMUserSign, with a different fallback message.
                super.onError(response)
                val errorMsg = HttpErrorUtil.getErrorInfo(response)?.msg ?: "获取资料失败"
                val exception = DataCheckException(errorMsg)
                if (cont.isActive) {
                    cont.resumeWithException(exception)
                }
            }

            override fun onSuccess(response: ApiResponse<ImUserInfoBean>?) {
                val bean = response?.body()
                // Missing data counts as a failure even when the HTTP call succeeded, so
                // updateUserInfoToIM never works on a null ImUserInfo.
                bean?.data?.let {
                    if (cont.isActive) {
                        cont.resume(it)
                    }
                } ?: let {
                    val exception = DataCheckException(bean?.msg ?: "获取资料失败")
                    if (cont.isActive) {
                        cont.resumeWithException(exception)
                    }
                }
            }
        })
    }

    /**
     * 从内存中获取mmkv缓存的userSig
     */
    fun getUserSign(currentUserId: String? = LoginManage.getUserId()): UserSign? {
        // Only one signature is stored under this key, so saving one user's signature replaces
        // another user's.
        val userSign = MmkvStore.getParcelableData(
            "kv_key_im_sign",
            UserSign::class.java,
            null
        )
        // The cached signature is returned only when it belongs to the requested user. Example:
        // stored for "A" and asked for "B" gives null, which makes userImLogin fetch a fresh
        // signature.
        return if (currentUserId != userSign?.cloud_username) null else userSign
    }

    /**
     * 保存用户IMSign到内存
     */
    fun saveUserSign(sign: UserSign) {
        // Overwrites any signature saved earlier; getUserSign later filters it by cloud_username.
        MmkvStore.saveData("kv_key_im_sign", sign)
    }
}

/*
 * Keeps the signed-in user's IM profile in a LiveData, mirrors it to MMKV storage so it survives
 * restarts, and refreshes it from the network. refreshIMUserData is the central path: it clears
 * everything when the user is logged out, serves the cached value unless forced, and otherwise
 * asks PlusNetManager through UserInfoCallback, storing only non-null results via setIMUserInfo. A
 * non-null anchor marks a teacher account, which drives isTeacherAccount and checkGoUserOrTeacher.
 */
package oms.mmc.lib_im.manage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ImUserInfo
import oms.mmc.lib_im.bean.ImUserInfoBean
import app.http.callback.JsonCallback
import app.http3.ApiResponse

object IMUserManage {

    private val storageKey = "IMUSERMANAGE_IM_USER_INFO_KEY"

    // 用户信息
    val liveImUserInfo by lazy {
        // Evaluated once, on first access: the stored profile is loaded only if the user is logged
        // in at that moment, and otherwise the LiveData starts empty.
        if (LoginManage.isLogin()) {
            MutableLiveData(getLocalIMUserInfo())
        } else {
            MutableLiveData<ImUserInfo?>()
        }
    }

    fun getImUserInfo(): ImUserInfo? = liveImUserInfo.value

    /**
     * 获取本地用户信息
     */
    private fun getLocalIMUserInfo(): ImUserInfo? {
        val userInfoStr = MmkvStore.getStringData(storageKey)
        var imUserInfo: ImUserInfo? = null
        if (userInfoStr.isNullOrEmpty()) {
            imUserInfo = null
        } else {
            try {
                // Malformed stored JSON is swallowed and yields null, just as missing data does.
                imUserInfo = Gson().fromJson(userInfoStr, object : TypeToken<ImUserInfo?>() {}.type)
            } catch (e: Exception) {
            }
        }
        return imUserInfo
    }

    /**
     * 保存本地IM个人信息 (防止APP重启后数据丢失)
     */
    fun saveLocalIMUserInfo(info: ImUserInfo?) {
        // Null is saved as an empty string, which getLocalIMUserInfo reads back as no profile.
        MmkvStore.saveData(storageKey, info?.toJsonExt() ?: "")
    }

    /**
     * 跳转到讲师个人中心
     */
    fun changeToTeacher(context: Context?, orderId: String? = null) {
        context?.let { ARouteServices.getARouteServiceForIM()?.changeTeacherMainUI(it, orderId ?: "") }
    }

    /**
     * 检查是用户还是讲师 分别跳转不同个人页面
     */
    fun checkGoUserOrTeacher(
        context: Context?,
        action: String? = null,
        finisCallback: (Boolean) -> Unit // true 跳转老师 false 跳转用户
    ) {
        // This uses the cached profile when one exists, so the teacher check may not reach the
        // network.
        refreshIMUserData { userInfo, _ ->
            if (userInfo?.anchor != null) {
                changeToTeacher(context, action)
                finisCallback(true)
            } else {
                finisCallback(false)
            }
        }
    }


    /**
     * 清除本地保存和缓存的老师信息
     */
    fun clearTeacherInfo() {
        setIMUserInfo(null)
    }

    /**
     * 是否是讲师账号
     */
    fun isTeacherAccount(): Boolean {
        return liveImUserInfo.value?.anchor != null
    }

    /**
     * 刷新用户数据
     */
    fun refreshIMUserData(
        forceRefresh: Boolean = false,
        callback: ((ImUserInfo?, String?) -> Unit)? = null
    ) {
        if (!LoginManage.isLogin()) {
            clearTeacherInfo()
            callback?.let { it(null, R.string.dramevex_please_login.getStringForResExt()) }
            return
        }

        // The cached profile is returned without a request, and the callback still receives the
        // im_teacher_info_no string as its message.
        if (!forceRefresh && liveImUserInfo.value != null) {
            callback?.let { it(getImUserInfo(), R.string.im_teacher_info_no.getStringForResExt()) }
        } else {
            checkTeacherUser { userInfo: ImUserInfo?, message: String? ->
                if (userInfo != null) setIMUserInfo(userInfo)
                callback?.let { it(getImUserInfo(), message) }
            }
        }
    }

    /**
     * 检查用户是否是讲师
     */
    private fun checkTeacherUser(callback: (ImUserInfo?, String?) -> Unit) {
        PlusNetManager.isTeacherUser(UserInfoCallback(callback))
    }

    class UserInfoCallback(
        private val callback: (ImUserInfo?, String?) -> Unit
    ) : JsonCallback<ImUserInfoBean>() {
        override fun onSuccess(response: ApiResponse<ImUserInfoBean>?) {
            // A response without data falls back to the server's msg, and then to a generic error
            // string.
            val data = response?.body()?.data
            data?.let {
                callback(data, null)
            } ?: run {
                callback(null, response?.body()?.msg ?: R.string.dramevex_data_error.getStringForResExt())
            }
        }

        override fun onError(response: ApiResponse<ImUserInfoBean>?) {
            super.onError(response)
            // The error text comes from HttpErrorUtil and may be null.
            callback(null, HttpErrorUtil.getErrorInfo(response)?.msg)
        }
    }

    /**
     *
     * 设置用户信息
     *
     */
    fun setIMUserInfo(userInfo: ImUserInfo?) {
        // This sets the LiveData value directly, so it must run on the main thread.
        liveImUserInfo.value = userInfo
        saveLocalIMUserInfo(userInfo)
    }
}

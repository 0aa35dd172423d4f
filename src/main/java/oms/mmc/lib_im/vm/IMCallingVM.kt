/*
 * Holds the state of a call screen for both sides of a user-anchor call and exposes most of it as
 * LiveData. Callers start with loadCallingUserInfo, which records the counterpart ID, asks the IM
 * friendship manager for both profiles and lets FriendInfoCallback route each one. friendListener
 * later replaces profiles whose IDs are already loaded. Network quality from TRTC, remaining call
 * time from the platform API and the tips list fill the other fields. Whether this client is the
 * user or the anchor, per LoginManage.isUserClient, decides which side is "self" throughout.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloudDef
import app.endpoints2.ApiConfig
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt.GsonConverter
import oms.mmc.lib_im.status.NetworkStatus
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.responseConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.RechargeCenterActivity
import oms.mmc.lib_im.bean.TeacherTimeBalance
import oms.mmc.lib_im.bean.UserSurplusDuration

/**
 * 通话页面的 VM：维护通话双方的资料、网络状态、提示语和剩余通话时长
 */
class IMCallingVM : BaseLoadingVm() {

    /**
     * Filled by loadTipsData with the list from the agreement endpoint.
     */
    val tipsData = MutableLiveData<List<String>?>()

    val userInfoData = MutableLiveData<V2TIMFriendInfo?>()
    val anchorInfoData = MutableLiveData<V2TIMFriendInfo?>()

    val userNetworkStateData = MutableLiveData<NetworkStatus?>()
    val anchorNetworkStateData = MutableLiveData<NetworkStatus?>()

    /**
     * Written by loadUserSurplusDuration or updateSurplusDuration and read by
     * formatSurplusDuration. While it is null, the remaining time is shown as an empty string.
     */
    var callTimeBean: UserSurplusDuration? = null
        private set

    /**
     * 剩余时长 = (已购时长 + 免费时长) - 已通话时长
     */
    fun formatSurplusDuration(curDuration: Long): String {
        return callTimeBean?.let {
            // Times 1000 converts the purchased plus free time to milliseconds before subtracting
            // curDuration, which is in milliseconds. Example: hasTime 60 and freeTime 30 give
            // 90000, and a curDuration of 30000 passes 60000 to timerFormat.
            SuperDateManage.timerFormat((it.hasTime + it.freeTime) * 1000L - curDuration)
        } ?: ""
    }

    /**
     * Set only by loadCallingUserInfo. goRecharge needs it before it can open the recharge page.
     */
    var callingUser: String? = null
        private set
    val callingUserInfo: MutableLiveData<V2TIMFriendInfo?>
        get() {
            // On a user client the counterpart is the anchor. Otherwise it is the user.
            return if (LoginManage.isUserClient()) anchorInfoData else userInfoData
        }

    /**
     * 充值
     * @param launcher -- 界面跳转后获取回调
     */
    fun goRecharge(launcher: StartActivityLauncher) {
        val roomId = TRTCManager.callingSignalling?.roomId
        // Returns silently if there is no hosting activity, room ID or counterpart, so nothing
        // opens.
        val ctx = getAppCompatActivity() ?: return
        if (roomId.isNullOrEmpty() || callingUser.isNullOrEmpty()) {
            return
        }
        RechargeCenterActivity.startUI(
            ctx,
            "add_currency_packs",
            callingUser,
            roomId,
            launcher
        ) { isSuccess, code, message ->
            if (isSuccess) {
                // Only a successful result with code "currency" or "connect" shows the toast and
                // reloads the balance. Any other result is ignored.
                if ("currency" == code
                    || "connect" == code
                ) {
                    showToastExt(getStringForResExt(R.string.im_add_time_success))
                    loadUserSurplusDuration()
                }
            }
        }
    }

    /*
    * 拉取通话双方信息
    * */
    fun loadCallingUserInfo(callingUserId: String) {
        callingUser = callingUserId
        val mine = LoginManage.getLoginUserInfo()?.userCenterId
        // The counterpart ID goes in first. The own ID is added only when a login user is present,
        // so the request may hold a single ID.
        val list = mutableListOf<String>(callingUserId)
        mine?.run { list.add(this) }
        V2TIMManager.getFriendshipManager()
            .getFriendsInfo(list, FriendInfoCallback(mine, callingUserId, this))
    }

    /*
    * 拉取通话提示语
    * */
    fun loadTipsData() {
        doUILaunch {
            val result = withIOResult {
                val isUser = LoginManage.isUserClient()
                // The client role picks the agreement type, 7 or 8, which the server uses to
                // choose its tips.
                val type = if (isUser) {
                    7
                } else {
                    8
                }

                val checkHeaders: HttpHeaders = PlusNetManager.addCommonParams()
                checkHeaders.put(PlusNetManager.addTokenParams())
                val checkParams = HttpParams().apply {
                    put("type", type)
                }

                val url = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement"
                // Adding the type to the cache key keeps the user and anchor tip lists in separate
                // cache entries.
                val key = ApiConfig.BASE_URL_PLATFORM + "/live/consult/agreement" + type

                getHttpModel<BaseDataBean<List<String>>>(
                    url,
                    params = checkParams,
                    headers = checkHeaders,
                    isUseCache = true,
                    cacheKey = key,
                    cacheTime = null,
                    converter = app.http.convert.GenericType<BaseDataBean<List<String>>>(object : TypeToken<BaseDataBean<List<String>>>() {}.type)
                )
            }
            result.onCheckSuccess(responseConsumer {
                tipsData.value = it
            })
        }
    }

    /**
     * 用户通话时剩余时长
     */
    fun loadUserSurplusDuration() {
        doUILaunchX {
            val result = withIOResult {
                // The room ID comes from the active signalling and may be null when no call is
                // active.
                val roomId = TRTCManager.callingSignalling?.roomId
                SuperHttpExt.getDataBean<UserSurplusDuration>(
                    ApiConfig.BASE_URL_PLATFORM + "/live/common/user/duration",
                    params = HttpParams().apply { put("room_id", roomId) },
                    headers = PlusNetManager.addCommonParams().apply {
                        put(PlusNetManager.addTokenParams())
                    })
            }
            result.onCheckSuccess(dataConsumer {
                callTimeBean = it
            })
        }
    }

    /**
     * 根据本地与远端的通话质量分别更新双方的网络状态
     * @param localQuality - 本地通话质量
     * @param remoteQuality - 远端通话质量列表
     */
    fun onNetworkQualityChange(
        localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality?>?
    ) {
        val uQuality: TRTCCloudDef.TRTCQuality?
        val aQuality: TRTCCloudDef.TRTCQuality?
        if (remoteQuality != null) {
            // This takes the last entry whose userId matches the counterpart's profile. Before
            // that profile loads, the comparison is against null, so only null entries or entries
            // without a userId can match.
            aQuality = remoteQuality.findLast { it?.userId == callingUserInfo.value?.userID }
            uQuality = localQuality
        } else {
            aQuality = null
            uQuality = localQuality
        }

        if (!LoginManage.isUserClient()) {
            // On the anchor side the remote quality belongs to the user and the local quality to
            // the anchor. The else branch swaps them.
            userNetworkStateData.value = NetworkStatus.getState(aQuality?.quality)
            anchorNetworkStateData.value = NetworkStatus.getState(uQuality?.quality)
        } else {
            userNetworkStateData.value = NetworkStatus.getState(uQuality?.quality)
            anchorNetworkStateData.value = NetworkStatus.getState(aQuality?.quality)
        }
    }

    /**
     * 更新通话剩余时间
     */
    fun updateSurplusDuration(duration: TeacherTimeBalance) {
        // This replaces the balance without a network request, so the next formatSurplusDuration
        // call uses these values.
        callTimeBean = UserSurplusDuration(duration.free_time, duration.has_time)
    }

    // 好友资料变化时同步更新用户和主播的信息
    val friendListener = object : V2TIMFriendshipListener() {
        override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo>?) {
            handleFriendInfos(infoList)
        }

        override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>?) {
            handleFriendInfos(users)
        }

        // Only IDs already loaded into userInfoData or anchorInfoData are updated, so changes that
        // arrive before the first fetch are dropped. The user match is checked first.
        private fun handleFriendInfos(users: MutableList<V2TIMFriendInfo>?) {
            users?.forEach {
                if (it.userID == userInfoData.value?.userID) {
                    userInfoData.value = it
                } else if (it.userID == anchorInfoData.value?.userID) {
                    anchorInfoData.value = it
                }
            }
        }

    }

    /**
     * Sorts the friend-info results from loadCallingUserInfo into the user and anchor LiveData,
     * depending on the client role.
     */
    internal class FriendInfoCallback(
        private val userCenterId: String?,
        private val callingUserId: String,
        private val vm: IMCallingVM
    ) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {

        override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
            if (t == null) return
            t.forEach { fri ->
                fri.friendInfo?.run {
                    var selfInfo: V2TIMFriendInfo? = null
                    var callingInfo: V2TIMFriendInfo? = null
                    // The own ID is compared first, so if both IDs were equal the profile would
                    // count as self.
                    if (userID == userCenterId) {
                        selfInfo = this
                    } else if (userID == callingUserId) {
                        callingInfo = this
                    }

                    // 用户端自己是用户、对方是主播；主播端则相反
                    if (LoginManage.isUserClient()) {
                        selfInfo?.run { vm.userInfoData.value = this }
                        callingInfo?.run { vm.anchorInfoData.value = this }
                    } else {
                        selfInfo?.run { vm.anchorInfoData.value = this }
                        callingInfo?.run { vm.userInfoData.value = this }
                    }
                }
            }
        }

        /**
         * Errors are swallowed, and both profile LiveData keep their previous values.
         */
        override fun onError(code: Int, desc: String?) {
        }

    }
}

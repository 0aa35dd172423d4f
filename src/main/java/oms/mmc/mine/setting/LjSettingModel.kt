/*
 * Backs a settings screen with LiveData fields that the view observes and with one dispatcher,
 * goUI, that maps integer action codes to navigation, toggles and cache clearing. refreshData
 * fills every field from the MMKV store, notification prefs, app version and a network status
 * request, using the same defaults the toggles use. Each toggle writes the persisted flag first
 * and then pushes the same value into its LiveData, so storage and UI stay in step. Most entry
 * points do nothing while getActivity() returns null.
 */
package oms.mmc.mine.setting

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.dramevex.FortunePayFragment
import appconfig.NetworkUtils
import com.lzy.okgo.db.CacheManager
import oms.mmc.fortunetelling.baselibrary.util.WebUrls
import app.zalnovo.LogFloatWindow
import app.login.MsgHandler
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs
import oms.mmc.dramevex.plug.R
import oms.mmc.util.AppUtil
import oms.mmc.util.LogUtil
import oms.mmc.version.update.VersionUpdater
import app.push3.PushFacade
import app.config2.SdkSettings
import app.manager.YoungModeManager

class LjSettingModel : BaseSuperXViewModel() {

    /**
     * These defaults hold only until refreshData runs; isOpenPersonRecommend starts true to match
     * the default used when its key is absent.
     */
    val isOpenRemind: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOpenPersonRecommend: MutableLiveData<Boolean> = MutableLiveData(true)
    val isTestOpenOne: MutableLiveData<Boolean> = MutableLiveData(false)
    val isTestOpenLogView: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set only from network replies in refreshQFStatus and the 406 action, so it reads false until
     * a reply arrives.
     */
    val isQFUser: MutableLiveData<Boolean> = MutableLiveData(false)

    val versionName: MutableLiveData<String> = MutableLiveData("")
    val cacheName: MutableLiveData<String> = MutableLiveData("")
    val debugMessage: MutableLiveData<String> = MutableLiveData("")
    val isDebug: MutableLiveData<Boolean> = MutableLiveData(false)
    private var permissionLauncher: ActivityResultRequester? = null

    /**
     * Codes not listed here do nothing, and so does every code while getActivity() is null.
     * Example: code 5 clears app data and the request cache, then recomputes cacheName so the
     * shown size drops.
     */
    fun goUI(action: Int) {
        getActivity()?.let {
            when (action) {
                0 -> {
                    toggleNotification()
                }
                1 -> {
                    SuperIntentManage.openUrl(it, "https://m.about-page.example/Index/aboutus")
                }
                2 -> {
                    NoticeActivity.startActivity(it)
                }
                3 -> {
                    it.startActivity(Intent(it, AboutScoreActivity::class.java))
                }
                4 -> {
                    ShareHelper.showShareUrl()
                }
                5 -> {
                    NetworkUtils.cleanApplicationData(it)
                    CacheManager.getInstance().clear()
                    // Must run after both clears, otherwise the label would still show the old
                    // size.
                    updateCacheSize()
                }
                6 -> {
                    AppUtil.goMark(it)
                }
                7 -> {
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_AGREEMENT, "0")
                }
                8 -> {
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_AGREEMENT, "1")
                }
                9 -> {
                    YoungModeManager.goToYoungSetting(it, MsgHandler.msgHandler.userId)
                }
                10 -> {
                    checkVersionUpdate()
                }
                11 -> {
                    togglePersonRecommend()
                }
                12 -> {
                    SuperIntentManage.openUrl(
                        it, WebUrls.WEB_USER_PRIVACE_COLLECT
                    )
                }
                13 -> {
                    SuperIntentManage.openUrl(
                        it, WebUrls.getWebThirdAgreement(null, ChannelInfo.getChannelName())
                    )
                }
                14 -> {
                    ServicePermissionManage.openSettings(it)
                }

                // Inside this let, it is the Boolean flag and no longer the activity; a null
                // LiveData value skips the toggle entirely.
                404 -> {
                    val currentValue = isTestOpenOne.value
                    currentValue?.let {
                        MmkvStore.saveData("key_is_month_1", !it)
                        isTestOpenOne.value = !it
                    }
                }

                405 -> {
                    CacheManager.getInstance().clear()
                }

                // The server is asked for the opposite status, but the shown value comes from its
                // reply, not the local flip; a reply without the field reads as false.
                406 -> {
                    val currentValue = isQFUser.value
                    currentValue?.let {
                        showLoading()
                        SuperShieldManage.requestNetChangeQFStatus(!it){showPrayEntrance->
                            isQFUser.value = showPrayEntrance?.show_pray_entrance == "1"
                            hideLoading()
                        }
                    }
                }

                // Besides persisting the flag, this drives SdkSettings isShowToast; turning it off
                // also removes the floating log window, while turning it on adds no window here.
                407 -> {
                    val currentValue = isTestOpenLogView.value
                    currentValue?.let {
                        val newValue = !it
                        MmkvStore.saveData("key_is_show_log_view", newValue)
                        isTestOpenLogView.value = newValue
                        SdkSettings.getSetting().isShowToast = newValue
                        if (!newValue){
                            LogFloatWindow.getInstance().removeView()
                        }
                    }
                }
            }
        }
    }

    /**
     * The new value is the inverse of the stored preference, not of the LiveData, so a stale UI
     * value cannot desync storage.
     */
    fun toggleNotification(){
        val activity = getActivity() ?: return
        val setting = !NotifyPrefs.getYuChengNotification(activity)
        NotifyPrefs.setYuChengNotification(activity, setting)
        isOpenRemind.value = setting
    }

    /**
     * Reads MMKV rather than the LiveData, with the same default of true that refreshData uses, so
     * the first toggle on a fresh install stores false.
     */
    fun togglePersonRecommend(){
        val currentValue = MmkvStore.getBoolData("key_is_person_recommend", true)
        val newValue = !currentValue
        MmkvStore.saveData("key_is_person_recommend", newValue)
        isOpenPersonRecommend.value = newValue
        //发送广播
        SuperIntentManage.sendBroadcast(getActivity(), Intent("lj_action_is_person_recommend_update"))
    }

    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester) {
        this.permissionLauncher = permissionLauncher
    }

    /**
     * Runs only when getActivity() is an Activity; the safe cast skips any other result.
     */
    fun checkVersionUpdate() {
        (getActivity() as? Activity)?.let {
            VersionUpdater.getInstance()
                .getVersionInfo(it, FortunePayFragment.APP_ID, null, false, true)
        }
    }

    /**
     * The label is the resource text followed by the size string; any exception is printed and
     * leaves the previous label.
     */
    fun updateCacheSize() {
        try {
            if (getActivity() != null) {
                    cacheName.setValue(
                        getStringForResExt(R.string.dramevex_setting_clear_cache) + NetworkUtils.getCacheSize(
                            getActivity()
                        )
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no activity check; a null reply maps to false.
     */
    fun refreshQFStatus() {
        SuperShieldManage.requestNetQFStatus { showPrayEntrance ->
            isQFUser.value = showPrayEntrance?.show_pray_entrance ?: false
        }
    }

    /**
     * Each read uses the same key and default as the matching toggle, so a fresh install shows
     * what a first toggle would invert.
     */
    fun refreshData() {
        getActivity()?.let {
            updateCacheSize()


            isTestOpenOne.value = MmkvStore.getBoolData("key_is_month_1", false)

            isTestOpenLogView.value = MmkvStore.getBoolData("key_is_show_log_view", false)

            isOpenRemind.value = NotifyPrefs.getYuChengNotification(it)

            isOpenPersonRecommend.value = MmkvStore.getBoolData("key_is_person_recommend", true)

            versionName.value = getStringForResExt(R.string.lj_plug_mine_version_is) + AppManager.versionName

            isDebug.value = LogUtil.Debug

            refreshQFStatus()

            // The debug text is built only when LogUtil.Debug is true; otherwise debugMessage
            // keeps its earlier value, which starts empty.
            if (LogUtil.Debug){
                debugMessage.value = "以下内容长按可复制\n" +
                        "接口环境："+(if (FortunePayFragment.IS_TEST_URL) "测服" else "正服")+"\n" +
                        "设备号："+(AppManager.getDeviceID()) + "\n" +
                        "userId："+(MsgHandler.msgHandler.userInFo?.userId) + "\n" +
                        "userCenterId："+(MsgHandler.msgHandler.userInFo?.userCenterId) + "\n" +
                        "access_token："+(MsgHandler.msgHandler.token) + "\n" +
                        "友盟token："+(PushFacade.getDeviceToken(BaseLingJiApplication.getApp())) + "\n" +
                        "是否祈福全开版："+(SuperShieldManage.IS_OPEN_ALL) + "\n" +
                        "是否纯净版："+(SuperShieldManage.isPureVersion())
            }
        }
    }

}

/*
 * Backs the settings screen with three actions: a big-mode switch, a version-update check, and a
 * switch to the user client. The switch starts from the default MMKV store under the same key it
 * writes, so the LiveData and the stored value stay in step across new SettingVm instances.
 * Switching clients needs a finished logout before the main activity opens.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import oms.mmc.version.update.AppConfig
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.service.TeacherOngoingService
import oms.mmc.version.update.VersionUpdater

class SettingVm : BaseLoadingVm() {

    /**
     * 当前大模式的开关状态
     */
    val bigSwitchEnable = MutableLiveData(MmkvStore.defaultMMKV()?.getBoolean("kv_key_setting_big_mode", false) ?: false)

    /**
     * 切换大模式
     */
    fun changeBigSwitch(v: View) {
        (!(bigSwitchEnable.value ?: false)).let {
            // The new value goes to LiveData first, then storage, then a broadcast carrying it.
            // For example, false becomes true, true is saved, and true is sent under the same key.
            bigSwitchEnable.value = it
            MmkvStore.saveData("kv_key_setting_big_mode", it)
            SuperBRManage.sendBroadcast(v.context, Intent("br_key_teacher_setting_big_mode").also { intent ->
                //广播中携带开关状态
                intent.putExtra("kv_key_setting_big_mode", it)
            })
        }
    }

    /**
     * 检查更新点击
     */
    fun onCheckVersionUpdateClick(v: View) {
        v.getActivity()?.let {
            // The update query is skipped when the activity is already finishing, since the
            // updater is handed that activity.
            if (!it.isFinishing) {
                VersionUpdater.getInstance()
                    .getVersionInfo(it, AppConfig.APP_ID, "teacher", false, true)
            }
        }
    }

    /**
     * 切换用户端
     * 切换前，要先尝试退出登录
     */
    fun toUserClient(context : Activity){
        //开启加载弹窗
        showLoadingDialog(cancelEnable = false)
        // The loading dialog cannot be cancelled, so it stays up until this callback runs.
        // TIMManager.imIsLogin is passed through to exitLogin.
        LoginManage.exitLogin(context, TIMManager.imIsLogin) { success, msg ->
            //隐藏加载弹窗
            dismissLoadingDialog()
            if (success) {
                //登录退出成功了，服务停止
                TeacherOngoingService.stop(context)
                // The ongoing service is stopped and the main activity opened only after a
                // successful logout. On failure the message is shown and the user stays on this
                // screen.
                ARouteServices.aRouteServiceForCoreMain?.openMainActivity(context, null, true)
            } else {
                showToastExt(msg)
            }
        }
    }
}

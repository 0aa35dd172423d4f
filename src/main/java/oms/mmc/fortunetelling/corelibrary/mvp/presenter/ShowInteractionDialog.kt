/*
 * Runs the main screen's startup prompts in order inside one coroutine, once
 * showDialogTopActivityCheckExt admits the block: a good-comment prompt, an update check, VIP
 * renewal, either a guide or a one-time image dialog, young-mode setup and a new-install contract
 * flow. Each step reads its own preference or config key to decide whether it shows, and the
 * presenter supplies the VIP dialog, its activity and its askTabHelper.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap
import app.storage.AppConstants
import app.module.base.core.settings.Settings
import app.module.base.core.shield.ShieldManager
import app.module.base.core.util.GoodCommentManager
import app.module.base.core.util.OnlineConfigManager
import app.elvevex.cache.PreferenceHelper
import app.module.base.guide.listener.GuideListener
import app.module.growth.user.RegisterUserUtils
import app.module.prefs.PrefsUtil
import app.module.store.AppSettingStore
import app.module.update.manager.UpdateManager
import app.manager.YoungModeManager
import i.common.guide.manager.GuideManager
import app.login.MsgHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.image.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.showDialogTopActivityCheckExt
import oms.mmc.liba_bzpp.manage.BzDealManage

private fun CoroutineScope.showInteractionDialog(activity: Activity, presenter: SuperMainPresenter) {
    activity.apply {
        launch {
            showDialogTopActivityCheckExt(this@apply) {
                // The good-comment check only runs when isRegisterNDayUser(3) returns true.
                if (RegisterUserUtils.isRegisterNDayUser(3)) {
                    GoodCommentManager.getInstance().checkIsShow(activity, true)
                }
                //  显示升级弹出框
                val fantiSettings = Settings.getSettings()
                // The update check is given the app ID from AppConstants and whether the settings
                // mark this as a GM version.
                UpdateManager.getInstance()
                    .checkUpdate(
                        activity,
                        AppConstants.APP_ID,
                        fantiSettings.isGmVersion
                    )
                //  显示vip续费弹窗
                presenter.showVipRenewDialog()
                // When isShieldQiFu is true, guide step 2 is shown instead of the online-config
                // image dialog.
                if (ShieldManager.isShieldQiFu()) {
                    GuideManager.getInstance().showGuide(activity, 2, GuideListener())
                } else {
                    // The image dialog shows only when the config bean exists and its img differs
                    // from the URL stored under key_show_cur_res_dialog_url: stored a.png with
                    // config b.png shows it, then stores b.png.
                    val mainResBean =
                        OnlineConfigManager.getNormalImgBean("dramevex_main_qifu_dialog_res", "")
                    // 同一张图片只展示一次
                    if (mainResBean != null && PreferenceHelper.getStringData(
                            "key_show_cur_res_dialog_url", ""
                        ) != mainResBean.img
                    ) {
                        ImageLoader2.getInstance().loadImageToBitmap(
                            activity, mainResBean.img, object : BitmapLoadCallback {
                                override fun onSuccess(bitmap: Bitmap?) {
                                    val dialog = QiFuImageDialog(activity, mainResBean, bitmap)
                                    dialog.show()
                                    // The URL is saved only after the bitmap arrives and the
                                    // dialog is shown, so a load that never reaches onSuccess
                                    // leaves the key unchanged and the next launch tries again.
                                    PreferenceHelper.stringData(
                                        "key_show_cur_res_dialog_url",
                                        mainResBean.img
                                    )
                                }
                            })

                    }
                }
                //初始化青少年选择页
                val lastPattern = AppSettingStore.getInstance()
                    .getKey(activity, "dramevex_main_young_pattern", "false") == "true"
                // lastPattern is true only when the stored string equals "true", with "false" as
                // the default; both callback handlers are empty, so switching or dismissing young
                // mode does nothing here.
                YoungModeManager.initYoungInMain(
                    activity,
                    MsgHandler.getMsgHandler().userId,
                    lastPattern,
                    null,
                    object : YoungModeViewCallback {
                        override fun onSwitchMode(isYoung: Boolean) {
                        }

                        override fun onDismiss() {
                        }
                    })

                // The safe cast gives null for a non-Boolean value, so the contract flow runs only
                // when the stored flag is exactly false, which includes the false default for a
                // missing key.
                activity.let { act ->
                    val interactionDialogShow = PrefsUtil.get(
                        presenter.mActivity, "sp_lj_main_is_new_install_show_bz_dialog", false
                    ) as? Boolean
                    //新用户首次登录展示本站契约
                    if (interactionDialogShow == false) {
                        BzDealManage.dealNewUserContract(
                            activity,
                            presenter.askTabHelper,
                            object : BzManagerCallback {
                                override fun onShowBzWarn() {
                                    val sp = ShieldManager.isShieldHelloMiao
                                    // Only when isShieldHelloMiao is true does the warning
                                    // callback force the first-launch entry screen.
                                    if (sp) {
                                        EnterLuckCommActivity.mustInFirstLaunch(act)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}

/*
 * Shows the settings screen: the app version, a debug block of environment and identity values,
 * and a logout button. The debug block is visible only when LogUtil.Debug is set. Logout first
 * asks for confirmation in a content dialog. Only after that dialog has been dismissed with a yes
 * does the screen pass itself to the view model's toUserClient.
 */
package oms.mmc.lib_im.activity

import android.os.Build
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.SettingsBinding
import app.login.MsgHandler
import app.push3.PushFacade
import oms.mmc.util.PackageUtil
import oms.mmc.centerservice.BaseLjServiceApplication
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.vm.SettingVm
import oms.mmc.util.LogUtil

class SettingsActivity : BaseLazyFragment<SettingsBinding>() {

    val viewModel: SettingVm by viewModels()

    override fun getBindConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        return ItemConfig(viewModel)
    }

    override fun setupViewBinding(): SettingsBinding =
        SettingsBinding.inflate(layoutInflater)

    override fun initView() {
        val context = binding.root.context
        // GONE is used rather than INVISIBLE, so the hidden block takes no layout space when
        // LogUtil.Debug is false.
        binding.blockDebug.visibility = if (LogUtil.Debug) View.VISIBLE else View.GONE
        binding.tvVersion.text = String.format("v" + PackageUtil.getAppVersionName(context))
        // The format string has eleven %s slots, and the arguments fill them in order. The brand
        // line takes manufacturer and then brand, and the model line takes product and then model.
        // When there is no user info, the null-safe calls put the text null into the userId and
        // userCenterId slots.
        binding.tvDebug.text = String.format(
            "以下内容长按可复制\nAppVersion：（%s）\n接口环境：（%s）\n设备号：（%s）\nuserId：（%s）\nuserCenterId：（%s）\naccess_token：（%s）\n友盟token：（%s）\n手机厂商(品牌)：%s (%s)\n手机型号：%s (%s)",
            PackageUtil.getAppVersionName(this),
            if ((BaseLingJiApplication.getApp() as BaseLjServiceApplication).isTestUrl) "测服" else "正服",
            AppManager.getDeviceID(),
            MsgHandler.getMsgHandler().userInFo?.userId,
            MsgHandler.getMsgHandler().userInFo?.userCenterId,
            MsgHandler.getMsgHandler().token,
            PushFacade.getDeviceToken(context),
            Build.MANUFACTURER, Build.BRAND,
            Build.PRODUCT, Build.MODEL
        )
        binding.btnLogout.doubleClickExt {
            SuperDialogManage.showContentDialog(
                this,
                getString(R.string.teacher_settings_logout_message),
                { yes, dialog ->
                    dialog.dismissWith {
                        // Declining only closes the dialog. toUserClient runs only for a yes, and
                        // only inside the dismissWith callback.
                        if (yes) viewModel.toUserClient(this)
                    }
                }
            )
        }
    }

}

/*
 * Sets up a VIP help screen on a lazily loaded, view-bound fragment. initView hides the usage
 * entry and the VIP agreement link while the qifu shield is active, then wires four click targets.
 * The helper entry resolves an action from online config, the usage entry starts VipGuideActivity,
 * and the two agreement links open fixed pages.
 */
package oms.mmc.mine.vip.center.help

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.VipCenterHelpBinding
import analytics2.OnlineParamManager
import oms.mmc.centerservice.bean.OnlineVipGuideConfig
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

/**
 * VIP指南帮助
 */
class VipHelpCenterActivity : BaseLazyFragment<VipCenterHelpBinding>() {
    override fun initView() {
        // The card agreement link is not tied to this shield check and always stays visible.
        viewBinding.vClUse.visibleOrGoneExt(!SuperShieldManage.isShieldQiFu())
        viewBinding.vTvVipAgreement.visibleOrGoneExt(!SuperShieldManage.isShieldQiFu())

        viewBinding.vClHelper.dealClickExt {
            val onlineParamManager = OnlineParamManager.getInstance()
            // Reads the "vip_guide_action" online parameter as JSON. A missing or empty value, or
            // JSON that Gson cannot parse, leaves onlineConfig null, and the click then does
            // nothing.
            val onlineConfig =
                onlineParamManager.getKey(
                    "vip_guide_action",
                    null
                )?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        Gson().fromJson<OnlineVipGuideConfig>(
                            it,
                            object : TypeToken<OnlineVipGuideConfig?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            onlineConfig?.let {
                // Navigation happens only when the parsed config has a non-null vipHelperAction.
                it.vipHelperAction?.let { action ->
                    SuperIntentManage.openToAction(activity, action)
                }
            }
        }
        // Starts the guide screen with an explicit Intent, using this fragment's context.
        viewBinding.vClUse.dealClickExt {
            startActivity(
                Intent(
                    this@VipHelpCenterActivity,
                    VipGuideActivity::class.java
                )
            )
        }
        viewBinding.vTvVipAgreement.dealClickExt {
            SuperIntentManage.openUrl(
                context,
                "http://protocol.example/legal/state.html"
            )
        }
        viewBinding.vTvCardAgreement.dealClickExt {
            SuperIntentManage.openUrl(
                context,
                "https://protocol.example/legal/chaozhikastate.html"
            )
        }
    }

    override fun setupViewBinding(): VipCenterHelpBinding {
        return VipCenterHelpBinding.inflate(layoutInflater)
    }
}

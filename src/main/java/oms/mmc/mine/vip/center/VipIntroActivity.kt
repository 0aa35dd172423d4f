/*
 * Hosts the VIP introduction screen and keeps its state in VipIntroVM. Building the binding config
 * hands this screen to the view model. initView logs entry events, wires up the top bar, shows the
 * intro fragment in vFlWeb, and registers a login broadcast receiver that rebinds content after
 * login. Intents reach the view model both when the binding is ready and on each new intent, with
 * a flag that tells the two cases apart. Back presses go through only when the view model allows
 * it.
 */
package oms.mmc.mine.vip.center

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import analytics2.EventTracker
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.VipIntroBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.web.PayActClassProvider

class VipIntroActivity : BaseLazyFragment<VipIntroBinding>(), PayActClassProvider {

    val viewModel by viewModels<VipIntroVM>()

    override fun onBackPressedSupport() {
        // When the view model refuses, the back press is swallowed, and the top bar's start button
        // goes through this same check.
        if (viewModel.isCanBack()) {
            super.onBackPressedSupport()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.dealIntent(intent, false)
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        EventTracker.onEvent(this, "huiyuanjieshao", "会员介绍页进入次数")
        EventTagUtils.onEvent("进入VIP宣传页面：v1024_vip")

        viewModel.initLauncher(StartActivityLauncher(this))
        binding.vBaseTopView.setTopViewListener(object: TopViewListener {
            override fun onClickEndOnePosition() {
                //VIP协议
                EventTagUtils.onEvent("VIP协议：v1024_vip_xieyi")
                // A showTpe of 2 opens a different protocol page from every other value.
                if (viewModel.showTpe == 2) {
                    SuperIntentManage.openUrl(this@VipIntroActivity, "https://protocol.example/app/chaozhikaprotocol.html")
                } else {
                    SuperIntentManage.openUrl(this@VipIntroActivity, "http://protocol.example/app/vip.html")
                }
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
        viewModel.showIntroFragment(binding.vFlWeb.id)
        //监听登录广播，状态为1时重新绑定内容
        SuperIntentManage.registerBRForLifecycleOwner(this, this, IntentFilter().apply {
            addAction("mmc.talvavan.login.action")
        }) { context, intent ->
            LoginManage.dealLoginBR(context, intent) {
                // Content is rebound only when the login broadcast result is 1, and other results
                // are ignored.
                if (it == 1) {
                    viewModel.bindContent()
                }
            }
        }
    }

    override fun setupViewBinding(): VipIntroBinding {
        return VipIntroBinding.inflate(layoutInflater)
    }


    override fun onBindingReady() {
        viewModel.dealIntent(intent, true)
    }

    override fun getPayActClass(): Class<*> {
        return VipIntroActivity::class.java
    }

    companion object {
        /**
         * Does nothing for a null context. Otherwise it starts this screen with the optional data
         * string, which may be null, under the "data" extra.
         */
        fun startActivity(context: Context?, data: String? = null) {
            if (context == null) return
            val intent = context.createIntent(VipIntroActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}

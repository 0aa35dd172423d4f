/*
 * Shows the screen after a successful free-ask payment, with two exits. Back to home only finishes
 * the screen, while the order button finishes it and asks the plugin service to open the
 * master-ask order module.
 */
package oms.mmc.app.chat_room.activity

import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as ModuleActions
import kotlinx.android.synthetic.main.chat_activity_pay_free_ask_success.*
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt

class ChatFreeAskPaySuccessActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.chat_activity_pay_free_ask_success

    override fun initData() {
        
    }

    override fun initListener() {
        vStvBackToHome.dealClickExt{
            finish()
        }
        vStvGoToOrder.dealClickExt {
            // finish() does not destroy the activity at once, so it can still serve as the context
            // for openModule.
            finish()
            BaseLingJiApplication.getApp().pluginService.openModule(this@ChatFreeAskPaySuccessActivity, ModuleActions.ACTION_MASTER_ASK_ORDER, "")
        }
    }

    override fun initView() {
        
    }

    override fun getPresenters(): MutableList<Any>? {
        return null
    }

}

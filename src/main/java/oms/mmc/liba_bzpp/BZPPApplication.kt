/*
 * Supplies the module's standalone application hooks: a LoginHostImpl for login, no plugin router
 * or message handler, and empty SDK initialisation steps.
 */
package oms.mmc.liba_bzpp

import app.login.LoginHost
import app.login.LoginHostImpl
import app.action.ActionHandler
import app.dramevex.ModuleRouter

import oms.mmc.centerservice.BaseLjServiceApplication

class BZPPApplication : BaseLjServiceApplication() {
    override fun getPluginService(): ModuleRouter? {
        return null
    }

    override fun getLoginMsgClick(): LoginHost {
        return LoginHostImpl()
    }

    override fun getUMIMessageHandlerBiz(): ActionHandler? {
        return null
    }

    override fun initAppOtherSdk() {
    }

    override fun preInitAppOtherSdk() {
    }

    /**
     * Both flags are hard-coded true, so every build of this application reports debug mode and
     * test URLs.
     */
    override fun isDebug(): Boolean {
        return true
    }

    override fun isTestUrl(): Boolean {
        return true
    }
}

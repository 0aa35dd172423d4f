/*
 * Application for running this module on its own: it supplies a login host, skips extra SDK setup,
 * returns no plugin router or message handler, and reports itself as a debug build that uses test
 * URLs.
 */
package oms.mmc.liba_power

import app.action.ActionHandler
import app.dramevex.ModuleRouter
import app.login.LoginHost
import app.login.LoginHostImpl

import oms.mmc.centerservice.BaseLjServiceApplication

class PowerApplication : BaseLjServiceApplication() {
    override fun getLoginMsgClick(): LoginHost? = LoginHostImpl()

    override fun preInitAppOtherSdk() {
    }

    override fun initAppOtherSdk() {
    }

    override fun getPluginService(): ModuleRouter? {
        return null
    }

    override fun getUMIMessageHandlerBiz(): ActionHandler? {
        return null
    }

    override fun isDebug() = true

    override fun isTestUrl(): Boolean {
        return true
    }

}

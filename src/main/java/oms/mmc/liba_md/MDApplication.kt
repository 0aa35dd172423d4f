/*
 * Gives the base service application a login host, no plugin router and no message handler, and
 * fixes the debug and test-URL flags to true.
 */
package oms.mmc.liba_md

import app.action.ActionHandler
import app.login.LoginHost
import app.login.LoginHostImpl
import app.dramevex.ModuleRouter

import oms.mmc.centerservice.BaseLjServiceApplication

class MDApplication : BaseLjServiceApplication() {
    override fun getLoginMsgClick(): LoginHost {
        return LoginHostImpl()
    }

    override fun getPluginService(): ModuleRouter? {
        return null
    }

    override fun getUMIMessageHandlerBiz(): ActionHandler? {
        return null
    }

    override fun preInitAppOtherSdk() {
    }

    override fun initAppOtherSdk() {
        // Called after preInitAppOtherSdk, which does nothing, so LampConfig always gets true
        // here.
        LampConfig.getInstance().setIsTestUrl(isTestUrl())
    }

    override fun isDebug(): Boolean {
        return true
    }

    override fun isTestUrl(): Boolean {
        return true
    }

}

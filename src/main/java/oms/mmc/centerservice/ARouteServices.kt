package oms.mmc.centerservice

import com.alibaba.android.arouter.launcher.ARouter
import oms.mmc.centerservice.arouter.module_bzpp.IARouteBZPPService
import oms.mmc.centerservice.arouter.module_core.IARouteCoreService
import oms.mmc.centerservice.arouter.module_hl.IARouteHLService
import oms.mmc.centerservice.arouter.module_im.IARouteIMService
import oms.mmc.centerservice.arouter.module_md.IARouteMDService
import oms.mmc.centerservice.arouter.module_plugin.IARoutePluginService
import oms.mmc.centerservice.arouter.module_power.IARoutePowerService

/**
 * Looks up each module's MainService provider (`/lj_<module>/MainService`) through ARouter, by its route path, so that
 * callers never depend on a module directly. A module whose provider is not registered gives null.
 * Java callers use the static getters; Kotlin callers may also read the properties.
 */
object ARouteServices {

    const val PATH_CORE = "/lj_core/MainService"
    const val PATH_PLUGINS = "/lj_plugins/MainService"
    const val PATH_BZPP = "/lj_bzpp/MainService"
    const val PATH_MD = "/lj_md/MainService"
    const val PATH_POWER = "/lj_power/MainService"
    const val PATH_IM = "/lj_im/MainService"
    const val PATH_HL = "/lj_belnetor/MainService"

    private fun <T> find(path: String, type: Class<T>): T? {
        val provider = ARouter.getInstance().build(path).navigation()
        return if (type.isInstance(provider)) type.cast(provider) else null
    }

    @JvmStatic
    fun getARouteServiceForCoreMain(): IARouteCoreService? = find(PATH_CORE, IARouteCoreService::class.java)

    @JvmStatic
    fun getARouteServiceForPluginsMain(): IARoutePluginService? = find(PATH_PLUGINS, IARoutePluginService::class.java)

    @JvmStatic
    fun getARouteServiceForBZPPMain(): IARouteBZPPService? = find(PATH_BZPP, IARouteBZPPService::class.java)

    @JvmStatic
    fun getARouteServiceForMDMain(): IARouteMDService? = find(PATH_MD, IARouteMDService::class.java)

    @JvmStatic
    fun getARouteServiceForPower(): IARoutePowerService? = find(PATH_POWER, IARoutePowerService::class.java)

    @JvmStatic
    fun getARouteServiceForIM(): IARouteIMService? = find(PATH_IM, IARouteIMService::class.java)

    @JvmStatic
    fun getARouteServiceForHL(): IARouteHLService? = find(PATH_HL, IARouteHLService::class.java)

    val aRouteServiceForCoreMain: IARouteCoreService?
        @JvmName("coreMain") get() = getARouteServiceForCoreMain()

    val aRouteServiceForPluginsMain: IARoutePluginService?
        @JvmName("pluginsMain") get() = getARouteServiceForPluginsMain()

    val aRouteServiceForBZPPMain: IARouteBZPPService?
        @JvmName("bzppMain") get() = getARouteServiceForBZPPMain()

    val aRouteServiceForPower: IARoutePowerService?
        @JvmName("power") get() = getARouteServiceForPower()

    val aRouteServiceForIM: IARouteIMService?
        @JvmName("im") get() = getARouteServiceForIM()
}

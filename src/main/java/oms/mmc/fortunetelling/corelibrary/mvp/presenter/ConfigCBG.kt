package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import platform.app.global.cbg.CbgManager
import platform.app.main.service.cbg.CbgConfigImpl

/**
 * 初始化CBG信息
 */
fun configCBG() {
    // Each call hands the manager a fresh CbgConfigImpl instance.
    CbgManager.configCBG(CbgConfigImpl())
}

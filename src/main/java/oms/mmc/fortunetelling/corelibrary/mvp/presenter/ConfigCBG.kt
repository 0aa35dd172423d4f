package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.bridge.ServiceBridge
import oms.mmc.centerservice.manage.CbgConfigurator

/**
 * 初始化CBG信息
 */
fun configCBG() {
    // Each call hands the configurator a fresh ServiceBridge instance.
    CbgConfigurator.configCBG(ServiceBridge())
}

/*
 * Calls BaseDataManager.getInstance with the application object and throws the result away, so
 * only what the call itself does counts.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import common.sdk.login.base.app.data.manager.BaseDataManager
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

/**
 * 初始化基础信息
 */
fun configBaseData() {
    BaseDataManager.getInstance(BaseLingJiApplication.getApp())
}

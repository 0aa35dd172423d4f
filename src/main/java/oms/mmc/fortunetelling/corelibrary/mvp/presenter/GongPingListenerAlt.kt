/*
 * Gets the GongPing load's result code from the god-data loader and does nothing with it.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * GongPing 数据加载结果回调
 */
internal object GongPingListenerAlt : GodDataLoader.ResultCallback {

    override fun onResult(returnCode: Int) {
    }
}

/*
 * Takes the god-data loader's result code and does nothing with it, whatever the value.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 大仙数据加载结果回调
 */
internal object DaXianListenerAlt : GodDataLoader.ResultCallback {

    override fun onResult(returnCode: Int) {
    }
}

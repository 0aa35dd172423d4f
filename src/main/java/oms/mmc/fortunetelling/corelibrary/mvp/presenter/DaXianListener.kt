/*
 * Receives the god-data loader's result code and ignores it, so loading ends silently.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 大仙数据加载结果回调
 */
internal object DaXianListener : GodDataLoader.ResultCallback {
    override fun onResult(returnCode: Int) {
    }
}

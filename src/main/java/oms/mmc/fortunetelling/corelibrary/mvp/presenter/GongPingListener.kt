/*
 * Accepts the god-data loader's result code for the GongPing load and ignores every value.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * GongPing 数据加载结果回调
 */
internal object GongPingListener : GodDataLoader.ResultCallback {
    override fun onResult(returnCode: Int) {
    }
}

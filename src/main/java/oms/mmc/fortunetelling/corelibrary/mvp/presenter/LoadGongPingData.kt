package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import platform.app.main.qifu.data.loader.GodDataLoader

/**
 * 加载 GongPing 数据
 */
fun loadGongPingData() {
    // The loader is not kept, and its result reaches a callback that does nothing.
    GodDataLoader(GongPingListener).setGongPingData()
}

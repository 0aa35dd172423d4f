package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import platform.app.main.qifu.data.loader.GodDataLoader

/**
 * 加载大仙数据
 */
fun loadDaXianDataAlt() {
    // Same call as loadDaXianData but reports to the separate DaXianListenerAlt callback.
    GodDataLoader(DaXianListenerAlt).setDaXianData()
}

/*
 * Starts the DaXian data load through GodDataLoader, whose result goes to DaXianListenerAlt and is
 * ignored.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 加载大仙数据
 */
fun loadDaXianDataAlt() {
    GodDataLoader(DaXianListenerAlt).setDaXianData()
}

/*
 * Starts the GongPing data load through GodDataLoader, whose result goes to GongPingListenerAlt
 * and is ignored.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 加载 GongPing 数据
 */
fun loadGongPingDataAlt() {
    GodDataLoader(GongPingListenerAlt).setGongPingData()
}

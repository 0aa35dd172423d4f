/*
 * Starts loading the GongPing data through GodDataLoader; GongPingListener receives the result and
 * discards it.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 加载 GongPing 数据
 */
fun loadGongPingData() {
    GodDataLoader(GongPingListener).setGongPingData()
}

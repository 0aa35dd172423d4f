/*
 * Starts loading the DaXian data through GodDataLoader; DaXianListener receives the result and
 * discards it.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import plugin.app.core.pray.home.util.GodDataLoader

/**
 * 加载大仙数据
 */
fun loadDaXianData() {
    GodDataLoader(DaXianListener).setDaXianData()
}

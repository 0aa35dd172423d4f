package oms.mmc.fortunetelling.corelibrary.vm

/**
 * 空回调。
 */
internal val OtherLoginNoOpCallback: (Boolean, String) -> Unit = { _, _ -> }

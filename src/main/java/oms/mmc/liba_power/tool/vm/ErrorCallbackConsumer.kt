/*
 * Turns any error into a failed callback: false plus the message ErrorParser extracts from the
 * throwable.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser

/**
 * 只支持成功和失败的回调
 */
class ErrorCallbackConsumer(
    private val callback: (Boolean, String?) -> Unit,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback(false, ErrorParser.parse(t).errorMsg)
    }
}

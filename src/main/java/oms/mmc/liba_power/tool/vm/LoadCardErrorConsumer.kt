/*
 * Turns a card-load failure into callback(false, message), with the message taken from
 * ErrorParser; with a null callback the error is dropped.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer

import ch.ErrorParser

/**
 * 加载卡片失败 Consumer（捕获 callback）
 */
class LoadCardErrorConsumer(
    private val callback: ((Boolean, String?) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback?.invoke(false, ErrorParser.parse(throwable).errorMsg)
    }
}

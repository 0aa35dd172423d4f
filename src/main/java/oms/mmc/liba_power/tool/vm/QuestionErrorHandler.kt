/*
 * Turns a request failure into callback(false, message), using the errorMsg that ErrorParser
 * extracts from the throwable.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser as ExceptionParser

class QuestionErrorHandler(
    private val callback: (Boolean, String?) -> Unit,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.invoke(false, ExceptionParser.parse(t).errorMsg)
    }
}

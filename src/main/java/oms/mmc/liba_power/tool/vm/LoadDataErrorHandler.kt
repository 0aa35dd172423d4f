/*
 * Turns a load failure into an error code and message through ErrorParser and passes both to
 * vm.loadingError.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser

class LoadDataErrorHandler(
    private val vm: ToolOhCardVM
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val parse = ErrorParser.parse(error)
        parse.run {
            vm.loadingError(this.errorCode, this.errorMsg)
        }
    }

}

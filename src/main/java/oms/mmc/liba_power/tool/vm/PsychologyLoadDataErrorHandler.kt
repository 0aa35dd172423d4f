package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser as ExceptionParser

/**
 * Turns any failure into an error code and message for the view model.
 */
class PsychologyLoadDataErrorHandler(private val vm: ToolPsychologyVM) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val exceptionHandle = ExceptionParser.parse(t)
        vm.loadingError(exceptionHandle.errorCode, exceptionHandle.errorMsg)
    }
}

/*
 * Handles a failed call by hiding the view model's loading indicator first, then parsing the
 * throwable through ExceptionFactory and toasting the parsed error message.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import ch.ErrorParser as ExceptionFactory
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 错误提示消费
 */
class ErrorToastConsumer(private val vm: IMChatRoomVM) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        vm.hideLoading()
        val exception = ExceptionFactory.parse(t)
        exception.errorMsg.showToastExt()
    }
}

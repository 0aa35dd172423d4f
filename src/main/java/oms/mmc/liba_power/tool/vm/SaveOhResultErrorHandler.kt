/*
 * On a failed save, hides the loading state and reports false to callback with the parsed error
 * message.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser

class SaveOhResultErrorHandler(
    private val vm: ToolOhCardVM,
    private val callback: (Boolean, String?) -> Unit
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        vm.hideLoading()
        callback.invoke(false, ErrorParser.parse(t).errorMsg)
    }

}

/*
 * An error consumer that hides the view model's loading dialog and shows a toast with the message
 * that ErrorParser extracts from the throwable.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import ch.ErrorParser
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ShowErrorToastConsumer(val vm: ToolPsychologyVM) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        vm.dismissLoadingDialog()
        showToastExt(ErrorParser.parse(t).errorMsg)
    }
}

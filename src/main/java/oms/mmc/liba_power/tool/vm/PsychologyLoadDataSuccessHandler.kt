package oms.mmc.liba_power.tool.vm

import com.google.gson.JsonElement

/**
 * Stores the loaded data first, then marks loading as successful.
 */
class PsychologyLoadDataSuccessHandler(private val vm: ToolPsychologyVM) : (JsonElement) -> Unit {
    override fun invoke(it: JsonElement) {
        vm.updateData(it)
        vm.loadingSuccess()
    }
}

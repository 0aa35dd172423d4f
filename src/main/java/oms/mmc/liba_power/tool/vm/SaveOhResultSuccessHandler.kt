/*
 * Handles a save response after hiding the loading state. A non-empty data id is stored in
 * vm.liveOhId and through saveLastAnswerRecord, then reported as callback(true, null). A null or
 * empty id reports false with the server msg.
 */
package oms.mmc.liba_power.tool.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.OhCardResultData

class SaveOhResultSuccessHandler(
    private val vm: ToolOhCardVM,
    private val callback: (Boolean, String?) -> Unit
) : Consumer<BaseDataBean<OhCardResultData>> {
    override fun accept(t: BaseDataBean<OhCardResultData>) {
        vm.hideLoading()
        if (t.data?.id?.isNotEmpty() == true) {
            vm.liveOhId.value = t.data?.id

            //save
            val ohId = t.data?.id ?: ""
            vm.saveLastAnswerRecord(ohId)

            callback.invoke(true, null)
        } else {
            callback.invoke(false, t.msg)
        }
    }

}

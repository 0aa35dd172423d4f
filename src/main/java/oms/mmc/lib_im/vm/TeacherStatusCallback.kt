/*
 * Handles the result of a teacher status change by closing the loading dialog and then either
 * applying the new status or showing the server's error.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.PickerTypeData

class TeacherStatusCallback(
    private val vm: ConversationVm,
    private val status: PickerTypeData,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // The result must be a BaseDataBean; any other value, including null, fails this cast.
        val response = t as BaseDataBean<*>
        vm.dismissLoadingDialog()
        // Only an exact true counts as success, while false or null data shows the error instead.
        if (response.data == true) {
            vm.statusOptionData.value = status
            // Live is enabled only for the "normal" type, and the type is stored so it persists.
            TRTCManager.setTeacherLiveEnable(status.type == "normal")
            MmkvStore.saveData("KV_KEY_TEACHER_ONLINE", status.type)
        } else {
            response.getError().showToastExt()
        }
    }
}

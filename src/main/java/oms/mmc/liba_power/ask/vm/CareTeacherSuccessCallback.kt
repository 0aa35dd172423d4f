/*
 * After a follow request succeeds, marks the teacher followed in view model state, broadcasts the
 * teacher id with the followed flag, and toasts success.
 */
package oms.mmc.liba_power.ask.vm

import android.content.Intent

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R

/**
 * 关注老师访问成功回调
 */
private class CareTeacherSuccessCallback(
    private val vm: AskTeacherDetailVM,
    private val anchorId: String
) : (BaseDataBean<Boolean>) -> Unit {


    override fun invoke(it: BaseDataBean<Boolean>) {
        // The response value is ignored; the cached teacher data is only changed if it is already
        // loaded.
        vm.liveTeacherData.value?.is_follow = true
        vm.liveIsCare.value = true
        SuperIntentManage.sendBroadcast(
            vm.appCompatActivity,
            Intent("lj_action_user_care_teacher").apply {
                putExtra("extra_key_care_teacher_id", anchorId)
                putExtra("extra_key_is_care_teacher", true)
            }
        )
        showToastExt(R.string.service_follow_success)
    }
}

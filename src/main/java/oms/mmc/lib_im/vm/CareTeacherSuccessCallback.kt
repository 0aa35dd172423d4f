/*
 * Handles a successful teacher follow: marks the chat info and follow LiveData as followed,
 * broadcasts the teacher id with a followed flag, consumes a message count, then toasts success.
 */
package oms.mmc.lib_im.vm

import android.content.Intent
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.R

class CareTeacherSuccessCallback(private val vm: UserChatVM) : (BaseDataBean<Boolean>) -> Unit {
    override fun invoke(result: BaseDataBean<Boolean>) {
        // Skipped silently when the chat info or its msg is still null.
        vm.liveChatInfoBean.value?.msg?.is_follow = true
        vm.liveTeacherIsFollow.value = true
        val intent = Intent("lj_action_user_care_teacher")
        intent.putExtra("extra_key_care_teacher_id", vm.liveChatInfoBean.value?.user_id)
        intent.putExtra("extra_key_is_care_teacher", true)
        SuperIntentManage.sendBroadcast(vm.appCompatActivity, intent)

        vm.consumeMsgCount()

        showToastExt(R.string.service_follow_success)
    }
}

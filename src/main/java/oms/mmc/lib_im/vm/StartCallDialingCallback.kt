/*
 * Opens DialingActivity for the room with the view model's activity and launcher; if the dialing
 * result reports no answer, it shows the space-teacher dialog for chatInfoData.user_id.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.activity.DialingActivity
import oms.mmc.lib_im.bean.UserChatInfoBean

internal class StartCallDialingCallback(
    private val vm: UserDialingVm,
    private val roomId: String,
    private val chatInfoData: UserChatInfoBean,
) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        DialingActivity.startUI(
            vm.appCompatActivity,
            roomId,
            chatInfoData,
            vm.startActivityLauncher
        ) { isAnswer ->
            if (!isAnswer) {
                vm.showSpaceTeacherDialog(chatInfoData.user_id)
            }
        }
    }
}

package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.lib_im.bean.UserChatInfoBean

/**
 * 未关注公众号时打开小程序弹窗
 */
internal class TeacherFollowCallback(private val vm: AssessVm) : (UserChatInfoBean) -> Unit {
    /**
     * Receives loaded chat info and may open the mini-program dialog module with argument "1" in
     * the view model's activity.
     */
    override fun invoke(it: UserChatInfoBean) {
        // Only the exact string "true" counts as following; null, "false" or "TRUE" all open the
        // dialog.
        if (it.is_follow_official != "true") {
            SuperIntentManage.openModule(
                vm.appCompatActivity,
                ActionConstants.ACTION_USER_OPEN_MINIPRO_DIALOG,
                "1"
            )
        }
    }
}

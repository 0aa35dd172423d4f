/*
 * Reacts to a change-teacher status by checking is_service. The values "1" and "2" show
 * informational dialogs that share a title and body but differ in their confirm text. Any other
 * value hands control to canChangeTeacherCallback, which lets the user start the change flow.
 */
package oms.mmc.lib_im.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.lib_im.bean.UserChangeTeacherStatusBean

internal class ChangeTeacherStatusHandler(
    private val activity: AppCompatActivity,
    private val canChangeTeacherCallback: () -> Unit
) : (UserChangeTeacherStatusBean) -> Unit {

    override fun invoke(it: UserChangeTeacherStatusBean) {
        // is_service is compared as a string, so only exactly "1" or "2" match. Anything else,
        // including unexpected values, falls to the callback.
        when (it.is_service) {
            "1" -> {
                // 弹出框对话框提示用户继续服务
                SuperDialogManage.showSuperContentDialog(
                    activity,
                    "请确认是否让老师继续服务",
                    "若您对老师满意，请选择【继续服务】，将由这位老师为您继续解答。若您对老师不满意，可以为您免费更换一位老师。",
                    null,
                    null,
                    "选择成功，老师将继续为您服务",
                    ""
                )
            }
            "2" -> {
                // 提示用户已经跟换成功
                SuperDialogManage.showSuperContentDialog(
                    activity,
                    "请确认是否让老师继续服务",
                    "若您对老师满意，请选择【继续服务】，将由这位老师为您继续解答。若您对老师不满意，可以为您免费更换一位老师。",
                    null,
                    null,
                    "选择成功，已为您更换新老师",
                    ""
                )
            }
            else -> {
                // 可以换老师
                canChangeTeacherCallback()
            }
        }
    }

}

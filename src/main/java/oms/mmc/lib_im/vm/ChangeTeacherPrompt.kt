/*
 * Guides the user through deciding whether the current teacher keeps serving, using up to three
 * chained dialogs shown on activity. Choosing to continue sends a confirm request for bean.id
 * through the view model's launch and async helpers, with a loading indicator around the call.
 * Choosing to change opens a second confirmation, then UserChangeTeacherActivity through launcher.
 * If that screen returns a new teacher, a final dialog sends the user to the chat with that
 * teacher.
 */
package oms.mmc.lib_im.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.activity.UserChangeTeacherActivity
import oms.mmc.lib_im.bean.IMMessageAgreeServiceBean

/**
 * Because it implements () -> Unit, an instance can be passed anywhere a no-argument callback is
 * expected, such as the canChangeTeacherCallback parameter of ChangeTeacherStatusHandler.
 */
internal class ChangeTeacherPrompt(
    private val activity: AppCompatActivity,
    private val vm: IMUserChatVM,
    private val bean: IMMessageAgreeServiceBean,
    private val launcher: StartActivityLauncher
) : () -> Unit {

    override fun invoke() {
        showPrompt()
    }

    /**
     * Dialog buttons map to the callback's boolean: the "继续服务" button gives true and the "更换老师"
     * button gives false.
     */
    private fun showPrompt() {
        // Each branch runs inside dismissWith on the dialog that produced the choice, so the
        // follow-up work is tied to that dialog closing.
        SuperDialogManage.showSuperContentDialog(
            activity,
            "请确认是否让老师继续服务",
            "若您对老师满意，请选择【继续服务】，将由这位老师为您继续解答。若您对老师不满意，可以为您免费更换一位老师。",
            null,
            null,
            "继续服务",
            "更换老师",
            false,
            false,
            { isSelectConfirm, dialog ->
                dialog.dismissWith {
                    if (isSelectConfirm) {
                        // 用户选择继续服务，提交确认
                        vm.doUILaunch {
                            // The loading indicator is shown before the async request starts and
                            // hidden only after await returns.
                            vm.showLoading()
                            // The request runs in doAsync and is awaited in the UI coroutine, so
                            // the result is handled back in the doUILaunch scope.
                            val deferred = vm.doAsync {
                                PlusNetManager.requestUserChangeTeacherConfirm(bean.id)
                            }
                            val data = deferred.await()
                            vm.hideLoading()
                            // The success branch is empty; a failed confirm request shows a
                            // short message after the loading spinner closes.
                            PlusNetManager.checkResultForCode(
                                data,
                                next = {
                                },
                                error = {
                                    it.showToastExt()
                                })
                        }
                    } else {
                        // The second dialog passes null for both button texts. Only a true
                        // selection continues, and a false one ends the flow with nothing further.
                        SuperDialogManage.showSuperContentDialog(
                            activity,
                            "确定更换老师吗？",
                            "若您对老师不满意，可以为您免费更换一位老师咨询。当您更换老师后，您与当前老师的订单将结束。注意，只能更换一次老师哦！",
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            { select, dialog2 ->
                                dialog2.dismissWith {
                                    if (select) {
                                        // 跳转到更换老师页面
                                        UserChangeTeacherActivity.startUI(
                                            activity,
                                            bean.id,
                                            launcher
                                        ) {
                                            // A null result from the change-teacher screen skips
                                            // the final dialog. Inside apply, this is the returned
                                            // teacher, which supplies nickname and user_id.
                                            it?.apply {
                                                val content = "已为您更换老师为" + this.nickname + "，请前往与新老师继续咨询。"
                                                // The callback ignores the boolean, so any choice
                                                // leads to the new teacher's chat. Navigation is
                                                // skipped if getARouteServiceForIM returns null.
                                                SuperDialogManage.showSuperContentDialog(
                                                    activity,
                                                    "前往与新老师继续咨询",
                                                    content,
                                                    null,
                                                    null,
                                                    "前往咨询新老师",
                                                    "",
                                                    false,
                                                    false,
                                                    { _, dialog3 ->
                                                        dialog3.dismissWith {
                                                            // 跳转到新老师的聊天页面
                                                            ARouteServices.getARouteServiceForIM()
                                                                ?.goToUserChat(
                                                                    activity,
                                                                    this.user_id
                                                                )
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        )
    }

}

/*
 * Handles a tap on a grid menu item. For gallery and camera items, it first hands the chat room
 * view model a power code. It then passes the item and the chat partner id to the user or teacher
 * chat view model. On the teacher path, the activity, result launcher and both report actions go
 * along too.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.lib_im.bean.IMMenuBean
import oms.mmc.lib_im.manage.IMUserManage

internal class GridMenuClickAction(
    private val isUserClient: Boolean,
    private val fragment: IMChatFragment
) : (IMMenuBean) -> Unit {
    override fun invoke(it: IMMenuBean) {
        when (it.action) {
            "gallery" -> {
                // Gallery gives code 3 only on the non-user client, when user info exists and its
                // anchor has video enabled. Every other case gives code 2.
                if (!isUserClient) {
                    IMUserManage.getImUserInfo()?.let {
                        if (it.anchor?.videoEnable() == true) {//允许
                            fragment.chatRoomVm.dealPower(3)
                        } else {
                            fragment.chatRoomVm.dealPower(2)
                        }
                    } ?: fragment.chatRoomVm.dealPower(2)
                } else {
                    fragment.chatRoomVm.dealPower(2)
                }
            }
            "camera" -> {
                fragment.chatRoomVm.dealPower(1)
            }
        }

        var mToChatUserId: String = fragment.chatRoomVm.mToChatUserId
        if (isUserClient) {
            fragment.userChatVm.onGridMenuClick(it, mToChatUserId)
        } else {
            fragment.teacherChatVm.onGridMenuClick(
                it,
                mToChatUserId,
                fragment.activity,
                fragment.resultLauncher,
                ReportSeeAction(fragment),
                ReportSendAction(fragment)
            )
        }
    }
}

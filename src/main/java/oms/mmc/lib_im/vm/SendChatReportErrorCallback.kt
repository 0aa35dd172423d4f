package oms.mmc.lib_im.vm

/**
 * 发送聊天举报失败的回调
 *
 */
fun IMChatRoomVM.sendChatReportErrorCallback(): (String?) -> Unit = { }

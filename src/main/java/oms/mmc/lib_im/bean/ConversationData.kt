/*
 * Pairs an IM SDK conversation with its optional user status and a mutable big-mode flag.
 */
package oms.mmc.lib_im.bean

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMUserStatus

data class ConversationData(var conversation: V2TIMConversation, var userStatus: V2TIMUserStatus? = null, var isBigMode:Boolean = false)

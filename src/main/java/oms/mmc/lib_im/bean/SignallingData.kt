package oms.mmc.lib_im.bean

import com.google.gson.JsonElement

/**
 * 通话信令：随 IM 信令邀请发送的数据
 * cmd：cmd_call 呼叫 / cmd_hand_up 接通 / cmd_busy 忙线 / cmd_reject 拒绝
 * type：信令类别，只处理 default
 * inviteType：audio_call / video_call
 */
data class SignallingData(
    var cmd: String? = null,
    var type: String? = null,
    var inviteType: String? = null,
    var roomId: String? = null,
    var signalToken: String? = null,
    var inviteeList: List<String>? = null,
    var extra: JsonElement? = null,
) : java.io.Serializable

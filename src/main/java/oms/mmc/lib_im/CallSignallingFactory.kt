package oms.mmc.lib_im

import com.google.gson.JsonObject
import oms.mmc.lib_im.bean.SignallingData

/**
 * 创建通话信令
 */
object CallSignallingFactory {

    /**
     * 默认的语音呼叫信令
     * @param freeConnectTime 免费通话时长
     */
    fun defaultCallSignalling(targetId: String, roomId: String, freeConnectTime: Int): SignallingData {
        val extra = JsonObject()
        extra.addProperty("free_connect_time", freeConnectTime)
        return SignallingData(
            cmd = "cmd_call",
            type = "default",
            inviteType = "audio_call",
            roomId = roomId,
            inviteeList = listOf(targetId),
            extra = extra,
        )
    }
}

/*
 * Declares the callbacks for a call session's signalling, room and media events. Every method has
 * an empty default body, so an implementer overrides only the events it needs and ignores the
 * rest.
 */
package call

import com.tencent.trtc.TRTCCloudDef
import java.util.ArrayList
import oms.mmc.lib_im.bean.SignallingData

interface CallEventListener {
    fun onInvited(data: SignallingData) {}
    fun onAccepted(userId: String?) {}
    fun onCallEnd() {}
    fun onLineBusy(userId: String?) {}
    fun onReject(userId: String?) {}
    fun onCallingCancel() {}
    fun onCallingTimeout() {}
    fun onError(code: Int, msg: String?) {}
    fun onHangUp() {}
    fun onRemoteUserEnter(userId: String?) {}
    fun onRemoteLeave(userId: String?) {}
    fun onSwitchToAudio(success: Boolean, msg: String?) {}
    /**
     * Both arguments and the entries of the list are nullable, so implementations must check them
     * before use.
     */
    fun onNetworkQuality(downQuality: TRTCCloudDef.TRTCQuality?, list: ArrayList<TRTCCloudDef.TRTCQuality?>?) {}
    fun onUserAudioAvailable(userId: String?, available: Boolean) {}
    fun onUserVideoAvailable(userId: String?, available: Boolean) {}
    fun onUserVoiceVolume(userVolumes: Map<String, Int>?) {}
    fun onTimeTick(second: Long) {}
}

/*
 * Handles recorder results for the chat view model, and the record dialog is dismissed on either
 * outcome. An error shows a send-failure toast. A finished file is sent as a voice message unless
 * the user cancelled or the clip is too short.
 */
package oms.mmc.lib_im.vm

import com.talvavan.pay.ToastUtil
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.manage.ServiceMediaRecorder
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R

class VoiceRecordListener(private val vm: IMChatRoomVM) : ServiceMediaRecorder.RecorderCallback {

    override fun onError(code: Int, message: String) {
        vm.recordDialog?.dismiss()
        ToastUtil.show(vm.appCompatActivity, R.string.im_send_voice_fail.getStringForResExt())
    }

    override fun onSuccess(path: String) {
        vm.recordDialog?.dismiss()
        if (!vm.mUpCancel) {
            // The duration is getDuration divided by 1000 and truncated: 1999 gives 1 and shows
            // the too-short toast, while 2000 gives 2 and is sent.
            val duration = (ServiceExoPlayer.getDuration(path) / 1000L).toInt()
            if (duration > 1) {
                vm.sendVoiceMessage(path, duration)
            } else {
                R.string.im_tell_time_short.showToastExt()
            }
        }
    }
}

/*
 * Stores upCancel on the view model before stopping the recorder, so that the recorder's success
 * callback reads the right flag when it decides whether to send.
 */
package oms.mmc.lib_im.vm

class StopRecordingAction(private val vm: IMChatRoomVM, private val upCancel: Boolean) :
        () -> Unit {
    override fun invoke() {
        vm.mUpCancel = upCancel
        vm.mediaRecorder.stopRecording()
    }
}

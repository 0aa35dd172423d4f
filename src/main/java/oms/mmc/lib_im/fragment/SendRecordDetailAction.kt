package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

internal class SendRecordDetailAction(private val fragment: IMChatFragment) :
    (RecordDetailBean) -> Unit {
    /**
     * Passes the chosen record detail to the view model to send as a custom message.
     */
    override fun invoke(it: RecordDetailBean) {
        fragment.chatRoomVm.sendRecordCustomMessage(it)
    }
}

package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.lib_im.vm.sendRecordCustomMessage as sendBaziRecord

internal class SendRecordDetailAction(private val fragment: IMChatFragment) :
    (RecordDetailBean) -> Unit {
    /**
     * Passes the chosen record detail to the view model, which sends it through the platform's record message (发送八字信息,
     * the extension the view model's own custom-message member shadows): it comes back as the chat's record card
     * (send_record_notice).
     */
    override fun invoke(it: RecordDetailBean) {
        fragment.chatRoomVm.sendBaziRecord(it)
    }
}

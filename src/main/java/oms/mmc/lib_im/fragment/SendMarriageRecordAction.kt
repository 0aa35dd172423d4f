package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.lib_im.vm.sendMarriageRecordCustomMessage as sendMarriageRecord

internal class SendMarriageRecordAction(private val fragment: IMChatFragment) :
    (MarriageRecordDetailBean) -> Unit {
    /**
     * Passes the chosen marriage record to the view model, which sends it through the platform's record message (the
     * extension the view model's own custom-message member shadows): it comes back as the chat's double record card.
     */
    override fun invoke(it: MarriageRecordDetailBean) {
        fragment.chatRoomVm.sendMarriageRecord(it)
    }
}

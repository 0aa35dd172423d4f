package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean

internal class SendMarriageRecordAction(private val fragment: IMChatFragment) :
    (MarriageRecordDetailBean) -> Unit {
    /**
     * Passes the chosen marriage record to the view model, which sends it as a custom message.
     */
    override fun invoke(it: MarriageRecordDetailBean) {
        fragment.chatRoomVm.sendMarriageRecordCustomMessage(it)
    }
}

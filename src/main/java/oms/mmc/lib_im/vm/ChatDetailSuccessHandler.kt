/*
 * Publishes a fetched chat-info bean to the view model's live data, then signals code 1 with a
 * null message.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserChatInfoBean

/**
 * 处理问答详情请求成功类型的处理器
 */
private class ChatDetailSuccessHandler(
        private val vm: UserDialingVm,
        private val callback: (Int, String?) -> Unit
) : (UserChatInfoBean) -> Unit {
    override fun invoke(it: UserChatInfoBean) {
        vm.liveChatInfoBean.value = it
        callback.invoke(1, null)
    }
}

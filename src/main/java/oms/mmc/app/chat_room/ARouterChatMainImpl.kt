/*
 * Registers a chat service with ARouter whose methods do nothing beyond building a free-ask result
 * bean.
 */
package oms.mmc.app.chat_room

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.centerservice.arouter.module_chat.IARouteChatService

@Route(path = "/lj_chat/MainService")
class ARouterChatMainImpl : IARouteChatService {

    override fun init(context: Context?) {

    }

    /**
     * The question argument is given last to the bean, after the two empty strings.
     */
    override fun goToPayFreeAskOrder(context: Context?, question: String, userName: String, chatType: Int, askId: Long, free: Boolean, questionType: String, askQuestionTypeId: String) {
        // The bean is built but not passed on.
        ChatFreeAskResultBean(userName, chatType, askId, free, "", "", questionType, askQuestionTypeId, question);
    }

}

package oms.mmc.centerservice.arouter.module_chat

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description:    聊天室（免费问）相关
 */
interface IARouteChatService : IProvider {

    /**
     * 免费问下单后前往支付结果
     */
    fun goToPayFreeAskOrder(
        context: Context?, question: String, userName: String, chatType: Int, askId: Long,
        free: Boolean, questionType: String, askQuestionTypeId: String
    )
}

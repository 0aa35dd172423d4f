package oms.mmc.lib_im.bean

import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable

/**
 * 填充列表使用的Bean
 *
 */
data class IMItemBean(val message: V2TIMMessage,
                      var isRevoked: Boolean = false,
                      var isPlayVoice: Boolean = false,
                      var isMale: Boolean = true,
                      var voiceToTextData: String?=null,
                      var isRead:Boolean =false,//是否对方已读消息标志
                      var isBigMode:Boolean = false)//是否是大模型机器人回复的消息
    : Serializable {

}

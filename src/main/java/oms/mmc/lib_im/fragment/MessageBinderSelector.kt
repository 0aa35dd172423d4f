/*
 * Picks the binder class that renders a chat item, based on its IM message's element type. Text,
 * image, sound and video map straight to their binders. A custom message is first checked for
 * audio or video call signaling, then matched on its description string. Anything unrecognised
 * falls back to the system binder. Only confirmed_meal_notice looks into the payload, parsing its
 * JSON to choose between two binders. Many descriptions share a binder: send_card_notice and
 * send_anchor_reward, for example, both yield the super card binder.
 */
package oms.mmc.lib_im.fragment

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.reflect.Type
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.binder.IMChatMessageAgreeServiceBinder
import oms.mmc.lib_im.binder.IMChatMessageAudioBinder
import oms.mmc.lib_im.binder.IMChatMessageDoubleRecordBinder
import oms.mmc.lib_im.binder.IMChatMessagePhotoBinder
import oms.mmc.lib_im.binder.IMChatMessageRecommendGiftBinder
import oms.mmc.lib_im.binder.IMChatMessageRecommendServiceBinder
import oms.mmc.lib_im.binder.IMChatMessageRecordBinder
import oms.mmc.lib_im.binder.IMChatMessageReportBinder
import oms.mmc.lib_im.binder.IMChatMessageSuperCardBinder
import oms.mmc.lib_im.binder.IMChatMessageSystemBinder
import oms.mmc.lib_im.binder.IMChatMessageTextBinder
import oms.mmc.lib_im.binder.IMChatMessageVideoBinder
import oms.mmc.lib_im.binder.IMChatMessageVoiceBinder
import oms.mmc.lib_im.binder.IMChatMessageWechatHelperBinder

// 根据消息类型选择对应的 Binder
internal val MessageBinderSelector = selector@{ position: Int, item: IMItemBean ->
    when (item.message.elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
            IMChatMessageTextBinder::class
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
            IMChatMessagePhotoBinder::class
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
            IMChatMessageVoiceBinder::class
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
            IMChatMessageVideoBinder::class
        }
        // For custom messages, call signaling is checked before the description. A call message
        // therefore renders with the audio binder whatever its description says.
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {

            // Signaling info whose invite type is neither audio_call nor video_call does not
            // return here. It goes on to the description match below.
            IMUtilManager.getSignalingInfo(item.message)?.let {
                val invite = IMUtilManager.getCallingDataType(item.message)
                if (invite?.inviteType == "audio_call" || invite?.inviteType == "video_call") {
                    // The labelled return leaves the whole selector and skips the description
                    // lookup.
                    return@selector IMChatMessageAudioBinder::class
                }
            }

            // A message with no custom element has no description to match, so it gets the system
            // binder.
            if (item.message.customElem != null) {
                // Matching uses exact strings. A description that matches no branch, including a
                // null one, reaches else and gets the system binder.
                when (item.message.customElem.description) {
                    "system_c2c_double_birthday_notice" -> {
                        //双人合盘下发
                        IMChatMessageDoubleRecordBinder::class
                    }
                    "system_c2c_send_official_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "close_notice" -> {
                        // close_notice shares the audio binder that call messages use.
                        IMChatMessageAudioBinder::class
                    }
                    "user_confirmed_meal_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_record_notice" -> {
                        //生日报告下发
                        IMChatMessageRecordBinder::class
                    }
                    "send_report_notice" -> {
                        //举报
                        IMChatMessageReportBinder::class
                    }
                    "system_c2c_invite_reviews_notice" -> {
                        //特殊消息 邀请完成该用户复合
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_recommend_package_notice" -> {
                        //推荐套餐
                        IMChatMessageRecommendServiceBinder::class
                    }
                    "send_recommend_adjust_notice" -> {
                        //推荐升级
                        IMChatMessageRecommendServiceBinder::class
                    }
                    "system_c2c_invite_birthday_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "system_c2c_single_birthday_notice" -> {
                        // The single birthday notice uses the same record binder as
                        // send_record_notice.
                        IMChatMessageRecordBinder::class
                    }
                    "system_c2c_reviews_finish_notice" -> {
                        //特殊消息 该用户已复合
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_card_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_recommend_meal_notice" -> {
                        //推荐定制
                        IMChatMessageRecommendServiceBinder::class
                    }
                    "send_package_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "comment_meal_paid_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "wenwen_unlock_chat_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "confirmed_meal_notice" -> {
                        //定制确认
                        var mCustomCardBean: IMCustomCardBean? = null
                        (item.message.customElem?.data?.toString(Charsets.UTF_8)?.takeIf { it.isNotEmpty() })?.apply {
                            // The payload bytes are decoded as UTF-8 and parsed only when
                            // non-empty. Any parse exception is swallowed and leaves the bean
                            // null.
                            try {
                                val type: Type = CustomCardBeanToken().type
                                mCustomCardBean = Gson().fromJson(this, type)
                            } catch (e: Exception) {
                            }
                        }

                        // Only a parsed bean whose getSuperIsTeacher() is exactly true picks the
                        // super card binder. False, null, empty data or bad JSON all lead to the
                        // agree-service binder. For example, empty data bytes skip parsing and go
                        // straight to agree-service.
                        if (mCustomCardBean != null && mCustomCardBean!!.getSuperIsTeacher() == true) {
                            IMChatMessageSuperCardBinder::class
                        } else {
                            IMChatMessageAgreeServiceBinder::class
                        }
                    }
                    "system_c2c_dramevex_package_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_anchor_deputy_card" -> {
                        //wechat 帮助
                        IMChatMessageWechatHelperBinder::class
                    }
                    "follow_notice" -> {
                        //感谢关注
                        IMChatMessageSystemBinder::class
                    }
                    "system_c2c_remind_online_notice" -> {
                        //系统消息提醒
                        IMChatMessageSystemBinder::class
                    }
                    "system_c2c_upload_card_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_recommend_custom_notice" -> {
                        //推荐通用定制
                        IMChatMessageRecommendServiceBinder::class
                    }
                    "send_package_lucky_notice" -> {
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_recommend_currency_notice" -> {
                        //推荐充值
                        IMChatMessageRecommendServiceBinder::class
                    }
                    "send_anchor_reward" -> {
                        //打赏老板
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_double_record_notice" -> {
                        // This shares the double record binder with
                        // system_c2c_double_birthday_notice.
                        IMChatMessageDoubleRecordBinder::class
                    }
                    "send_package_adjust_notice" -> {
                        //套餐升级提醒
                        IMChatMessageSuperCardBinder::class
                    }
                    "send_recommend_gift_notice" -> {
                        //推荐礼物
                        IMChatMessageRecommendGiftBinder::class
                    }
                    "send_recommend_lucky_notice" -> {
                        IMChatMessageRecommendServiceBinder::class
                    }
                    else -> {
                        // An unknown custom description degrades to the system binder rather than
                        // failing.
                        IMChatMessageSystemBinder::class
                    }
                }
            } else {
                IMChatMessageSystemBinder::class
            }
        }
        else -> {
            // Any element type not listed above also renders with the system binder.
            IMChatMessageSystemBinder::class
        }
    }
}

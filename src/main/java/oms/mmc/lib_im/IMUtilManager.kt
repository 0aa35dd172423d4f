/*
 * Holds stateless helpers that turn IM SDK messages into what the chat screens need: list
 * filtering, preview text, reply-quote data, revoke eligibility, read-receipt rules, offline push
 * payloads and relative time labels. Most methods branch on elemType, and for custom messages
 * first on a signaling lookup and then on the custom element's description string. Custom payload
 * bytes are decoded as UTF-8 JSON with Gson, and a parse failure becomes null instead of an
 * exception. getMessageText is shared, and createOfflineInfo reuses it for the push content. Sound
 * and video reply data start from local paths and are then patched by SDK URL callbacks through
 * shared Ref holders.
 */
package oms.mmc.lib_im

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSignalingInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import oms.mmc.lib_im.utils.DownloadUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import oms.mmc.centerservice.bean.OnlineMessageReadBean
import oms.mmc.centerservice.manage.BaseOnlineBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.util.FileUtils
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.bean.IMCloudCustomReplyMessage
import oms.mmc.lib_im.bean.IMCloudCustomReplyMessageType
import oms.mmc.lib_im.bean.IMCustomCardBean
import oms.mmc.lib_im.bean.IMCustomReportBean
import oms.mmc.lib_im.bean.IMItemBean
import oms.mmc.lib_im.bean.ImBaseNotice
import oms.mmc.lib_im.bean.SignallingData

/**
 * Singleton with no fields of its own, so each method depends only on its arguments and the
 * managers it calls, and calls need no particular order.
 */
object IMUtilManager {
    /**
     * chatType：1：单聊，2：群聊
     */
    fun getConversationId(userId: String?, chatType: Int = 1): String? {
        // A null id returns null before any prefixing, so callers never receive a string like
        // "c2c_null".
        if (userId == null) {
            return null
        }
        // Example: userId "123" with chatType 1 gives "c2c_123" and with 2 gives "group_123". Any
        // other chatType, such as 0, returns the id unprefixed.
        when (chatType) {
            1 -> {
                return "c2c_" + userId
            }
            2 -> {
                return "group_" + userId
            }
            else -> return userId;
        }
    }


    /**
     * Accepts every non-custom element type. A custom message is accepted only when it is a
     * signaling message or its description is in the whitelist below. A null message yields false
     * through the elvis.
     */
    fun isCanAddMessageToList(message: V2TIMMessage?): Boolean {
        return message?.let {
            var isAdd = false;
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                //找是否存在呼叫类型
                val signalingInfo = getSignalingInfo(it)
                if (signalingInfo != null) {
                    isAdd = true;
                } else {
                    val customElem: V2TIMCustomElem? = it.customElem;
                    val values = customElem?.description
                    // A null description leaves isAdd false, so a custom message without a
                    // description is dropped. Each description accepted here has its own case in
                    // getMessageText. A description added here without a case there previews as
                    // "[未兼容的消息类型]".
                    if (values != null) {
                        isAdd = when (values) {
                            "system_c2c_double_birthday_notice",         //分合盘生日通知
                            "system_c2c_send_official_notice",           //官方消息通知
                            "close_notice",                              //结束语音消息通知
                            "user_confirmed_meal_notice",                //会话消息提示
                            "send_record_notice",                        //发单档案信息
                            "send_report_notice",                        //发送报告信息
                            "system_c2c_invite_reviews_notice",          //邀评通知
                            "send_recommend_package_notice",             //推荐套餐包
                            "send_recommend_adjust_notice",              //调整界面信息
                            "system_c2c_invite_birthday_notice",         //邀请填写生日通知
                            "system_c2c_single_birthday_notice",         //信息档案通知
                            "system_c2c_reviews_finish_notice",          //评价完成通知
                            "send_card_notice",                          // 卡片信息（同步卡片消息）
                            "send_recommend_meal_notice",          //特别推荐信息（推荐套餐信息，推荐服务信息）
                            "send_package_notice",                       //推荐套餐信息
                            "comment_meal_paid_notice",                  //推荐评论套餐，评论知识付费完成
                            "wenwen_unlock_chat_notice",                 //解锁聊天状态显示
                            "confirmed_meal_notice",                     //确认套餐消息通知(更新已付款消息)
                            "system_c2c_dramevex_package_notice",          //灵机套餐包
                            "send_anchor_deputy_card",                   //颜生合盘
                            "follow_notice",                             //关注
                            "system_c2c_remind_online_notice",           //app内提醒在线
                            "common_notice",   //系统提示
                            "system_c2c_upload_card_notice",             //档案图卡（设计图卡没有价格）
                            "send_recommend_custom_notice",              //推荐的tem
                            "send_package_lucky_notice",                 //手气分享、抽了个奖通知
                            "send_recommend_currency_notice",            //推荐金币时
                            "send_anchor_reward",                        //赠送礼物
                            "send_double_record_notice",                 //发送用户合盘档案
                            "send_package_adjust_notice",                //套餐调整通知
                            "send_recommend_gift_notice",                //通知下单礼品推荐
                            "send_recommend_lucky_notice" -> true            //通知下单手气券推荐
                            else -> false
                        }

                    }
                }
            } else {
                // Text, image, sound, video, file, location and all other non-custom types are
                // kept without further inspection.
                isAdd = true;
            }
            isAdd;
        } ?: false;
    }

    /**
     * Asks the SDK's signaling manager to interpret the message, and returns the info only when
     * isSignalingMessage accepts it. A null message or a non-signaling result gives null.
     * isCanAddMessageToList, getMessageText and getCallingDataType all rely on this.
     */
    fun getSignalingInfo(msg: V2TIMMessage?): V2TIMSignalingInfo? {
        msg?.let {
            val v2TIMSignalingInfo = V2TIMManager.getSignalingManager().getSignalingInfo(msg);
            return if (isSignalingMessage(v2TIMSignalingInfo)) {
                v2TIMSignalingInfo
            } else null
        }
        return null;
    }

    fun getGenderNumDefaultAvatar(gender: Int?): Int {
        // The helpers answer "is man", while getDefaultAvatar takes isWomen, so each result is
        // negated before it is passed on.
        return getDefaultAvatar(!LoginManage.getUserGenderNumIsMan(gender))
    }

    fun getGenderIMDefaultAvatar(user: V2TIMUserFullInfo?): Int {
        return getDefaultAvatar(!getGenderIMDefaultIsMan(user))
    }

    fun getGenderStrDefaultAvatar(gender: String?): Int {
        return getDefaultAvatar(!LoginManage.getUserGenderStrIsMan(gender))
    }

    /**
     * Without an argument, the login-wide default sex decides. True selects the woman drawable and
     * false the man drawable.
     */
    fun getDefaultAvatar(isWomen: Boolean = !LoginManage.userDefaultSexIsMan): Int {
        return if (isWomen) R.drawable.lj_default_circle_woman else R.drawable.lj_default_circle_man
    }

    fun getGenderIMDefaultIsMan(user: V2TIMUserFullInfo?): Boolean {
        // Female maps to false and male to true. An unknown gender or a null user falls back to
        // LoginManage.userDefaultSexIsMan.
        return if (user?.gender == V2TIMUserFullInfo.V2TIM_GENDER_FEMALE) false else if (user?.gender == V2TIMUserFullInfo.V2TIM_GENDER_MALE) true else LoginManage.userDefaultSexIsMan
    }

    fun isSignalingMessage(v2TIMSignalingInfo: V2TIMSignalingInfo?): Boolean {
        // Only a non-null info with a non-zero actionType counts as signaling. Null info or
        // actionType 0 returns false.
        return v2TIMSignalingInfo?.let {
            it.actionType != 0
        } ?: false
    }

    fun isSupportReplyMessage(msg: V2TIMMessage?): Boolean {
        // Only text, image, video and sound can be quoted. Custom, file, location and other types
        // return false, and so does a null message, whose elemType is null.
        return when (msg?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> true;
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> true;
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> true;
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> true;
            else -> false;
        }
    }

    /**
     * 引用消息的缓存数据进行获取
     */
    fun getReplyIMCloudCustomDataForMessage(msg: V2TIMMessage?): IMCloudCustomReplyMessage? {
        // Returning null here means the when below only ever sees a non-null msg of one of the
        // four supported types.
        val supportReplyMessage = isSupportReplyMessage(msg);
        if (!supportReplyMessage) {
            return null;
        }
        // Every local starts null and each branch fills only its own fields. For example, an image
        // reply carries null text, voice and video values.
        var messageType: String? = null;
        var messageTextData: String? = null;
        var messageImageThumbnailPath: String? = null;
        var messageImageLargePath: String? = null;
        var messageImagePath: String? = null;
        var messageSoundDuration: Int? = null;
        // The sound and video paths go through Ref holders so the SDK URL callbacks can overwrite
        // them. The result built below copies whatever the holder contains at that moment; a
        // callback that runs afterwards writes its URL into that result through replyRef.
        val messageSoundPathRef = Ref.ObjectRef<String>();
        val messageVideoPathRef = Ref.ObjectRef<String>();
        // replyRef stays empty until the result is built. A URL callback that fires before then
        // finds reply.element null and updates only the path holder, which the constructor then
        // copies, so both orders end with the remote URL.
        val replyRef = Ref.ObjectRef<IMCloudCustomReplyMessage>();
        val messageId = msg?.msgID;
        val nickName = msg?.nickName;
        val messageTime = msg?.timestamp;
        when (msg?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                messageType = IMCloudCustomReplyMessageType.TEXT.type;
                // Text comes from the text element. If that is null, the custom element's bytes
                // are parsed as ImBaseNotice and its msg is used. Empty data or a parse error
                // leaves the text null.
                messageTextData = msg.textElem?.text ?: msg?.customElem?.let {
                    val data = it?.data?.toString(Charsets.UTF_8)
                    val imBaseNotice = if (data != null && data.isNotEmpty()) {
                        try {
                            Gson().fromJson<ImBaseNotice?>(data, object : TypeToken<ImBaseNotice?>() {}.type)
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    } else null;
                    imBaseNotice?.msg;
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                messageType = IMCloudCustomReplyMessageType.IMAGE.type;
                val imageElem = msg.imageElem
                val list = imageElem?.imageList;
                if (imageElem != null) {
                    if (list != null) {
                        // Each image overwrites the slot for its type, so when the list holds two
                        // images of one type the later one wins.
                        for (image in list) {
                            when (image.type) {
                                V2TIMImage.V2TIM_IMAGE_TYPE_THUMB -> {
                                    messageImageThumbnailPath = image.url;
                                }
                                V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN -> {
                                    messageImagePath = image.url;
                                }
                                V2TIMImage.V2TIM_IMAGE_TYPE_LARGE -> {
                                    messageImageLargePath = image.url;
                                }
                            }
                        }
                    }
                }
                //优先原图，其次大图，最后缩略图
                messageImagePath = if (!messageImagePath.isNullOrEmpty()) {
                    messageImagePath
                } else if (!messageImageLargePath.isNullOrEmpty()) {
                    messageImageLargePath
                } else if (!messageImageThumbnailPath.isNullOrEmpty()) {
                    messageImageThumbnailPath
                } else null
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                messageType = IMCloudCustomReplyMessageType.SOUND.type;
                val soundElem = msg.soundElem
                // A missing sound element leaves the duration and path null while the type is
                // still SOUND.
                if (soundElem != null) {
                    messageSoundDuration = soundElem.duration;
                    // The local file path is stored first as a fallback. SoundUrlCallback replaces
                    // it only with a non-empty remote URL.
                    messageSoundPathRef.element = soundElem?.path;
                    soundElem.getUrl(SoundUrlCallback(ref = messageSoundPathRef, reply = replyRef));
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                messageType = IMCloudCustomReplyMessageType.VIDEO.type;
                // The video slot starts with a cache path from getVideoPath, which returns a
                // non-null String. messageVideoUrl is therefore set even if the URL request later
                // fails.
                messageVideoPathRef.element = msg.let {
                    getVideoPath(videoMessage = msg)
                };
                val videoElem = msg.videoElem
                if (videoElem != null) {
                    // Uses the same late-update pattern as sound: VideoUrlCallback writes into
                    // both the holder and the reply object this method returns.
                    videoElem.getVideoUrl(VideoUrlCallback(ref = messageVideoPathRef, reply = replyRef));
                }
            }

        }


        // The constructor copies the holders' current values. URL updates that arrive later reach
        // the caller only because the callback mutates this same object through replyRef.
        val imCloudCustomReplyMessage = IMCloudCustomReplyMessage(
            messageId = messageId,
            messageType = messageType,
            messageSendName = nickName,
            messageTime = messageTime,
            messageTextData = messageTextData,
            messagePhotoUrl = messageImagePath,
            messageVoiceUrl = messageSoundPathRef.element,
            messageVoiceDuration = messageSoundDuration,
            messageVideoUrl = messageVideoPathRef.element,
        );
        // This assignment must come after construction and before the return so that pending
        // callbacks can find the object. Callbacks that already ran have updated the holders
        // instead.
        replyRef.element = imCloudCustomReplyMessage;
        return imCloudCustomReplyMessage;
    }


    /**
     * Builds a one-line quote preview in the form name, full-width colon, content. Example: type
     * TEXT, sender "A", text "hi" gives "A：hi". Sound yields the name and colon alone. A null
     * input or an unknown type returns null.
     */
    fun getReplyMessage(imCloudCustomReplyMessage: IMCloudCustomReplyMessage?): String? {
        when (imCloudCustomReplyMessage?.messageType) {
            IMCloudCustomReplyMessageType.TEXT.type -> return "${imCloudCustomReplyMessage?.messageSendName}：${imCloudCustomReplyMessage?.messageTextData}";
            IMCloudCustomReplyMessageType.IMAGE.type -> return "${imCloudCustomReplyMessage?.messageSendName}：[图片]"
            IMCloudCustomReplyMessageType.VIDEO.type -> return "${imCloudCustomReplyMessage?.messageSendName}：[视频]"
            IMCloudCustomReplyMessageType.SOUND.type -> return "${imCloudCustomReplyMessage?.messageSendName}："
        }
        return null;
    }

    /**
     * Replaces the held path, and the reply already built from it, only when the SDK returns a
     * non-empty URL. On an error or an empty URL the path set beforehand (the cached local file)
     * stays in place.
     */
    class VideoUrlCallback(val ref: Ref.ObjectRef<String>, val reply: Ref.ObjectRef<IMCloudCustomReplyMessage>) : V2TIMValueCallback<String> {
        override fun onSuccess(vausl: String?) {
            val isReset = vausl != null && vausl.isNotEmpty();
            if (isReset) { ref.element = vausl; reply.element?.messageVideoUrl = vausl }
        }

        override fun onError(code: Int, desc: String?) {
        }

    }

    /**
     * Works like VideoUrlCallback for the voice URL. A non-empty result overwrites the holder and,
     * when the reply already exists, its messageVoiceUrl. An error or empty result keeps the local
     * sound path.
     */
    class SoundUrlCallback(val ref: Ref.ObjectRef<String>, val reply: Ref.ObjectRef<IMCloudCustomReplyMessage>) : V2TIMValueCallback<String> {
        override fun onSuccess(vausl: String?) {
            val isReset = vausl != null && vausl.isNotEmpty();
            if (isReset) { ref.element = vausl; reply.element?.messageVoiceUrl = vausl }
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    /**
     * 获取视频缓存地址
     */
    fun getVideoPath(videoMessage: V2TIMMessage): String {
        // Prefers the message's own local video path when it names an existing file. Otherwise it
        // builds a path in the app's video download directory from the video UUID, or from msgID
        // plus "_Video" when the UUID is empty. Example: with an empty self path, an empty UUID
        // and msgID "m1", the result is videoDownloadDirPath + "m1_Video". The returned file need
        // not exist yet.
        var path: String? = DownloadUtils.getVideoSelfPath(videoMessage)
        if (TextUtils.isEmpty(path) || !with(FileUtils) { path.isFileExists() }) {
            var videoId = DownloadUtils.getVideoUUID(videoMessage)
            if (TextUtils.isEmpty(videoId)) {
                videoId = videoMessage.msgID + "_Video"
            }
            path = FileUtils.videoDownloadDirPath + videoId
        }
        // path cannot be null here: TextUtils.isEmpty treats null as empty, so a null self path is
        // always replaced before the assertion.
        return path!!
    }

    /**
     * 获取视频截图缓存地址
     */
    fun getVideoSnapshotPath(videoMessage: V2TIMMessage): String {
        // Follows the same rule as getVideoPath, with "_Snapshot" as the fallback suffix. Both
        // live in one download directory, and the different suffixes keep the video and snapshot
        // for the same msgID in separate files.
        var path = DownloadUtils.getVideoSnapshotSelfPath(videoMessage)
        if (path == null || path.isEmpty() || !with(FileUtils) { path.isFileExists() }) {
            var videoId = DownloadUtils.getVideoSnapshotUUID(videoMessage)
            if (TextUtils.isEmpty(videoId)) {
                videoId = videoMessage.msgID + "_Snapshot"
            }
            path = FileUtils.videoDownloadDirPath + videoId
        }
        return path!!
    }

    /**
     * 是否可以撤回
     */
    @JvmStatic
    fun isCanRevoke(imItemBean: IMItemBean?): Boolean {
        // A null bean is never revocable. Every other path ends in false unless all checks below
        // pass.
        if (imItemBean == null) {
            return false
        }
        //自己发送、没有被撤回、发送成功、2分钟内，且为指定类型的消息才可以撤回
        if (imItemBean.message.isSelf) {
            if (imItemBean.isRevoked) {
                return false
            }
            if (imItemBean.message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                // Custom messages, including signaling and system notices, are never revocable
                // here. File and location messages are revocable even though they cannot be
                // quoted.
                if (imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ||
                    imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ||
                    imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND ||
                    imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION ||
                    imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FILE ||
                    imItemBean.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
                ) {
                    val nowTimeInSeconds = SuperDateManage.getNowTimeInSeconds()
                    // Both timestamps are in seconds. Example: a message sent at 1000 checked at
                    // 1120 gives 120 ≤ 120, so it can be revoked; at 1121 it cannot. A timestamp
                    // later than now gives a negative difference and still passes.
                    return (nowTimeInSeconds - imItemBean.message.timestamp) <= 2 * 60
                }
            }
        }
        return false
    }

    /**
     * 创建离线推送信息（普通消息或拨打通话）
     */
    fun createOfflineInfo(message: V2TIMMessage?, isCall: Boolean = false): V2TIMOfflinePushInfo {
        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()
        // Chooses between two sets of vendor push settings. The call and message sets differ in
        // the category value and the two channel IDs. The importance, notify level and the two
        // "IM" categories are the same in both. Only the call set fills title, description and the
        // sound file.
        if (isCall) {
            //是拨打电话
            v2TIMOfflinePushInfo.title = AppManager.getAppName() ?: "";
            v2TIMOfflinePushInfo.desc = getStringForResExt(R.string.im_notice_invite_title) //通知描述
            v2TIMOfflinePushInfo.iosSound = "im_push_phone_ringing.caf"; //通知铃声
            v2TIMOfflinePushInfo.androidHuaWeiCategory = "VOIP";//厂商通知消息分类
            v2TIMOfflinePushInfo.androidXiaoMiChannelID = "121250";//小米通知渠道ID
            v2TIMOfflinePushInfo.androidHonorImportance = "NORMAL"
            v2TIMOfflinePushInfo.androidOPPOChannelID = "IM_VOIP";
            v2TIMOfflinePushInfo.androidOPPONotifyLevel = 2
            v2TIMOfflinePushInfo.androidVIVOCategory = "IM"
            v2TIMOfflinePushInfo.androidOPPOCategory = "IM"
        } else {
            v2TIMOfflinePushInfo.androidHuaWeiCategory = "IM";//厂商通知消息分类
            v2TIMOfflinePushInfo.androidXiaoMiChannelID = "121248";//小米通知渠道ID
            v2TIMOfflinePushInfo.androidHonorImportance = "NORMAL"
            v2TIMOfflinePushInfo.androidOPPOChannelID = "IM_MESSAGE";
            v2TIMOfflinePushInfo.androidOPPONotifyLevel = 2
            v2TIMOfflinePushInfo.androidVIVOCategory = "IM"
            v2TIMOfflinePushInfo.androidOPPOCategory = "IM"
        }
        // The ext payload is {"entity": {action, chatType, content, sender, nickname, faceUrl}},
        // serialized with Kotlin's default UTF-8 encoding. If building it throws, ext stays unset,
        // but the push info with its vendor fields is still returned.
        try {
            val ext = JsonObject()
            ext.addProperty("action", if (isCall) 2 else 1) //1:会话消息，2：电话消息
            // chatType is written as 1 for every push, whatever the message's conversation type.
            ext.addProperty("chatType", 1) //1：单聊，2：群聊
            // With a message, content is the same preview text the conversation list shows.
            // Without one, the voice-call label is used even when isCall is false.
            if (message != null) {
                ext.addProperty("content", getMessageText(message))
            } else {
                ext.addProperty("content", "[语音通话]")
            }
            ext.addProperty("sender", V2TIMManager.getInstance().loginUser) //发送者
            ext.addProperty("nickname", "");  //如果有昵称
            ext.addProperty("faceUrl", "");  //如果有用户头像
            val entity = JsonObject()
            entity.add("entity", ext)
            v2TIMOfflinePushInfo.ext = entity.toString().toByteArray();
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return v2TIMOfflinePushInfo;
    }

    /**
     * 是否未读消息的显示类型
     */
    fun isNeedRead(msg: V2TIMMessage?): Boolean {
        //读取在线配置
        val json = SuperOnlineManage.getString("lj_online_bean_message_read", "")
        // A null parse result, a limited channel, or an app version code below limitMinVersion all
        // make data null, which turns read state off. A limitMinVersion that is not an integer
        // counts as 0, meaning no version limit. Example: limitMinVersion "120" with version code
        // 119 gives null data and false.
        val onlineMessageRead = JsonUtils.fromJson<BaseOnlineBean<OnlineMessageReadBean?>?>(
            json,
            object : TypeToken<BaseOnlineBean<OnlineMessageReadBean?>?>() {}.type
        )
        val data =
            if (onlineMessageRead == null || SuperOnlineManage.isLimitChannel(onlineMessageRead.limitChannel)
                || AppManager.getVersionCode() < (onlineMessageRead.limitMinVersion?.toIntOrNull() ?: 0)
            ) null else onlineMessageRead.data
        // The login role picks the flag: user_is_show_read for clients and teacher_is_show_read
        // otherwise. A null flag counts as false.
        return if (LoginManage.isUserClient()) {
            //当前是用户
            data != null && data.user_is_show_read == true
        } else {
            //当前是老师
            data != null && data.teacher_is_show_read == true
        } && ((when (msg?.elemType) {
            // Even with the flag on, only text, image and sound messages show read state. Video is
            // listed explicitly as false, the same as every unlisted type.
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> true;
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> true;
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> false;
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> true;
            else -> false;
        }))
    }

    /**
     * 获取最后的消息时间
     * 规则:
     * 今天显示具体的时间
     * 昨天显示 昨天 HH:mm
     * 七天以内显示星期
     * 今年内显示月日
     * 更早显示年月日
     */
    fun getMessageLastTime(msg: V2TIMMessage): String {
        // Message timestamps are seconds, so they are multiplied by 1000 for Calendar and for
        // longToStr.
        val l: Long = msg.timestamp * 1000; //秒转化为毫秒
        val messageCalendar = Calendar.getInstance()
        messageCalendar.setTimeInMillis(l)
        val nowCalendar = Calendar.getInstance()
        val offsetDate = SuperDateManage.getOffsetDate(messageCalendar, nowCalendar)
        // This is a difference of calendar-year fields, not elapsed time. It is consulted only
        // when none of the day-offset branches above matched.
        val yearOffsetDate = messageCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR)
        return when {
            offsetDate == 0L -> {
                //今天
                SuperDateManage.longToStr(l, "HH:mm")
            }
            offsetDate == -1L -> {
                //昨天
                SuperDateManage.longToStr(l, "昨天 HH:mm")
            }
            // Branch order matters. This test would also match 0, -1 and any positive offset, so
            // the today and yesterday checks must stay above it. A positive offset, such as a
            // message stamped later than now, falls into this weekday branch.
            offsetDate > -7L -> {
                //七天以内
                when (messageCalendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> {
                        "周一"
                    }
                    Calendar.TUESDAY -> {
                        "周二"
                    }
                    Calendar.WEDNESDAY -> {
                        "周三"
                    }
                    Calendar.THURSDAY -> {
                        "周四"
                    }
                    Calendar.FRIDAY -> {
                        "周五"
                    }
                    Calendar.SATURDAY -> {
                        "周六"
                    }
                    else -> {
                        "周日"
                    }
                }
            }
            // Reached only when the offset is -7 or lower. The same calendar year gives month and
            // day, and any other year gives the full date.
            yearOffsetDate == 0 -> {
                //今年
                SuperDateManage.longToStr(l, "MM月dd日")
            }
            else -> {
                //更早的数据
                SuperDateManage.longToStr(l, "yyyy年MM月dd日")
            }
        }
    }

    fun getMessageLastTimeOrNull(msg: V2TIMMessage?): String? {
        // Null-safe wrapper. A null message gives null instead of reaching the non-null
        // getMessageText.
        return msg?.let { getMessageLastTime(it) }
    }

    /**
     * 根据内容获取,没法处理的，直接给出类型，做过滤判断，返回可以加入到列表的内容
     */
    @JvmStatic
    fun filterAddMessageToList(msg: List<V2TIMMessage>?): List<V2TIMMessage>? {
        // Preserves the original order. A null list returns null, not an empty list.
        return msg?.filter {
            isCanAddMessageToList(it)
        }
    }

    fun getMessageTextOrNull(msg: V2TIMMessage?): String? {
        return msg?.let {
            getMessageText(it)
        }
    }

    /**
     * 获取V2TIMMessage 显示的文本消息
     */
    fun getMessageText(msg: V2TIMMessage): String {
        // A locally revoked status takes precedence over element type, so a revoked custom or
        // image message still shows the revoked label.
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return "[消息已撤回]"
        }
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem.text
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                var values = ""
                // For custom messages, signaling is checked before the description. A call invite
                // therefore shows a call label even though its description matches none of the
                // cases below.
                val signalingInfo = getSignalingInfo(msg = msg)
                if (signalingInfo != null) {
                    val data = signalingInfo.data
                    val callingDataType: SignallingData? = if (data != null && data.isNotEmpty()) {
                        try {
                            Gson().fromJson<SignallingData?>(
                                data,
                                object : TypeToken<SignallingData?>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    // inviteType "video_call" or "audio_call" selects a call label. Any other
                    // value, including one from empty data or a parse failure, gives the generic
                    // tip label.
                    values = when (callingDataType?.inviteType) {
                        "video_call" -> {
                            "[视频通话]"
                        }
                        "audio_call" -> {
                            "[语音通话]"
                        }
                        else -> {
                            "[温馨提示]"
                        }
                    }
                } else {
                    // Descriptions fall into three groups: card-like notices that append the card
                    // title, notice types that append superContent, and fixed labels for call end,
                    // records, pairing and reports. Example: "send_card_notice" with JSON title
                    // "X" previews as "[系统提示]X", and just "[系统提示]" when the title is missing. A
                    // null customElem reaches the else case.
                    values = msg?.customElem.let {
                        when (it?.description) {
                            "system_c2c_send_official_notice",           //官方消息通知
                            "user_confirmed_meal_notice",                //会话消息提示
                            "send_recommend_package_notice",             //推荐套餐包
                            "send_recommend_adjust_notice",              //调整界面信息
                            "system_c2c_invite_birthday_notice",         //邀请填写生日通知
                            "system_c2c_invite_reviews_notice",          //邀评通知
                            "system_c2c_reviews_finish_notice",           //评价完成通知
                            "send_card_notice",                          // 卡片信息（同步卡片消息）
                            "send_package_notice",                       //推荐套餐信息
                            "send_recommend_meal_notice",          //特别推荐信息（推荐套餐信息，推荐服务信息）
                            "comment_meal_paid_notice",                  //推荐评论套餐，评论知识付费完成
                            "wenwen_unlock_chat_notice",                 //解锁聊天状态显示
                            "confirmed_meal_notice",                     //确认套餐消息通知(更新已付款消息)
                            "system_c2c_dramevex_package_notice",          //灵机套餐包
                            "send_anchor_deputy_card",                   //颜生合盘
                            "system_c2c_upload_card_notice",             //档案图卡（设计图卡没有价格）
                            "send_recommend_custom_notice",              //推荐的tem
                            "send_package_lucky_notice",                 //手气分享、抽了个奖通知
                            "send_recommend_currency_notice",            //推荐金币时
                            "send_anchor_reward",                        //赠送礼物
                            "send_package_adjust_notice",                //套餐调整通知
                            "send_recommend_gift_notice",                //通知下单礼品推荐
                            "send_recommend_lucky_notice",               //通知下单手气券推荐
                            -> {
                                "[系统提示]${getCustomElemCardTitle(msg = msg) ?: ""}"
                            }
                            "follow_notice",                             //关注
                            "system_c2c_remind_online_notice",           //app内提醒在线
                            "common_notice",                             //系统提示
                            -> {
                                "[系统提示]${getCustomElemDescConvertNotice(msg = msg) ?: ""}"
                            }
                            "close_notice" -> {
                                //结束语音消息通知
                                "[语音通话]"
                            }
                            "send_record_notice",                        //发单档案信息
                            "system_c2c_single_birthday_notice",         //信息档案通知
                            -> {
                                "[档案信息]"
                            }
                            "send_double_record_notice",                 //发送用户合盘档案
                            "system_c2c_double_birthday_notice",         //分合盘生日通知
                            -> {
                                "[配对信息]"
                            }

                            "send_report_notice" -> {
                                //发送报告信息

                                val report =
                                    msg?.customElem.let {
                                        // The report's JSON title becomes the bracketed label.
                                        // Empty data, a parse error or a missing title falls back
                                        // to the default report label.
                                        val data = it?.data?.toString(Charsets.UTF_8)
                                        val replyOverBean =
                                            if (data != null && data.isNotEmpty()) {
                                                try {
                                                    Gson().fromJson<IMCustomReportBean?>(
                                                        data,
                                                        object : TypeToken<IMCustomReportBean?>() {}.type
                                                    )
                                                } catch (e: Exception) {
                                                    null
                                                }
                                            } else null;
                                        replyOverBean
                                    };
                                "[${report?.title ?: "报告信息"}]"
                            }
                            else -> {
                                "[未兼容的消息类型]"
                            }
                        }
                    }
                }
                values;
            }
            // Media types map to fixed labels. File, location and any other element type give an
            // empty string.
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> "[视频]"
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
            else -> {
                ""
            };
        }
    }

    /**
     * Returns the decoded call payload of a signaling message. A non-signaling message, empty data
     * or unparsable JSON gives null.
     */
    fun getCallingDataType(message: V2TIMMessage): SignallingData? {
        val v2TIMSignalingInfo = getSignalingInfo(message)
        val convertDataType: SignallingData? =
            if (v2TIMSignalingInfo != null && v2TIMSignalingInfo.data != null && v2TIMSignalingInfo.data.isNotEmpty()) {
                try {
                    Gson().fromJson<SignallingData?>(
                        v2TIMSignalingInfo.data,
                        object : TypeToken<SignallingData?>() {}.type
                    )
                } catch (e: Exception) {
                    //转化异常
                    null
                }
            } else null;
        return convertDataType;
    }

    /**
     * 获取自定义类型中的信息
     */
    private fun getCustomElemDescConvertNotice(msg: V2TIMMessage): String? {
        // Called only from getMessageText, for the follow, online-reminder and common notice
        // previews. A null custom element is handled by the safe calls inside let.
        return msg?.customElem.let {
            val data = it?.data?.toString(Charsets.UTF_8)
            val replyOverBean =
                if (data != null && data.isNotEmpty()) {
                    try {
                        Gson().fromJson<ImBaseNotice?>(
                            data,
                            object : TypeToken<ImBaseNotice?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else null;
            // Returns superContent from the payload, or null when it is empty or unparsable. The
            // caller then inserts an empty string into its template string.
            replyOverBean?.superContent
        };
    }

    /**
     * 获取自定义卡片类型中的标题
     */
    private fun getCustomElemCardTitle(msg: V2TIMMessage): String? {
        // Decodes the custom element as IMCustomCardBean and returns its title. A null element,
        // empty data or bad JSON gives null, which the caller replaces with an empty string after
        // the prefix.
        return msg.customElem.let {
            val data = it?.data?.toString(Charsets.UTF_8)
            val cardBean =
                if (data != null && data.isNotEmpty()) {
                    try {
                        Gson().fromJson<IMCustomCardBean?>(
                            data,
                            object : TypeToken<IMCustomCardBean?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else null;
            cardBean?.title
        };
    }

    /**
     * 获取备注信息
     */
    fun getRemark(fullInfo: V2TIMFriendInfo?): String? {
        // Picks the display name in this order: friend remark, then profile nickname, then raw
        // userID, skipping empty strings. Example: an empty remark and nickname "n1" give "n1".
        // When both are empty the userID is returned, and a null friend info gives null.
        if (fullInfo == null) {
            return null;
        }
        if (!fullInfo.friendRemark.isNullOrEmpty()) {
            return fullInfo.friendRemark
        }
        val userProfile = fullInfo.userProfile
        if (!userProfile?.nickName.isNullOrEmpty()) {
            return userProfile?.nickName;
        }
        return fullInfo.userID;
    }

    fun getIMAvatarDrawable(isWomen: Boolean = !LoginManage.userDefaultSexIsMan): Drawable? {
        // Resolves the same default avatar resource as getDefaultAvatar into a Drawable, with the
        // same login-wide gender default.
        return getDrawableForResExt(getDefaultAvatar(isWomen));
    }
}

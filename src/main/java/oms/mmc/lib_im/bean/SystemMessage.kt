package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息通知
 */
data class SystemMessage(
    val id: String? = null,
    val name: String? = null,//消息名称
    val title: String? = null,//消息标题
    val desc: String? = null, //消息内容
    val image: String? = null,
    val action: String? = null,//消息活动类型
    @SerializedName("action_param")
    val actionParam: String? = null,
    @SerializedName("is_push")
    val isPush: String? = null,//是否推送
    @SerializedName("push_time")
    val pushTime: String? = null,//推送时间
    val remark: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,//创建时间
    @SerializedName("updated_at")
    val updatedAt: String? = null,//修改时间
    @SerializedName("deleted_at")
    val deletedAt: String? = null,//删除时间
)

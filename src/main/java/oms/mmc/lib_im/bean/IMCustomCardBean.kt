package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentBean
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

/**
 * IM在线字段
 */
data class IMCustomCardBean(
    @SerializedName("Text")
    val text1: String? = null,// 服务端以 "Text" 返回的文本
    val text: String? = null,// 文本  换行用代号 \n
    val text_html: String? = null,// html 文本

    // 卡片跳转
    val action_data: BaseIntentBean<String>? = null,// 卡片结构化跳转地址
    val action: String? = null,//业务id
    val actioncontent: String? = null,//跳转内容

    val title: String? = null,// 标题

    // 卡片样式
    val style_type: String? = null,// 卡片样式
    val is_teacher: String? = null,// 是否是专家，"1" 表示是

    val extend: Any? = null,// 卡片拓展参数
    val type: String? = null// 解析方式
) : Serializable {
    /**
     * Only the exact string "1" counts as an expert; null, empty, "0" or "true" all give false.
     */
    fun getSuperIsTeacher(): Boolean {
        return is_teacher == "1"
    }

    // 获取跳转地址：优先使用结构化跳转，否则根据 action 与 actioncontent 生成
    fun getSuperAction(): String? {
        // A structured jump is used only when its action is non-empty; otherwise the whole object
        // falls back to action and actioncontent, even if action_data is present.
        return if (!action_data?.action.isNullOrEmpty()) {
            return action_data?.toJsonExt()
        } else {
            SuperIntentManage.createSkipAction(
                action,
                actioncontent
            )
        }
    }

    // 获取内容：text1 为空时使用 text
    fun getSuperContent(): String? {
        // An empty "Text" value counts as absent, so text is returned; the result is null only
        // when text is also null.
        return if (!text1.isNullOrEmpty()) {
            text1
        } else {
            text
        }
    }
}

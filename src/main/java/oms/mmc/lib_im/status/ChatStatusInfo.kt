package oms.mmc.lib_im.status

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.tencent.imsdk.v2.V2TIMUserStatus

/**
 * 用户在线状态，type 与 IM 的状态值相同
 */
enum class ChatStatusInfo(val type: Int, val text: String, val textColor: Int) {
    Unknown(V2TIMUserStatus.V2TIM_USER_STATUS_UNKNOWN, "", Color.parseColor("#999999")),
    Online(V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE, "在线", Color.parseColor("#2BB24C")),
    Offline(V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE, "离线", Color.parseColor("#999999")),
    UnLogin(V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED, "未登录", Color.parseColor("#999999"));

    val statusDrawable: Drawable
        get() = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(textColor)
            setSize(12, 12)
        }

    val backgroundDrawable: Drawable
        get() = GradientDrawable().apply {
            cornerRadius = 40f
            setColor(Color.argb(0x1A, Color.red(textColor), Color.green(textColor), Color.blue(textColor)))
        }

    companion object {
        @JvmStatic
        fun getStateForType(type: Int?): ChatStatusInfo = values().firstOrNull { it.type == type } ?: Unknown

        @JvmStatic
        fun getStateForType(type: String?): ChatStatusInfo = getStateForType(type?.toIntOrNull())
    }
}

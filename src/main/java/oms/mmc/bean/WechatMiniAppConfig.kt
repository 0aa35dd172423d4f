package oms.mmc.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信小程序配置对象
 * @property miniAppId 小程序ID
 * @property pagePath 小程序跳转路径
 * @property miniAppType 小程序类型（默认正式版）
 */
data class WechatMiniAppConfig(
    @SerializedName("mini_app_id") val miniAppId: String?,
    @SerializedName("page_path") val pagePath: String?,
    @SerializedName("mini_app_type") val miniAppType: String? = "release"
)

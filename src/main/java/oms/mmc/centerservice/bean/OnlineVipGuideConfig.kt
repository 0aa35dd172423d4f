package oms.mmc.centerservice.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves it null; isShowGuideVipBelnetor is
 * null rather than false when absent, so callers must treat null explicitly.
 */
data class OnlineVipGuideConfig(
    /** vip弹窗详情-滚动型 (拼接参数) */
    @field:SerializedName("chaozhi_guide_dialog_action")
    val chaozhiGuideDialogAction: String?,

    /** vip弹窗详情-图片形式 */
    @field:SerializedName("chaozhi_guide_dialog_images")
    val chaozhiGuideDialogImages: List<String>?,

    /** vip弹窗详情-滚动型 (拼接参数) */
    @field:SerializedName("vip_guide_dialog_action")
    val vipGuideDialogAction: String?,

    /** vip弹窗详-图片形式 */
    @field:SerializedName("vip_guide_dialog_images")
    val vipGuideDialogImages: List<String>?,

    /** 指南针跳专享tab (拼接参数) */
    @field:SerializedName("vip_helper_action")
    val vipHelperAction: String?,

    /** 跳黄历前，是否弹窗 */
    @field:SerializedName("is_show_guide_vip_belnetor")
    val isShowGuideVipBelnetor: Boolean?,
)

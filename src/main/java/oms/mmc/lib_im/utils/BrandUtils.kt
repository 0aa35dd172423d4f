package oms.mmc.lib_im.utils

import android.os.Build

/**
 * 手机品牌判断（用于选择厂商推送）
 */
object BrandUtils {

    private fun brandIs(vararg names: String): Boolean {
        val brand = Build.BRAND?.lowercase() ?: ""
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        return names.any { brand == it || manufacturer == it }
    }

    fun isBrandXiaoMi(): Boolean = brandIs("xiaomi", "redmi")

    fun isBrandHuawei(): Boolean = brandIs("huawei")

    fun isBrandHonor(): Boolean = brandIs("honor")

    fun isBrandMeizu(): Boolean = brandIs("meizu")

    fun isBrandOppo(): Boolean = brandIs("oppo", "realme", "oneplus")

    fun isBrandVivo(): Boolean = brandIs("vivo")
}

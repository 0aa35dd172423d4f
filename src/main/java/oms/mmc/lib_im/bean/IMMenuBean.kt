package oms.mmc.lib_im.bean

import android.graphics.drawable.Drawable

/**
 * 菜单项数据
 *
 */
data class IMMenuBean(
    val action:String,
    val text:String?,
    val icon: Drawable?
)

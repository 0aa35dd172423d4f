/*
 * Holds one menu entry as two Int values, text and icon.
 */
package oms.mmc.lib_im.bean

data class MenuBean(
    val text: Int,
    val icon: Int,
)

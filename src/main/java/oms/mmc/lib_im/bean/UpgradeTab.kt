/*
 * Holds a tab's title and url, each null when absent.
 */
package oms.mmc.lib_im.bean

data class UpgradeTab(
    val title: String?=null,
    val url: String?=null,
)

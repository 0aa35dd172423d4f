package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * 首页的新手任务数据
 */
data class BzNewUserFirstPage(
        val content: MutableList<String>? = null,
        val desc: String? = null,
        val foot: String? = null,
        val title: String? = null
) : Serializable

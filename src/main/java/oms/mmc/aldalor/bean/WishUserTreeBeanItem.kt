/*
 * Holds one tree entry: id, name, two URLs and nested tier data, each nullable and defaulting to
 * null.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

data class WishUserTreeBeanItem(
        val finish_url: String? = null,
        val id: String? = null,
        val name: String? = null,
        val show_url: String? = null,
        val treeData: WishUserTreeData? = null
) : Serializable

/*
 * A Serializable entry that pairs a title with two nullable string lists, dec and guide.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugDecList(
    val dec: List<String>? = null,   //主题内容
    val guide: List<String>? = null, //主题大纲
    val title: String? = null        //主题标题
): Serializable

/*
 * Holds one teacher entry from a search result and builds its display line from the per-minute
 * price and help count.
 */
package oms.mmc.bean

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext

/**
 * 搜索结果页-老师列表
 */
data class MainSearchResultTeacherDetail(
    val avatar: String?,
    val consult_num: String?,
    val id: String?,
    val introduction: String?,
    val label: MutableList<String>?,
    val mike_price: String?,
    val nickname: String?,
    val status: String?,
    val user_id: String?,
) : Serializable {

    fun getHelperStr(): String {
        // A null consult_num is interpolated as the literal text null.
        return "¥${mike_price.priceRemove0Ext()}/分钟  |  帮助${consult_num}人"
    }
}

/*
 * Holds one page of generic items with paging figures; page number, page size and counts arrive as
 * strings, while total is an Int defaulting to zero.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class PageBean<T>(val list: List<T>? = null,
                       val current_page: String? = null, val per_page: String? = null,
                       val total_num: String? = null, val total_page: String? = null,
                       val total: Int = 0) : Serializable

/*
 * One calravio hit with title, image URL and action, all nullable.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultCeDetail(
        val title: String? = null,
        val img_url: String? = null,
        val action: String? = null
) : Serializable

/*
 * Serializable paging payload: an item list plus page counters stored as strings, all read-only
 * outside.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

open class BaseListDataBean<T> : Serializable {
    var list: List<T>? = null
        private set

    var current_page: String? = null
        private set

    var per_page: String? = null
        private set

    var total_num: String? = null
        private set

    var total_page: String? = null
        private set

}

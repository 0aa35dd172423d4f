/*
 * Wraps a response code, message, tips and typed payload. All four can be read from outside the
 * class but only set inside it. Callers test success with httpCodeCheck and read error text from
 * getError.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

open class BaseDataBean<T> :Serializable {
    var code: String? = null
        private set

    var msg: String? = null
        private set

    var tips: String? = null
        private set

    var data: T? = null
        private set

    /**
     * Accepts both "200" and "0" as success; a null code fails.
     */
    fun httpCodeCheck( ) = "200" == code || "0" == code

    // Prefers tips, then msg, then a generic data-error string.
    fun getError(): String? {
       // An empty tips string falls through to msg, the same as null.
       return if (tips.isNullOrEmpty()) {
            if (msg.isNullOrEmpty()) {
                R.string.dramevex_data_error.getStringForResExt()
            } else {
                msg
            }
        } else {
            tips
        }
    }
}

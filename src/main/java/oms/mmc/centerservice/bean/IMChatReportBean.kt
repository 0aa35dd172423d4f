/*
 * Carries one IM report entry and formats its fields as text.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * @Description: IM上报
 */
data class IMChatReportBean(
        //人设
        var module: String? = null,
        //密文
        var ciphertext: String? = null,
        //是否收费
        var isPay: Boolean = true
) : Serializable {

        /**
         * Puts one field on each line, and a null module or ciphertext prints as "null".
         */
        fun inputLog(): String {
                return "module:$module\n ciphertext:$ciphertext\n isPay:$isPay"
        }
}

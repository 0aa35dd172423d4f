/*
 * Wraps agreement content; the argument is required, though it may be null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserCallAgreementBean(
    val content:String?
):Serializable

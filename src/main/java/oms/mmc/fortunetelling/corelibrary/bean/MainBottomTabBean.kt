/*
 * Holds one bottom tab's title, icon URLs, integer icon values, message flag and message count;
 * the title, URLs and count stay mutable.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class MainBottomTabBean @JvmOverloads constructor(
    var title: String? = null,
    var normalIconUrl: String? = null,
    var checkIconUrl: String? = null,
    val defaultNormalIcon: Int? = 0,
    val defaultCheckIcon: Int? = 0,
    val isShowMessage: Boolean? = false,
    var messageCount: Long? = 0
) : Serializable

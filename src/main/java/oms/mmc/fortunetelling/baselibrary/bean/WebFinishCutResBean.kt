/*
 * Serializable holder of a string list and two image beans, all nullable but without defaults.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class WebFinishCutResBean(
    val noShowList: List<String>?,
    val payImgRes: SuperOnlineNormalImageBean?,
    val noPayImgRes: SuperOnlineNormalImageBean?
) : Serializable

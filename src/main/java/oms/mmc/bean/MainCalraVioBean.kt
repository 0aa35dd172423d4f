/*
 * Serializable holder for an optional list of CalraVioEntity and an optional message.
 */
package oms.mmc.bean

import calravio.talvavan.com.lib.model.CalraVioEntity
import java.io.Serializable

data class MainCalraVioBean(val list: List<CalraVioEntity>? = null,
                          val msg: String? = null) : Serializable

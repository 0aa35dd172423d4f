/*
 * Gson-readable, Serializable user label data; every field is nullable, and the JSON key
 * is_service maps to isService.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IMUserLabels(val label: List<String>? = null,
                        val status: String? = null,
                        @SerializedName("is_service")
                        val isService: String? = null
) : Serializable

/*
 * One icon entry with its image, position, app id and action. Gson maps the JSON key app_id to
 * appId and the other keys by the same name.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import com.google.gson.annotations.SerializedName

data class BuddhaMainSource (
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("app_id")
    val appId: String?,
    @SerializedName("action")
    val action: String?
) : java.io.Serializable

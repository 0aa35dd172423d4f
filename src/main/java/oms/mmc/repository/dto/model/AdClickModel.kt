package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName

/**
 * Base of the ad models: the channel filter that the server sends with each block and content.
 */
open class AdClickModel(
    @SerializedName("app_type_channel")
    var appTypeChannel: String?,
    @SerializedName("filter_type")
    var filterType: String?,
    @SerializedName("filter_channel")
    var filterChannel: String?
)

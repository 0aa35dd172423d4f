package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/**
 * Reply of /v3/ai/get_relation: the photos bound to the record. The hand and face photo are the
 * first of each kind; either is null when the record has none.
 */
data class PhotosBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: List<Photo>? = null
) : Serializable {
    val handPhoto: Photo?
        get() = data?.firstOrNull { it.type == "hand" }

    val facePhoto: Photo?
        get() = data?.firstOrNull { it.type == "face" }
}

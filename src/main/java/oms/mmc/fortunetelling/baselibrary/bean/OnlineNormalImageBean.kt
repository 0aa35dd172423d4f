package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * An online-configured image with its click target: img is the picture url, content the url or
 * action it opens.
 */
data class OnlineNormalImageBean(
    val img: String?,
    val content: String?
) : Serializable

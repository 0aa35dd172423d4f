package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 线上测算推荐：每个 DataBean 是一项测算的横幅图、缩略图和链接（CalraVioAdapter 一行显示一组）
 */
class OnlineCalraVioBean : Serializable {

    data class DataBean(
        var banner: String? = null,
        var pic: String? = null,
        var link: String? = null
    ) : Serializable
}

/*
 * Holds an image link, its action and a title, all nullable.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class SuperOnlineNormalImageBean(val imgUrl: String?, val action: String?, val title: String?) :
    Serializable

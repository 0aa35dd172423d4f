/*
 * Wraps a nullable, mutable list of image beans in one Serializable object.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.bean.SuperOnlineNormalImageBean

data class HomeUtilLikeBean(val list: MutableList<SuperOnlineNormalImageBean>? ) : Serializable

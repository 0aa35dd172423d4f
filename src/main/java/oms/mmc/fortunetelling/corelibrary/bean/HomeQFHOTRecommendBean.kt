/*
 * Wraps one optional HomeQFHOTRecommendData as a Serializable value, null by default.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeQFHOTRecommendBean(val recommend: HomeQFHOTRecommendData? = null) : Serializable

/*
 * Groups a type, title, Calendar and Lunar into one serializable record without defaults.
 */
package oms.mmc.centerservice.bean

import oms.mmc.numerology.Lunar
import java.io.Serializable
import java.util.Calendar

data class SolveTorBean(val type: String?, val title: String?, val calendar: Calendar?, val lunar: Lunar?) : Serializable

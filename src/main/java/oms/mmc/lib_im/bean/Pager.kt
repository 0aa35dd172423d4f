/*
 * Holds only a nullable total count kept as a string, and is not Serializable.
 */
package oms.mmc.lib_im.bean

data class Pager(val totalCount: String? = null)

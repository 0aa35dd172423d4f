/*
 * Plain holder for a minimum and maximum time with optional text content.
 */
package oms.mmc.lib_im.dialog

class TimeLimitText(val min_time: Int = 0, val max_time: Int = 0, val content: String? = null)

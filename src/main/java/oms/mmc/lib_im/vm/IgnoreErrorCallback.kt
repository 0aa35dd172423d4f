/*
 * Error handler that takes a message string and does nothing with it.
 */
package oms.mmc.lib_im.vm

val IgnoreErrorCallback: (String) -> Unit = { _ -> }

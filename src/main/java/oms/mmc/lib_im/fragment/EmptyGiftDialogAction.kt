/*
 * A shared callback that takes no arguments and does nothing.
 */
package oms.mmc.lib_im.fragment

internal val EmptyGiftDialogAction: Function0<Unit> = {}

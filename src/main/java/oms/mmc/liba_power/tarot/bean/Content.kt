/*
 * Groups four nullable section objects into one value, each defaulting to null.
 */
package oms.mmc.liba_power.tarot.bean

data class Content(var caiFuContent: CaiFuContent? = null, var ganQingContent: GanQingContent? = null, var renJiContent: RenJiContent? = null, var shiYeContent: ShiYeContent? = null) {
}

/*
 * Pairs optional display text with a type key; toString shows the text, or an empty string when it
 * is null.
 */
package oms.mmc.lib_im.bean

data class PickerTypeData(val text: String?, val type: String) {
    override fun toString(): String {
        return text ?: ""
    }
}

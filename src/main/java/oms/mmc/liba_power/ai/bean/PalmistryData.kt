/*
 * Holds one palmistry item with privately set fields, and exposes the dec list as text. simpleDesc
 * returns its first entry or null, and detailedDesc joins every entry with blank lines.
 */
package oms.mmc.liba_power.ai.bean

class PalmistryData {

    val simpleDesc: String?
        get() {
            if (dec != null) {
                if (dec!!.isNotEmpty())
                    return dec!![0]
            }
            return null
        }

    var name: String? = null
        private set
    var title: String? = null
        private set
    var intro: String? = null
        private set
    var line_name: String? = null
        private set
    var zn_name: String? = null
        private set
    var img: String? = null
        private set
    var dec: List<String>? = null
        private set
    var sub_dec: List<Any>? = null
        private set
    var tag: String? = null
        private set

    val detailedDesc: String
        get() {
            var detailedDesc = ""
            dec?.let {
                for (des in it) {
                    detailedDesc += "\n\n$des"
                }
            }
            // This removes the "\n\n" placed before the first entry. When dec is null or empty,
            // the result is "", never null.
            if (detailedDesc.isNotEmpty()) detailedDesc = detailedDesc.substring(2)
            return detailedDesc
        }
}

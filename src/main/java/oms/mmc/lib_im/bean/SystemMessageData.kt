/*
 * Holds a SystemMessage list and a Pager; only this class can set them.
 */
package oms.mmc.lib_im.bean

class SystemMessageData {
    var list: List<SystemMessage>? = null
        private set
    var pager: Pager? = null
        private set
}

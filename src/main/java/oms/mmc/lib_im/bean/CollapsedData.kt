/*
 * Keeps a collapsed flag that starts true; isCollapsed also falls back to true.
 */
package oms.mmc.lib_im.bean

open class CollapsedData {

    /**
     * 是否折叠
     */
    private var collapsed: Boolean? = true

    fun isCollapsed(): Boolean {
        return collapsed ?: true
    }

    fun setCollapsedEnable(collapsed: Boolean) {
        this.collapsed = collapsed
    }
}

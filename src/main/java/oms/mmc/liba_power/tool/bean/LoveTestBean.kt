/*
 * Is a list of LoveTestBeanItem entries whose overrides only delegate to ArrayList.
 */
package oms.mmc.liba_power.tool.bean

import java.util.ArrayList

class LoveTestBean : ArrayList<LoveTestBeanItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): LoveTestBeanItem {
        return super.removeAt(index)
    }
}

/*
 * Marks the year guide as seen when its highlight is dismissed, so showGuide skips it afterwards;
 * showing does nothing.
 */
package oms.mmc.zwplus.model

import highlight2.HighLightListener
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_highlight.HighLightView

class YearGuideListener : HighLightListener {
    override fun onShow(highLightView: HighLightView) {
    }

    override fun onDismiss(highLightView: HighLightView) {
        MmkvStore.saveData("kv_key_zw_is_show_year_guide",true)
    }
}

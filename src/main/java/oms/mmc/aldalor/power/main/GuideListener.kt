/*
 * Saves a true guide-shown flag to MMKV when the highlight guide is dismissed, while showing the
 * guide does nothing.
 */
package oms.mmc.aldalor.power.main

import highlight2.HighLightListener
import oms.mmc.util.MmkvStore
import oms.mmc.lib_highlight.HighLightView

class GuideListener : HighLightListener {
    override fun onDismiss(highLightView: HighLightView) {
        // 保存引导状态
        MmkvStore.saveData("kv_lj_wish_main_is_show_guide", true)
    }

    override fun onShow(highLightView: HighLightView) {
    }
}

/*
 * Runs when a lamp detail label is tapped. It records an event carrying the lamp's name and then
 * branches on the label's detail_url. A non-empty URL is opened through LampConfig's click
 * handler. An empty or null one scrolls the detail activity's NestedScrollView down to the bottom
 * of vRvChoosePay.
 */
package oms.mmc.liba_md.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.liba_md.LampConfig
import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.LampDetailData
import oms.mmc.liba_md.model.LampDetailLabel
import oms.mmc.liba_md.util.EventTracker

import functions.ValueCallback2

internal class LabelClickThree(
    private val lampDetailData: LampDetailData,
    private val lampDetailLabel: LampDetailLabel,
    private val action: SuperLampDetailActivity
) : ValueCallback2<View, Unit> {
    override fun invoke(view: View) {
        EventTracker.onEvent("明灯_标签点击：v1052_mingdeng_4tips", lampDetailData.name)
        if (lampDetailLabel.detail_url.isNullOrEmpty()) {
            // no detail page: scroll to just below the payment choices
            val v = action.findViewById<NestedScrollView>(R.id.vNslParent)
            val p = action.findViewById<RecyclerView>(R.id.vRvChoosePay).top
            // Scrolling to top plus height, less dp2pxExt(10f), puts the list's bottom edge near
            // the top of the screen. With top 300, height 400 and 30, scrollY becomes 670.
            v.scrollTo(0,p + action.findViewById<RecyclerView>(R.id.vRvChoosePay).height - dp2pxExt(10f))
        } else {
            // When getMdClickHandler returns null, the tap does nothing beyond the logged event.
            LampConfig.getInstance().getMdClickHandler()?.openUrl(action, lampDetailLabel.detail_url)
        }
    }
}

/*
 * Fills one almanac card from an Item: four text views get direction strings from its AlmanacData,
 * and a shared title header gets a fixed string resource with its description and divider line
 * driven by empty text. A tap anywhere on the card goes through doubleClickExt to the optional
 * clickAction.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import binder.BaseBinder
import com.velviria.belnetor.bean.AlmanacData
import app.databinding5.FortuneAlmanacBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

class HomeFortuneAlmanacJSBinder(
    val clickAction: (() -> Unit)? = null
) : BaseBinder<HomeFortuneAlmanacJSBinder.Item, FortuneAlmanacBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_adapter_home_fortune_almanac_js

    override fun onBindViewHolder(binding: FortuneAlmanacBinding?, item: Item, holder: BaseViewHolder) {

        // If almanacData is null, these four views are given null text; if binding is null, every
        // assignment in this method is skipped.
        binding?.vTvXi?.text = item.almanacData?.xishenfwStr
        binding?.vTvCai?.text = item.almanacData?.caishenfwStr
        binding?.vTvGui?.text = item.almanacData?.guishenfwStr
        binding?.vTvSheng?.text = item.almanacData?.shengmenfwStr

        val title = getStringForResExt(R.string.lj_jishenluopan)
        // The header's visibility is set by setVisibleForTextExt from the title text, not shown
        // unconditionally.
        binding?.homeTitleLayout?.root?.let { setVisibleForTextExt(it, title) }
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        // The description is cleared and setVisibleForTextExt gets the same empty text, as does
        // the divider line below.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = ""
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.let { setVisibleForTextExt(it, "") }
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.let { setVisibleForTextExt(it, "") }

        // The handler is attached again on every bind, and a null clickAction makes the tap do
        // nothing.
        binding?.root?.let {
            doubleClickExt(it) {
                clickAction?.invoke()
            }
        }
    }

    data class Item(

        var almanacData: AlmanacData? = null
    )
}

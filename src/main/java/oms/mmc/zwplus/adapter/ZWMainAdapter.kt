/*
 * Binds home-screen ZwHomeGongBean rows. The whole bean goes to the layout's item variable, and
 * the first entry of its part_tops list is drawn in the vZWPanView chart.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwHomeGongBaseBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.bean.ZwHomeGongBean
import app.multitype.BaseViewHolder

class ZWMainAdapter : BaseXRvBindingAdapter<ZwHomeGongBean, ZwHomeGongBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_zw_adapter_main
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwHomeGongBaseBinding?,
        entity: ZwHomeGongBean,
        position: Int
    ) {
        if (binding == null) return
        binding.setItem(entity)
        // getListItemExt returns a nullable item here, so setData must accept null for both the
        // item and its bottomText.
        val getitem = entity.part_tops.getListItemExt(0)
        // The position is fixed at 0 because this is the first part_tops entry, not the row index.
        binding.vZWPanView.setData(getitem, getitem?.bottomText, 0)
    }

}

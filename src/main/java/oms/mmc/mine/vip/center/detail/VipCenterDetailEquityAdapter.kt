/*
 * Renders each benefit entry of a list into its row layout and styles the row's action text view
 * according to the entry's status string. Each row gets the entity itself, a flag for showing the
 * action button and a flag for showing the separator line. The constructor flag hides the button
 * on every row at once. The separator is hidden only on the last row. Any status that is not
 * recognised gets empty text and a transparent background.
 */
package oms.mmc.mine.vip.center.detail

import app.databinding.VipCenterDetailEquityBinding

import oms.mmc.centerservice.bean.VipCenterNewDetailBean
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

import app.multitype.BaseViewHolder

/**
 * VipCenterDetailNormalBinder passes its own isOnlyShowGuide into this constructor, so in guide
 * mode the button is hidden here and clicks are taken on the whole row.
 */
class VipCenterDetailEquityAdapter(val isOnlyShowGuide: Boolean = false) :
    BaseXRvBindingAdapter<VipCenterNewDetailBean, VipCenterDetailEquityBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_adapter_vip_center_detail_equity

    override fun convertData(holder: BaseViewHolder?, binding: VipCenterDetailEquityBinding?, entity: VipCenterNewDetailBean, position: Int) {
        binding?.isShowBtn = !isOnlyShowGuide
        // This compares against the list size at bind time. For example, with 3 entries, rows 0
        // and 1 show the line and row 2 hides it.
        binding?.isShowLine = position != list.size-1
        binding?.item = entity
        // Every branch sets the text, the background and the text colour together, so a recycled
        // row never keeps styling from an earlier status. "unused", "check" and "wechat" share a
        // background and colour and differ only in text.
        when (entity.status) {
            "unused" -> {
                binding?.vTvGet?.text = getStringForResExt(R.string.lj_service_qianwangshiyong)
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_plug_vip_info_get)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.lj_service_color_bf5f1e))
            }
            "check" -> {
                binding?.vTvGet?.text = getStringForResExt(R.string.lj_service_lijichakan)
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_plug_vip_info_get)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.lj_service_color_bf5f1e))
            }
            "used" -> {
                binding?.vTvGet?.text = getStringForResExt(R.string.lj_service_yishiyong)
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_service_shape_use_btn)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.lj_service_color_999999))
            }
            "receive" -> {
                binding?.vTvGet?.text = getStringForResExt(R.string.lj_service_mashanglingqu)
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_service_shape_shade_red_btn)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.white))
            }
            "wechat" -> {
                binding?.vTvGet?.text = getStringForResExt(R.string.lj_service_tianjiaweixin)
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_plug_vip_info_get)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.lj_service_color_bf5f1e))
            }
            else -> {
                // This branch catches a null status as well as any string not listed above.
                binding?.vTvGet?.text = ""
                binding?.vTvGet?.setBackgroundResource(R.drawable.lj_service_shape_transparent)
                binding?.vTvGet?.setTextColor(getColorForResExt(R.color.lj_service_color_999999))
            }
        }
    }

}

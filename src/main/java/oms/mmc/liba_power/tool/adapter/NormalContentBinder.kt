/*
 * Fills a content card from a NormalContentItem by setting each view's text, color, image and
 * visibility directly in onBindViewHolder. The item is only read, never stored, so each rebind
 * restyles the card from scratch. Most optional texts drive their own view's visibility, while the
 * image and the ask view are shown or hidden by explicit checks.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.NormalContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setMarginLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import binder.BaseBinder

/**
 * Renders a configurable content card; every NormalContentItem field is optional and null falls back to a
 * default or hides the view.
 */
class NormalContentBinder : BaseBinder<NormalContentBinder.NormalContentItem, NormalContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_normal_content

    override fun onBindViewHolder(
        binding: NormalContentBinding?,
        item: NormalContentItem,
        holder: BaseViewHolder
    ) {

        // Without a binding, no view is touched.
        binding ?: return
        // The margins go in start, top, end, bottom order, which differs from the declaration
        // order in NormalContentItem, so keep the arguments in this order when editing.
        binding.cardView.setMarginLayoutParamsExt(item.marginStartDp, item.marginTopDp,item.marginEndDp,item.marginBottomDp)
        binding.titleView.setVisibleForTextExt(item.title)
        binding.titleView.text = item.title
        binding.titleView.setTextColor(item.titleTextColor ?: getColorForResExt(R.color.white))
        // The fallback chain ends at 0 (fully transparent) if the hex string fails to parse.
        binding.titleView.setBackgroundColor(item.titleBgColor ?: "#8F76C7".parseColorExt() ?: 0)
        // A resource id of 0 is treated like null here, so either one hides the image view.
        val secondImgEnable = item.secondImgRes != null && item.secondImgRes != 0
        binding.secondImgView.visibleOrGoneExt(secondImgEnable)
        binding.secondImgView.setImageDrawable(
            if (item.secondImgRes == null) null else
                getDrawableForResExt(item.secondImgRes!!).also {
                    // A tint color of 0 counts as unset, so the drawable keeps its own colors
                    // instead of being tinted transparent.
                    if (item.secondImgTintColor != null && item.secondImgTintColor != 0) {
                        it.setTint(item.secondImgTintColor ?: 0)
                    }
                }
        )
        // Without a size, the second title uses 15.
        binding.secondTitleView.setTextSize(item.secondTitleSizeDp ?: 15f)
        binding.secondTitleView.text = item.secondTitle
        binding.secondTitleView.setTextColor(item.secondTitleTextColor ?: getColorForResExt(R.color.lj_service_color_333333))
        // The whole second row's visibility follows secondTitle, not the image.
        binding.secondLayout.setVisibleForTextExt(item.secondTitle)
        binding.tipView.text = item.tipStr
        binding.tipView.setTextColor(item.tipTextColor ?: getColorForResExt(R.color.lj_service_color_333333))
        binding.tipView.setVisibleForTextExt(item.tipStr)
        binding.contentView.text = item.contentStr
        binding.contentView.setTextColor(item.contentTextColor ?: getColorForResExt(R.color.lj_service_color_666666))
        binding.contentView.setVisibleForTextExt(item.contentStr)


        // The bean is passed even when null, and the view is then hidden only by the check below.
        binding.toolGuideAskView.setIMChatReportBean(item.imChatReportBean)
        binding.toolGuideAskView.visibleOrGoneExt(item.imChatReportBean != null)
    }


    /**
     * Every field defaults to null, so callers set only the parts they need through named
     * arguments.
     */
    data class NormalContentItem(
        val title: String? = null,
        val secondImgRes: Int? = null,
        val secondTitle: String? = null,
        val secondTitleSizeDp: Float? = null,
        val tipStr: String? = null,
        val contentStr: String? = null,
        val titleTextColor: Int? = null,
        val titleBgColor: Int? = null,
        val secondImgTintColor: Int? = null,
        val secondTitleTextColor: Int? = null,
        val tipTextColor: Int? = null,
        val contentTextColor: Int? = null,
        val imChatReportBean: IMChatReportBean? = null,
        val marginStartDp: Float? = null,
        val marginEndDp: Float? = null,
        val marginTopDp: Float? = null,
        val marginBottomDp: Float? = null,
    )
}

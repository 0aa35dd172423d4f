/*
 * Binds one optional image URL into the guide intro layout, showing the item only when a URL is
 * present.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.RookieGuideIntroBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.liba_bzpp.R
import binder.BaseBinder

class GuideIntroBinder : BaseBinder<GuideIntroBinder.GuideIntroItem, RookieGuideIntroBinding>() {

  override fun getLayoutId(): Int = R.layout.rookie_binder_guide_intro

  override fun onBindViewHolder(
    binding: RookieGuideIntroBinding?,
    item: GuideIntroItem,
    holder: BaseViewHolder
  ) {
    // Both a null and an empty imgUrl hide the root view; any other value shows it.
    binding?.root.showForLayoutParamsExt(!item.imgUrl.isNullOrEmpty())
    binding?.imgUrl = item.imgUrl
  }

  data class GuideIntroItem(
    val imgUrl: String? = null,
  )

}

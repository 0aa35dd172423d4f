/*
 * Binds SignDetailX items to the lj_sign_adapter_god layout and marks only the row whose position
 * equals mSelectPosition as selected.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import com.velviria.garratix.bean.SignDetailX
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import sign.binding.SignAdapterGodBinding
import app.multitype.BaseViewHolder

class SignGodAdapter : BaseXRvBindingAdapter<SignDetailX, SignAdapterGodBinding>() {
  /**
   * Starts at 0, so the first row is selected, and convertData reads it only when a row is bound.
   */
  var mSelectPosition = 0
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_god

  override fun convertData(holder: BaseViewHolder?, binding: SignAdapterGodBinding?, entity: SignDetailX, position: Int) {
    binding?.item = entity
    binding?.isSelect = mSelectPosition == position
  }
}

/*
 * Binds each SignDetailX to the lj_sign_adapter_main_new_center layout by setting it as the
 * binding's item; SignMainNewAdapter adds the click listener that forwards the tapped entry.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import com.velviria.garratix.bean.SignDetailX
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import sign.binding.SignMainNewCenterBinding
import app.multitype.BaseViewHolder

class SignMainNewCenterAdapter : BaseXRvBindingAdapter<SignDetailX, SignMainNewCenterBinding>() {
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_main_new_center

  override fun convertData(holder: BaseViewHolder?, binding: SignMainNewCenterBinding?, entity: SignDetailX, position: Int) {
    binding?.setItem(entity)
  }
}

/*
 * Shows one string per row, which SignMainNewAdapter fills with single characters of a group name,
 * by setting each one as the binding's name.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import sign.binding.SignMainNewTopBinding
import app.multitype.BaseViewHolder

class SignMainNewTopAdapter : BaseXRvBindingAdapter<String, SignMainNewTopBinding>() {
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_main_new_top

  override fun convertData(holder: BaseViewHolder?, binding: SignMainNewTopBinding?, entity: String, position: Int) {
    binding?.setName(entity)
  }
}

/*
 * Binds each SignDetailX to the lj_sign_adapter_god_recommend layout by handing the item to the
 * binding, which does all the display work; a null binding is skipped.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import com.velviria.garratix.bean.SignDetailX
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import sign.binding.SignGodRecommendBinding
import app.multitype.BaseViewHolder

class SignGodRecommendAdapter : BaseXRvBindingAdapter<SignDetailX, SignGodRecommendBinding>() {
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_god_recommend

  override fun convertData(holder: BaseViewHolder?, binding: SignGodRecommendBinding?, entity: SignDetailX, position: Int) {
    binding?.setItem(entity)
  }
}

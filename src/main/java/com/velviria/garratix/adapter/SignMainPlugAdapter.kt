/*
 * Binds each SignDetailX to the lj_sign_adapter_main_plug layout. It also wires the row's click
 * through dealClickExt to the callback passed in at construction, which receives the entity bound
 * at that position.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import com.velviria.garratix.bean.SignDetailX
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import sign.binding.SignItemBinding
import app.multitype.BaseViewHolder

class SignMainPlugAdapter(val callback: (SignDetailX) -> Unit) : BaseXRvBindingAdapter<SignDetailX, SignItemBinding>() {
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_main_plug

  override fun convertData(holder: BaseViewHolder?, binding: SignItemBinding?, entity: SignDetailX, position: Int) {
    binding?.item = entity
    holder?.itemView.dealClickExt {
      callback.invoke(entity)
    }
  }
}

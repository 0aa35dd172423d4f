/*
 * Shows each SignDetail group as a row holding two nested lists: the group's name split into
 * single characters on top, and its SignDetailX entries in the centre. Tapping a centre entry
 * passes it to the callback given at construction.
 */
package com.velviria.garratix.adapter

import com.velviria.garratix.R
import com.velviria.garratix.bean.SignDetail
import com.velviria.garratix.bean.SignDetailX
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import sign.binding.SignMainNewBinding
import app.multitype.BaseViewHolder

class SignMainNewAdapter(val callback: (SignDetailX) -> Unit) : BaseXRvBindingAdapter<SignDetail, SignMainNewBinding>() {
  override fun getLayoutId(): Int = R.layout.lj_sign_adapter_main_new

  override fun convertData(holder: BaseViewHolder?, binding: SignMainNewBinding?, entity: SignDetail, position: Int) {
    binding ?: return
    binding.setTopAdapter(SignMainNewTopAdapter())
    // For the name "abc" the top list is ["a","b","c"]; a null name gives an empty list.
    binding.setTopList(ArrayList<String>().also { list ->
      entity.name?.toCharArray()?.forEach {
        list.add(it.toString())
      }
    })
    binding.setCenterAdapter(SignMainNewCenterAdapter().apply {
      setAdapterItemOnClickListener { _, position ->
        entity.list?.get(position)?.let {
          callback.invoke(it)
        }
      }
    })
    binding.setCenterList(entity.list)
  }
}

/*
 * Binds marriage detail rows by passing each MarriageItem to the layout. The subtitle and content
 * are CharSequence, so styled text can reach the layout as it is.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.MarriageDetailBinding4
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class MarriageDetailAdapter : BaseXRvBindingAdapter<MarriageDetailAdapter.MarriageItem, MarriageDetailBinding4>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_marriage_detail

    }

    override fun convertData(holder: BaseViewHolder?, binding: MarriageDetailBinding4?, entity: MarriageItem, position: Int) {
        binding?.apply {
            item = entity
        }
    }

     /**
      * isPay is a var with a default of false, so it can change after the item is built. Because
      * it is a constructor property, it also takes part in data-class equality.
      */
     data class MarriageItem(val title: String?, val secondTitle: CharSequence?, val content: CharSequence?,  var isPay:Boolean=false) {
         override fun toString(): String =
             "Item(title=$title, secondTitle=$secondTitle, content=$content, isPay=$isPay)"
     }

}

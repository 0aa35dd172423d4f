/*
 * Adapter for a list of images in the search results. Each ResultItem carries only an image URL,
 * which convertData passes to the binding of its row layout.
 */
package oms.mmc.main.ui.adapter

import app.databinding.MainSearchResBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class MainSearchResAdapter : BaseXRvBindingAdapter<MainSearchResAdapter.ResultItem, MainSearchResBinding>(){
   override fun getLayoutId() = R.layout.lj_plug_adapter_main_search_res

   override fun convertData(
       holder: BaseViewHolder?,
       binding: MainSearchResBinding?,
       entity: ResultItem,
       position: Int
   ) {
       binding?.setImgUrl(entity.imgUrl)
   }

   /**
    * Holds a single non-null URL string; because this is a data class, two items with the same URL
    * compare equal.
    */
   data class ResultItem(val imgUrl: String)
}

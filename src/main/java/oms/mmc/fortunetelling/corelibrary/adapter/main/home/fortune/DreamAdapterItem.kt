/*
 * Binds each String item to a row inflated from lj_adapter_home_dream by writing it into the
 * content_view text view.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import oms.mmc.fortunetelling.corelibrary.R

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class DreamAdapterItem :BaseItemAdapter<String>(){

    override fun getItemLayoutId(viewType: Int): Int {
       return R.layout.lj_adapter_home_dream
    }

    override fun convertData(holder: BaseViewHolder?, entity: String, position: Int) {
       // A null holder or a missing text view skips the write instead of throwing.
       holder?.getTextView(R.id.content_view)?.text = entity
    }


}

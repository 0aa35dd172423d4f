/*
 * Shows a list of text pairs, one row per AlmanacWxItem, using the same layout for every position.
 * A null list is replaced by a new empty list, so the adapter always has a list.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import oms.mmc.fortunetelling.corelibrary.R
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

/**
 *just RV
 * 五行 - 胎神
 */
class AlmanacWxAdapter(activity: Activity?, list: MutableList<AlmanacWxItem>?) :
    BaseRecyclerAdapter<AlmanacWxAdapter.AlmanacWxItem>(activity, list ?: mutableListOf()) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_almanac_date_wx_item
    }

    /**
     * A null item skips binding, so that row keeps whatever text its view already had.
     */
    override fun convertData(holder: BaseViewHolder?, item: AlmanacWxItem?, position: Int) {
        if (item != null) {
            holder?.apply {

                getTextView(R.id.vTvOne)?.text = item.oneStr
                getTextView(R.id.vTvTwo)?.text = item.twoStr
            }
        }
    }

    data class AlmanacWxItem(
        var oneStr: String = "",
        var twoStr: String = ""
    )
}

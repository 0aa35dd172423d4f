/*
 * Binds a home-page list item to a twelve-column grid of time slots taken from almanac data. Stem
 * and branch strings are split on spaces and paired by index. Each pair gets a good/bad flag from
 * the matching shichenxiongji entry. When the almanac date is today, the slot for the current hour
 * is marked. A tap anywhere on the item calls the optional click listener.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseViewHolder
import app.lib.fortune.core.adapter.main.home.fortune.ShiChenJiXiongAdapter
import com.velviria.belnetor.bean.AlmanacData
import com.drakeet.multitype.ItemViewBinder
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.isCurDayExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.numerology.Lunar

class HomeFortuneAlmanacJXBinder(val clickListener: (() -> Unit)? = null) :
    ItemViewBinder<HomeFortuneAlmanacJXBinder.Item, BaseViewHolder>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): BaseViewHolder {
        return BaseViewHolder(
            layoutInflater.inflate(
                R.layout.lj_adapter_home_fortune_almanac_jx,
                viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        val activity = context as? Activity
        val almanacData = item.almanacData
        almanacData ?: return
        // The stem and branch lists must have equal lengths, or no slots are built.
        val ganStr = almanacData.shichenGanStr.split(" ")
        val shiChenStr = almanacData.shichenZhiStr.split(" ")
        val jiList = ArrayList<ShiChenJiXiongAdapter.ShiChenItem>()
        // -1 never equals a loop index, so no slot is marked current unless the date is today.
        var shiChenId = -1
        if (almanacData.solar.isCurDayExt()) {
            val shiChenIdTemp: Int = Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY)
            shiChenId = Lunar.getLunarTime(shiChenIdTemp)
            // A result of 12 is folded to 0 so it can match the first slot index.
            if (shiChenId == 12) {
                shiChenId = 0
            }
        }
        // On a length mismatch the grid gets an empty list rather than misaligned pairs.
        if (ganStr.size == shiChenStr.size) {
            for (i in ganStr.indices) {
                jiList.add(
                    ShiChenJiXiongAdapter.ShiChenItem(
                        ganStr[i].plus(shiChenStr[i]),
                        -1 != almanacData.shichenxiongji[i],
                        i == shiChenId
                    )
                )
            }
        }
        val vRv = holder.getView<RecyclerView>(R.id.vRv)
        // Twelve columns put up to twelve slots on a single row.
        vRv?.layoutManager = GridLayoutManager(activity, 12)
        vRv?.adapter = ShiChenJiXiongAdapter(activity, jiList, false)
        holder.itemView.dealClickExt {
            clickListener?.invoke()
        }
    }

    data class Item(
        var almanacData: AlmanacData? = null,
    )
}

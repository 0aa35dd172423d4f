/*
 * Builds and binds the almanac card. Each space-separated entry of shichenGan becomes one
 * AlmanacScAdapter item. Its label joins that entry with the entry at the same index of
 * shichenZhi, and it carries a flag taken from shichenxiongji at that index. When the date is
 * today, the item whose index matches the current hour slot is marked. The item list and a new
 * AlmanacScAdapter are set on the binding, and then the title header is filled from a fixed string
 * resource.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import com.velviria.belnetor.bean.AlmanacData
import app.multitype.BaseViewHolder
import java.util.Calendar
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.numerology.Lunar
import app.databinding5.FortuneAlmanacBinding2 as FortuneAlmanacBinding
import binder.BaseBinder

class AlmanacAdapter(val callback: (() -> Unit)? = null): BaseBinder<AlmanacAdapter.AlmanacItem, FortuneAlmanacBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_almanac_jx
    }

    override fun onBindViewHolder(binding: FortuneAlmanacBinding?, item: AlmanacItem, holder: BaseViewHolder) {
        item.almanacData?.let {
            // Only the length of shichenGan sets how many items are built, so shichenZhi and
            // shichenxiongji are read at the same indexes and must line up with it.
            val shichenGan = it.shichenGanStr.split(" ")
            val shichenZhi = it.shichenZhiStr.split(" ")
            // Index of the current two-hour period, or -1 when the date is not today
            var idx = -1
            if (SuperDateManage.isCurDay(it.solar)) {
                val time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // getLunarTime is called twice with the same hour, and a result of 12 is folded to
                // 0; for example 12 gives idx 0, and 5 stays 5.
                idx = if (Lunar.getLunarTime(time) == 12) {
                    0
                } else {
                    Lunar.getLunarTime(time)
                }
            }
            val almanacScList = arrayListOf<AlmanacScAdapter.AlmanacScItem>()
            // For gan "A B" and zhi "C D", the labels are "AC" and "BD". The flag is true when
            // shichenxiongji has no value at that index or holds anything other than -1, so only
            // -1 gives false. The third argument is true for at most one item.
            shichenGan.forEachIndexed { index, _ ->
                almanacScList.add(
                    AlmanacScAdapter.AlmanacScItem(
                        shichenGan.getListItemExt(index) + shichenZhi.getListItemExt(
                            index
                        ), null == it.shichenxiongji.getIntArrayItemExt(index) || -1 != it.shichenxiongji.getIntArrayItemExt(
                            index
                        ), index == idx
                    )
                )
            }
            // A new AlmanacScAdapter is created on every bind, and the list built above replaces
            // whatever the binding held.
            val adapter = AlmanacScAdapter(false, false)
            binding?.adapter = adapter
            binding?.list = almanacScList
        }

        // The description is set to an empty string, and the same empty string is passed for the
        // description and line views.
        getStringForResExt(R.string.lj_shichenjixiong).let {
            binding?.homeTitleLayout?.root?.setVisibleForTextExt(it)
            binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = it
            binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = ""
            binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt("")
            binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt("")
        }
    }

    data class AlmanacItem(var almanacData: AlmanacData? = null) {
        override fun toString(): String {
            return "Item(almanacData=$almanacData)"
        }
    }
}

/*
 * Binds the ten-year period table. The binding receives this binder as vm, together with the data
 * object, and calls the getters below with a column position. Each getter reads the parallel list
 * at that position and falls back to empty text or a default color.
 */
package oms.mmc.liba_bzpp.holder

import android.graphics.Color
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan
import app.landaren.binding.ChartPanBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder

class TenYearDYPanBinder: BaseBinder<TenYearDYPlugDayunpan, ChartPanBinding>()  {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_chart_pan
    }

    override fun onBindViewHolder(
        binding: ChartPanBinding?,
        item: TenYearDYPlugDayunpan,
        holder: BaseViewHolder
    ) {
        binding?.setVm(this)
        binding?.setItem(item)
    }

    /**
     * A null item, or a null lookup result, gives an empty string instead of null.
     */
    fun getAge(item: TenYearDYPlugDayunpan?, position: Int): String {
        return item?.age.getListItemExt(position) ?: ""
    }

    /**
     * Unlike the other text getters, this one reads a nested list at the position and joins its
     * entries with newlines.
     */
    fun getDY(item: TenYearDYPlugDayunpan?, position: Int): String {
        return item?.zangGanShiShen.getListItemExt(position).listJointToStringExt("\n")
    }

    fun getDZ(item: TenYearDYPlugDayunpan?, position: Int): String {
        return item?.dz.getListItemExt(position) ?: ""
    }

    /**
     * Color strings go through Color.parseColor. A null value, or a string it rejects, falls back
     * to the lj_service_color_333333 resource. The exception is printed but not rethrown.
     */
    fun getDZColor(item: TenYearDYPlugDayunpan?, position: Int): Int {
        val value = item?.dzColor.getListItemExt(position)
        if (value != null) {
            try {
                return Color.parseColor(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return getColorForResExt(R.color.lj_service_color_333333)
    }

    fun getTG(item: TenYearDYPlugDayunpan?, position: Int): String {
        return item?.tg.getListItemExt(position) ?: ""
    }

    /**
     * Works the same way as getDZColor, but for the tgColor list.
     */
    fun getTGColor(item: TenYearDYPlugDayunpan?, position: Int): Int {
        val value = item?.tgColor.getListItemExt(position)
        if (value != null) {
            try {
                return Color.parseColor(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return getColorForResExt(R.color.lj_service_color_333333)
    }

    fun getXY(item: TenYearDYPlugDayunpan?, position: Int): String {
        return item?.shiShen.getListItemExt(position) ?: ""
    }

    /**
     * Every occurrence of the lj_bzpp_year resource string is removed from the year text. A value
     * made of digits plus that string keeps only the digits, and a missing value stays empty.
     */
    fun getYear(item: TenYearDYPlugDayunpan?, position: Int): String {
        return (item?.year.getListItemExt(position) ?: "").replace(getStringForResExt(R.string.lj_bzpp_year), "")
    }
}

/*
 * Binds a TenYearDYPlugDaYunPaiPan item to a chart layout. onBindViewHolder turns each
 * colorBaZiPan.daYun entry into a DaYunRow, sets up a grid for the rows, and passes the item, a
 * new CharacterChartAdapter and the rows to the binding. The binder passes itself to the binding
 * through setMAdapter, so the layout can call getData to get text by position.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import binder.BaseBinder
import app.landaren.binding.ChartQdyBinding
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDaYunPaiPan
import app.multitype.BaseViewHolder

/**
 * <pre>
 *     desc 起大运排盘binder
 * </pre>
 */

class ChartQdyBinder : BaseBinder<TenYearDYPlugDaYunPaiPan, ChartQdyBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_chart_qdy
    }

    override fun onBindViewHolder(
        binding: ChartQdyBinding?,
        item: TenYearDYPlugDaYunPaiPan,
        holder: BaseViewHolder
    ) {
        // Built again on every bind; if colorBaZiPan or daYun is null, the list stays empty.
        val listDaYun = mutableListOf<CharacterChartAdapter.DaYunRow>()
        item.colorBaZiPan?.daYun?.forEach {
            // Each row takes the year plus the value and color of tgdz entries 0 and 1; a null
            // lookup leaves that field null.
            listDaYun.add(
                CharacterChartAdapter.DaYunRow(
                    it.year,
                    it.tgdz.getListItemExt(0)?.value,
                    it.tgdz.getListItemExt(1)?.value,
                    it.tgdz.getListItemExt(0)?.color,
                    it.tgdz.getListItemExt(1)?.color,
                )
            )
        }

        binding?.setMAdapter(this)

        // One column per row, so 8 rows give 8 columns on one line; an empty list falls back to 1
        // because GridLayoutManager rejects a span count below 1.
        binding?.vRv?.layoutManager = GridLayoutManager(holder.context,if (listDaYun.size > 0) listDaYun.size else 1)

        binding?.setBean(item)
        binding?.setAdapter(CharacterChartAdapter())
        binding?.setDyList(listDaYun)

    }

    fun getData(position:Int,bean:TenYearDYPlugDaYunPaiPan?): String {
        // Returns the position-th entry of qiDaYun.mingCiShiYi.dec, or "" when any link in the
        // chain or the lookup gives null.
        return bean?.qiDaYun?.mingCiShiYi?.dec.getListItemExt(position) ?: ""
    }
}

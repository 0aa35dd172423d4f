/*
 * Binds one cause-analysis card item to its data-binding layout, filling each section only when
 * the matching bean in the item is non-null. The five-element bean feeds icons, labels, an arc
 * chart and highlighted text lines; the pattern bean sets two progress bars; the later-stage bean
 * fills a list and a histogram; the helper bean fills two grid lists. Sections are independent of
 * each other, so a null bean leaves that section's views untouched by this call. The only shared
 * helper is changeLineText, which shapes the histogram labels.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import binder.BaseBinder
import app.landaren.binding.CauseAnalyseBinding
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.centerservice.widget.RHistogramView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter
import oms.mmc.liba_bzpp.bean.CausePlugCareer
import oms.mmc.liba_bzpp.bean.CausePlugGeJu
import oms.mmc.liba_bzpp.bean.CausePlugHouTian
import oms.mmc.liba_bzpp.bean.CausePlugShiYeGuiRen
import oms.mmc.liba_bzpp.bean.CausePlugXianTian
import app.multitype.BaseViewHolder

class CauseAnalyseBinder2 : BaseBinder<CauseAnalyseBinder2.CauseAnalyseItem, CauseAnalyseBinding>() {

    override fun getLayoutId(): Int = R.layout.rookie_binder_cause_analyse

    /**
     * 命盘详解-原因分析
     */
    data class CauseAnalyseItem(
        val title: String?,
        val cardTitle: String?,
        val markList: List<BZNormaMarkCardAdapter.Item>? = null,
        val powerBean: CausePlugXianTian? = null,
        val geJuBean: CausePlugGeJu? = null,
        val houTianBean: CausePlugHouTian? = null,
        val careerBean: CausePlugCareer? = null,
        val guiRenBean: CausePlugShiYeGuiRen? = null,
    )

    /**
     * Runs the sections in a fixed order, every step going through the nullable binding, so a null
     * binding turns the whole call into a no-op. The item is handed to the layout first, and then
     * the optional sections are applied.
     */
    override fun onBindViewHolder(binding: CauseAnalyseBinding?, item: CauseAnalyseItem, holder: BaseViewHolder) {
        // 刷新
        binding?.setBean(item)
        /**
         * A fresh mark adapter is created on every bind rather than reused.
         */
        binding?.setMarkAdapter(BZNormaMarkCardAdapter())

        item.powerBean?.let {
            //-------------------------------------------------------------------------------- 五行数据
            val wuList: ArrayList<RArcView.ArcItem> = ArrayList()
            // The five slots are positional: entries 0 to 4 of wuXing feed icons 1 to 5. When
            // getListItemExt yields nothing for an index, the icon URL falls back to an empty
            // string.
            binding?.setWuXingIconUrl1(getListItemExt(it.wuXing, 0)?.img ?: "")
            binding?.setWuXingIconUrl2(getListItemExt(it.wuXing, 1)?.img ?: "")
            binding?.setWuXingIconUrl3(getListItemExt(it.wuXing, 2)?.img ?: "")
            binding?.setWuXingIconUrl4(getListItemExt(it.wuXing, 3)?.img ?: "")
            binding?.setWuXingIconUrl5(getListItemExt(it.wuXing, 4)?.img ?: "")

            // Each label joins the entry's title and percent around a full-width colon, using the
            // same index as the matching icon.
            binding?.setWuXingStr1(getListItemExt(it.wuXing, 0)?.title + "：" + getListItemExt(it.wuXing, 0)?.percent)
            binding?.setWuXingStr2(getListItemExt(it.wuXing, 1)?.title + "：" + getListItemExt(it.wuXing, 1)?.percent)
            binding?.setWuXingStr3(getListItemExt(it.wuXing, 2)?.title + "：" + getListItemExt(it.wuXing, 2)?.percent)
            binding?.setWuXingStr4(getListItemExt(it.wuXing, 3)?.title + "：" + getListItemExt(it.wuXing, 3)?.percent)
            binding?.setWuXingStr5(getListItemExt(it.wuXing, 4)?.title + "：" + getListItemExt(it.wuXing, 4)?.percent)
            // The score string is parsed as a double, and a null or unparsable value counts as
            // 0.0. It is then scaled by 100, so "0.25" becomes an arc value of 25.0, paired with
            // that entry's color.
            it.wuXing?.forEach { wuxingItem ->
                val num: Double = wuxingItem.score?.toDoubleOrNull() ?: 0.0
                val percent = num * 100
                val item = RArcView.ArcItem(percent, wuxingItem.color)
                wuList.add(item)
            }
            binding?.vRArcView?.setData(wuList)

            //-------------------------------------------------------------------------------- 五行详解
            binding?.vTvJin.setColorTextClickExt(
                getListItemExt(it.wuXing, 0)?.title + getStringForResExt(R.string.lj_bzpp_wuxingfuneng) + getListItemExt(it.wuXing, 0)?.mean,
                getListItemExt(it.wuXing, 0)?.mean ?: "", getColorForResExt(R.color.lj_service_color_c69f61)
            )
            // Each detail line is the title, a shared resource phrase and the mean, with the mean
            // portion colored. Index 1 goes to this view, following the same 0 to 4 order as the
            // icons above.
            binding?.vTvMu.setColorTextClickExt(
                getListItemExt(it.wuXing, 1)?.title + getStringForResExt(R.string.lj_bzpp_wuxingfuneng) + getListItemExt(it.wuXing, 1)?.mean,
                getListItemExt(it.wuXing, 1)?.mean ?: "", getColorForResExt(R.color.lj_service_color_c69f61)
            )
            binding?.vTvShui.setColorTextClickExt(
                getListItemExt(it.wuXing, 2)?.title + getStringForResExt(R.string.lj_bzpp_wuxingfuneng) + getListItemExt(it.wuXing, 2)?.mean,
                getListItemExt(it.wuXing, 2)?.mean ?: "", getColorForResExt(R.color.lj_service_color_c69f61)
            )
            binding?.vTvHuo.setColorTextClickExt(
                getListItemExt(it.wuXing, 3)?.title + getStringForResExt(R.string.lj_bzpp_wuxingfuneng) + getListItemExt(it.wuXing, 3)?.mean,
                getListItemExt(it.wuXing, 3)?.mean ?: "", getColorForResExt(R.color.lj_service_color_c69f61)
            )
            binding?.vTvTu.setColorTextClickExt(
                getListItemExt(it.wuXing, 4)?.title + getStringForResExt(R.string.lj_bzpp_wuxingfuneng) + getListItemExt(it.wuXing, 4)?.mean,
                getListItemExt(it.wuXing, 4)?.mean ?: "", getColorForResExt(R.color.lj_service_color_c69f61)
            )
        }

        if (item.geJuBean != null) {
            // levelNum is parsed as an int and multiplied by 20, with a non-numeric or missing
            // value giving 0. For example, "3" gives progress 60.
            binding?.vProgressBar1?.progress = (item.geJuBean.diWeiLevel?.levelNum?.toIntOrNull() ?: 0) * 20
            binding?.vProgressBar2?.progress = (item.geJuBean.caiFuLevel?.levelNum?.toIntOrNull() ?: 0) * 20
        }

        item.houTianBean?.let {
            //------------------------------------------------------------------- 八字四柱
            binding?.setShiShenAdapter(ShiShenAdapter())
            // Each shiShen entry becomes one list item that keeps only its title and mean; the
            // index from forEachIndexed is not used.
            val shishenList = ArrayList<ShiShenAdapter.Item>()
            it.baZi?.shiShen?.forEachIndexed { index, shiShenBean ->
                shishenList.add(
                    ShiShenAdapter.Item(
                        shiShenBean.title, shiShenBean.mean
                    )
                )
            }

            binding?.setShiShenList(shishenList)

            //------------------------------------------------------------------- 八字四柱
            val xList = ArrayList<RHistogramView.HistogramXItem>()
            // The same shiShen entries drive the histogram. The label is split by changeLineText,
            // and the score is scaled by 100 and truncated, so 0.376 gives 37 and a null score
            // gives 0.
            it.baZi?.shiShen?.forEachIndexed { index, shiShenBean ->
                xList.add(
                    RHistogramView.HistogramXItem(
                        changeLineText(shiShenBean.title),
                        ((shiShenBean.score ?: 0.0) * 100).toInt()
                    )
                )
            }

            // The y-axis labels are fixed at "0" through "5" and do not depend on the data.
            val yList = ArrayList<String>()
            yList.add("0")
            yList.add("1")
            yList.add("2")
            yList.add("3")
            yList.add("4")
            yList.add("5")
            // Most style arguments are passed as null or 0. The two sizes are given in dp (14 and
            // 12) and converted to pixels before being passed as floats.
            binding?.vRHistogramView?.configRes(
                null, null, null, 0, null, null,
                dp2pxExt(14.0f).toFloat(),
                dp2pxExt(12.0f).toFloat(),
                2
            )
            binding?.vRHistogramView?.setData(RHistogramView.HistogramData(xList, yList))
        }

        // 开始处理贵人
        item.guiRenBean?.let {
            // Good marks come from guiRen.img and bad marks from xiaoRen.img, each keeping only
            // its title and dec.
            val goodList: ArrayList<BZNormaMarkCardAdapter2.MarkItem> = ArrayList<BZNormaMarkCardAdapter2.MarkItem>()
            it.guiRen?.img?.forEach { img ->
                goodList.add(
                    BZNormaMarkCardAdapter2.MarkItem(img.title, img.dec)
                )
            }

            val badList: ArrayList<BZNormaMarkCardAdapter2.MarkItem> = ArrayList<BZNormaMarkCardAdapter2.MarkItem>()
            it.xiaoRen?.img?.forEach { img ->
                badList.add(
                    BZNormaMarkCardAdapter2.MarkItem(img.title, img.dec)
                )
            }

            // 列数等于条目数，至少为 1
            binding?.vRvGood?.layoutManager =
                GridLayoutManager(
                    holder.context,
                    if (goodList.size > 0) goodList.size else 1
                )
            // GridLayoutManager rejects a span count below 1, which is why an empty list falls
            // back to one column. For example, three marks give three columns in a single row.
            binding?.vRvBad?.layoutManager =
                GridLayoutManager(
                    holder.context,
                    if (badList.size > 0) badList.size else 1
                )

            // Each grid gets its own new adapter, followed by its list.
            binding?.setGoodAdapter(BZNormaMarkCardAdapter2())
            binding?.setGoodList(goodList)

            binding?.setBadAdapter(BZNormaMarkCardAdapter2())
            binding?.setBadList(badList)
        }
    }

    // 在第一个字符后插入换行
    fun changeLineText(string: String?): String {
        // Example: "正官" becomes "正\n官", and a one-character input such as "甲" becomes "甲\n". A
        // null or empty input returns an empty string, because nothing is appended.
        val buffer = StringBuffer()
        string?.forEachIndexed { index, c ->
            buffer.append(c)
            if (index == 0) {
                buffer.append("\n")
            }
        }
        return buffer.toString()
    }

}

/*
 * Binds a CauseItem's CausePlugBean into a data-bound row layout. onBindViewHolder gives the
 * binding this binder and the bean, creates four TextAdapters, and builds four text/colour lists
 * from the first four entries of pan.zhiShen, each entry itself a list. Because the binder is
 * passed in as cHolder, the layout can call getDataForPosition with a numeric slot to read single
 * strings from baZi.shiYe.dec, pan.shiShen, pan.tianGan and pan.diZhi. Where a lookup yields null,
 * the result is an empty list or an empty string.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.CauseAnalyseBinderBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import oms.mmc.liba_bzpp.bean.CausePlugDecList
import oms.mmc.liba_bzpp.bean.CausePlugTextColor
import binder.BaseBinder

/**
 * 判事:事业界面
 */
class CauseAnalyseBinder : BaseBinder<CauseAnalyseBinder.CauseItem, CauseAnalyseBinderBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_cause_analyse

    /**
     * The binding is nullable, so when it is null every assignment below is skipped and nothing is
     * bound.
     */
    override fun onBindViewHolder(binding: CauseAnalyseBinderBinding?, item: CauseItem, holder: BaseViewHolder) {
        // Handing the binder to the layout is what lets layout expressions reach
        // getDataForPosition.
        binding?.cHolder = this
        binding?.bean = item.bean

        // New adapters are created on every bind, so a reused row never keeps an adapter from the
        // item it showed before.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()

        val list1 = arrayListOf<TextAdapter.TextColorItem>()
        // Entry 0 of zhiShen is itself a list of CausePlugTextColor. If pan is null or the lookup
        // gives null, list1 stays empty but is still assigned, which clears any text left from a
        // previous item.
        item.bean.pan?.zhiShen.getListItemExt<List<CausePlugTextColor>>(0)?.forEach { list1.add(TextAdapter.TextColorItem(it.value, it.color)) }
        binding?.textList1 = list1

        val list2 = arrayListOf<TextAdapter.TextColorItem>()
        // The same pattern repeats for entries 1, 2 and 3, each feeding its own list and adapter.
        item.bean.pan?.zhiShen.getListItemExt<List<CausePlugTextColor>>(1)?.forEach { list2.add(TextAdapter.TextColorItem(it.value, it.color)) }
        binding?.textList2 = list2

        val list3 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt<List<CausePlugTextColor>>(2)?.forEach { list3.add(TextAdapter.TextColorItem(it.value, it.color)) }
        binding?.textList3 = list3

        val list4 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt<List<CausePlugTextColor>>(3)?.forEach { list4.add(TextAdapter.TextColorItem(it.value, it.color)) }
        binding?.textList4 = list4
    }

    data class CauseItem(val bean: CausePlugBean) {
        /**
         * Prints "Item(bean=…)" instead of the data class default, which would begin with
         * "CauseItem".
         */
        override fun toString(): String = "Item(bean=$bean)"
    }

    /**
     * Slots 1–3 read title, dec and guide from dec[0], and slots 4–6 read them from dec[1]. From 8
     * on, each source takes three consecutive slots per list index. For example, slot 14 gives
     * (14−8)/3 = 2, so it reads shiShen[2].value. Unlisted slots such as 7 and 32–39 return "".
     */
    fun getDataForPosition(viewPos: Int, bean: CausePlugBean?): String {
        return when (viewPos) {
            1 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(0)?.title ?: ""
            // The dec and guide text lists are joined with a blank line between entries.
            2 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(0)?.dec.listJointToStringExt("\n\n")
            3 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(0)?.guide.listJointToStringExt("\n\n")
            4 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(1)?.title ?: ""
            5 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(1)?.dec.listJointToStringExt("\n\n")
            6 -> bean?.baZi?.shiYe?.dec.getListItemExt<CausePlugDecList>(1)?.guide.listJointToStringExt("\n\n")
            8 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(0)?.value ?: ""
            9 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(0)?.color ?: ""
            // This works as a flag: only a mark exactly equal to "1" gives "1", and any other or
            // missing mark gives "".
            10 -> if (bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(0)?.mark == "1") "1" else ""
            11 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(1)?.value ?: ""
            12 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(1)?.color ?: ""
            13 -> if (bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(1)?.mark == "1") "1" else ""
            14 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(2)?.value ?: ""
            15 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(2)?.color ?: ""
            16 -> if (bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(2)?.mark == "1") "1" else ""
            17 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(3)?.value ?: ""
            18 -> bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(3)?.color ?: ""
            19 -> if (bean?.pan?.shiShen.getListItemExt<CausePlugTextColor>(3)?.mark == "1") "1" else ""
            // tianGan uses slots 20–31, three per index: value, colour and then tag in place of
            // the mark flag.
            20 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(0)?.value ?: ""
            21 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(0)?.color ?: ""
            22 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(0)?.tag ?: ""
            23 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(1)?.value ?: ""
            24 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(1)?.color ?: ""
            25 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(1)?.tag ?: ""
            26 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(2)?.value ?: ""
            27 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(2)?.color ?: ""
            28 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(2)?.tag ?: ""
            29 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(3)?.value ?: ""
            30 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(3)?.color ?: ""
            31 -> bean?.pan?.tianGan.getListItemExt<CausePlugTextColor>(3)?.tag ?: ""
            // diZhi starts at 40, so its index is (slot−40)/3. For example, slot 47 reads
            // diZhi[2].color.
            40 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(0)?.value ?: ""
            41 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(0)?.color ?: ""
            42 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(0)?.tag ?: ""
            43 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(1)?.value ?: ""
            44 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(1)?.color ?: ""
            45 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(1)?.tag ?: ""
            46 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(2)?.value ?: ""
            47 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(2)?.color ?: ""
            48 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(2)?.tag ?: ""
            49 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(3)?.value ?: ""
            50 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(3)?.color ?: ""
            51 -> bean?.pan?.diZhi.getListItemExt<CausePlugTextColor>(3)?.tag ?: ""
            else -> ""
        }
    }
}

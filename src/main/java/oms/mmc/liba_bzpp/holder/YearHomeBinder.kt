/*
 * Binds one yearly item to its data-bound layout: onBindViewHolder pushes the pay and example
 * flags, the bean, a fresh card adapter and a card list built from the bean's liuNianJiaJuBuJu
 * section into the binding. The binder hands itself to the binding through setCHolder. Its public
 * clickPay forwards to the optional payCallback, and getDataForPosition maps a numeric position to
 * one text field of the bean. All reads use safe calls, so an absent bean or nested field gives an
 * empty card list or an empty string rather than a crash.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.YearHomeBinding
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.YearPlugBean
import app.multitype.BaseViewHolder

/**
 * payCallback defaults to null, in which case clickPay does nothing.
 */
class YearHomeBinder(val payCallback: (() -> Unit)? = null) : BaseBinder<YearHomeBinder.YearHomeItem, YearHomeBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_fortune_year_home

    override fun onBindViewHolder(binding: YearHomeBinding?, item: YearHomeItem, holder: BaseViewHolder) {
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        // BuJu is shown only for a paid, non-example item; for example, isTypeNoPay=false with
        // isExample=true gives false.
        binding?.setIsShowBuJu(!item.isTypeNoPay && !item.isExample)
        // Gives the binding a reference to this binder so clickPay and getDataForPosition are
        // reachable from it.
        binding?.setCHolder(this)
        binding?.setBean(item.bean)
        // A new adapter is created on every bind; its cards arrive separately through setList
        // below.
        binding?.setAdapter(BZNormalCardAdapter())

        val list = ArrayList<BZNormalCardAdapter.Item>()
        // The shiYi card, when present, always comes first, and each card's dec paragraphs are
        // joined with a blank line between them.
        item.bean?.liuNianJiaJuBuJu?.shiYi?.let {
            list.add(BZNormalCardAdapter.Item(it.title, listJointToStringExt(it.dec, "\n\n")))
        }
        // contentList cards follow in list order after the shiYi card.
        item.bean?.liuNianJiaJuBuJu?.contentList?.forEachIndexed { index, liuNianJiaJuData ->
            list.add(BZNormalCardAdapter.Item(liuNianJiaJuData.title, listJointToStringExt(liuNianJiaJuData.dec, "\n\n")))
        }
        // With a null bean or section, the list stays empty.
        binding?.setList(list)
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Position 1 returns the joined remarks; positions 10 to 36 read the direction chart
     * entries, three positions per entry (jiXiong, fangXiang, xing).
     */
    fun getDataForPosition(position: Int, bean: YearPlugBean?): String {
        // Positions not matched below (0, 2 to 9, above 36) return this empty string.
        var s = ""
        when (position) {
            1 -> {
                s = listJointToStringExt(bean?.liuNianJiaJuBuJu?.remark, "\n\n")
            }

            // Entry index is (position - 10) / 3 and the field is chosen by (position - 10) % 3: 0
            // is jiXiong, 1 is fangXiang, 2 is xing. For example, 23 gives index 4, remainder 1,
            // so fangXiang of entry 4. A null result from getListItemExt or a null field falls
            // back to "".
            10 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 0)?.jiXiong ?: ""
            }
            11 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 0)?.fangXiang ?: ""
            }
            12 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 0)?.xing ?: ""
            }
            13 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 1)?.jiXiong ?: ""
            }
            14 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 1)?.fangXiang ?: ""
            }
            15 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 1)?.xing ?: ""
            }
            16 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 2)?.jiXiong ?: ""
            }
            17 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 2)?.fangXiang ?: ""
            }
            18 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 2)?.xing ?: ""
            }
            19 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 3)?.jiXiong ?: ""
            }
            20 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 3)?.fangXiang ?: ""
            }
            21 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 3)?.xing ?: ""
            }
            22 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 4)?.jiXiong ?: ""
            }
            23 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 4)?.fangXiang ?: ""
            }
            24 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 4)?.xing ?: ""
            }
            25 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 5)?.jiXiong ?: ""
            }
            26 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 5)?.fangXiang ?: ""
            }
            27 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 5)?.xing ?: ""
            }
            28 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 6)?.jiXiong ?: ""
            }
            29 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 6)?.fangXiang ?: ""
            }
            30 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 6)?.xing ?: ""
            }
            31 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 7)?.jiXiong ?: ""
            }
            32 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 7)?.fangXiang ?: ""
            }
            33 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 7)?.xing ?: ""
            }
            34 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 8)?.jiXiong ?: ""
            }
            35 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 8)?.fangXiang ?: ""
            }
            36 -> {
                s = getListItemExt(bean?.liuNianJiaJuBuJu?.fangXiangTuList, 8)?.xing ?: ""
            }
        }
        return s
    }

    /**
     * The two flags are var, so they can be changed after construction and take effect on the next
     * bind.
     */
    data class YearHomeItem(
            val bean: YearPlugBean?,
            var isTypeNoPay: Boolean = false,
            var isExample: Boolean = false
    )
}

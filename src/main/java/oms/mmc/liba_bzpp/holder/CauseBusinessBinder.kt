/*
 * Binds one list row that shows a career reading and a chart built from the bean's pan data, with
 * a pay action. At bind time it pushes the Item's flag, the bean, four new TextAdapters and four
 * colored text lists, built from the zangGan entries at indexes 0 to 3, into the generated
 * binding, and hands the binder itself over as well. That way the layout can call clickPay and
 * getDataForPosition, which reads one string per numbered slot from the bean. The optional
 * payCallback is the only state the binder keeps between binds.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.CauseBusinessBinding
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import app.multitype.BaseViewHolder

/**
 * A null payCallback is allowed; clickPay then does nothing.
 */
class CauseBusinessBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<CauseBusinessBinder.Item, CauseBusinessBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_cause_business

    override fun onBindViewHolder(
        binding: CauseBusinessBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // The binding is nullable, so every set is a safe call and a missing binding leaves the
        // row unbound without failing.
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        // Exposes this binder to the binding, so the layout can reach clickPay and
        // getDataForPosition.
        binding?.setCHolder(this)

        binding?.setBean(item.bean)

        // New adapters are made on every bind, so a recycled row never keeps the adapter of the
        // item it showed before.
        binding?.setTextAdapter1(TextAdapter())
        binding?.setTextAdapter2(TextAdapter())
        binding?.setTextAdapter3(TextAdapter())
        binding?.setTextAdapter4(TextAdapter())

        // Each zangGan entry's value and color are copied into a TextColorItem. If the pan,
        // zangGan or the entry at index 0 is null, the ?.let body is skipped and an empty list is
        // still set, which clears any list left from an earlier bind.
        val list1 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zangGan.getListItemExt(0)?.let {
            it.forEach { textItem ->
                list1.add(TextAdapter.TextColorItem(textItem.value, textItem.color))
            }
        }
        binding?.setTextList1(list1)

        // Same as the first list, for the zangGan entry at index 1.
        val list2 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zangGan.getListItemExt(1)?.let {
            it.forEach { textItem ->
                list2.add(TextAdapter.TextColorItem(textItem.value, textItem.color))
            }
        }
        binding?.setTextList2(list2)

        // Same as the first list, for the zangGan entry at index 2.
        val list3 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zangGan.getListItemExt(2)?.let {
            it.forEach { textItem ->
                list3.add(TextAdapter.TextColorItem(textItem.value, textItem.color))
            }
        }
        binding?.setTextList3(list3)

        // Same as the first list, for the zangGan entry at index 3.
        val list4 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.pan?.zangGan.getListItemExt(3)?.let {
            it.forEach { textItem ->
                list4.add(TextAdapter.TextColorItem(textItem.value, textItem.color))
            }
        }
        binding?.setTextList4(list4)
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    // 1-6 are career texts, 8-31 read the heavenly stems and 40-51 the earthly branches
    fun getDataForPosition(position: Int, bean: CausePlugBean?): String {
        // From 8 to 31 and from 40 to 51, slots come in groups of three per list entry. The index
        // is (position − start) / 3 and the remainder picks the field. For example, 14 gives
        // (14−8)/3 = 2 with remainder 0, so wuxing of tianGan entry 2. Also 47 gives (47−40)/3 = 2
        // with remainder 1, so color of diZhi entry 2.
        when (position) {
            1 -> {
                return bean?.career?.zongShu?.dec.listJointToStringExt("\n\n")
            }
            2 -> {
                return bean?.career?.baZi?.dec.listJointToStringExt("\n\n")
            }
            3 -> {
                // Kotlin string templates write a null yongShen or jiSheng as the text "null"
                // after its title, unlike the other slots, which fall back to "".
                return "${R.string.lj_bzpp_xiyongshen_title.getStringForResExt()}${bean?.career?.baZi?.yongShen}\n${R.string.lj_bzpp_jiyongshen_title.getStringForResExt()}${bean?.career?.baZi?.jiSheng}"
            }
            4 -> {
                return bean?.career?.goodCareer?.dec.listJointToStringExt("\n\n")
            }
            5 -> {
                return bean?.career?.badCareer?.dec.listJointToStringExt("\n\n")
            }
            6 -> {
                return bean?.career?.company?.dec.listJointToStringExt("\n\n")
            }
            8 -> {
                return bean?.pan?.tianGan.getListItemExt(0)?.wuxing ?: ""
            }
            9 -> {
                return bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            }
            10 -> {
                // Returns "1" only when mark is exactly "1". Any other mark, a null entry or a
                // null bean gives "".
                return if (bean?.pan?.tianGan.getListItemExt(0)?.mark == "1") "1" else ""
            }
            11 -> {
                return bean?.pan?.tianGan.getListItemExt(1)?.wuxing ?: ""
            }
            12 -> {
                return bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            }
            13 -> {
                return if (bean?.pan?.tianGan.getListItemExt(1)?.mark == "1") "1" else ""
            }
            14 -> {
                return bean?.pan?.tianGan.getListItemExt(2)?.wuxing ?: ""
            }
            15 -> {
                return bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            }
            16 -> {
                return if (bean?.pan?.tianGan.getListItemExt(2)?.mark == "1") "1" else ""
            }
            17 -> {
                return bean?.pan?.tianGan.getListItemExt(3)?.wuxing ?: ""
            }
            18 -> {
                return bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            }
            19 -> {
                return if (bean?.pan?.tianGan.getListItemExt(3)?.mark == "1") "1" else ""
            }
            // Slots 20 to 31 read the same four tianGan entries as 8 to 19, but take value, color
            // and tag in place of wuxing, color and mark.
            20 -> {
                return bean?.pan?.tianGan.getListItemExt(0)?.value ?: ""
            }
            21 -> {
                return bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            }
            22 -> {
                return bean?.pan?.tianGan.getListItemExt(0)?.tag ?: ""
            }
            23 -> {
                return bean?.pan?.tianGan.getListItemExt(1)?.value ?: ""
            }
            24 -> {
                return bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            }
            25 -> {
                return bean?.pan?.tianGan.getListItemExt(1)?.tag ?: ""
            }
            26 -> {
                return bean?.pan?.tianGan.getListItemExt(2)?.value ?: ""
            }
            27 -> {
                return bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            }
            28 -> {
                return bean?.pan?.tianGan.getListItemExt(2)?.tag ?: ""
            }
            29 -> {
                return bean?.pan?.tianGan.getListItemExt(3)?.value ?: ""
            }
            30 -> {
                return bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            }
            31 -> {
                return bean?.pan?.tianGan.getListItemExt(3)?.tag ?: ""
            }
            40 -> {
                return bean?.pan?.diZhi.getListItemExt(0)?.value ?: ""
            }
            41 -> {
                return bean?.pan?.diZhi.getListItemExt(0)?.color ?: ""
            }
            42 -> {
                return bean?.pan?.diZhi.getListItemExt(0)?.tag ?: ""
            }
            43 -> {
                return bean?.pan?.diZhi.getListItemExt(1)?.value ?: ""
            }
            44 -> {
                return bean?.pan?.diZhi.getListItemExt(1)?.color ?: ""
            }
            45 -> {
                return bean?.pan?.diZhi.getListItemExt(1)?.tag ?: ""
            }
            46 -> {
                return bean?.pan?.diZhi.getListItemExt(2)?.value ?: ""
            }
            47 -> {
                return bean?.pan?.diZhi.getListItemExt(2)?.color ?: ""
            }
            48 -> {
                return bean?.pan?.diZhi.getListItemExt(2)?.tag ?: ""
            }
            49 -> {
                return bean?.pan?.diZhi.getListItemExt(3)?.value ?: ""
            }
            50 -> {
                return bean?.pan?.diZhi.getListItemExt(3)?.color ?: ""
            }
            51 -> {
                return bean?.pan?.diZhi.getListItemExt(3)?.tag ?: ""
            }
        }
        // Reached for 0, 7, 32 to 39, anything above 51 and negatives, so an unknown slot shows an
        // empty string.
        return ""
    }

    /**
     * isTypeNoPay is read only in onBindViewHolder, so changing it on a bound Item shows no effect
     * until the row is bound again.
     */
    data class Item(
        val bean: CausePlugBean,
        var isTypeNoPay: Boolean = false
    )

}

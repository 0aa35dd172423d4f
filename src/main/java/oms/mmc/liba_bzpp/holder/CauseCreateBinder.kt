/*
 * Binds one list item, made of a CausePlugBean and a no-pay flag, into a data-binding layout, and
 * hands the layout this binder so its expressions can call back into it. Each bind pushes the
 * flag, the bean, four new TextAdapters and four lists of value/color pairs built from the first
 * four zhiShen entries. Other single strings reach the layout through getDataForPosition using
 * fixed position codes, and the optional payment callback runs through clickPay. Where a lookup
 * chain resolves to null, lists stay empty and strings fall back to empty text.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.CauseCreateBinding
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import app.multitype.BaseViewHolder

/**
 * When payCallback is left at its null default, clickPay does nothing.
 */
class CauseCreateBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<CauseCreateBinder.Item, CauseCreateBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_cause_create
    }

    override fun onBindViewHolder(
        binding: CauseCreateBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // Every setter is called through ?., so a null binding turns the whole bind into a no-op.
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        binding?.setCHolder(this)
        binding?.setBean(item.bean)

        // New adapters are created on every bind, so each of the four lists gets its own instance.
        binding?.setTextAdapter1(TextAdapter())
        binding?.setTextAdapter2(TextAdapter())
        binding?.setTextAdapter3(TextAdapter())
        binding?.setTextAdapter4(TextAdapter())
        val textList1 = ArrayList<TextAdapter.TextColorItem>()
        // Entry 0 of zhiShen is itself iterated, and each element's value and color become one
        // TextColorItem in the same order. If pan or the entry is null, the empty list is still
        // passed to the binding.
        item.bean.pan?.zhiShen.getListItemExt(0)?.forEachIndexed { _, causePlugTextColor ->
            textList1.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.setTextList1(textList1)
        val textList2 = ArrayList<TextAdapter.TextColorItem>()
        // Lists 2 to 4 repeat the same build with zhiShen entries 1, 2 and 3.
        item.bean.pan?.zhiShen.getListItemExt(1)?.forEachIndexed { _, causePlugTextColor ->
            textList2.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.setTextList2(textList2)
        val textList3 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(2)?.forEachIndexed { _, causePlugTextColor ->
            textList3.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.setTextList3(textList3)
        val textList4 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(3)?.forEachIndexed { _, causePlugTextColor ->
            textList4.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.setTextList4(textList4)
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Maps a numeric code to one string; codes 5–7, 32–39 and anything unlisted return empty text.
     * From 8 on, codes run in groups of three per entry: shiShen covers 8–19, tianGan 20–31 and
     * diZhi 40–51. Within a group's range, the entry index is (code − start) / 3 and the field is
     * the remainder (value, color, then mark or tag). For example, 14 gives (14 − 8) / 3 = 2 with
     * remainder 0, which is shiShen entry 2's value.
     */
    fun getDataForPosition(position: Int, bean: CausePlugBean?): String {
        return when (position) {
            // Codes 1–4 join a startBusiness text list with a blank line between its parts.
            1 -> bean?.startBusiness?.mean?.dec.listJointToStringExt("\n\n")
            2 -> bean?.startBusiness?.mean?.guide.listJointToStringExt("\n\n")
            3 -> bean?.startBusiness?.start?.dec.listJointToStringExt("\n\n")
            4 -> bean?.startBusiness?.partner?.dec.listJointToStringExt("\n\n")
            8 -> bean?.pan?.shiShen.getListItemExt(0)?.value ?: ""
            9 -> bean?.pan?.shiShen.getListItemExt(0)?.color ?: ""
            // The mark becomes "1" only when it equals "1"; any other value, including null, gives
            // empty text.
            10 -> if (bean?.pan?.shiShen.getListItemExt(0)?.mark == "1") "1" else ""
            11 -> bean?.pan?.shiShen.getListItemExt(1)?.value ?: ""
            12 -> bean?.pan?.shiShen.getListItemExt(1)?.color ?: ""
            13 -> if (bean?.pan?.shiShen.getListItemExt(1)?.mark == "1") "1" else ""
            14 -> bean?.pan?.shiShen.getListItemExt(2)?.value ?: ""
            15 -> bean?.pan?.shiShen.getListItemExt(2)?.color ?: ""
            16 -> if (bean?.pan?.shiShen.getListItemExt(2)?.mark == "1") "1" else ""
            17 -> bean?.pan?.shiShen.getListItemExt(3)?.value ?: ""
            18 -> bean?.pan?.shiShen.getListItemExt(3)?.color ?: ""
            19 -> if (bean?.pan?.shiShen.getListItemExt(3)?.mark == "1") "1" else ""
            // The tianGan group starts at 20, and its third field is tag rather than mark.
            20 -> bean?.pan?.tianGan.getListItemExt(0)?.value ?: ""
            21 -> bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            22 -> bean?.pan?.tianGan.getListItemExt(0)?.tag ?: ""
            23 -> bean?.pan?.tianGan.getListItemExt(1)?.value ?: ""
            24 -> bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            25 -> bean?.pan?.tianGan.getListItemExt(1)?.tag ?: ""
            26 -> bean?.pan?.tianGan.getListItemExt(2)?.value ?: ""
            27 -> bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            28 -> bean?.pan?.tianGan.getListItemExt(2)?.tag ?: ""
            29 -> bean?.pan?.tianGan.getListItemExt(3)?.value ?: ""
            30 -> bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            31 -> bean?.pan?.tianGan.getListItemExt(3)?.tag ?: ""
            // The diZhi group starts at 40, so 51 = 40 + 3·3 + 2 reads entry 3's tag.
            40 -> bean?.pan?.diZhi.getListItemExt(0)?.value ?: ""
            41 -> bean?.pan?.diZhi.getListItemExt(0)?.color ?: ""
            42 -> bean?.pan?.diZhi.getListItemExt(0)?.tag ?: ""
            43 -> bean?.pan?.diZhi.getListItemExt(1)?.value ?: ""
            44 -> bean?.pan?.diZhi.getListItemExt(1)?.color ?: ""
            45 -> bean?.pan?.diZhi.getListItemExt(1)?.tag ?: ""
            46 -> bean?.pan?.diZhi.getListItemExt(2)?.value ?: ""
            47 -> bean?.pan?.diZhi.getListItemExt(2)?.color ?: ""
            48 -> bean?.pan?.diZhi.getListItemExt(2)?.tag ?: ""
            49 -> bean?.pan?.diZhi.getListItemExt(3)?.value ?: ""
            50 -> bean?.pan?.diZhi.getListItemExt(3)?.color ?: ""
            51 -> bean?.pan?.diZhi.getListItemExt(3)?.tag ?: ""
            else -> ""
        }
    }

    /**
     * isTypeNoPay is mutable but is only read during a bind, so a change reaches the layout on the
     * next bind.
     */
    data class Item(val bean: CausePlugBean, var isTypeNoPay: Boolean = false)
}

/*
 * Fills one list row's data-binding layout from a CausePlugBean. onBindViewHolder writes the bean,
 * the pay flag, this binder and four fresh TextAdapter instances with their item lists into the
 * binding. It then sets five highlighted text views from the first five baZi.xianTian.wuXing
 * entries, joining each title, a resource string and the mean, with the mean coloured. Last, it
 * hands an arc view one item per wuXing entry. Because the binding receives this binder as
 * cHolder, clickPay and getDataForPosition are reachable from it; getDataForPosition maps numbered
 * slots to strings drawn from the same bean.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.CausePowerBinding
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import app.multitype.BaseViewHolder

/**
 * Optional pay action; when it is null, clickPay does nothing.
 */
class CausePowerBinder(
    val payCallback: (() -> Unit)? = null
) : BaseBinder<CausePowerBinder.Item, CausePowerBinding>() {

    /**
     * Row model; isTypeNoPay is copied into the binding unchanged on each bind.
     */
    data class Item(
        val bean: CausePlugBean,
        var isTypeNoPay: Boolean = false
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_cause_power
    }

    /**
     * Every binding write uses a safe call, so a null binding skips the writes, but the lists and
     * resource lookups still run.
     */
    override fun onBindViewHolder(binding: CausePowerBinding?, item: Item, holder: BaseViewHolder) {
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.cHolder = this
        binding?.bean = item.bean
        // New adapters are made on every bind, so no adapter instance is shared between rows or
        // kept from an earlier bind.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()
        // Each of the four lists takes the zangGan entry at its own index (0 to 3) and copies each
        // element's value and color into a TextColorItem. If pan is null or no entry comes back,
        // the list stays empty and is still set on the binding.
        val textList1: MutableList<TextAdapter.TextColorItem> = ArrayList()
        item.bean.pan?.zangGan.getListItemExt(0)?.forEachIndexed { index, causePlugTextColor ->
            textList1.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        // The list is set even when empty, which replaces whatever list the binding held from the
        // previous bind.
        binding?.textList1 = textList1
        val textList2: MutableList<TextAdapter.TextColorItem> = ArrayList()
        item.bean.pan?.zangGan.getListItemExt(1)?.forEachIndexed { index, causePlugTextColor ->
            textList2.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.textList2 = textList2
        val textList3: MutableList<TextAdapter.TextColorItem> = ArrayList()
        item.bean.pan?.zangGan.getListItemExt(2)?.forEachIndexed { index, causePlugTextColor ->
            textList3.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        binding?.textList3 = textList3
        val textList4: MutableList<TextAdapter.TextColorItem> = ArrayList()
        item.bean.pan?.zangGan.getListItemExt(3)?.forEachIndexed { index, causePlugTextColor ->
            textList4.add(
                TextAdapter.TextColorItem(
                    causePlugTextColor.value,
                    causePlugTextColor.color
                )
            )
        }
        // Lists 1 to 4 line up with zangGan indexes 0 to 3; keep the pairs matched when adding or
        // reordering.
        binding?.textList4 = textList4
        (binding?.vTvJin).setColorTextClickExt(
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(0)?.title + getStringForResExt(
                R.string.lj_bzpp_wuxingfuneng
            ) + item.bean.baZi?.xianTian?.wuXing.getListItemExt(0)?.mean,
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(0)?.mean ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )
        (binding?.vTvMu).setColorTextClickExt(
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(1)?.title + getStringForResExt(
                R.string.lj_bzpp_wuxingfuneng
            ) + item.bean.baZi?.xianTian?.wuXing.getListItemExt(1)?.mean,
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(1)?.mean ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )
        (binding?.vTvShui).setColorTextClickExt(
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(2)?.title + getStringForResExt(
                R.string.lj_bzpp_wuxingfuneng
            ) + item.bean.baZi?.xianTian?.wuXing.getListItemExt(2)?.mean,
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(2)?.mean ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )
        (binding?.vTvHuo).setColorTextClickExt(
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(3)?.title + getStringForResExt(
                R.string.lj_bzpp_wuxingfuneng
            ) + item.bean.baZi?.xianTian?.wuXing.getListItemExt(3)?.mean,
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(3)?.mean ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )
        (binding?.vTvTu).setColorTextClickExt(
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(4)?.title + getStringForResExt(
                R.string.lj_bzpp_wuxingfuneng
            ) + item.bean.baZi?.xianTian?.wuXing.getListItemExt(4)?.mean,
            item.bean.baZi?.xianTian?.wuXing.getListItemExt(4)?.mean ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )
        // Builds one arc per wuXing entry, in list order, using that entry's color. The score is
        // parsed as a double and multiplied by 100, so "0.25" becomes 25.0. A null or unparsable
        // score falls back to 0.0. A null wuXing list gives an empty list, which is still passed
        // to setData.
        val arcList: MutableList<RArcView.ArcItem> = ArrayList()
        item.bean.baZi?.xianTian?.wuXing?.forEach {
            arcList.add(RArcView.ArcItem((it.score?.toDoubleOrNull() ?: 0.0) * 100, it.color))
        }
        binding?.vRArcView?.setData(arcList)
    }

    /**
     * Forwards to payCallback if one was given.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * 按 position 取出命盘中对应的展示数据，取不到时返回空字符串。
     *
     * @param position 数据位置编号。
     * @param bean 命盘实体对象。
     * @return 展示文案。
     */
    fun getDataForPosition(position: Int, bean: CausePlugBean?): String {
        // Slots come in fixed groups. Slot 1 is the first dec line. Slots 8 to 19 are triples of
        // wuxing, color and mark flag for tianGan 0 to 3, at index (position - 8) / 3. Slots 20 to
        // 31 are triples of value, color and tag for the same tianGan entries, at index (position
        // - 20) / 3. Slots 40 to 51 repeat that pattern for diZhi. Slots 55 to 59 and 65 to 69
        // read wuXing. Gap numbers such as 2 to 7, 32 to 39 or 60 to 64 fall to else and return
        // "".
        return when (position) {
            // 先天说明首条
            1 -> bean?.baZi?.xianTian?.dec.getListItemExt(0) ?: ""
            //天干1
            8 -> bean?.pan?.tianGan.getListItemExt(0)?.wuxing ?: ""
            // Same colour as slot 21; both slots read tianGan entry 0.
            9 -> bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            // The result is a flag, not the raw mark. Only a mark equal to "1" returns "1"; any
            // other value, or a missing entry, returns "".
            10 -> if (bean?.pan?.tianGan.getListItemExt(0)?.mark == "1") "1" else ""
            //天干2
            11 -> bean?.pan?.tianGan.getListItemExt(1)?.wuxing ?: ""
            // Worked example: position 12 gives (12 - 8) / 3 = 1 with offset 1, so the color of
            // the second tianGan entry.
            12 -> bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            // Position 13 is offset 2 in the second triple, so it is the mark flag for tianGan
            // index 1.
            13 -> if (bean?.pan?.tianGan.getListItemExt(1)?.mark == "1") "1" else ""
            //天干3
            14 -> bean?.pan?.tianGan.getListItemExt(2)?.wuxing ?: ""
            15 -> bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            // Flag for tianGan index 2, returned the same way as slot 10.
            16 -> if (bean?.pan?.tianGan.getListItemExt(2)?.mark == "1") "1" else ""
            //天干4
            17 -> bean?.pan?.tianGan.getListItemExt(3)?.wuxing ?: ""
            18 -> bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            // Last tianGan flag slot. Slots 20 and up read value and tag instead of wuxing and
            // mark.
            19 -> if (bean?.pan?.tianGan.getListItemExt(3)?.mark == "1") "1" else ""
            //天干文字1
            20 -> bean?.pan?.tianGan.getListItemExt(0)?.value ?: ""
            //天干文字颜色1
            21 -> bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            //天干文字tag1
            22 -> bean?.pan?.tianGan.getListItemExt(0)?.tag ?: ""
            //天干文字2
            23 -> bean?.pan?.tianGan.getListItemExt(1)?.value ?: ""
            //天干文字颜色2
            24 -> bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            //天干文字tag2
            25 -> bean?.pan?.tianGan.getListItemExt(1)?.tag ?: ""
            //天干文字3
            26 -> bean?.pan?.tianGan.getListItemExt(2)?.value ?: ""
            //天干文字颜色3
            27 -> bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            //天干文字tag3
            28 -> bean?.pan?.tianGan.getListItemExt(2)?.tag ?: ""
            //天干文字4
            29 -> bean?.pan?.tianGan.getListItemExt(3)?.value ?: ""
            //天干文字颜色4
            30 -> bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            //天干文字tag4
            31 -> bean?.pan?.tianGan.getListItemExt(3)?.tag ?: ""

            // 地支1
            40 -> bean?.pan?.diZhi.getListItemExt(0)?.value ?: ""
            //地支颜色1
            41 -> bean?.pan?.diZhi.getListItemExt(0)?.color ?: ""
            //地支tag1
            42 -> bean?.pan?.diZhi.getListItemExt(0)?.tag ?: ""
            //地支2
            43 -> bean?.pan?.diZhi.getListItemExt(1)?.value ?: ""
            //地支颜色2
            44 -> bean?.pan?.diZhi.getListItemExt(1)?.color ?: ""
            //地支tag2
            45 -> bean?.pan?.diZhi.getListItemExt(1)?.tag ?: ""
            //地支3
            46 -> bean?.pan?.diZhi.getListItemExt(2)?.value ?: ""
            //地支颜色3
            47 -> bean?.pan?.diZhi.getListItemExt(2)?.color ?: ""
            //地支tag3
            48 -> bean?.pan?.diZhi.getListItemExt(2)?.tag ?: ""
            //地支4
            49 -> bean?.pan?.diZhi.getListItemExt(3)?.value ?: ""
            //地支颜色4
            50 -> bean?.pan?.diZhi.getListItemExt(3)?.color ?: ""
            //地支tag4
            51 -> bean?.pan?.diZhi.getListItemExt(3)?.tag ?: ""

            // 五行名称与占比
            in 55..59 -> {
                // position - 55 maps 55..59 onto wuXing indexes 0..4; for example, 57 reads index
                // 2. Slots 65..69 use position - 65 the same way for img.
                val title = bean?.baZi?.xianTian?.wuXing.getListItemExt(position - 55)?.title
                // Unlike the other branches, this one has no empty-string fallback. A null title
                // or percent is printed by the string template as the text null, on either side of
                // the fullwidth colon.
                val percent = bean?.baZi?.xianTian?.wuXing.getListItemExt(position - 55)?.percent
                "$title\uff1a$percent"
            }

            //五行图片
            in 65..69 -> bean?.baZi?.xianTian?.wuXing.getListItemExt(position - 65)?.img ?: ""

            else -> ""
        }
    }

}

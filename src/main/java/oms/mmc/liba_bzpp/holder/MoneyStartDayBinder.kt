/*
 * Binds a money section row: onBindViewHolder hands the pay flag, the binder itself and the
 * MoneyPlugBean to the generated binding, then fills the explanation text, the two labelled lines
 * and two progress bars from the bean's xianTianCaiFu data. Because the binder is passed as a
 * binding variable, binding expressions can reach clickPay, which forwards to the optional
 * callback, and getDataForPosition. getDataForPosition maps numeric position codes to one string
 * each from the same bean. Every read goes through safe calls, so missing nested data yields empty
 * text or 0 rather than an exception.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseViewHolder
import binder.BaseBinder
import app.landaren.binding.MoneyStartDayBinding
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.MoneyPlugBean

/**
 * payCallback is optional; when it is null, clickPay does nothing.
 */
class MoneyStartDayBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<MoneyStartDayBinder.MoneyStartDayItem, MoneyStartDayBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_money_start_day

    override fun onBindViewHolder(
        binding: MoneyStartDayBinding?,
        item: MoneyStartDayItem,
        holder: BaseViewHolder
    ) {
        binding?.run {
            setIsTypeNoPay(item.isTypeNoPay)
        }
        // Handing this binder to the binding gives binding expressions access to its public
        // methods, clickPay included.
        binding?.setCHolder(this)
        binding?.setBean(item.bean)

        // Collects every explanation entry that starts with "*". For dec ["*a", "b", "*c"], psBuff
        // is ["*a", "*c"] and the joined text below is "*a\n\nb\n\n*c". If dec is null, psBuff
        // stays empty.
        val psBuff = mutableListOf<String>()
        item.bean.xianTianCaiFu?.shiYi?.dec?.forEachIndexed { index, it ->
            if (it.startsWith("*")) {
                psBuff.add(it)
            }
        }

        // The full joined text goes to the extension together with the collected star entries, the
        // 999999 color and size 12f.
        binding?.vTvMean.setColorMultiTextClickExt(
            listJointToStringExt(item.bean.xianTianCaiFu?.shiYi?.dec, "\n\n"),
            psBuff,
            getColorForResExt(R.color.lj_service_color_999999),
            12f
        )

        // Only the label prefix is colored; content index 0 is the zheng line and index 1 the pian
        // line, and a missing entry shows as empty text.
        binding?.vTvMoneyGood.setColorTextClickExt(
            getStringForResExt(R.string.lj_bzpp_zhengcaiyun) + "：${item.bean.xianTianCaiFu?.caiYunZhiShu?.content?.getListItemExt(0) ?: ""}",
            getStringForResExt(R.string.lj_bzpp_zhengcaiyun) + "：",
            getColorForResExt(R.color.lj_service_color_333333)
        )
        binding?.vTvMoneyBad.setColorTextClickExt(
            getStringForResExt(R.string.lj_bzpp_piancaiyun) + "：${item.bean.xianTianCaiFu?.caiYunZhiShu?.content?.getListItemExt(1) ?: ""}",
            getStringForResExt(R.string.lj_bzpp_piancaiyun) + "：",
            getColorForResExt(R.color.lj_service_color_333333)
        )

        // Scores are strings parsed with toIntOrNull, so "85" sets 85, while a missing, empty or
        // non-integer value such as "85.5" falls back to 0.
        binding?.vProgressBar1?.setProgress(
            item.bean.xianTianCaiFu?.caiYunZhiShu?.scores?.getListItemExt(0)?.toIntOrNull() ?: 0
        )
        // Same parsing as above, using the second score, which belongs to the pian line.
        binding?.vProgressBar2?.setProgress(
            item.bean.xianTianCaiFu?.caiYunZhiShu?.scores?.getListItemExt(1)?.toIntOrNull() ?: 0
        )
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Each position code selects one string. Codes 1 and 2 give score text. The three tables use a
     * base code plus 3 × index, with four indexes (0–3): shiShen starts at 8 (value, color, mark),
     * tianGan at 20 and diZhi at 40 (value, color, tag). For example, 45 is 40 + 3×1 + 2, which
     * returns diZhi[1].tag. Any code outside these groups, such as 32–39, returns "".
     */
    fun getDataForPosition(position: Int, bean: MoneyPlugBean?): String {
        return when (position) {
            // 正偏财运指数
            1 -> {//分数
                // Concatenates the raw score string with the lj_score resource text. Unlike the
                // other branches, this one has no "" fallback.
                bean?.xianTianCaiFu?.caiYunZhiShu?.scores?.getListItemExt(0)+getStringForResExt(R.string.lj_score)
            }
            2 -> {//分数
                bean?.xianTianCaiFu?.caiYunZhiShu?.scores?.getListItemExt(1)+getStringForResExt(R.string.lj_score)
            }

            // 八字十神
            8 -> {//十神
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(0)?.value ?: ""
            }
            9 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(0)?.color ?: ""
            }
            10 -> {
                // Returns "1" only when mark equals "1" exactly; any other value, null or a
                // missing entry gives "". The same check applies at codes 13, 16 and 19.
                if (bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(0)?.mark == "1") "1" else ""
            }
            11 -> {//十神
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(1)?.value ?: ""
            }
            12 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(1)?.color ?: ""
            }
            13 -> {
                if (bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(1)?.mark == "1") "1" else ""
            }
            14 -> {//十神
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(2)?.value ?: ""
            }
            15 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(2)?.color ?: ""
            }
            16 -> {
                if (bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(2)?.mark == "1") "1" else ""
            }
            17 -> {//十神
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(3)?.value ?: ""
            }
            18 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(3)?.color ?: ""
            }
            19 -> {
                if (bean?.xianTianCaiFu?.colorBaZiPan?.shiShen?.getListItemExt(3)?.mark == "1") "1" else ""
            }

            // 八字天干
            20 -> {//天干
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(0)?.value ?: ""
            }
            21 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(0)?.color ?: ""
            }
            22 -> {
                // The tag branches return the stored tag text as it is, or "" when the entry or
                // tag is missing.
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(0)?.tag ?: ""
            }

            23 -> {//天干
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(1)?.value ?: ""
            }
            24 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(1)?.color ?: ""
            }
            25 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(1)?.tag ?: ""
            }

            26 -> {//天干
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(2)?.value ?: ""
            }
            27 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(2)?.color ?: ""
            }
            28 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(2)?.tag ?: ""
            }

            29 -> {//天干
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(3)?.value ?: ""
            }
            30 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(3)?.color ?: ""
            }
            31 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.tianGan?.getListItemExt(3)?.tag ?: ""
            }

            // 地支
            40 -> {//地支
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(0)?.value ?: ""
            }
            41 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(0)?.color ?: ""
            }
            42 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(0)?.tag ?: ""
            }

            43 -> {//地支
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(1)?.value ?: ""
            }
            44 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(1)?.color ?: ""
            }
            45 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(1)?.tag ?: ""
            }

            46 -> {//地支
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(2)?.value ?: ""
            }
            47 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(2)?.color ?: ""
            }
            48 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(2)?.tag ?: ""
            }

            49 -> {//地支
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(3)?.value ?: ""
            }
            50 -> {//色彩标识
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(3)?.color ?: ""
            }
            51 -> {
                bean?.xianTianCaiFu?.colorBaZiPan?.diZhi?.getListItemExt(3)?.tag ?: ""
            }
            else -> ""
        }
    }

    /**
     * isTypeNoPay is a var with a default of false, and it is read again on every bind. Changing
     * it takes effect only when the row is rebound.
     */
    data class MoneyStartDayItem(
        val bean: MoneyPlugBean, var isTypeNoPay: Boolean = false
    )
}

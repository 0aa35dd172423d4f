/*
 * Binds one health-analysis list item to its data-binding layout and supplies the strings that
 * layout shows. onBindViewHolder copies the Item into the binding, builds four color-tagged text
 * lists and three paragraph blocks, and feeds the arc view from the same HealthPlugBean. The
 * binder puts itself into the binding as cHolder, so clickPay and getDataForPosition can be
 * reached through it. getDataForPosition maps numeric type codes to single fields of the bean. The
 * only state kept on the binder is the optional payCallback given at construction.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.HealthAnalyseBinding
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.HealthPlugBean
import app.multitype.BaseViewHolder

/**
 * 八字排盘-健康分析
 */
class HealthAnalyseBinder(val payCallback: (() -> Unit)? = null) : BaseBinder<HealthAnalyseBinder.Item, HealthAnalyseBinding>() {

    /**
     * The binding reads isTypeNoPay only during bind. If it changes afterwards, the item has to be
     * bound again before the view shows the new value.
     */
    data class Item(
        val isMan: Boolean,
        val bean: HealthPlugBean,
        var isTypeNoPay: Boolean = false,
    )

    /**
     * Every step runs only when binding is non-null. A null binding makes the whole bind a no-op.
     * The four TextAdapters are created fresh on each bind, so no adapter is shared between
     * recycled holders.
     */
    override fun onBindViewHolder(binding: HealthAnalyseBinding?, item: Item, holder: BaseViewHolder) {
        binding?.apply {
            isTypeNoPay = item.isTypeNoPay
            // Passing this binder into the binding as cHolder is what links the binding to
            // payCallback and getDataForPosition.
            cHolder = this@HealthAnalyseBinder
            bean = item.bean
            isMan = item.isMan
            textAdapter1 = TextAdapter()
            textAdapter2 = TextAdapter()
            textAdapter3 = TextAdapter()
            textAdapter4 = TextAdapter()

            // Lists 1 to 4 come from zangGan entries 0 to 3. Each entry is itself iterated, giving
            // one TextColorItem per element built from its wuxing and color. A missing entry or a
            // null chain leaves that list empty rather than null.
            textList1 = ArrayList<TextAdapter.TextColorItem>().apply {
                item.bean.healthAnalysis?.colorBaZiPan?.zangGan.getListItemExt(0)?.forEach {
                    add(TextAdapter.TextColorItem(it.wuxing, it.color))
                }
            }
            textList2 = ArrayList<TextAdapter.TextColorItem>().apply {
                item.bean.healthAnalysis?.colorBaZiPan?.zangGan.getListItemExt(1)?.forEach {
                    add(TextAdapter.TextColorItem(it.wuxing, it.color))
                }
            }
            textList3 = ArrayList<TextAdapter.TextColorItem>().apply {
                item.bean.healthAnalysis?.colorBaZiPan?.zangGan.getListItemExt(2)?.forEach {
                    add(TextAdapter.TextColorItem(it.wuxing, it.color))
                }
            }
            textList4 = ArrayList<TextAdapter.TextColorItem>().apply {
                item.bean.healthAnalysis?.colorBaZiPan?.zangGan.getListItemExt(3)?.forEach {
                    add(TextAdapter.TextColorItem(it.wuxing, it.color))
                }
            }
        }
        /**
         * The analysis paragraphs are joined with a blank line between them. Every paragraph that
         * starts with "*" is also passed in a separate list, together with color
         * lj_service_color_999999 and 12f. For example, ["a", "*b"] gives the text "a\n\n*b" and
         * the extra list ["*b"].
         */
        binding?.vTvRead.setColorMultiTextClickExt(
            item.bean.healthAnalysis?.analysis?.dec.listJointToStringExt("\n\n"),
            ArrayList<String>().apply {
                // The "*" test is case-sensitive and applies only to the first character. A null
                // dec gives an empty list.
                item.bean.healthAnalysis?.analysis?.dec?.forEach {
                    if (it.startsWith("*")) add(it)
                }
            },
            getColorForResExt(R.color.lj_service_color_999999),
            12f
        )
        /**
         * This block does the same as the one above, but for suggestion.dec, shown in vTvRead2.
         */
        binding?.vTvRead2.setColorMultiTextClickExt(
            item.bean.healthAnalysis?.suggestion?.dec.listJointToStringExt("\n\n"),
            ArrayList<String>().apply {
                item.bean.healthAnalysis?.suggestion?.dec?.forEach {
                    if (it.startsWith("*")) add(it)
                }
            },
            getColorForResExt(R.color.lj_service_color_999999),
            12f
        )
        /**
         * This block uses zhongYiLiLun directly, because it is a list of strings without a dec
         * wrapper. The result goes to vTvReadHead.
         */
        binding?.vTvReadHead.setColorMultiTextClickExt(
            item.bean.healthAnalysis?.zhongYiLiLun.listJointToStringExt("\n\n"),
            ArrayList<String>().apply {
                item.bean.healthAnalysis?.zhongYiLiLun?.forEach {
                    if (it.startsWith("*")) add(it)
                }
            },
            getColorForResExt(R.color.lj_service_color_999999),
            12f
        )
        /**
         * The arc view gets one ArcItem per wuXingCount entry, in the bean's order. A null
         * wuXingCount passes an empty list.
         */
        binding?.vRArcView?.setData(ArrayList<RArcView.ArcItem>().apply {
            item.bean.healthAnalysis?.colorBaZiPan?.wuXingCount?.forEach {
                // The count is scaled by 100 before it is passed to the arc view, so 0.25 becomes
                // 25.0. A null count becomes 0.0, and that entry's color is kept either way.
                add(RArcView.ArcItem(it.count?.times(100) ?: 0.0, it.color))
            }
        })
    }

    //支付
    fun clickPay() {
        // This does nothing when the binder was built without a callback, which is the default.
        payCallback?.invoke()
    }

    //按类型取展示数据
    fun getDataForPosition(type: Int, bean: HealthPlugBean?): String {
        // The type codes form fixed groups; any code not listed, such as 7, 32 to 39, 52 to 54 or
        // 60 to 64, returns "". Codes 2 to 6 prefix a resource label to wuXingRelation entries 0
        // to 4. Codes 8 to 19 read shiShen, 20 to 31 read tianGan and 40 to 51 read diZhi, three
        // codes per entry index. Codes 55 to 59 and 65 to 69 read wuXingCount entries 0 to 4.
        return when (type) {
            // This is the same joined text that is bound to vTvReadHead.
            1 -> bean?.healthAnalysis?.zhongYiLiLun.listJointToStringExt("\n\n")
            2 -> "${getStringForResExt(R.string.lj_bzpp_gold)}：${bean?.healthAnalysis?.wuXingRelation.getListItemExt(0)}"

            3 -> "${getStringForResExt(R.string.lj_bzpp_mu)}：${bean?.healthAnalysis?.wuXingRelation.getListItemExt(1)}"

            4 -> "${getStringForResExt(R.string.lj_bzpp_shui)}：${bean?.healthAnalysis?.wuXingRelation.getListItemExt(2)}"

            5 -> "${getStringForResExt(R.string.lj_bzpp_huo)}：${bean?.healthAnalysis?.wuXingRelation.getListItemExt(3)}"

            6 -> "${getStringForResExt(R.string.lj_bzpp_tu)}：${bean?.healthAnalysis?.wuXingRelation.getListItemExt(4)}"

            // Within each three-code group, (type - 8) / 3 picks the entry index and the remainder
            // picks the field. For example, 14 gives 6 / 3 = 2 with remainder 0, which means the
            // value of entry 2.
            8 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.value ?: ""

            9 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.color ?: ""

            // Kotlin's equals on a nullable String returns false for null. So this gives "1" only
            // when mark is exactly "1", and "" in every other case, including a missing entry.
            10 -> if (bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.mark.equals("1")) "1" else ""

            11 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.value ?: ""

            12 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.color ?: ""

            13 -> if (bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.mark.equals("1")) "1" else ""

            14 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.value ?: ""

            15 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.color ?: ""

            16 -> if (bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.mark.equals("1")) "1" else ""

            17 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.value ?: ""

            18 -> bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.color ?: ""

            19 -> if (bean?.healthAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.mark.equals("1")) "1" else ""

            // The tianGan codes follow the same pattern from 20, and the diZhi codes from 40, with
            // tag as the third field instead of the mark flag. For example, 25 gives (25 - 20) / 3
            // = 1 with remainder 2, which means the tag of entry 1.
            20 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.value ?: ""

            21 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.color ?: ""

            22 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.tag ?: ""

            23 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.value ?: ""

            24 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.color ?: ""

            25 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.tag ?: ""

            26 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.value ?: ""

            27 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.color ?: ""

            28 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.tag ?: ""

            29 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.value ?: ""

            30 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.color ?: ""

            31 -> bean?.healthAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.tag ?: ""

            40 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.value ?: ""

            41 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.color ?: ""

            42 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.tag ?: ""

            43 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.value ?: ""

            44 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.color ?: ""

            45 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.tag ?: ""

            46 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.value ?: ""

            47 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.color ?: ""

            48 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.tag ?: ""

            49 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.value ?: ""

            50 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.color ?: ""

            51 -> bean?.healthAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.tag ?: ""

            // These codes build "value：percent" for each wuXingCount entry from the two fields
            // through string interpolation. They have no empty-string fallback.
            55 -> "${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.value}：${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.percent}"

            56 -> "${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.value}：${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.percent}"

            57 -> "${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.value}：${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.percent}"

            58 -> "${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.value}：${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.percent}"

            59 -> "${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.value}：${bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.percent}"

            // Codes 65 to 69 return the img field of wuXingCount entries 0 to 4, or "" when it is
            // absent.
            65 -> bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.img ?: ""

            66 -> bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.img ?: ""

            67 -> bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.img ?: ""

            68 -> bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.img ?: ""

            69 -> bean?.healthAnalysis?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.img ?: ""
            else -> ""
        }
    }

    /**
     * This layout is the one whose generated HealthAnalyseBinding class onBindViewHolder fills.
     */
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_health_analyse

}

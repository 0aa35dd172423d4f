/*
 * Binds a personal-analysis row into its data-bound layout from up to three optional beans. The
 * color bean fills five icon and label slots and the arc chart. The interpretation bean becomes a
 * list of decorated items with a new adapter. The pattern bean fills two text views through
 * setColorTextClickExt. The item itself and a mark-card adapter are always set first.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.PersonAnalyseBinding
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter
import oms.mmc.liba_bzpp.bean.CharacterColorBaZiPan
import oms.mmc.liba_bzpp.bean.CharacterMingPanJieDu
import oms.mmc.liba_bzpp.bean.CharacterXianTianGeJu
import app.multitype.BaseViewHolder

class PersonAnalyseBinder :
    BaseBinder<PersonAnalyseBinder.PersonItem, PersonAnalyseBinding>() {
    override fun getLayoutId(): Int = R.layout.rookie_binder_person_analyse

    override fun onBindViewHolder(
        binding: PersonAnalyseBinding?,
        item: PersonItem,
        holder: BaseViewHolder
    ) {
        // These two setters run even when all three beans are null. Each block below runs only for
        // a non-null bean, so a null bean leaves its setters uncalled.
        binding?.setBean(item)

        binding?.setMarkAdapter(BZNormaMarkCardAdapter())

        item.colorBean?.let { colorBean ->
            binding?.setWuXingIconUrl1(colorBean.wuXingCount.getListItemExt(0)?.img ?: "")
            binding?.setWuXingIconUrl2(colorBean.wuXingCount.getListItemExt(1)?.img ?: "")
            binding?.setWuXingIconUrl3(colorBean.wuXingCount.getListItemExt(2)?.img ?: "")
            binding?.setWuXingIconUrl4(colorBean.wuXingCount.getListItemExt(3)?.img ?: "")
            binding?.setWuXingIconUrl5(colorBean.wuXingCount.getListItemExt(4)?.img ?: "")

            // Each label joins the value and percent of the same slot with a full-width colon.
            binding?.setWuXingStr1(
                colorBean.wuXingCount.getListItemExt(0)?.value + "：" + colorBean.wuXingCount.getListItemExt(
                    0
                )?.percent)
            binding?.setWuXingStr2(
                colorBean.wuXingCount.getListItemExt(1)?.value + "：" + colorBean.wuXingCount.getListItemExt(
                    1
                )?.percent)
            binding?.setWuXingStr3(
                colorBean.wuXingCount.getListItemExt(2)?.value + "：" + colorBean.wuXingCount.getListItemExt(
                    2
                )?.percent)
            binding?.setWuXingStr4(
                colorBean.wuXingCount.getListItemExt(3)?.value + "：" + colorBean.wuXingCount.getListItemExt(
                    3
                )?.percent)
            binding?.setWuXingStr5(
                colorBean.wuXingCount.getListItemExt(4)?.value + "：" + colorBean.wuXingCount.getListItemExt(
                    4
                )?.percent)

            // Builds one arc per wuXingCount element in list order. Each count is scaled by 100
            // and a null count counts as 0.0, so a count of 0.3 gives 30.0. If wuXingCount is null
            // the list stays empty and is still passed to the arc view.
            val data = ArrayList<RArcView.ArcItem>()
            colorBean.wuXingCount?.forEach {
                data.add(RArcView.ArcItem((it.count ?: 0.0) * 100, it.color))
            }
            binding?.vRArcView?.setData(data)
        }
        item.jieDuBean?.let {
            val list = ArrayList<DecoratedItemAdapter.DecoratedItem>()
            // Each content entry becomes one decorated item: its content lines are joined with
            // newlines, and entries 0 and 1 of urlDesc and url form two description and link
            // pairs. The index parameter is ignored.
            it.buQuanFangAn?.content?.forEachIndexed { _, t ->
                list.add(
                    DecoratedItemAdapter.DecoratedItem(
                        t?.title,
                        t?.content.listJointToStringExt("\n"),
                        t?.urlDesc.getListItemExt(0),
                        t?.url.getListItemExt(0),
                        t?.urlDesc.getListItemExt(1),
                        t?.url.getListItemExt(1)
                    )
                )

            }

            binding?.setXysList(list)

            binding?.setXysAdapter(DecoratedItemAdapter())
        }
        item.geJuBean?.let {
            // Each text view receives all dec entries joined by blank lines, the first entry or an
            // empty string, and the same fixed color resource.
            binding?.vTvNiceContent.setColorTextClickExt(
                it.xianTianXingGe?.xingGeYouDian?.dec.listJointToStringExt("\n\n"),
                it.xianTianXingGe?.xingGeYouDian?.dec.getListItemExt(0) ?: "",
                getColorForResExt(R.color.lj_service_color_c69f61)
            )
            binding?.vTvBadContent.setColorTextClickExt(
                it.xianTianXingGe?.xingGeQueDian?.dec.listJointToStringExt("\n\n"),
                it.xianTianXingGe?.xingGeQueDian?.dec.getListItemExt(0) ?: "",
                getColorForResExt(R.color.lj_service_color_c69f61)
            )
        }

    }

    /**
     * markList and all three beans default to null. markList is not read in this method.
     */
    data class PersonItem(
        val title: String?,
        val cardTitle: String?,
        val markList: List<BZNormaMarkCardAdapter.Item>? = null,
        val geJuBean: CharacterXianTianGeJu? = null,
        val jieDuBean: CharacterMingPanJieDu? = null,
        val colorBean: CharacterColorBaZiPan? = null,
    )

}

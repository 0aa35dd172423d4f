/*
 * Binds a marriage-analysis row into its data-bound layout. The four per-person analysis texts
 * from the pair bean are passed through safeCheckRuleStr and set as binding variables. Five detail
 * rows are built from the same bean and handed to the binding with a new MarriageDetailAdapter.
 * The whole item is also set as the bean variable.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import com.talvavan.pay.model.RecordModel
import app.landaren.binding.MarriageAnalyseBinding
import oms.mmc.centerservice.bean.BZPairBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.safeCheckRuleStr
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter
import app.multitype.BaseViewHolder

class MarriageAnalyseBinder :
    BaseBinder<MarriageAnalyseBinder.Item, MarriageAnalyseBinding>() {
    override fun getLayoutId(): Int = R.layout.rookie_binder_marriage_analyse

    override fun onBindViewHolder(
        binding: MarriageAnalyseBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // Every binding call uses a safe call, so a null binding makes each setter a no-op, while
        // the row list below is still built.
        binding?.setBean(item)

        binding?.setMaleXinggefenxi((item.pairBean?.maleXinggefenxi).safeCheckRuleStr())
        binding?.setMaleAiqingfenxi((item.pairBean?.maleAiqingfenxi).safeCheckRuleStr())
        binding?.setFemaleXinggefenxi((item.pairBean?.femaleXinggefenxi).safeCheckRuleStr())
        binding?.setFemaleAiqingfenxi((item.pairBean?.femaleAiqingfenxi).safeCheckRuleStr())

        // When pairBean is null the let block is skipped, but the empty list is still set as the
        // content list.
        val list = java.util.ArrayList<MarriageDetailAdapter.MarriageItem>()
        item.pairBean?.let {
            list.add(
                MarriageDetailAdapter.MarriageItem(
                    (getStringForResExt(R.string.lj_bzpp_zinvtongbuzhishu)).safeCheckRuleStr(),
                    (it.zinvTopContent?.toString()).safeCheckRuleStr(),
                    (it.zinvBottomContent?.toString()).safeCheckRuleStr(),
                    true
                )
            )

            // This row passes an empty string as its second text, so it has no top content, unlike
            // the other four rows.
            list.add(
                MarriageDetailAdapter.MarriageItem(
                    (getStringForResExt(R.string.lj_bzpp_fuqimoqizhishu)).safeCheckRuleStr(),
                    "",
                    (it.fuqimoqiBottomContent?.toString()).safeCheckRuleStr(),
                    true
                )
            )

            // Rows three to five pass their titles directly, without safeCheckRuleStr. All five
            // rows keep the order of the adds and pass true as the last argument.
            list.add(
                MarriageDetailAdapter.MarriageItem(
                    getStringForResExt(R.string.lj_bzpp_fuqixingfuzhishu),
                    (it.fuqixingfuTopContent?.toString()).safeCheckRuleStr(),
                    (it.fuqixingfuBottomContent?.toString()).safeCheckRuleStr(),
                    true
                )
            )

            list.add(
                MarriageDetailAdapter.MarriageItem(
                    getStringForResExt(R.string.lj_bzpp_fuqiqingshenzhishu),
                    (it.fuqiqingshenTopContent?.toString()).safeCheckRuleStr(),
                    (it.fuqiqingshenBottomContent?.toString()).safeCheckRuleStr(),
                    true
                )
            )

            list.add(
                MarriageDetailAdapter.MarriageItem(
                    getStringForResExt(R.string.lj_bzpp_fuqiyuanfenzhishu),
                    (it.fuqiyuanfenTopContent?.toString()).safeCheckRuleStr(),
                    (it.fuqiyuanfenBottomContent?.toString()).safeCheckRuleStr(),
                    true
                )
            )

        }
        binding?.setContentList(list)

        // A new adapter instance is created on every bind.
        binding?.setContentAdapter(MarriageDetailAdapter())
    }

    /**
     * Holds one row's data. recordModel is not read by this binder directly and is only reachable
     * through the bean variable set above.
     */
    data class Item(
        val recordModel: RecordModel?,
        val pairBean: BZPairBean?
    )

}

/*
 * Fills a list row with the title and content of a BuddhaUseExplainData entry, using the same
 * layout for every view type.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaUseExplainData
import oms.mmc.dramevex.plug.R

class BuddhaUseExplainAdapter: BaseItemAdapter<BuddhaUseExplainData>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_plug_qf_adapter_buddha_use_explain_detail
    }

    /**
     * Each text view is set only when the holder and that view are present; otherwise that field
     * is skipped.
     */
    override fun convertData(holder: BaseViewHolder?, entity: BuddhaUseExplainData, position: Int) {
        holder?.getTextView(R.id.vATvTitle)?.let {
            it.text = entity.title
        }
        holder?.getTextView(R.id.vATvContent)?.let {
            it.text = entity.content
        }
    }
}

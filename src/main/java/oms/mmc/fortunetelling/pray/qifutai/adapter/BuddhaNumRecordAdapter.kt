/*
 * Binds NumRecord rows into one layout by copying each of the three nullable strings straight into
 * its own TextView.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 记录列表适配器（日期、内容、数量）
 */
class BuddhaNumRecordAdapter : BaseItemAdapter<BuddhaNumRecordAdapter.NumRecord>() {

    /**
     * Every field is a preformatted string and may be null. Assigning null to a TextView's text
     * leaves that field blank rather than failing.
     */
    data class NumRecord(val dateStr: String? = null, val content: String? = null, val numStr: String? = null)

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_plug_qf_adapter_buddha_num_record
    }

    override fun convertData(holder: BaseViewHolder?, entity: NumRecord, position: Int) {
        holder?.getTextView(R.id.vATvTime)?.text = entity.dateStr
        holder?.getTextView(R.id.vATvContent)?.text = entity.content
        holder?.getTextView(R.id.vATvNum)?.text = entity.numStr
    }
}

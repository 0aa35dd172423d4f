/*
 * Binds each question entry to one row layout, showing the entry's text and applying a fixed icon
 * tint and text color that do not depend on the entry.
 */
package oms.mmc.liba_power.ask.adapter

import android.graphics.Color
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.liba_power.R

class AiQuestionAdapter : BaseItemAdapter<AskQuestionTypeDetailData>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_ask_adapter_ai_question
    }

    override fun convertData(holder: BaseViewHolder?, entity: AskQuestionTypeDetailData, position: Int) {
        holder?.getTextView(R.id.vATvContent)?.text = entity.content
        // The view from holder?.getImageView is possibly null and the extension is called without
        // a safe call, so the extension takes a nullable receiver. Both colors are set again on
        // every bind.
        holder?.getImageView(R.id.vAIvIcon).setBackgroundTintExt(Color.parseColor("#C1D4FF"))
        holder?.getTextView(R.id.vATvContent)?.setTextColor(Color.parseColor("#333333"))
    }
}

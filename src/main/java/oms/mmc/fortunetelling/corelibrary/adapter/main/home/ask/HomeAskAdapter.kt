/*
 * Fills one row of the home ask list from a HomeAskDynamicData record: the asker's name, time,
 * question title, an optional category tag, an optional description and a round portrait. Every
 * viewType uses the same row layout. Optional fields hide their view when empty, so rows without a
 * tag or description collapse.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicData

class HomeAskAdapter : BaseItemAdapter<HomeAskDynamicData>() {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_core_adapter_home_ask_dynamic

    override fun convertData(holder: BaseViewHolder?, entity: HomeAskDynamicData, position: Int) {
        holder?.getTextView(R.id.vATvName)?.text = entity.record_name
        holder?.getTextView(R.id.vATvTime)?.text = entity.created_at

        val cateName = entity.cate_name
        // The tag is gone when cate_name is null or empty; its text is still assigned either way.
        holder?.getTextView(R.id.vATvTag)?.visibleOrGoneExt(!cateName.isNullOrEmpty())
        holder?.getTextView(R.id.vATvTag)?.text = cateName

        holder?.getTextView(R.id.vATvTitle)?.text = entity.question

        val questionDesc = entity.question_desc
        holder?.getTextView(R.id.vATvContent)?.text = questionDesc
        holder?.getTextView(R.id.vATvContent)?.visibleOrGoneExt(!questionDesc.isNullOrEmpty())

        // Only the exact string "male" selects the man placeholder; any other gender, null
        // included, gets the woman placeholder.
        SuperImageManage.loadImgForRound(entity.portrait, holder?.getImageView(R.id.vAIvIcon),
            if (entity.gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)
    }
}

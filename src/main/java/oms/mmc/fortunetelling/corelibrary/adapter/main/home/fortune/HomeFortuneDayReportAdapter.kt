/*
 * Item adapter for recommended tests. Each row shows the title, subtitle, formatted test and
 * comment counts, and an icon. A divider line is drawn under every row except the last.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.view.View
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneRecommend

/**
 * @Description: 测试推荐
 */
class HomeFortuneDayReportAdapter : BaseItemAdapter<HomeFortuneRecommend>() {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_report
    }

    override fun convertData(
            holder: BaseViewHolder?,
            entity: HomeFortuneRecommend,
            position: Int
    ) {
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        holder?.getTextView(R.id.vTvContent)?.text = entity.subtitle
        // The counts are inserted into format resources, not shown as raw numbers.
        holder?.getTextView(R.id.vTvTest)?.text = getStringForResExt(R.string.lj_format_test, entity.test_count)
        holder?.getTextView(R.id.vTvComment)?.text = getStringForResExt(R.string.lj_format_comment, entity.comment_count)
        // The icon is loaded with a corner value of 0.
        SuperImageManage.loadImgForCorner(entity.icon, holder?.getImageView(R.id.vIvIcon), 0)
        // The divider shows only while position is below the last index. With three items,
        // positions 0 and 1 show it and position 2 hides it.
        holder?.getView<View>(R.id.line_view)?.visibleOrGoneExt(position < list.size - 1)
    }
}

/*
 * Binds day-fortune rows through data binding. Each ContentItem is set on the row binding, and a
 * divider flag is set for every row except the last. The second title gets its text size, and the
 * tag's background tint is chosen by matching the tag text against three string resources.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.graphics.Color
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.DayFortuneContentBinding
import app.multitype.BaseViewHolder

class HomeXzDayFortuneContentAdapter :
    BaseXRvBindingAdapter<HomeXzDayFortuneContentAdapter.ContentItem, DayFortuneContentBinding>() {
    data class ContentItem(
        val title: String?, val content: String?, val tag: String?,val titleSizeDp:Float?=null
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_xz_day_fortune_content
    }

    override fun convertData(holder: BaseViewHolder?, binding: DayFortuneContentBinding?, entity: ContentItem, position: Int) {
        binding?.setData(entity)
        // With 4 rows, positions 0 to 2 show the line and position 3 does not.
        binding?.setIsShowLine(position!=list.size-1)
        // The value falls back to 18 and goes through TextView.setTextSize(float), which reads it
        // as sp.
        binding?.vATvSecondTitle?.textSize = entity.titleSizeDp?:18F

        // tag background colour depends on the fortune level
        when (entity.tag) {
            // A null tag, or one matching none of the three strings, leaves the tint as it was.
            getStringForResExt(R.string.lj_service_lianghao) -> {
                binding?.vATvTag.setBackgroundTintExt(Color.parseColor("#00B796"))
            }

            getStringForResExt(R.string.lj_service_tiaozhan) -> {
                binding?.vATvTag.setBackgroundTintExt(Color.parseColor("#DA493B"))
            }

            getStringForResExt(R.string.lj_service_pingwen) -> {
                binding?.vATvTag.setBackgroundTintExt(Color.parseColor("#528EF3"))
            }
        }
    }
}

package oms.mmc.liba_bzpp.adapter

import android.graphics.Color
import app.landaren.binding.FortuneYearItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.FortuneYearPanBean

/**
 * Lists yearly fortune rows. Each row is highlighted when its year falls in the ten-year window
 * starting at the current lunar year, and the background alternates in blocks of ten rows. The
 * adapter is given to the layout so its bindings can call isNearCurrentYear.
 */
class FortuneYearAdapter : BaseXRvBindingAdapter<FortuneYearPanBean, FortuneYearItemBinding>() {
    /**
     * Read once when the adapter is built, so the window does not move while this adapter is in
     * use.
     */
    private val curLunarYear: Int=DateUtil.getCurLunarYear()
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_fortune_year
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: FortuneYearItemBinding?,
        entity: FortuneYearPanBean,
        position: Int
    ) {
        binding?.apply {
            setItem(entity)
            itemAdapter = this@FortuneYearAdapter
            setIsSelect(isNearCurrentYear(entity.year))
            // Alternate the background every ten rows
            if((position/10)%2==0){
                vLlParent.setBackgroundColor(Color.parseColor("#FDF5EE"))
            }else{
                vLlParent.setBackgroundColor(Color.parseColor("#FAEBDE"))
            }
        }
    }

    // True when the year lies within the ten years starting at the current lunar year
    fun isNearCurrentYear(s:String?):Boolean{
        // The localized year suffix is stripped before parsing. A null or non-numeric label gives
        // null and so false.
        val realYear = s?.replace(getStringForResExt(R.string.lj_bzpp_year),"")?.toIntOrNull()
        // True only when the difference is 0 to 9. With a current lunar year of 2024, 2024 and
        // 2033 give true, while 2023 (difference −1) and 2034 (difference 10) give false.
        return realYear?.let { return (it-curLunarYear<10)&&(it-curLunarYear)>-1  }?:false
    }
}

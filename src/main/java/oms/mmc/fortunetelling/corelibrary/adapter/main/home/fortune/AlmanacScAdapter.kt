/*
 * Shows each good/bad row with its label in the first text and, in the second text, the good or
 * bad word chosen by isNice. Two adapter-wide flags set the look. isHideTwo hides the second text
 * and the check view. isOnlySc picks a plain style, where a checked row turns red, or a style that
 * adds a check view, a red-dot background and white text on checked rows. Both flags are read on
 * every bind, so a change shows only after the rows are rebound.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.graphics.Color
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrUnVisibleExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 *just RV
 * 宜-忌
 */
class AlmanacScAdapter(
    var isOnlySc: Boolean = true/*尽显示 宜 忌*/,
    var isHideTwo: Boolean = false
) : BaseItemAdapter<AlmanacScAdapter.AlmanacScItem>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_adapter_home_fortune_almanac_date_sc_item
    }

    override fun convertData(holder: BaseViewHolder?, entity: AlmanacScItem, position: Int) {
        holder?.apply {
            val checkView = getView<View>(R.id.check_view)
            val oneTv = getTextView(R.id.vTvOne)
            val twoTv = getTextView(R.id.vTvTwo)
            oneTv?.text = entity.oneStr
            twoTv?.text = getStringForResExt(if (entity.isNice) R.string.almanac_ji else R.string.almanac_xiong)
            // These two visibilities come from isHideTwo alone, and the style branch below may
            // then change the check view.
            twoTv?.visibleOrGoneExt(!isHideTwo)
            checkView?.visibleOrGoneExt(!isHideTwo)
            if (isOnlySc) {
                // In the plain style the check view is hidden even when isHideTwo is false, so it
                // can appear only in the other style.
                if (!isHideTwo) checkView?.visibleOrGoneExt(false)
                if (!entity.isCheck) {
                    oneTv?.setTextColor(Color.parseColor("#222222"))
                    twoTv?.setTextColor(Color.parseColor("#222222"))
                } else {
                    oneTv?.setTextColor(Color.parseColor("#CA2020"))
                    twoTv?.setTextColor(Color.parseColor("#CA2020"))
                }
            } else {
                // When isHideTwo is true, the check view stays hidden from the lines above
                // whatever isCheck is.
                if (!isHideTwo) checkView?.visibleOrUnVisibleExt(entity.isCheck)
                oneTv?.setTextColor(Color.parseColor(if (entity.isCheck) "#231816" else "#D3AD78"))
                twoTv?.setTextColor(
                    Color.parseColor(
                        if (entity.isCheck) "#FFFFFF" else when {
                            entity.isNice -> "#AC4A3B"
                            else -> "#5E9279"
                        }
                    )
                )
                // Unchecked rows get their background and tint set to 0 explicitly, so a recycled
                // view does not keep a checked row's red dot.
                twoTv?.setBackgroundResource(if (entity.isCheck) R.drawable.lj_service_red_dot else 0)
                twoTv?.setBackgroundTintExt(if (entity.isCheck) Color.parseColor("#BB0003") else 0)
            }
        }
    }

    /**
     * All fields are var with defaults, so an item can be built empty and filled in later.
     */
    data class AlmanacScItem(
        var oneStr: String = "",
        var isNice: Boolean = false,
        var isCheck: Boolean = false

    )
}

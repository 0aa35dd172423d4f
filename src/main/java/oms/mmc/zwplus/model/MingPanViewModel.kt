/*
 * Builds a chart for one passed-in record and attaches it to a MingPanView. The record's name,
 * gender, birthday and default hour go into a ContactWrapper, which is wrapped as a ContactInfo.
 * MingGongFactory turns that ContactInfo's lunar date and gender into the chart data. The chart
 * data, the view and the ContactInfo's cw value then go into a styled MingPanView2 adapter, and
 * the adapter is handed to the view. The ContactInfo is kept in mingPanData.
 */
package oms.mmc.zwplus.model

import elrevan.chart.MingPanView2
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import app.contact.ContactInfo
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView
import oms.mmc.dramevex.plug.R

class MingPanViewModel : BaseSuperXViewModel() {


    /**
     * Holds the ContactInfo from the latest configMingPanData call that had a non-null item. Each
     * such call replaces it.
     */
    var mingPanData: ContactInfo? = null

    fun configMingPanData(
        mpView: MingPanView,
        item: RecordDetailBean?,
    ) {
        // With no AppCompatActivity the method returns silently, with no chart and no toast.
        if (getAppCompatActivity() == null) return
        // A null item skips chart building and shows the data-error toast at the end of the
        // method.
        item?.let {

            val wrapper = ContactWrapper().apply {
                name = it.name
                // Only the exact string "male" maps to 1. Any other value, including null or a
                // different case, maps to 0.
                gender = if (it.gender == "male") 1 else 0
                birthday = it.birthday
                defaultHour = it.defaultHourStr()
            }

            // The ContactInfo is built from the wrapper just filled, so the chart below always
            // reflects this item.
            mingPanData = ContactInfo(wrapper)

            // mingPanData was assigned on the line above, so this block runs on every call that
            // gets this far.
            mingPanData?.let { d ->

                val mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(
                    getActivity(),
                    d.lunar,
                    d.gender
                )

                mpView.setEnableAutoScale(true, false)

                // Every drawable and colour setter runs inside apply. The adapter is therefore
                // fully styled before it reaches the view.
                val mAdapter = MingPanView2(getActivity(), mpView, mingPan, d.cw).apply {
                    setCenterDrawable(getDrawableForResExt(R.drawable.elrevan_plug_mingpan_center_bg))
                    setShareLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_dramevex_share_logo)) //分享
                    setMingOtherLogoDrawable(getDrawableForResExt(R.drawable.elrevan_plug_share_logo_qianse))
                    setShareLogoDrawableSmall(getDrawableForResExt(R.drawable.elrevan_plug_dramevex_share_logo_small))
                    setWaterMarDrawable(getDrawableForResExt(R.drawable.elrevan_plug_watermark_logo)) //水印
                    setGongNameBGColor(getColorForResExt(R.color.lj_zw_gong_name_bg_color)) // 宫背景色
                    setLineColor(getColorForResExt(R.color.lj_zw_gong_line_color)) // 线颜色
                    setSanfangsizhengLineColor(getColorForResExt(R.color.lj_zw_gong_sanfangsizheng_line_color)) // 线颜色
                    setBgFocusColor(getColorForResExt(R.color.lj_zw_gong_bgfocus_color)) // 背景焦点色
                    setSiHuaBGColor(getColorForResExt(R.color.lj_zw_gong_sihua_bg_color)) //四化背景色
                }
                // The view gets the adapter only after it has been styled.
                mpView.setMingAdapter(mAdapter)

            }

        } ?: let {
            R.string.dramevex_data_error.getStringForResExt().showToastExt()
        }

    }
}

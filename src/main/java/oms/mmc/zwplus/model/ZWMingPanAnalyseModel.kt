/*
 * Shows the default person's chart and tracks which palace the user last touched, for the detail
 * screen. configMingPanData reads the default contact and builds the chart from its lunar date and
 * gender. It attaches a styled MingPanView2 adapter whose touch listener writes
 * currentGongPosition and logs an event. On the first successful configure, it also uploads a
 * history record. goToDetail later reads currentGongPosition to open the detail module. goToGuide
 * starts the guide activity only while a stored flag is still false.
 */
package oms.mmc.zwplus.model

import android.content.Intent
import elrevan.chart.MingPanView2
import app.contact.ContactInfo
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.activity.ZWGuideActivity
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment

class ZWMingPanAnalyseModel : BaseSuperXViewModel() {
    /**
     * Filled from the default person's contact wrapper on each configure that finds one. It keeps
     * its old value when none is found.
     */
    var mingPanData: ContactInfo? = null

    /**
     * This is the palace position sent by goToDetail. It is 0 until a palace is touched, and it
     * resets to 0 when the centre is touched (position -1).
     */
    var currentGongPosition = 0

    //历史记录是否已上传
    var historyUploaded: Boolean = false

    fun configMingPanData(
        mpView: MingPanView
    ) {
        // With no activity, nothing is drawn and nothing is uploaded.
        getActivity()?.let { context ->
            LJUserManage.getDefaultPersonContactWrapper(context, false).let {
                // A null default contact leaves the view untouched, with no toast. This differs
                // from MingPanViewModel, which shows an error.
                if (it != null) {
                    mingPanData = ContactInfo(it)


                    // The non-null assertions hold because mingPanData was assigned on the
                    // previous line.
                    val mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(
                        getActivity(), mingPanData!!.lunar, mingPanData!!.gender
                    )

                    mpView.setEnableAutoScale(true, false)

                    val mAdapter = MingPanView2(getActivity(), mpView, mingPan, mingPanData!!.cw).apply {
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

                        // 点击宫位
                        setOnTouchGongListener { position ->
                            if (position == -1) {
                                // A touch on the centre area reports -1. It maps to position 0 and
                                // logs the event with a fixed label.
                                currentGongPosition = 0
                                EventTagUtils.onEvent(
                                    "紫微命盘分析_命盘点击：v1024_elrevan_ckmp_gongwei", "中宫"
                                )
                            } else {
                                // The touched index is converted relative to the chart's
                                // indexMingGong by the factory. goToDetail then uses the result.
                                currentGongPosition = MingGongFactory.getCurrentGongPostion(
                                    mingPan.indexMingGong, position
                                )

                                // getGongData can yield null. In that case the event is logged
                                // with a null label.
                                val info = mingPan.getGongData(position)
                                EventTagUtils.onEvent(
                                    "紫微命盘分析_命盘点击：v1024_elrevan_ckmp_gongwei", info?.minggong
                                )
                            }
                        }

                    }
                    //提交画版
                    mpView.setMingAdapter(mAdapter)


                    // The flag lives only on this model instance, so rebuilding the chart in the
                    // same instance does not upload again. The flag is set right after the call,
                    // and the call's outcome is not checked.
                    if (!historyUploaded) { // 仅在没有上传历史记录的时候上传
                        VipManage.upLoadHistoryRecord(
                            getActivity(),
                            LJUserManage.getDefaultUserRecord(),
                            2,
                            "3",
                            R.string.eightcharacters_xiantian_mingpan.getStringForResExt(),
                            R.string.eightcharacters_xiantian_mingpan_up.getStringForResExt()
                        )
                        historyUploaded = true
                    }

                }
            }
        }

    }

    /**
     * Sends data shaped "5###" followed by the converted position. If no palace was touched,
     * changeGWPositionToPosition receives "0".
     */
    fun goToDetail() {
        EventTagUtils.onEvent("紫微命盘分析_查看详细分析：v1024_elrevan_ckmp_detail")
        SuperIntentManage.openModule(
            context = getActivity(),
            key = ActionConstants.ACTION_ZIWEIDOUSHU,
            data = "5###${
                ZWMultiLifeAnalyseFragment.changeGWPositionToPosition(
                    currentGongPosition.toString()
                )
            }"
        )
    }

    /**
     * The guide is shown at most once per stored flag. Once the flag reads true, later calls do
     * nothing.
     */
    fun goToGuide() {
        val isShow =
            MmkvStore.getBoolData("kv_key_zw_is_show_chart_guide")
        if (!isShow) {
            // The flag is saved before the activity is checked. A call with no activity therefore
            // still marks the guide as shown.
            MmkvStore.saveData("kv_key_zw_is_show_chart_guide", true)

            getActivity()?.startActivity(Intent(getActivity(), ZWGuideActivity::class.java))
        }
    }

}

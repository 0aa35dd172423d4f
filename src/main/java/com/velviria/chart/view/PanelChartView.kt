/*
 * A WebView that shows a gauge from a local HTML asset. The constructor reads font sizes, colors,
 * label size and arc width from XML attributes, truncating each size to whole pixels, then enables
 * JavaScript and display options. showPannel copies these styles into the DialogManager it is
 * given and serializes that object with Gson. It then loads the gauge page with the URL-encoded
 * JSON as the only query parameter.
 */
package com.velviria.chart.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView
import util.MingPanAdapter
import com.google.gson.Gson
import com.velviria.guide.R
import model.DialogManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PanelChartView : WebView {

    //标题字体大小
    var panelTitleFontSize = 0
    //标题字体颜色
    var panelTitleFontColor = 0
    //百分比字体颜色
    var panelPrecentFontColor = 0
    //提示字体大小
    var panelTipFontSize = 0
    //提示字体颜色
    var panelTipFontColor = 0
    //百分比字体大小
    var panelPrecentFontSize = 0
    //表盘上数字大小
    var pannelLabelFontSize = 0
    //表盘上仪表盘圆弧宽度
    var panelAxisLineWidth = 0

    /**
     * Without attributes, every size falls back to 10f passed through MingPanAdapter.dip2px, and
     * every color falls back to black.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        readAttributes(context, attrs, 0)
        configureWebView()
    }

    /**
     * 获取属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleATTR: Int){
        val param = context.theme.obtainStyledAttributes(attrs,
            R.styleable.PanelChartView, defStyleATTR, 0)

        // getDimension returns a float in pixels and toInt drops the fraction, so 26.75 px is
        // stored as 26 before it is passed back through px2dip.
        panelTitleFontSize = param.getDimension(R.styleable.PanelChartView_panelTitleFontSize,
            MingPanAdapter.dip2px(context, 10f)).toInt()
        panelPrecentFontSize = param.getDimension(R.styleable.PanelChartView_panelPrecentFontSize,
            MingPanAdapter.dip2px(context, 10f)).toInt()
        panelTipFontSize = param.getDimension(R.styleable.PanelChartView_panelTipFontSize,
            MingPanAdapter.dip2px(context, 10f)).toInt()
        panelTitleFontColor = param.getColor(R.styleable.PanelChartView_panelTitleFontColor,
            Color.BLACK)
        panelTipFontColor = param.getColor(R.styleable.PanelChartView_panelTipFontColor,
            Color.BLACK)
        panelPrecentFontColor = param.getColor(R.styleable.PanelChartView_panelPrecentFontColor,
            Color.BLACK)
        pannelLabelFontSize = param.getDimension(R.styleable.PanelChartView_panelLabelFontSize,
            MingPanAdapter.dip2px(context, 10f)).toInt()
        panelAxisLineWidth = param.getDimension(R.styleable.PanelChartView_panelAxisLineWidth,
            MingPanAdapter.dip2px(context, 10f)).toInt()
        param.recycle()

    }

    private fun configureWebView() {
        // These settings are applied once at construction, before showPannel can load the page.
        settings.javaScriptEnabled = true                    //设置js可用
        // 适配手机屏幕
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true                    // 将图片调整到适合 webView 的大小
        settings.domStorageEnabled = true                    //开启 DOM 缓存
        settings.defaultTextEncodingName = "utf-8"           //设置网页默认编码
        overScrollMode = OVER_SCROLL_NEVER
        webChromeClient = PanelChartWebChromeClient()
        scrollBarSize = 0
    }

    /**
     * URLEncoder.encode with a charset name declares this checked exception. UTF-8 is a charset
     * that every Java platform must support.
     */
    @Throws(UnsupportedEncodingException::class)
    fun showPannel(pannel: DialogManager){
        val gson = Gson()
        // These setters change the caller's object, which keeps the hex colors and converted sizes
        // after the call. They must run before toJson so that the styles end up in the JSON.
        // Colors are unpadded hex with the alpha first, so black becomes ff000000.
        pannel.titleFontColor = Integer.toHexString(panelTitleFontColor)
        pannel.precentFontColor = Integer.toHexString(panelPrecentFontColor)
        pannel.tipFontColor = Integer.toHexString(panelTipFontColor)
        pannel.setPrecentFontSize(MingPanAdapter.px2dip(context, panelPrecentFontSize.toFloat()))
        pannel.setTipFontSize(MingPanAdapter.px2dip(context, panelTipFontSize.toFloat()))
        pannel.setTitleFontSize(MingPanAdapter.px2dip(context, panelTitleFontSize.toFloat()))
        pannel.setLabelFontSize(MingPanAdapter.px2dip(context, pannelLabelFontSize.toFloat()))
        pannel.setPanelAxisLineWidth(MingPanAdapter.px2dip(context, panelAxisLineWidth.toFloat()))
        // URLEncoder applies form encoding, so spaces in the JSON become + rather than the %20
        // that Uri.encode gives in BarCharView.
        loadUrl("file:///android_asset/gauge-simple.html?value="
                +URLEncoder.encode(gson.toJson(pannel), "utf-8" )
        )

    }

}

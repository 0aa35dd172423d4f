/*
 * Draws a radar chart in a WebView by loading a bundled HTML page with the chart data in its query
 * string. The constructor reads styling attributes from XML and configures the WebView. showRadar
 * turns a RadarValue into JSON, URL-encodes it and appends it along with the font sizes and layout
 * options, choosing the page by radarType. JavaScript alert and confirm dialogs are answered
 * automatically, so no dialog appears.
 */
package com.velviria.chart.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.gson.Gson
import com.velviria.guide.R
import ea.RadarValue
import util.DensityUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 雷达图
 */
class RadarChartView : WebView { //======================== 变量 =============================
    /**
     * Chooses the page: 0 loads radar.html, 1 loads radar2.html, and any other value makes
     * showRadar load nothing.
     */
    private var radarType = 0
    var radarLabelTextSize = 0f // 雷达图标签字体大小
    var radarContentTextSize = 0f // 雷达图的值字体大小
    var radarTypeTextSize = 0f // 雷达图的细类字体大小
    var radarTypeGravity = 0 // 雷达图的细类的对齐方式
    var radarTypeOrient = 0 // 雷达图的细类的位置
    var radarHiddenType = true //======================== 构造器 =============================
    /**
     * Delegates to the two-argument constructor, so attributes are read and the WebView is set up
     * in both cases.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        //从attrs.xml里取出自定义的参数
        loadAttributes(context!!, attrs, 0)
        //初始化WebView
        initWebView()
    }

    private fun loadAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // getDimension returns pixels, so the three text sizes are pixel values. Each defaults to
        // 10dp converted by DensityUtils.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RadarChartView, defStyleAttr, 0)
        radarType = a.getInt(R.styleable.RadarChartView_radarType, 0)
        radarLabelTextSize = a.getDimension(R.styleable.RadarChartView_radarLabelTextSize, DensityUtils.dip2px(context, 10f).toFloat())
        radarTypeTextSize = a.getDimension(R.styleable.RadarChartView_radarTypeTextSize, DensityUtils.dip2px(context, 10f).toFloat())
        radarContentTextSize = a.getDimension(R.styleable.RadarChartView_radarContentTextSize, DensityUtils.dip2px(context, 10f).toFloat())
        radarTypeGravity = a.getInt(R.styleable.RadarChartView_radarTypeGravity, 0)
        radarTypeOrient = a.getInt(R.styleable.RadarChartView_radarTypeOrient, 0)
        // The radarShowType attribute is kept in radarHiddenType and sent as both showType and
        // radarShowType.
        radarHiddenType = a.getBoolean(R.styleable.RadarChartView_radarShowType, true)
        // The TypedArray must be recycled once reading is done, and it is not used after this.
        a.recycle()
    }

    /**
     * 初始化
     */
    private fun initWebView() {
        settings.javaScriptEnabled = true
        // A wide viewport together with overview mode scales the page so its content fits the view
        // width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        // Together with scrollBarSize 0 below, this hides the overscroll effect and the scroll
        // bar.
        overScrollMode = OVER_SCROLL_NEVER
        webChromeClient = MyWebChromeClient()
        scrollBarSize = 0
    }

    /**
     * 显示雷达图
     */
    @Throws(UnsupportedEncodingException::class)
    fun showRadar(radarValue: RadarValue) {
        val jsonStr = Gson().toJson(radarValue)
        if (radarType == 0) {
            // Floats are appended using toString, so a 30 px size appears as fontLabelSize=30.0.
            // Only the JSON value is URL-encoded.
            loadUrl(
                "file:///android_asset/radar.html?value=" + URLEncoder.encode(jsonStr, "utf-8") + "&fontLabelSize=" + radarLabelTextSize + "&fontContentSize=" + radarContentTextSize + "&fontTypeSize=" + radarTypeTextSize + "&typeGravity=" + radarTypeGravity + "&typeOrient=" + radarTypeOrient + "&showType=" + radarHiddenType + "&radarShowType=" + radarHiddenType
            )
        } else if (radarType == 1) {
            loadUrl(
                "file:///android_asset/radar2.html?value=" + URLEncoder.encode(jsonStr, "utf-8") + "&fontLabelSize=" + radarLabelTextSize + "&fontContentSize=" + radarContentTextSize + "&fontTypeSize=" + radarTypeTextSize + "&typeGravity=" + radarTypeGravity + "&typeOrient=" + radarTypeOrient + "&showType=" + radarHiddenType + "&radarShowType=" + radarHiddenType
            )
        }
    }

    private class MyWebChromeClient : WebChromeClient() {
        //返回true不弹JS框
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Confirming lets the page continue as if the user had pressed OK.
            result.confirm()
            return true
        }

        //返回true不弹JS框
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Cancelling makes the page's confirm() return false.
            result.cancel()
            return true
        }
    }
}

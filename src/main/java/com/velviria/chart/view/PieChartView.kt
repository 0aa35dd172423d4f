/*
 * A WebView that shows a pie chart from a local HTML asset. The constructor reads text sizes,
 * layout numbers, the pie type and a show-type flag from XML attributes, then enables JavaScript
 * and display options. showPie serializes the list with Gson and URL-encodes it as the value
 * parameter. It then appends the sizes after MingPanAdapter.px2dip, together with the raw numbers
 * and the flag.
 */
package com.velviria.chart.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import util.MingPanAdapter
import com.google.gson.Gson
import com.velviria.guide.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PieChartView : WebView {

    //标签字体尺寸
    var pieLabelTextSize = 0f
    //内容字体尺寸
    var pieContentTextSize = 0f
    //类型字体尺寸
    var pieTypeTextSize = 0f
    //类型的布局
    var pieTypeGravity = 0
    //类型的样式
    var pieTypeOrient = 0
    //显示什么类型的饼图
    var pieType = 0
    //是否要显示分类文字
    var pieHiddenType = true

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        readAttributes(context, attrs, 0)
        configureWebView()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleATTR: Int){
        // No default style is applied. Unset sizes fall back to 10f through MingPanAdapter.dip2px,
        // the three numbers fall back to 0, and the flag falls back to true. The flag is read from
        // the pieShowType attribute, stored in pieHiddenType and sent under the pieHiddenType
        // name.
        val param =  context.theme.obtainStyledAttributes(attrs, R.styleable.PieChartView, defStyleATTR, 0)
        //标签字体大小
        pieLabelTextSize = param.getDimension(R.styleable.PieChartView_pieLabelTextSize, MingPanAdapter.dip2px(context, 10f))
        //类型字体尺寸
        pieTypeTextSize = param.getDimension(R.styleable.PieChartView_pieTypeTextSize, MingPanAdapter.dip2px(context, 10f))
        //内容字体尺寸
        pieContentTextSize = param.getDimension(R.styleable.PieChartView_pieContentTextSize, MingPanAdapter.dip2px(context, 10f))
        //类型的布局
        pieTypeGravity = param.getInt(R.styleable.PieChartView_pieTypeGravity, 0)
        //类型的样式
        pieTypeOrient = param.getInt(R.styleable.PieChartView_pieTypeOrient, 0)
        //显示什么类型的饼图
        pieType = param.getInt(R.styleable.PieChartView_pieType, 0)
        //是否要显示分类文字
        pieHiddenType = param.getBoolean(R.styleable.PieChartView_pieShowType, true)
        //释放资源
        param.recycle()
    }

    /**
     * WebView 配置
     */
    private fun configureWebView() {
        // These settings are applied once at construction, before showPie can load anything.
        settings.javaScriptEnabled = true                    //设置js可用
        // 适配手机屏幕
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true                    // 将图片调整到适合 webView 的大小
        settings.domStorageEnabled = true                    //开启 DOM 缓存
        settings.defaultTextEncodingName = "utf-8"           //设置网页默认编码
        overScrollMode = OVER_SCROLL_NEVER
        webChromeClient = PieChartWebChromeClient()
        scrollBarSize = 0
    }

    /**
     * 将饼图数据展示到页面
     */
    @Throws(UnsupportedEncodingException::class)
    fun showPie(pieList: ArrayList<Any>) {
        // The list is declared as ArrayList<Any>, so Gson writes each element by its runtime type.
        // An empty list becomes [] and the page still loads.
        val pieString = Gson().toJson(pieList)
        // Only the JSON is encoded, since the other parameters are numbers or true/false and need
        // no escaping. Unlike in BarCharView, typeOrient goes out as its raw number rather than as
        // a word.
        loadUrl("file:///android_asset/richText-fontsize.html?value="
                + URLEncoder.encode(pieString, "utf-8")
                + "&fontLabelSize=" + MingPanAdapter.px2dip(context, pieLabelTextSize)
                + "&fontContentSize=" + MingPanAdapter.px2dip(context, pieContentTextSize)
                + "&fontTypeSize=" + MingPanAdapter.px2dip(context, pieTypeTextSize)
                + "&typeGravity=" + pieTypeGravity
                + "&typeOrient=" + pieTypeOrient
                + "&pieHiddenType=" + pieHiddenType
                + "&pieType=" + pieType
        )
    }
}

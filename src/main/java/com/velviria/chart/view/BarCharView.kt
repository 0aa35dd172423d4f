/*
 * A WebView that renders a bar or line chart from a local HTML asset. At construction it reads its
 * styling from XML attributes into public fields, then enables JavaScript and sets display
 * options. showBarChar turns an ActivityStack into JSON with Gson and sends it, along with the
 * current field values, as a query string on the asset URL. The fields are read at call time, so
 * setting them in code only has an effect before that call. Sizes are kept in pixels and passed
 * through MingPanAdapter.px2dip before they are sent.
 */
package com.velviria.chart.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView
import util.MingPanAdapter
import com.google.gson.Gson
import com.velviria.guide.R
import model.ActivityStack

class BarCharView : WebView {

    //x轴字体尺寸
    var barXFontSize = 0f
    //y轴字体尺寸
    var barYFontSize = 0f
    //提示字体尺寸
    var barTipFontSize = 0f
    //类型字体尺寸
    var barTypeFontSize = 0f
    //提示字体颜色
    var barTipFontColor = 0
    //类型字体颜色
    var barTypeFontColor = 0
    //x轴字体颜色
    var barXFontColor = 0
    //y轴字体颜色
    var barYFontColor = 0
    //类型的样式，0代表竖向，1代表横向
    var barTypeOrient = 0
    //类型的布局
    var barTypeGravity = 0
    //是否需要显示工具栏
    var barShowToolbox = true
    //是否需要显示类型标签
    var barShowTypeTag = true
    //是否需要显示背景
    var barShowBackground = false
    //柱状颜色
    var barBarColor = 0
    //显示类型 0 代表bar图，1代表折线图
    var barType = 0

    /**
     * Without an AttributeSet, every field takes the fallback values given in readAttributes.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context ,attrs: AttributeSet?): super(context, attrs){
        readAttributes(context, attrs, 0)
        configureWebView()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Both default-style arguments are 0, so no default style is applied. An attribute left
        // unset takes the second argument of its getter; for example, each font size falls back to
        // 10f passed through MingPanAdapter.dip2px.
        val param = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BarCharView, defStyleAttr,0
        )
        //x轴字体尺寸
        barXFontSize = param.getDimension(R.styleable.BarCharView_barXFontSize, MingPanAdapter.dip2px(context, 10f))
        //y轴字体尺寸
        barYFontSize = param.getDimension(R.styleable.BarCharView_barYFontSize, MingPanAdapter.dip2px(context, 10f))
        //提示字体尺寸
        barTipFontSize = param.getDimension(R.styleable.BarCharView_barTipFontSize, MingPanAdapter.dip2px(context, 10f))
        //类型字体尺寸
        barTypeFontSize = param.getDimension(R.styleable.BarCharView_barTypeFontSize, MingPanAdapter.dip2px(context, 10f))
        //类型的布局
        barTypeGravity = param.getInt(R.styleable.BarCharView_barTypeGravity, 0)
        //类型的样式，0代表竖向，1代表横向
        barTypeOrient = param.getInt(R.styleable.BarCharView_barTypeOrient, 0)
        //提示字体颜色
        barTipFontColor = param.getColor(R.styleable.BarCharView_barTipFontColor, Color.WHITE)
        //x轴字体颜色
        barXFontColor = param.getColor(R.styleable.BarCharView_barXFontColor, Color.BLACK)
        //y轴字体颜色
        barYFontColor = param.getColor(R.styleable.BarCharView_barYFontColor, Color.BLACK)
        //类型字体颜色
        barTypeFontColor = param.getColor(R.styleable.BarCharView_barTypeFontColor, Color.BLACK)
        //显示类型 0 代表bar图，1代表折线图
        barType = param.getColor(R.styleable.BarCharView_barType, 0)
        //是否需要显示类型标签
        barShowTypeTag = param.getBoolean(R.styleable.BarCharView_barShowTypeTag, true)
        //是否需要显示工具栏
        barShowToolbox = param.getBoolean(R.styleable.BarCharView_barShowToolbox, true)
        //是否需要显示背景
        barShowBackground = param.getBoolean(R.styleable.BarCharView_barShowBackground, false)
        //柱状颜色
        barBarColor = param.getColor(R.styleable.BarCharView_barBarColor, Color.GRAY)
        //释放资源
        param.recycle()
    }

    /**
     * WebView 配置
     */
    private fun configureWebView(){
        // These settings are applied once at construction, before showBarChar can load a page.
        settings.javaScriptEnabled = true                     //设置js可用
        //适配手机屏幕
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true                  //将图片调整到适合 webView 的大小
        settings.domStorageEnabled = true                     //开启 DOM 缓存
        settings.defaultTextEncodingName = "utf-8"            //设置网页默认编码
        overScrollMode = OVER_SCROLL_NEVER
        webChromeClient = BarCharWebChromeClient()
        scrollBarSize = 0
    }

    /**
     * 显示bar图
     */
    fun showBarChar(barchar: ActivityStack){
        // Gson serializes the whole ActivityStack, so every field it holds ends up in the value
        // parameter. In the query, boolean flags go out as true or false and typeGravity as its
        // raw number. typeOrient goes out as vertical for 0 and horizontal for any other value.
        val value = Gson().toJson(barchar)
        // Colors go out as unpadded hex ARGB with the alpha first. For example, Color.BLACK
        // becomes ff000000 and Color.GRAY becomes ff888888. The value JSON is URL encoded
        // before it is appended.
        val param =  "?xFontSize="+MingPanAdapter.px2dip(context, barXFontSize)+
                "&yFontSize="+ MingPanAdapter.px2dip(context, barYFontSize)+
                "&typeFontSize="+MingPanAdapter.px2dip(context, barTypeFontSize)+
                "&tipFontSize="+MingPanAdapter.px2dip(context, barTipFontSize)+
                "&xFontColor="+ Integer.toHexString(barXFontColor)+
                "&yFontColor="+ Integer.toHexString(barYFontColor)+
                "&typeFontColor="+ Integer.toHexString(barTypeFontColor)+
                "&tipFontColor="+ Integer.toHexString(barTipFontColor)+
                "&typeGravity="+barTypeGravity+
                "&typeOrient="+(if(barTypeOrient == 0) "vertical" else "horizontal") +
                "&showTypeTag="+ barShowTypeTag+
                "&showToolbox="+ barShowToolbox+
                "&showBackground="+ barShowBackground+
                "&barColor="+Integer.toHexString(barBarColor)+
                "&value="+Uri.encode(value)
        // The full query, including the encoded data, is written to the error log on every call.
        Log.e("日志","数据："+param)
        // Only 0 and 1 load a page, and both branches append the same query. Any other barType
        // leaves whatever the WebView showed before.
        if(barType == 1){
            loadUrl("file:///android_asset/line.html"+param)
        }else if(barType == 0){
            loadUrl("file:///android_asset/toolbox-stack.html"+param)
        }
    }
}

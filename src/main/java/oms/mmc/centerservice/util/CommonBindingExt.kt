/*
 * Holds data-binding adapters that let layout XML attributes drive views. They pass report beans
 * to custom widgets, turn booleans, strings and lists into visibility, load images through
 * SuperImageManage, set colored, styled or HTML text, and build shape backgrounds. The methods are
 * @JvmStatic so that generated binding code can call them. Adapters declared with requireAll =
 * false receive null for any attribute the layout leaves out, which is why most parameters are
 * nullable and checked before use. The object has no fields, so no call depends on an earlier one.
 */
package oms.mmc.centerservice.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import clickutil.ActivityStack
import com.opensource.svgaplayer.SVGAImageView
import util.DensityUtils
import commonutil.HtmlUtils
import commonutil.ViewClickUtils
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.widget.AskResView
import oms.mmc.centerservice.widget.ToolGuideAskBottomView
import oms.mmc.centerservice.widget.ToolGuideAskView
import oms.mmc.centerservice.widget.ToolVipBottomView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextTypeClickExt
import oms.mmc.fortunetelling.baselibrary.ext.strikeLine
import oms.mmc.fortunetelling.baselibrary.ext.underLine
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView
import oms.mmc.fortunetelling.baselibrary.widget.RainProgressCircleAndNumberView

/**
 * DataBinding扩展
 */
object CommonBindingExt {

    /**
     * Each of the four report adapters only passes the possibly null bean on to its widget, and
     * the widget decides what null means.
     */
    @JvmStatic
    @BindingAdapter("toolGuideAskData")
    fun setToolGuideAskData(view: ToolGuideAskView, bean: IMChatReportBean?){
        view.setIMChatReportBean(bean)
    }

    @JvmStatic
    @BindingAdapter("vipBottomReportData")
    fun setVipBottomReportData(view: ToolVipBottomView, bean: IMChatReportBean?){
        view.setIMChatReportBean(bean)
    }
    @JvmStatic
    @BindingAdapter("askResData")
    fun setAskResData(view: AskResView, bean: IMChatReportBean?){
        view.setAskReportData(bean)
    }
    @JvmStatic
    @BindingAdapter("toolGuideAskBottomData")
    fun setToolGuideAskBottomData(view: ToolGuideAskBottomView, bean: IMChatReportBean?){
        view.setIMChatReportBean(bean)
    }

    @JvmStatic
    @BindingAdapter(value = ["progress","rainProgressBgColor","rainProgressColor","rainProgressText","rainProgressTextColor","rainProgressTextSize"], requireAll = false)
    fun setRainProgressCircleAndNumberViewData(
        view: RainProgressCircleAndNumberView?,
        progress:String?,
        rainProgressBgColor: Int?,
        rainProgressColor: Int?,
        rainProgressText: String?,
        rainProgressTextColor: Int?,
        rainProgressTextSize: Int?
    ) {
        // The three colors are passed on even when their attribute is absent (null), while text
        // and text size are set only when present.
        if (view != null) {
            if (rainProgressText != null) {
                view.setProgressText(rainProgressText)
            }
            view.setProgressBgColor(rainProgressBgColor)
            view.setProgressColor(rainProgressColor)
            view.setProgressTextColor(rainProgressTextColor)
            if (rainProgressTextSize != null) {
                view.setProgressTextSize(rainProgressTextSize.toFloat())
            }
            // Progress arrives as a string and is applied only if it parses as an integer: "75"
            // sets 75, while "12.5" or "" leave the progress unchanged.
            progress?.toIntOrNull()?.let { view.setProgress(it, true) }
        }
    }
    //setMultiTextColor
    @JvmStatic
    @BindingAdapter(value = ["multi_text", "try_color", "color_type", "text_color", "part_textSize", "part_textType", "part_textIsItalic", "click_listener"], requireAll = false)
    fun setMultiTextColor(
        textView: TextView,
        text: String?,
        partText: String?,
        colorType: Int?,
        color: String?,
        part_textSize: Float?,
        part_textType: Int?,
        part_textIsItalic: Boolean?,
        clickListener: View.OnClickListener?
    ) {
       // A color string that parseColorExt turns into a non-null value wins over colorType. The
       // click handler is wrapped only when a listener is bound; otherwise the call without a
       // click argument is used.
       if(clickListener != null){
            textView.setColorTextTypeClickExt(
                text?:"", partText?:"",
                color.parseColorExt() ?: colorType,
                part_textSize, part_textType, part_textIsItalic,  {
                    clickListener.onClick(it)
                }
            )
        }else{
            textView.setColorTextTypeClickExt(
                text?:"", partText?:"",
                color.parseColorExt() ?: colorType,
                part_textSize, part_textType, part_textIsItalic
            )
        }

    }
    //setTextColor
    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(textView: TextView, textColor:Int){
        // Zero counts as "not set", so binding 0 keeps the current text color instead of applying
        // 0x00000000.
        if(textColor!=0){
            textView.setTextColor(textColor)
        }
    }
    //visibility
    @JvmStatic
    @BindingAdapter("visibility")
    fun visibility(view: View, show: Boolean){
        // This adapter hides with INVISIBLE and keeps the view's space, while visible below uses
        // GONE and frees it.
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, show: Boolean){
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
    @JvmStatic
    @BindingAdapter("visibilityForTextEmpty")
    fun visibilityForTextEmpty(view: View, obj: String?){
        view.visibility = if (obj.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
    @JvmStatic
    @BindingAdapter("visibilityForAnyEmpty")
    fun visibilityForAnyEmpty(view: View, obj: Any?){
        try {
            // Null or an empty list hides the view. Any other value, including an empty string,
            // shows it.
            when (obj) {
                null -> {
                    view.visibility = View.INVISIBLE
                }

                is List<*> -> {
                    val value = obj as? List<*>
                    view.visibility = if (value.isNullOrEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
                else -> {
                    view.visibility =  View.VISIBLE
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    @JvmStatic
    @BindingAdapter("visibleForTextEmpty")
    fun visibleForTextEmpty(view: View, obj: String?){
        view.visibility = if (obj.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    @JvmStatic
    @BindingAdapter("visibleForAnyEmpty")
    fun visibleForAnyEmpty(view: View, obj: Any?){
        // Follows the same rules as visibilityForAnyEmpty, except that hidden views become GONE.
        try {
            when (obj) {
                null -> {
                    view.visibility = View.GONE
                }

                is List<*> -> {
                    val value = obj as? List<*>
                    view.visibility = if (value.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                else -> {
                    view.visibility =  View.VISIBLE
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //adjustWidth
    @JvmStatic
    @BindingAdapter("adjustWidth")
    fun adjustWidth(view: View, width: Int){
        // The existing params object is changed and then assigned back, because assigning
        // layoutParams is what requests a new layout. The value is used as pixels or a
        // LayoutParams constant, with no dp conversion.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }
    //adjustHeight
    @JvmStatic
    @BindingAdapter("adjustHeight")
    fun adjustHeight(view: View, height: Int){
        // Works the same way as adjustWidth, but for the height.
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("svgaImg")
    fun svgaImageLoad(imageView: SVGAImageView, url: String?){
        // A null url is passed on as "", and the completion lambda does nothing.
        SuperImageManage.loadAsses(imageView,url?:"") { }
    }
    /**
     * This adapter also reads svgaImg and is used when placeholder is bound as well. The
     * placeholder is set first, so the view shows it until loadSVGAImg has loaded.
     */
    @JvmStatic
    @BindingAdapter("svgaImg","placeholder")
    fun svgaImageLoad(imageView: SVGAImageView, url: String?,placeholder: Drawable? = null){
        imageView.setImageDrawable(placeholder)
        SuperImageManage.loadSVGAImg(imageView.context,url,imageView)
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun selected(view: View, select: Boolean){
        view.isSelected = select
    }

    @JvmStatic
    @BindingAdapter("imageResId")
    fun setImageResId(imageView: ImageView, resId:Int?) {
        // A null resId clears the image here, while imageRes below leaves the current image in
        // place.
        imageView.setImageDrawable(resId?.getDrawableForResExt())
    }

    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(imageView: ImageView, resId:Int?) {
        resId?.let { imageView.setImageResource(it) }
    }

    @JvmStatic
    @BindingAdapter("html_text")
    fun setHtmlText(textView: TextView, html:String?){
        // A null html keeps the previous text.
        html?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //0是FROM_HTML_MODE_LEGACY，兼容处理
                textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                textView.text = Html.fromHtml(html)
            }
        }
    }

    /**
     * 常规文字设置
     */
    @JvmStatic
    @BindingAdapter("html_text_use")
    fun setFromHtml(textView: TextView, htmlText: String?) {
        // As with html_text, null keeps the previous text, but parsing is left to HtmlUtils.
        htmlText?.let {
            textView.text = HtmlUtils.fromHtml(htmlText)
        }
    }


    @JvmStatic
    @BindingAdapter("stringFormat","arg","color_type")
    fun setStringFormatText(view: TextView, format: String?,arg1:String?,colorType: Int?){
        // Each literal "%s" is replaced by arg, and that same arg is then colored. For example,
        // format "Hi %s!" with arg "Tom" shows "Hi Tom!" with "Tom" in colorType.
        val text = format?.replace("%s",arg1?:"")
        view.setColorTextClickExt(text?:"",arg1?:"",colorType,null,null)
    }

    @JvmStatic
    @BindingAdapter("clickWithDebouncing")
     fun onClickWithDebouncing(view: View, listener: View.OnClickListener?){
        ActivityStack.applySingleDebouncing(view, listener)
    }

    //setParseText
    /**
     * 常规文字设置
     */
    @JvmStatic
    @BindingAdapter(value = ["textStr","textColorStr"], requireAll = false)
    fun setParseText(textView: TextView, str: String?,colorStr: String?) {
        // The text is always set, so null clears it. The color is applied only for a non-empty
        // string. Color.parseColor throws on a value such as "red1"; that exception is caught and
        // printed, and the old color stays.
        textView.text = str;
        if(!colorStr.isNullOrEmpty()){
            try {
                textView.setTextColor(Color.parseColor(colorStr))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["mAvatar","avatarImgRes","avatarIsRound"], requireAll = false)
    fun loadAvatar(view: ImageView, url: String?, avatarImgRes: Int?,isRound:Boolean?) {
        // An explicit avatarImgRes wins. Otherwise the circle default is chosen only when
        // avatarIsRound is true, and 0 is passed in every other case.
        SuperImageManage.loadImgForRound(url,view,if(null != avatarImgRes) avatarImgRes else {
            if(isRound == true) R.drawable.lj_base_default_image_circle else 0
        })
    }

    @JvmStatic
    @BindingAdapter(value = ["mImg","bmgResId","mImgUseDefault"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, imgResId: Int?, useDefault: Boolean?) {
        // This uses the same choice as loadAvatar: imgResId first, then the default icon only when
        // mImgUseDefault is true, else 0.
        SuperImageManage.loadImg(url, view, if (null != imgResId) imgResId else {
            if (useDefault == true) R.drawable.dramevex_default_icon else 0
        })
    }

    /**
     * The Kotlin default value applies only to direct Kotlin calls. Generated binding code passes
     * the bound value, which is null when circleImageRes is absent.
     */
    @JvmStatic
    @BindingAdapter(value = ["circleImageUrl","circleImageRes"], requireAll = false)
    fun loadCircleImage(view: ImageView, url: String?, res: Drawable? = R.drawable.lj_base_default_image_circle.getDrawableForResExt()){
        SuperImageManage.loadImgCircle(url,view,res)
    }

    /**
     * This method shares the name loadImage with the mImg adapter but has different parameters. A
     * null radius becomes 0f before it reaches loadImgCorner.
     */
    @JvmStatic
    @BindingAdapter(value = ["cornerImageUrl","cornerImageRes","radius"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, res: Drawable? = R.drawable.service_default_image_round.getDrawableForResExt(), radius: Float? = 0f){
        SuperImageManage.loadImgCorner(url,view,res,radius?:0f)
    }

    /**
     * This method is not registered as a binding adapter. Hiding sets the transparent color
     * resource instead of clearing the drawable.
     */
    @JvmStatic
    fun showDrawable(view: ImageView, isShow: Boolean, resId: Int){
        view.setImageResource(if (isShow) resId else android.R.color.transparent)
    }

    @JvmStatic
    @BindingAdapter("liveBg")
    fun setViewBg(view: View, bg: Drawable) {
        view.background = bg
    }

    @JvmStatic
    @BindingAdapter("liveBgRes")
    fun setViewBgRes(view: View, bg: Int) {
        view.setBackgroundResource(bg)
    }

    /**
     * 下划线
     */
    @JvmStatic
    @BindingAdapter(value = ["applyTextLine_delete", "applyTextLine_under"], requireAll = false)
    fun setTextLine(tv: TextView, deleteLine: Boolean, underLine: Boolean) {
        // Both lines can be applied at once. False skips the call and does not remove a line that
        // is already there.
        if (deleteLine) {
            tv.strikeLine()
        }
        if (underLine) {
            tv.underLine()
        }
    }

    /**
     * 文字线种类：0为下划线，1为删除线
     */
    @JvmStatic
    @BindingAdapter("lineForText")
    fun setLineForText(view: TextView, lineType: Int?) {
        // Null and any type other than 0 or 1 leave the text unchanged, and no flag is ever
        // cleared here.
        when (lineType) {
            // The line flag is added to the existing paint flags, so antialiasing and other flags
            // are kept.
            0 -> view.paint.flags = view.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            1 -> view.paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }


    /**
     * 文字线种类(下滑线、删除线)
     */
    @JvmStatic
    @BindingAdapter(value = ["text_style"], requireAll = false)
    fun setTextStyle(textView: TextView, text_style: String?) {
        // The attribute is compared with localized string resources, so the layout value must
        // match the resource text exactly. Any other value does nothing.
        if (text_style == DensityUtils.getString(R.string.strikeThrough)) {
            ViewClickUtils.setStrikeThrough(textView)
        } else if (text_style == DensityUtils.getString(R.string.underLine)) {
            ViewClickUtils.setUnderLine(textView)
        }
    }


    /**
     * 可点击的链接文字
     */
    @JvmStatic
    @BindingAdapter(value = ["textMulti"], requireAll = false)
    fun setLinkText(textView: TextView, text: SpannableString?) {
        // The movement method must be set for ClickableSpans in the text to react to taps. A new
        // instance is created on each bind.
        textView.movementMethod = LinkMovementMethod()
        textView.text = text
    }


    /**
     * (纯色)多文字色值设置
     * 去掉分隔文字后整体显示，分隔文字之后到"@"之前的部分着色
     */
    @JvmStatic
    @BindingAdapter(value = ["bind_same_text", "bind_same_text_part", "text_color","bind_same_text_size"], requireAll = false)
    fun setSplitTextColor(
        textView: TextView,
        text: String?,
        textPartString: String?,
        color_text: Int,
        textPartSize: Float?
    ) {
        // With no separator, the raw text is shown uncolored.
        if (textPartString.isNullOrEmpty()){
            textView.text = text
            return
        }else{
            // Example: text "Total:100@yuan" with separator "Total:" splits into ["", "100@yuan"],
            // so lastString is "100@yuan" and firstString is "100". The view shows "100@yuan" with
            // "100" colored, and the "@" stays in the displayed text.
            var lastString = text?.split(textPartString)?.getListItemExt(1)
            var firstString = lastString?.split("@")?.getListItemExt(0)
            var middleString = text?.replace(textPartString, "")?:""
            textView.setColorTextClickExt(middleString, firstString?:"", color_text, textPartSize)
        }
    }

    /**
     * Toolbar标题
     */
    @JvmStatic
    @BindingAdapter("title")
    fun setBaseTopViewTitle(view: BaseTopView, title:String?) {
        // A null title is shown as "".
        view.setTitle(title?:"",true)
    }

    @JvmStatic
    @BindingAdapter(value = ["shape_background_color","shape_background_color_str","shape_background_radius","shape_background_stroke_width","shape_background_stroke_color","shape_background_stroke_color_str"], requireAll = false)
    fun setBindShapeBg(
        view: View,
        color: Int?,
        colorStr: String?,
        radius: Float?,
        stroke_width: Float?,
        stroke_color: Int?,
        strokeColorStr: String?
    ) {
        // For both fill and stroke, an Int color wins over its string form. Radius and stroke
        // width are given in dp and converted through dp2pxExt.
        view.setBackgroundExt(
            color ?: colorStr.parseColorExt(),
            radius?.dp2pxExt()?.toFloat(),
            stroke_width?.dp2pxExt(),
            stroke_color ?: strokeColorStr.parseColorExt()
        )
    }

    @JvmStatic
    @BindingAdapter(value = ["shape_corner"], requireAll = false)
    fun setRound(
        view: View,
        radius: Float
    ) {
        // The radius is passed on as given, without the dp conversion that shape_background_radius
        // gets.
        view.roundExt(radius)
    }
}

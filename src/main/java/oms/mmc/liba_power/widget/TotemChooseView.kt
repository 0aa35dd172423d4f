/*
 * A FrameLayout that inflates one layout and switches it between three looks, chosen by
 * chooseValue: a plain background, a chosen background, or a chosen background with the value
 * shown as text. The icon from imgUrl is loaded on top in the last two cases. Every public setter
 * stores its input in a field and then calls refreshViews. refreshViews finds the child views
 * again and reapplies all the fields, so the order of calls does not matter.
 */
package oms.mmc.liba_power.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R

class TotemChooseView : FrameLayout {

    /** 选择的值 -1显示静态序，0显示静态签体，>0 当前签 */
    private var chooseValue: Int = -1

    /** 静态签的背景 */
    private var normalBg: Drawable? = null

    /** 签体的背景 */
    private var chooseBg: Drawable? = null

    /** 签的图标 */
    private var imgUrl: String? = null

    /** 签文 字的背景 */
    private var chooseTextBg: Drawable? = null
    /**
     * Null means refreshViews leaves the text color as the layout set it.
     */
    private var textColor: Int? = null

    /**
     * While this is null, every safe call in refreshViews does nothing, so the view shows nothing.
     */
    private var rootView: View? = null

    constructor(context: Context) : super(context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.lj_tool_view_totem_choose, this, false)
        addView(rootView)
        refreshViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val  array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TotemChooseView
        )
        normalBg = array.getDrawable(R.styleable.TotemChooseView_TotemNormalBg)
        chooseBg = array.getDrawable(R.styleable.TotemChooseView_TotemChooseBg)
        chooseTextBg = array.getDrawable(R.styleable.TotemChooseView_TotemChooseTextBg)
        // If the attribute is missing, the text color is white, so textColor is never null after
        // this constructor.
        textColor = array.getColor(R.styleable.TotemChooseView_TotemChooseTextColor, Color.parseColor("#ffffff"))
        // The drawables have already been copied into fields, so the typed array can be recycled
        // before inflating.
        array.recycle()

        rootView = LayoutInflater.from(context).inflate(R.layout.lj_tool_view_totem_choose, this, false)
        addView(rootView)
        refreshViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Example: chooseValue 3 with a non-empty imgUrl shows the icon, the chosen background and the
     * text "3", and hides the plain background. With chooseValue -1, only the plain background
     * shows.
     */
    fun refreshViews() {
        val vIvChoose = rootView?.findViewById<AppCompatImageView>(R.id.vAIvTotemChoose)
        val vIvNormalBg = rootView?.findViewById<AppCompatImageView>(R.id.vAIvTotemNormalBg)
        val vIvChooseBg= rootView?.findViewById<AppCompatImageView>(R.id.vAIvTotemChooseBg)
        val vTv = rootView?.findViewById<AppCompatTextView>(R.id.vATvTotemChoose)

        vIvNormalBg?.setImageDrawable(normalBg)
        vIvChooseBg?.setImageDrawable(chooseBg)
        vTv?.background = chooseTextBg

        // The icon is also shown when chooseValue is 0, which has no text, as long as a URL is
        // set.
        if (chooseValue>=0 && !imgUrl.isNullOrEmpty()) {
            vIvChoose?.visibility = View.VISIBLE
            SuperImageManage.loadImg(imgUrl, vIvChoose)
        }else{
            vIvChoose?.visibility = View.GONE
        }

        textColor?.let { vTv?.setTextColor(it) }
        // Zero and negative values clear the text, so no stale number stays behind.
        vTv?.text = if (chooseValue>0) chooseValue.toString()  else ""

        if (chooseValue<0){
            vIvNormalBg?.visibility = View.VISIBLE
            vIvChooseBg?.visibility = View.GONE
            vTv?.visibility = View.GONE
        } else if (chooseValue == 0){
            vIvNormalBg?.visibility = View.GONE
            vIvChooseBg?.visibility = View.VISIBLE
            vTv?.visibility = View.GONE
        } else if (chooseValue>0){
            vIvNormalBg?.visibility = View.GONE
            vIvChooseBg?.visibility = View.VISIBLE
            vTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Null arguments keep the stored values, so this method can change a drawable or color but
     * cannot clear it.
     */
    fun configData(normalBg: Drawable? = null,
                    chooseBg: Drawable? = null,
                    chooseTextBg: Drawable? = null,
                    textColor: Int? = null) {
        normalBg?.let { this.normalBg = it }
        chooseBg?.let { this.chooseBg = it }
        chooseTextBg?.let { this.chooseTextBg = it }
        textColor?.let { this.textColor = it }
        refreshViews()
    }

    fun setChoose(chooseValue: Int = -1) {
        this.chooseValue = chooseValue
        refreshViews()
    }

    /**
     * A null url keeps the previous one. Passing isRefresh false lets a caller set the URL and
     * then call setChoose, so the views refresh only once.
     */
    fun setChooseImgUrl(url: String?, isRefresh: Boolean = true) {
        if (url != null) this.imgUrl = url
        if (isRefresh) refreshViews()
    }
}

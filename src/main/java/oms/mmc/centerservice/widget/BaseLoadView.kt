/*
 * Shows one of four placeholder panels (loading, error, empty, login) in place of content, using a
 * layout inflated into this LinearLayout. The attribute constructor reads the XML settings,
 * inflates the layout, applies the background and shows the initial state. Each show method
 * toggles the parent frame and the four panels so that at most one panel is visible, records the
 * state in currentType, and can override that panel's text and icon. configShow and
 * setBaseLoadColor restyle the panels without switching state, and setClickErrorOrRetryListener
 * wires the retry buttons. Text set by any call stays until another call replaces it, because
 * nothing resets it.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import oms.mmc.centerservice.R

/**
 * 功能说明：核心服务层：加载提示视图
 */
class BaseLoadView:LinearLayout {
    /**
     * Each show method assigns the matching value to currentType.
     */
    enum class Status {
        CONTENT//正常显示内容
        , LOADING//加载时的视图
        , ERROR//失败时视图
        , EMPTY//空白时显示的视图（业务上没有数据的时候显示的视图）
        , LOGIN;//登录视图（但是用于提示登录）
    }
    private var bgDrawable:Drawable?=null

    /**
     * Root of the inflated layout. Only the attribute constructor assigns it, so with the other
     * constructors it stays null and every method that goes through contentView?.run does nothing.
     */
    private var contentView:View?=null
    // 1 内容，2 加载，3 失败，4 空白，5 登录
    private var viewType = 1
    /**
     * Only the show methods change this; configShow and setBaseLoadColor leave it as it is.
     */
    var currentType=Status.CONTENT
        private set

    constructor(context: Context):super(context)


    constructor(context:Context, attributeSet: AttributeSet):super(context,attributeSet){
        val typedArray=context.obtainStyledAttributes(attributeSet, R.styleable.BaseLoadView)

        // If the attribute is absent, the default of 1 (content) is kept.
        viewType=typedArray.getInt(R.styleable.BaseLoadView_BaseLoadViewType,viewType)

        bgDrawable=typedArray.getDrawable(R.styleable.BaseLoadView_BaseLoadViewBg)
        //设置水平还是垂直
        val isHorizontal=typedArray.getBoolean(R.styleable.BaseLoadView_BaseLoadViewIsHorizontal,false)
        // All attribute reads must come before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        orientation= (if(isHorizontal) HORIZONTAL else VERTICAL)



        // With attachToRoot false, inflate returns the layout root itself, so contentView holds
        // that view and it is added to this view explicitly on the next step.
        contentView=LayoutInflater.from(context).inflate(R.layout.lj_service_layout_load,this,false)


        addView(contentView)


        // bgDrawable is null when the attribute is absent, and setBgDrawable ignores null, so the
        // layout's own background stays.
        setBgDrawable(bgDrawable)

        // In the editor preview no show method runs, so the layout appears with its own
        // visibilities; a viewType outside 1..5 has the same effect at runtime.
        if(!isInEditMode)
            when (viewType) {
                1 -> showContent()
                2 -> showLoading()
                3 -> showError()
                4 -> showEmpty()
                5 -> showLogin()
            }


    }
    /**
     * This constructor neither inflates the layout nor reads attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int):super(context,attributeSet,defStyleAttr)

    //设置背景
    fun setBgDrawable(drawable: Drawable?){
        // A null drawable is ignored, so the previous background is kept rather than cleared.
        if(drawable!=null){
            bgDrawable=drawable
            findViewById<View>(R.id.vFlBaseParent)?.background=bgDrawable
        }
    }

    /**
     * The lookup starts at this view and covers its descendants. Each call replaces the earlier
     * listeners; if onClickLoginRetry is null, tapping the login button does nothing.
     */
    fun setClickErrorOrRetryListener(onClickEmptyRefresh:(View)->Unit,onClickErrorRetry:(View)->Unit,onClickLoginRetry:((View)->Unit)?=null){
        findViewById<View>(R.id.vTvBaseEmptyRetry)?.setOnClickListener {

            onClickEmptyRefresh.invoke(it)
        }

        findViewById<View>(R.id.vTvBaseErrorRetry)?.setOnClickListener {

            onClickErrorRetry.invoke(it)
        }
        findViewById<View>(R.id.vTvBaseLoginRetry)?.setOnClickListener {

            onClickLoginRetry?.invoke(it)

        }
    }
    /**
     * bgColor is used as a resource id through setBackgroundResource, while textColor is passed to
     * setTextColor as a color value. Inside bgColor?.run, findViewById still resolves on
     * contentView, because Int has no such method.
     */
    fun setBaseLoadColor(bgColor:Int?,textColor:Int?=null){

        contentView?.run {

            bgColor?.run {

                findViewById<View>(R.id.vLlBaseEmpty)?.setBackgroundResource(bgColor)

                findViewById<View>(R.id.vLlBaseError)?.setBackgroundResource(bgColor)

                findViewById<View>(R.id.vLlBaseLoad)?.setBackgroundResource(bgColor)

                findViewById<View>(R.id.vLlBaseLogin)?.setBackgroundResource(bgColor)
            }


            textColor?.run {

                findViewById<TextView>(R.id.vTvBaseEmptyMsg)?.setTextColor(textColor)
                findViewById<TextView>(R.id.vTvBaseErrorMsg)?.setTextColor(textColor)
                findViewById<TextView>(R.id.vTvBaseLoadMsg)?.setTextColor(textColor)
                findViewById<TextView>(R.id.vTvBaseLoginMsg)?.setTextColor(textColor)
            }

        }



    }

    /**
     * Every argument defaults to null and is then skipped, so only the values passed change
     * anything. The visible panel and currentType are not touched, so this can be called before or
     * after any show method.
     */
    fun configShow(bgColor:Int?=null,textColor:Int?=null,emptyMsg:String?=null,emptyRetry:String?=null,emptyRetryHidden:Boolean?=null,emptyIcon:Int?=null,errorMsg:String?=null,errorRetry:String?=null,errorRetryHidden:Boolean?=null,errorIcon:Int?=null,loginMsg:String?=null,loginRetry:String?=null,loginRetryHidden:Boolean?=null,loginIcon:Int?=null){



        setBaseLoadColor(bgColor,textColor)

        contentView?.run {

            emptyMsg?.run {

                findViewById<TextView>(R.id.vTvBaseEmptyMsg)?.text=emptyMsg
            }
            emptyRetry?.run {

                findViewById<TextView>(R.id.vTvBaseEmptyRetry)?.text=emptyRetry
            }

            emptyRetryHidden?.run {

                // true hides the button with GONE, false shows it, and null leaves it unchanged.
                findViewById<TextView>(R.id.vTvBaseEmptyRetry)?.visibility=if (emptyRetryHidden) View.GONE else View.VISIBLE
            }
            emptyIcon?.run {

                findViewById<ImageView>(R.id.vIvBaseEmpty)?.setImageResource(emptyIcon)
            }

            errorMsg?.run {

                findViewById<TextView>(R.id.vTvBaseErrorMsg)?.text=errorMsg
            }
            errorRetry?.run {

                findViewById<TextView>(R.id.vTvBaseErrorRetry)?.text=errorRetry
            }

            errorRetryHidden?.run {

                findViewById<TextView>(R.id.vTvBaseErrorRetry)?.visibility=if (errorRetryHidden) View.GONE else View.VISIBLE
            }

            errorIcon?.run {

                findViewById<ImageView>(R.id.vIvBaseError)?.setImageResource(errorIcon)
            }

            loginMsg?.run {

                findViewById<TextView>(R.id.vTvBaseLoginMsg)?.text=loginMsg
            }

            loginRetry?.run {

                findViewById<TextView>(R.id.vTvBaseLoginRetry)?.text=loginRetry
            }

            loginRetryHidden?.run {

                findViewById<TextView>(R.id.vTvBaseLoginRetry)?.visibility=if (loginRetryHidden) View.GONE else View.VISIBLE
            }
            loginIcon?.run {

                findViewById<ImageView>(R.id.vIvBaseLogin)?.setImageResource(loginIcon)
            }
        }
    }

    // 1 内容，2 加载，0 空白，-1 失败，-2 登录
    fun showType(type:Int?,stateMsg:String?){
        // A null or unknown type does nothing. stateMsg is ignored for content, and for the other
        // states only the message is set, not the button text or icon.
        when(type){
            1 ->showContent()

            2 ->showLoading(stateMsg)

            0 -> showEmpty(stateMsg)

            -1 ->showError(stateMsg)

            -2 ->showLogin(stateMsg)

        }

    }


    /**
     * Hiding the parent frame with GONE also hides all four panels and frees their space; the
     * panels are set to GONE as well, so the next show method starts from a known state.
     */
    fun showContent(){
        contentView?.run {
            currentType=Status.CONTENT
            //这种不可见，可以设置FrameLayout不可见，占用的空间无法释放，最好是view设置为GONE（其子view也是会不可见）
            findViewById<View>(R.id.vFlBaseParent)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseEmpty)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseError)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLoad)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLogin)?.visibility=View.GONE


        }
    }
    //true但是没有数据显示时显示的视图
    fun showEmpty(emptyMsg:String?=null,emptyRetry:String?=null,@DrawableRes emptyIcon:Int?=null,emptyRetryHidden:Boolean?=null){
        // A non-null icon id is resolved to a Drawable through ContextCompat; a null id gives a
        // null drawable, so the current image is kept.
        showEmptyForDrawable(emptyMsg,emptyRetry,(if(emptyIcon==null) null else ContextCompat.getDrawable(context,emptyIcon)),emptyRetryHidden)
    }

    //true但是没有数据显示时显示的视图
    fun showEmptyForDrawable(emptyMsg:String?=null,emptyRetry:String?=null,emptyDrawable:Drawable?=null,emptyRetryHidden:Boolean?=null){

        contentView?.run {
            currentType=Status.EMPTY

            findViewById<View>(R.id.vFlBaseParent)?.visibility=View.VISIBLE

            findViewById<View>(R.id.vLlBaseEmpty)?.visibility=View.VISIBLE
            findViewById<View>(R.id.vLlBaseError)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLoad)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLogin)?.visibility=View.GONE

            // The message is applied only if it is non-null, non-empty and does not contain "成功".
            // For example, "处理成功" keeps the previous text, while "暂无数据" replaces it.
            if(emptyMsg?.isNotEmpty() == true&& ! (emptyMsg!!.contains("处理成功")||emptyMsg.contains("成功"))) {
                findViewById<TextView>(R.id.vTvBaseEmptyMsg)?.text = emptyMsg
            }
            emptyRetry?.run {

                findViewById<TextView>(R.id.vTvBaseEmptyRetry)?.text=emptyRetry
            }

            emptyDrawable?.run {

                findViewById<ImageView>(R.id.vIvBaseEmpty)?.setImageDrawable(emptyDrawable)
            }
            emptyRetryHidden?.run {

                findViewById<TextView>(R.id.vTvBaseEmptyRetry)?.visibility=if(emptyRetryHidden) View.GONE else View.VISIBLE
            }
        }

    }





    /**
     * Unlike the empty state, the icon is applied directly as a resource id through
     * setImageResource.
     */
    fun showError(errorMsg:String?=null,errorRetry:String?=null,@DrawableRes errorIcon:Int?=null,errorRetryHidden:Boolean?=null){

        contentView?.run {
            currentType=Status.ERROR

            findViewById<View>(R.id.vFlBaseParent)?.visibility=View.VISIBLE

            findViewById<View>(R.id.vLlBaseEmpty)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseError)?.visibility=View.VISIBLE
            findViewById<View>(R.id.vLlBaseLoad)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLogin)?.visibility=View.GONE


            errorMsg?.run {

                findViewById<TextView>(R.id.vTvBaseErrorMsg)?.text=errorMsg
            }
            errorRetry?.run {

                findViewById<TextView>(R.id.vTvBaseErrorRetry)?.text=errorRetry
            }

            errorIcon?.run {

                findViewById<ImageView>(R.id.vIvBaseError)?.setImageResource(errorIcon)
            }
            errorRetryHidden?.run {

                findViewById<TextView>(R.id.vTvBaseErrorRetry)?.visibility=if(errorRetryHidden) View.GONE else View.VISIBLE
            }
        }

    }
    /**
     * Only the message can be changed here; a null message keeps the text set earlier.
     */
    fun showLoading(loadMsg:String?=null){
        contentView?.run {
            currentType=Status.LOADING
            findViewById<View>(R.id.vFlBaseParent)?.visibility=View.VISIBLE
            findViewById<View>(R.id.vLlBaseEmpty)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseError)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLoad)?.visibility=View.VISIBLE
            findViewById<View>(R.id.vLlBaseLogin)?.visibility=View.GONE

            loadMsg?.run {

                findViewById<TextView>(R.id.vTvBaseLoadMsg)?.text=loadMsg
            }
        }

    }

    /**
     * Arguments are handled as in showError: null values keep the current text, icon and button
     * visibility.
     */
    fun showLogin(loginMsg:String?=null,loginRetry:String?=null,@DrawableRes loginIcon:Int?=null,loginRetryHidden:Boolean?=null){

        contentView?.run {
            currentType=Status.LOGIN

            findViewById<View>(R.id.vFlBaseParent)?.visibility=View.VISIBLE

            findViewById<View>(R.id.vLlBaseEmpty)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseError)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLoad)?.visibility=View.GONE
            findViewById<View>(R.id.vLlBaseLogin)?.visibility=View.VISIBLE


            loginMsg?.run {

                findViewById<TextView>(R.id.vTvBaseLoginMsg)?.text=loginMsg
            }
            loginRetry?.run {

                findViewById<TextView>(R.id.vTvBaseLoginRetry)?.text=loginRetry
            }
            loginIcon?.run {

                findViewById<ImageView>(R.id.vIvBaseLogin)?.setImageResource(loginIcon)
            }
            loginRetryHidden?.run {

                findViewById<TextView>(R.id.vTvBaseLoginRetry)?.visibility=if(loginRetryHidden) View.GONE else View.VISIBLE
            }
        }

    }
}

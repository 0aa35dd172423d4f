/*
 * Builds a panel of suggestion tiles, styles it for one of five numbered categories, and on a tap
 * logs a stat event and opens the module named by RouteActions.ACTION_BAZIPAIPAN with a target
 * item string. setType stores the category in mType, picks three titles, tile background colors,
 * text colors and icons, and hands them to setTextStyle. setTextStyle shows a second group of
 * three tiles only when mType is 4. onClick reads the same mType, so taps route by whatever
 * category was last set, and by category 0 before any call.
 */
package oms.mmc.talvavan.fortunechart.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.velviria.talvavan.fortunechart.R

import kotlinx.android.synthetic.main.view_suggestion.view.*

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as RouteActions
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import oms.mmc.util.CommonUtils as DensityUtil

/**
 * Acts as its own click listener for all six tiles. mType is the single piece of state shared by
 * setType, setTextStyle and onClick.
 */
class SuggestionGroupView : LinearLayout, View.OnClickListener {
    /**
     * 类型
     */
    private var mType = 0;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Delegates with defStyle 0, so every constructor path ends in the three-argument one.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Calling initViews here means the child views exist as soon as the view is built, before any
     * setType call.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the layout's children become children of this view. The
        // synthetic accessors used below look them up there, so listeners can only be set after
        // this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_suggestion,this,true)
        // All six tiles get this listener, but tiles four to six only lead anywhere when mType is
        // 4.
        suggestionOneTitleTv.setOnClickListener(this)
        suggestionTwoTitleTv.setOnClickListener(this)
        suggestionThreeTitleTv.setOnClickListener(this)
        suggestionFourTitleTv.setOnClickListener(this)
        suggestionFiveTitleTv.setOnClickListener(this)
        suggestionSixTitleTv.setOnClickListener(this)
    }

    /**
     * Maps (mType, tapped tile) to a target item string: types 0, 1 and 2 give "0", "1" and "2",
     * type 3 gives "4", and type 4 gives "3" for tiles one to three and "8" for tiles four to six.
     */
    override fun onClick(v: View?) {
        var targetItem : String? = null
        when(mType) {
            0 -> {
                // For types 0 to 3 the event is logged on any tap, including taps on tiles four to
                // six that then open nothing.
                StatUtils.onEvent("命主分析_内容跳转内付费_个人分析：v1024_mzfx_grfx")
                // Views do not override equals, so this compares the clicked view by identity
                // against each tile.
                if (v == suggestionOneTitleTv || v == suggestionTwoTitleTv || v == suggestionThreeTitleTv) {
                    targetItem = "0"
                }
            }
            1 -> {
                StatUtils.onEvent("命主分析_内容跳转内付费_先天事业：v1024_mzfx_hyaq")
                if (v == suggestionOneTitleTv || v == suggestionTwoTitleTv || v == suggestionThreeTitleTv) {
                    targetItem = "1"
                }
            }
            2 -> {
                StatUtils.onEvent("命主分析_内容跳转内付费_先天财运：v1024_mzfx_xtsy")
                if (v == suggestionOneTitleTv || v == suggestionTwoTitleTv || v == suggestionThreeTitleTv) {
                    targetItem = "2"
                }
            }
            3 -> {
                StatUtils.onEvent("命主分析_内容跳转内付费_婚姻爱情：v1024_mzfx_xtcy")
                if (v == suggestionOneTitleTv || v == suggestionTwoTitleTv || v == suggestionThreeTitleTv) {
                    targetItem = "4"
                }
            }
            4 -> {
                // For type 4 an event is logged only when the tapped view matches one of the six
                // tiles, with a different event for each group.
                if (v == suggestionOneTitleTv || v == suggestionTwoTitleTv || v == suggestionThreeTitleTv) {
                    StatUtils.onEvent("命主分析_内容跳转内付费_八字健康：v1024_mzfx_bzjk")
                    targetItem = "3"
                } else if (v == suggestionFourTitleTv || v == suggestionFiveTitleTv || v == suggestionSixTitleTv) {
                    StatUtils.onEvent("命主分析_内容跳转内付费_流年运势：v1024_mzfx_lnys")
                    targetItem = "8"
                }
            }
        }
        // targetItem stays null when mType is outside 0 to 4, or when mType is 0 to 3 and a tile
        // from the second group was tapped. In those cases nothing opens.
        if (targetItem == null) {
            return
        }

        // 打开八字排盘模块
        val app = BaseLingJiApplication.getApp()
        // Passes this view's context as the context for opening the module.
        app.pluginService.openModule(context,RouteActions.ACTION_BAZIPAIPAN,targetItem)
    }

    /**
     * 设置三个建议的文本、图标、背景色和文字颜色
     * 类型为4时额外显示第二组建议
     */

    fun setTextStyle(titleOne:String,titleTwo:String,titleThree:String,
                     titleOneColor:Int,titleTwoColor:Int,titleThreeColor:Int,
                     contentOneColor:Int,contentTwoColor:Int,contentThreeColor:Int,
                     titleOneImg:Drawable,titleTwoImg:Drawable,titleThreeImg:Drawable) {

        // Each icon is set to a square of 30dp, converted to pixels. setCompoundDrawables uses the
        // drawable's current bounds, and freshly loaded drawables would otherwise have empty
        // bounds and not show.
        titleOneImg.setBounds(0, 0,
                DensityUtil.dipTopx(context, 30f), DensityUtil.dipTopx(context, 30f))
        titleTwoImg.setBounds(0, 0,
                DensityUtil.dipTopx(context, 30f), DensityUtil.dipTopx(context, 30f))
        titleThreeImg.setBounds(0, 0,
                DensityUtil.dipTopx(context, 30f), DensityUtil.dipTopx(context, 30f))

        // Hides the header and the second group first, so a view moved from type 4 to another type
        // loses them again. They are shown again below only for type 4.
        suggestionTitleTv.visibility = View.GONE
        suggestionGroupTwoCl.visibility = View.GONE
        suggestionTitleOneTv.visibility = View.GONE
        suggestionOneTitleTv.text = titleOne
        suggestionTwoTitleTv.text = titleTwo
        suggestionThreeTitleTv.text = titleThree
        suggestionOneTitleTv.setCompoundDrawables(titleOneImg,null,null,null)
        suggestionTwoTitleTv.setCompoundDrawables(titleTwoImg,null,null,null)
        suggestionThreeTitleTv.setCompoundDrawables(titleThreeImg,null,null,null)



        // The cast requires the tile's background to be a GradientDrawable and throws otherwise.
        // mutate() gives this drawable its own state, so setColor does not recolor other views
        // that use the same background resource.
        val boxOneDraw = suggestionBoxOneLl.background as GradientDrawable
        boxOneDraw.mutate()
        boxOneDraw.setColor(titleOneColor)

        val boxTwoDraw = suggestionBoxTwoLl.background as GradientDrawable
        boxTwoDraw.mutate()
        boxTwoDraw.setColor(titleTwoColor)

        val boxThreeDraw = suggestionBoxThreeLl.background as GradientDrawable
        boxThreeDraw.mutate()
        boxThreeDraw.setColor(titleThreeColor)

        // The content colors become the text colors, while the title colors above fill the tile
        // backgrounds. setType passes its background colors and bold colors in that order.
        suggestionOneTitleTv.setTextColor(contentOneColor)
        suggestionTwoTitleTv.setTextColor(contentTwoColor)
        suggestionThreeTitleTv.setTextColor(contentThreeColor)

        // For type 4 only the colors of the second group are set here, with fixed values. Its
        // texts and icons are whatever the layout defines.
        if (mType == 4) {

            suggestionTitleTv.visibility = View.VISIBLE
            suggestionGroupTwoCl.visibility = View.VISIBLE
            suggestionTitleOneTv.visibility = View.VISIBLE

            val boxFourDraw = suggestionBoxFourLl.background as GradientDrawable
            boxFourDraw.mutate()
            boxFourDraw.setColor(Color.parseColor("#E9F6FF"))

            val boxFiveDraw = suggestionBoxFiveLl.background as GradientDrawable
            boxFiveDraw.mutate()
            boxFiveDraw.setColor(Color.parseColor("#FFE0EA"))

            val boxSixDraw = suggestionBoxSixLl.background as GradientDrawable
            boxSixDraw.mutate()
            boxSixDraw.setColor(Color.parseColor("#FFEFDC"))

            suggestionFourTitleTv.setTextColor(Color.parseColor("#6ECAFD"))
            suggestionFiveTitleTv.setTextColor(Color.parseColor("#FF7BAA"))
            suggestionSixTitleTv.setTextColor(Color.parseColor("#FFAD60"))
        }
    }

    /**
     * mType is stored before the when, so an unknown type still replaces it and then returns
     * without restyling. For example, setType(7) keeps the old look, but taps on any tile then
     * open nothing.
     */
    fun setType(type:Int) {
        mType = type;

        var suggestionOne = ""
        var suggestionTwo = ""
        var suggestionThree = ""

        var suggestionOneBgColor = 0
        var suggestionTwoBgColor = 0
        var suggestionThreeBgColor = 0

        var boldOneColor = 0
        var boldTwoColor = 0
        var boldThreeColor = 0

        // These have no initializer. The compiler accepts them because every branch below either
        // assigns all three or returns.
        var suggestionImgOne : Drawable
        var suggestionImgTwo : Drawable
        var suggestionImgThree : Drawable

        // Each branch picks three titles, three light background colors, three stronger text
        // colors, and the icons for one category.
        when(type) {
            0 -> {
                suggestionOne = "真实的你"
                suggestionTwo = "别人印象"
                suggestionThree = "我的优势"

                suggestionOneBgColor = Color.parseColor("#FFE6DB")
                suggestionTwoBgColor = Color.parseColor("#F3EFFF")
                suggestionThreeBgColor = Color.parseColor("#FFEFDC")

                boldOneColor = Color.parseColor("#FA8862")
                boldTwoColor = Color.parseColor("#B59CFA")
                boldThreeColor = Color.parseColor("#FFAD60")

                suggestionImgOne = resources.getDrawable(R.drawable.dramevex_yunshi_truly_self_icon)
                suggestionImgTwo = resources.getDrawable(R.drawable.dramevex_yunshi_effect_icon)
                suggestionImgThree = resources.getDrawable(R.drawable.dramevex_yunshi_superiority_icon)
            }

            1-> {
                suggestionOne = "先天婚缘"
                suggestionTwo = "脱单年份"
                suggestionThree = "感情危机"

                suggestionOneBgColor = Color.parseColor("#FFE0EA")
                suggestionTwoBgColor = Color.parseColor("#F3EFFF")
                suggestionThreeBgColor = Color.parseColor("#FFE0E0")

                boldOneColor = Color.parseColor("#FF7BAA")
                boldTwoColor = Color.parseColor("#B59CFA")
                boldThreeColor = Color.parseColor("#FF7B7B")

                suggestionImgOne = resources.getDrawable(R.drawable.dramevex_yunshi_marriage_icon)
                suggestionImgTwo = resources.getDrawable(R.drawable.dramevex_yunshi_not_single_icon)
                suggestionImgThree = resources.getDrawable(R.drawable.dramevex_yunshi_love_broken_icon)
            }

            2-> {
                suggestionOne = "上升关键"
                suggestionTwo = "贵人小人"
                suggestionThree = "职业建议"

                suggestionOneBgColor = Color.parseColor("#E9F6FF")
                suggestionTwoBgColor = Color.parseColor("#FFE0E0")
                suggestionThreeBgColor = Color.parseColor("#FFE6DB")

                boldOneColor = Color.parseColor("#6ECAFD")
                boldTwoColor = Color.parseColor("#FF7B7B")
                boldThreeColor = Color.parseColor("#FA8862")

                suggestionImgOne = resources.getDrawable(R.drawable.dramevex_yunshi_up_icon)
                suggestionImgTwo = resources.getDrawable(R.drawable.dramevex_yunshi_guiren_icon)
                suggestionImgThree = resources.getDrawable(R.drawable.dramevex_yunshi_suggestion_icon)
            }

            3-> {
                suggestionOne = "先天财运"
                suggestionTwo = "投资方向"
                suggestionThree = "每日财运"

                suggestionOneBgColor = Color.parseColor("#FFEFDC")
                suggestionTwoBgColor = Color.parseColor("#E9F6FF")
                suggestionThreeBgColor = Color.parseColor("#FFE6DB")

                boldOneColor = Color.parseColor("#FFAD60")
                boldTwoColor = Color.parseColor("#6ECAFD")
                boldThreeColor = Color.parseColor("#FA8862")

                suggestionImgOne = resources.getDrawable(R.drawable.dramevex_yunshi_wealth_icon)
                suggestionImgTwo = resources.getDrawable(R.drawable.dramevex_yunshi_invest_icon)
                suggestionImgThree = resources.getDrawable(R.drawable.dramevex_yunshi_day_icon)
            }
            // Type 4 styles only the first group here. setTextStyle adds the second group, whose
            // taps route to item "8".
            4-> {
                suggestionOne = "健康状况"
                suggestionTwo = "疾病隐患"
                suggestionThree = "养身秘籍"

                suggestionOneBgColor = Color.parseColor("#E0FFF3")
                suggestionTwoBgColor = Color.parseColor("#E9F6FF")
                suggestionThreeBgColor = Color.parseColor("#FFEFDC")

                boldOneColor = Color.parseColor("#53C88D")
                boldTwoColor = Color.parseColor("#6ECAFD")
                boldThreeColor = Color.parseColor("#FFAD60")

                suggestionImgOne = resources.getDrawable(R.drawable.dramevex_yunshi_health_icon)
                suggestionImgTwo = resources.getDrawable(R.drawable.dramevex_yunshi_illness_icon)
                suggestionImgThree = resources.getDrawable(R.drawable.dramevex_yunshi_keep_health_icon)
            }
            else -> return
        }

        // Reached only for types 0 to 4, so setTextStyle always receives a full set of values that
        // match the stored mType.
        setTextStyle(suggestionOne,suggestionTwo,suggestionThree,
                suggestionOneBgColor,suggestionTwoBgColor,suggestionThreeBgColor,
                boldOneColor,boldTwoColor,boldThreeColor,
                suggestionImgOne,suggestionImgTwo,suggestionImgThree)
    }
}

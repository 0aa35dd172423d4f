/*
 * Shows one pillar as a title, a stem cell and a branch cell. Each cell is drawn as a dash
 * placeholder when empty, or as white text on a coloured circle when filled. Taps on either cell
 * are passed to a click callback, with true for the stem and false for the branch. The parent
 * writes the choice back through selectedGan or selectedZhi, whose setters redraw both cells.
 * Defaults from setupDefaultGanZhi are kept apart and are only copied in by fillDefaultGanZhiData.
 */
package oms.mmc.widget

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.R
import oms.mmc.util.GanZhiHelper

/**
 * 四柱时间选择的某一柱组件
 */
class SiZhuDateSingleZhuPickerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleView: TextView
    private val ganView: TextView
    private val zhiView: TextView
    /**
     * Held separately from the selection, so resetGanZhi clears what is shown while these survive
     * for the next fillDefaultGanZhiData.
     */
    private var defaultGan: String = ""
    private var defaultZhi: String = ""
    /**
     * Each assignment redraws both cells, so setting stem and branch in a row draws twice.
     */
    var selectedGan = ""
        set(gan) {
            field = gan
            updateGanZhiUiShow()
        }
    var selectedZhi = ""
        set(zhi) {
            field = zhi
            updateGanZhiUiShow()
        }
    /**
     * The picker whose stem is opened after this one's branch; null marks the last pillar.
     */
    private var nextHandlePicker: SiZhuDateSingleZhuPickerView? = null
    private var clickCallback: ((Boolean) -> Unit)? = null

    fun getNextHandlePicker(): SiZhuDateSingleZhuPickerView? {
        return nextHandlePicker
    }

    /**
     * Returns this so the setup calls can be chained.
     */
    fun setNextHandlePicker(nextHandlePicker: SiZhuDateSingleZhuPickerView? = null): SiZhuDateSingleZhuPickerView {
        this.nextHandlePicker = nextHandlePicker
        return this
    }

    fun setClickCallback(clickCallback: (Boolean) -> Unit): SiZhuDateSingleZhuPickerView {
        this.clickCallback = clickCallback
        return this
    }

    /**
     * Only an empty cell gets the selecting look; a filled cell keeps its circle and text while
     * its chooser is open.
     */
    fun clickToSelectGanZhi(isGan: Boolean) {
        if (isGan) {
            if (selectedGan!!.isEmpty()) {
                ganView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_empty_selecting)
                val resource = context.resources
                val colorHint = resource.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected)
                ganView.setTextColor(colorHint)
            }
        } else {
            if (selectedZhi!!.isEmpty()) {
                zhiView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_empty_selecting)
                val resource = context.resources
                val colorHint = resource.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected)
                zhiView.setTextColor(colorHint)
            }
        }
    }

    /**
     * Each call makes a new oval filled with the colour, stretched to the cell's bounds.
     */
    private fun createOvalDrawable(color: Int): ShapeDrawable {
        val drawable = ShapeDrawable(OvalShape())
        drawable.paint.color = color
        return drawable
    }

    fun fillDefaultGanZhiData() {
        selectedGan = defaultGan
        selectedZhi = defaultZhi
        updateGanZhiUiShow()
    }

    fun resetGanZhi() {
        selectedGan = ""
        selectedZhi = ""
        updateGanZhiUiShow()
    }

    /**
     * Only records the defaults and redraws; the visible selection stays unchanged until
     * fillDefaultGanZhiData.
     */
    fun setupDefaultGanZhi(gan: String, zhi: String): SiZhuDateSingleZhuPickerView {
        defaultGan = gan
        defaultZhi = zhi
        updateGanZhiUiShow()
        return this
    }

    /**
     * This also undoes the selecting look from clickToSelectGanZhi, because the parent calls it on
     * every picker before each new tap.
     */
    fun updateGanZhiUiShow() {
        //干，没有值，就显示默认的圆角框，有值就显示当前属性颜色的白色文字的圆形框
        if (selectedGan!!.isEmpty()) {
            ganView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
            val resource = context.resources
            val colorHint = resource.getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint)
            ganView.setTextColor(colorHint)
            ganView.text = "-"
        } else {
            // The circle colour is looked up by the stem's text, so the colour follows the value
            // chosen.
            val ganColor = GanZhiHelper.getShowWuXingColorByGanZhi(selectedGan!!)
            val ganDrawable = createOvalDrawable(ganColor)
            ganView.background = ganDrawable
            val resource = context.resources
            val colorHint = resource.getColor(R.color.oms_mmc_white)
            ganView.setTextColor(colorHint)
            ganView.text = selectedGan
        }

        //支同理以上判断和操作
        if (selectedZhi!!.isEmpty()) {
            zhiView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
            val resource = context.resources
            val colorHint = resource.getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint)
            zhiView.setTextColor(colorHint)
            zhiView.text = "-"
        } else {
            val zhiColor = GanZhiHelper.getShowWuXingColorByGanZhi(
                    selectedZhi!!
            )
            val zhiDrawable = createOvalDrawable(zhiColor)
            zhiView.background = zhiDrawable
            val resource = context.resources
            val colorHint = resource.getColor(R.color.oms_mmc_white)
            zhiView.setTextColor(colorHint)
            zhiView.text = selectedZhi
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.oms_mmc_date_time_sizhu_single_zhu, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = findViewById(R.id.SiZhuTimePickerSingleTvTitle)
        ganView = findViewById(R.id.SiZhuTimePickerSingleTvGan)
        zhiView = findViewById(R.id.SiZhuTimePickerSingleTvZhi)

        //根据配置设置当前柱的名称，例如：年柱，月柱，时柱，日柱
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SiZhuDateSingleZhuPickerView)
        // The title comes from the zhu_title attribute in the layout and is empty if that
        // attribute is not set.
        titleView.text = typedArray.getString(R.styleable.SiZhuDateSingleZhuPickerView_zhu_title)
        typedArray.recycle()
        // Until setClickCallback is called, taps on either cell do nothing.
        ganView.setOnClickListener { if (null != clickCallback) clickCallback!!(true) }
        zhiView.setOnClickListener { if (null != clickCallback) clickCallback!!(false) }
    }
}

/*
 * Shows a panel of tappable choices for one column of a SiZhuDateSingleZhuPickerView, listing
 * either gan values or zhi values. The panel is reused: showTimeSelectView makes it visible,
 * clears both rows, moves the arrow under the chosen column and refills the rows. It highlights
 * whichever item matches the picker's current choice. A tap on any item passes that item's text to
 * the caller's callback through onItemClick.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.R
import oms.mmc.util.CommonUtils
import oms.mmc.util.GanZhiHelper

internal class SiZhuPickerSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * These two rows hold the item views, and showTimeSelectView empties and refills them on every
     * call.
     */
    private val line1: LinearLayout
    private val line2: LinearLayout
    private val arrow: ImageView
    private val title: TextView

    init {
        layoutInflater.inflate(R.layout.oms_mmc_date_time_ganzhi_select, this, true)
        line1 = findViewById(oms.mmc.R.id.SiZhuGanZhiSelectLlLine1)
        line2 = findViewById(oms.mmc.R.id.SiZhuGanZhiSelectLlLine2)
        arrow = findViewById(oms.mmc.R.id.SiZhuGanZhiSelectIvArrow)
        title = findViewById(oms.mmc.R.id.SiZhuGanZhiSelectTvTitle)
    }

    /**
     * The item is inflated with no parent, so its size comes from the params the caller passes to
     * addView. Only an item whose text equals selectedValue gets the selected colour and
     * background. A null selectedValue highlights nothing, and unselected items keep the layout's
     * defaults.
     */
    private fun createItemView(value: String, selectedValue: String?, onClickListener: OnClickListener): View {
        val view = layoutInflater.inflate(R.layout.oms_mmc_date_time_sizhu_ganzhi_select_item, null)
        val content = view.findViewById<TextView>(oms.mmc.R.id.SiZhuGanZhiSelectItemTvContent)
        content.text = value

        if (value == selectedValue) {
            content.setTextColor(context.resources.getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected_color))
            content.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_ganzhi_select_tv_bg_selected)
        }
        content.setOnClickListener(onClickListener)
        return view
    }

    fun setTitle(title: String): SiZhuPickerSelectView {
        this.title.text = title
        return this
    }

    fun showTimeSelectView(pickerView: SiZhuDateSingleZhuPickerView, column: Int, isGan: Boolean, selectResultCallback: (String) -> Unit) {
        this.visibility = View.VISIBLE

        val title = if (isGan) {
            resources.getString(oms.mmc.R.string.oms_mmc_sizhu_select_gan)
        } else {
            resources.getString(oms.mmc.R.string.oms_mmc_sizhu_select_zhi)
        }
        this.title.text = title

        // Clearing first stops items from earlier calls piling up, since the same panel is shown
        // again and again.
        line1.removeAllViews()
        line2.removeAllViews()

        // Move the arrow under the selected column
        val padding = CommonUtils.dipTopx(context, 40f)
        val width = CommonUtils.dipTopx(context, 85f)
        // The margin grows by one column width per column: for column 2 it is 2 × 85 dp + 40 dp =
        // 210 dp, converted to pixels.
        val left = (column * width + padding)
        val imgArrowLp = arrow.layoutParams as ViewGroup.MarginLayoutParams
        imgArrowLp.leftMargin = left
        arrow.layoutParams = imgArrowLp
        val gans: Array<String> = context.resources.getStringArray(oms.mmc.R.array.oms_mmc_tian_gan)

        val onClickListener = OnClickListener { v -> onItemClick(selectResultCallback, v) }
        // Zero width with weight 1 splits each row evenly among its items; the same params object
        // is passed to every child.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f
        if (isGan) {
            // First five stems on the first row, the rest on the second
            for (i in gans.indices) {
                val view = createItemView(gans[i], pickerView.selectedGan, onClickListener)
                // With ten entries, indices 0–4 land on the top row and 5–9 on the bottom row.
                if (i < 5) {
                    line1.addView(view, lp)
                } else {
                    line2.addView(view, lp)
                }
            }
        } else {
            // The zhi choices depend on the gan currently selected in the picker. All of them go
            // on the first row, so the second row stays empty in this mode.
            val options = GanZhiHelper.getDzSelectOptions(pickerView.selectedGan)
            for (option in options) {
                val view = createItemView(option, pickerView.selectedZhi, onClickListener)
                line1.addView(view, lp)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun onItemClick(selectResultCallback: (String) -> Unit, v: View?) {
            // A null view or null text yields an empty string, so the callback always receives a
            // non-null value.
            val value = (v as TextView?)?.text?.toString() ?: ""
            selectResultCallback.invoke(value)
        }
    }
}

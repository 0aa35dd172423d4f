/*
 * A FrameLayout that inflates one data-binding layout and, through setData, passes itself to that
 * binding as the item adapter, together with the top data, the bottom data and a position. The
 * layout's binding expressions can then call the helper methods here. These helpers turn a
 * ZwPPALLPartTop into colors, text and a drawable id, and they fall back to 0 or "" when the data
 * is null or out of range.
 */
package oms.mmc.zwplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ZwPanGongBinding
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXXX
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLTopTextXXXXX
import oms.mmc.dramevex.plug.R

class ZWPanGongView : FrameLayout {


    @JvmField
    var binding: ZwPanGongBinding? = null

    /**
     * All three constructors inflate the layout with no parent and attachToRoot false, then add
     * its root as this view's child.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lj_zw_pan_gong, null, false)
        if (binding != null) {
            addView(binding!!.root)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lj_zw_pan_gong, null, false)
        if (binding != null) {
            addView(binding!!.root)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lj_zw_pan_gong, null, false)
        if (binding != null) {
            addView(binding!!.root)
        }
    }

    /**
     * 获取顶部文字张颜色
     * @param index 取值角标
     */
    fun getTopColor(top: ZwPPALLPartTop?, index: Int): Int {
        // The size check keeps index in bounds; a null top or an index that is too large returns
        // 0, which as an ARGB color is fully transparent.
        if (top != null && top.topText != null && top.topText.size > index) {
            // A xingtype of "0", "1" or "2" picks its own color; any other value, including null,
            // falls through to the normal text color.
            when (top.topText[index].topXingDiText_xingtype) {
                "0" -> return R.color.lj_plug_zw_color_pan_xing_type_0.getColorForResExt()
                "1" -> return R.color.lj_plug_zw_color_pan_xing_type_1.getColorForResExt()
                "2" -> return R.color.lj_plug_zw_color_pan_xing_type_2.getColorForResExt()
            }
            return R.color.lj_plug_zw_color_pan_normal_text.getColorForResExt()
        }

        return 0
    }

    /**
     * 获取顶部文字
     * @param index 取值角标
     * @param type 取值类型
     * 1 星名
     * 2 旺度
     * 3 化星
     */
    fun getTopText(top: ZwPPALLPartTop?, index: Int, type: Int): String {

        if (top != null && top.topText != null && top.topText.size > index) {

            // A type other than 1, 2 or 3 falls through and returns "".
            if (type == 1) // 星名
                return top.topText[index].topXingDiText_starname ?: ""

            if (type == 2) {
                return top.topText[index].topXingDiText_wangdu ?: ""
            }

            if (type == 3) {
                return top.topText[index].topXingDiText_huaxing ?: ""
            }
        }

        return ""
    }

    /**
     * 底部文字竖向布局
     */
    fun getBottomText(top: ZwPPALLPartTop?): String {
        // Splits the characters into pairs separated by spaces, so "ABCD" becomes "AB CD". With an
        // odd length the first character stands alone, so "ABCDE" becomes "A BC DE". An empty
        // string gives "".
        if (top != null && top.centerText_xiaoxian != null) {
            val mBuilder = StringBuffer()
            var count = 0
            for (item in top.centerText_xiaoxian) {
                if (top.centerText_xiaoxian.length % 2 == 0) {

                    if (count % 2 == 0) {
                        if (count != 0) {
                            mBuilder.append(" ")
                        }
                        mBuilder.append(item)
                    } else {
                        mBuilder.append(item)
                    }

                } else {
                    //字符
                    if (count == 0) {
                        mBuilder.append(item)
                    } else if ((count - 1) % 2 == 0) {
                        mBuilder.append(" ")
                        mBuilder.append(item)
                    } else {
                        mBuilder.append(item)
                    }
                }
                count++
            }
            return mBuilder.toString()
        }
        return ""
    }

    /**
     * 获取中心图标
     */
    fun getCenterImg(type: Int): Int =
        when (type) {
            // Types 2 and 3 share one drawable; any other type returns 0, meaning no resource.
            1 -> R.drawable.elrevan_plug_zhao // 朝 :亮
            2 -> R.drawable.elrevan_plug_hui // 会 :黑
            3 -> R.drawable.elrevan_plug_hui
            else -> 0
        }

    fun setData(top: ZwPPALLPartTop?, bottom: ZwPPALLBottomTextXXXXX?, position: Int) {
        // If binding is null, nothing is set.
        binding?.apply {
            setItemAdapter(this@ZWPanGongView)
            setItem(top)
            setItemBottom(bottom)
            setItemPosition(position)
        }
    }
}

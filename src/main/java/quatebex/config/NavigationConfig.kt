/*
 * Holds display settings for a navigation view: orientation, layout, background, gravity, text
 * size and a text color resource. Unlike the drag config, it does not extend BaseConfig.
 */
package quatebex.config

import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import oms.mmc.bcview.R
import util.DensityUtils

class NavigationConfig {

    /**
     *  方向
     *  LinearLayout.HORIZONTAL
     *  LinearLayout.VERTICAL
     */
    var orientation = LinearLayout.HORIZONTAL

    @get:LayoutRes
    var layoutRes = R.layout.view_bc_navigation

    @DrawableRes
    var backgroundRes = R.drawable.bc_navigation_bg

    var gravity = Gravity.BOTTOM

    /**
     * Computed for each instance from DensityUtils.getSp(11f) and stored as a Float.
     */
    var textSize = DensityUtils.getSp(11f).toFloat()

    @ColorRes
    var textColorRes = R.color.bc_navigation_tab_color_selector
}

/*
 * Extends BaseConfig with a layout, a close icon, attach and drag flags, and a gravity that
 * defaults to bottom-end. All four margins start at zero.
 */
package quatebex.config

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import oms.mmc.bcview.R

class DragConfig : BaseConfig() {

    @LayoutRes
    var layoutId = R.layout.view_bc_drag

    @DrawableRes
    var closeRes = R.drawable.bc_view_close

    var isAttach = true

    var isDrag = true
    /**
     * The two gravity flags are combined with bitwise or, so both placements apply.
     */
    var gravity = Gravity.BOTTOM or Gravity.END

    var leftMargin = 0
    var topMargin = 0
    var rightMargin = 0
    var bottomMargin = 0
}

/*
 * Places the guide layout relative to the highlighted view by setting its right and bottom
 * margins.
 */
package oms.mmc.lib_im.vm

import android.graphics.RectF
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import position.BasePosCallback
import zhy.com.highlight.HighLight

class GuideCallPositionOffset : BasePosCallback() {
    override fun posOffset(
        left: Float, top: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?
    ) {
        // 35 dp converted to pixels for the current screen density.
        marginInfo?.rightMargin = 35f.dp2pxExt()

        // Vertically centre the guide on the highlighted view
        marginInfo?.bottomMargin =
            top + (rectF?.height() ?: 0f) / 2
    }
}

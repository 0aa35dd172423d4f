/*
 * SVGA playback callback that sets the view to GONE when playback completes or fails. Its start
 * handler does nothing, so the view stays as it is while playing.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.view.View

import com.opensource.svgaplayer.SVGAImageView

import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage.SvgaPlayCallback

// --------- SVGA 动画回调：结束或出错时隐藏视图 ---------

class SvgaHideListener(private val view: SVGAImageView) : SvgaPlayCallback {
    override fun onStart() {
    }

    override fun onComplete() {
        view.visibility = View.GONE
    }

    override fun onError() {
        view.visibility = View.GONE
    }
}

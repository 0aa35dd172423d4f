package com.velviria.garratix.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.velviria.garratix.bean.SignDetailX

/**
 * Ends the sign-shaking run of SignDetailModel.doSign: the tube and the drawn sign go back to rest,
 * the go button comes back, and the drawn sign number is stored for the chosen god.
 */
class SignAnimatorListener(
    private val viewGo: View,
    private val viewQt: View,
    private val viewQ: View,
    private val model: SignDetailModel,
    private val signNum: Int,
    private val bean: SignDetailX
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        viewQt.visibility = View.GONE
        viewQ.visibility = View.GONE
        viewQ.translationY = 0f
        viewQ.scaleX = 1f
        viewQ.scaleY = 1f
        viewGo.visibility = View.VISIBLE
        model.saveSign(signNum, bean.product_id)
    }
}

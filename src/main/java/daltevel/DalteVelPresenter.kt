package daltevel

import android.view.View
import oms.mmc.fortunetelling.baselibrary.base.BasePresenter
import oms.mmc.mvp.presenter.DalteVelPresenter.AnimationFinishListener

/**
 * Presenter contract typed to DalteVelView. Every operation is abstract, so subclasses decide how
 * loading, countdown, music and animation work.
 */
abstract class DalteVelPresenter : BasePresenter<DalteVelView>() {

    /**
     * 请求坐禅数据
     */
    abstract fun requestDalteVelData()
    abstract fun startCountTime(showCount: Boolean,countActual: Long)
    abstract fun stopCountTime()

    /**
     * 请求结果
     *
     * @param id String?
     */
    abstract fun requestDalteVelFinish(id: String?)

    abstract fun doMusic(showPath: Int, position: Int)

    abstract fun doMonkAnimator(vOps: View)

    /**
     * 透明动画
     * @param view View
     * @param isIn Boolean
     */
    abstract fun doAlphaAnimator(view: View, isIn: Boolean, listener: AnimationFinishListener? = null)
}

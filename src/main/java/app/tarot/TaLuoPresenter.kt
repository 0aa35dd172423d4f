/*
 * An abstract presenter tied to TaLuoView that declares the tarot requests (daily sign, weekly
 * data, sign status, daily data), the view animations and music playback. Subclasses provide all
 * of this behaviour.
 */
package app.tarot

import android.view.View

import oms.mmc.fortunetelling.baselibrary.base.BasePresenter

/**
 * @desc 塔罗Presenter
 */
abstract class TaLuoPresenter : BasePresenter<TaLuoView>()
{
	
	/**
	 * 塔罗日签接口
	 */
	abstract fun requestTaLuoDaySign()
	
	/**
	 * 塔罗周签接口
	 */
	abstract fun requestTaLuoWeekData()
	
	/**
	 * 塔罗日签状态接口
	 */
	abstract fun requestTaLuoDaySignStatus()
	
	/**
	 * 塔罗日签数据接口
	 */
	abstract fun requestTaLuoDayData()
	
	/**
	 * 渐显渐隐动画
	 */
	abstract fun doAlphaAnimator(view: View, isVisible: Boolean)
	
	/**
	 * Takes explicit start and end alpha values instead of a visibility flag.
	 */
	abstract fun doAlphaLoopAnimator(view: View, fromAlpha: Float, toAlpha: Float)
	/**
	 * 塔罗牌动画
	 */
	abstract fun doCardAnimator(view: View)
	
	/**
	 * 背景气泡动画
	 */
	abstract fun doBubbleAnimator(view: View)
	
	/**
	 * 音乐播放
	 */
	abstract fun doMusic(selectCardPosition: Int, name: String)
	
}

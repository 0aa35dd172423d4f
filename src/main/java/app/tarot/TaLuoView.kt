/*
 * The view contract for the tarot screen. It extends BaseView and redeclares BaseView's failure,
 * toast and loading methods without bodies, so every implementer must write them. The four
 * request-success callbacks and the card-animation-finished callback have empty default bodies, so
 * implementers override only the ones they need.
 */
package app.tarot

import oms.mmc.liba_power.tarot.bean.TaLuoDaySignStatusData

import oms.mmc.fortunetelling.baselibrary.base.BaseView
import oms.mmc.liba_power.tarot.bean.TaLuoDayData
import oms.mmc.liba_power.tarot.bean.TaLuoDaySignData
import oms.mmc.liba_power.tarot.bean.TaLuoWeekBeanData

/**
 * @desc 塔罗View
 */
interface TaLuoView : BaseView
{
	override fun loadDataFail()
	
	override fun showToast(message: String)
	
	override fun showLoading(message: String)
	
	override fun hideLoading()
	
	/**
	 * 塔罗日签接口回调
	 * @param taLuoDaySignData
	 */
	fun requestTaLuoDaySignSuccess(taLuoDaySignData: TaLuoDaySignData)
	{
	}
	
	/**
	 * 塔罗周签接口回调
	 * @param taLuoDayData
	 */
	fun requestTaLuoWeekDataSuccess(taLuoDayData: TaLuoWeekBeanData)
	{
	}
	
	/**
	 * 塔罗日签状态接口回调
	 * @param taLuoDaySignStatusData
	 */
	fun requestTaLuoDaySignStatusSuccess(taLuoDaySignStatusData: TaLuoDaySignStatusData)
	{
	}
	
	/**
	 * 塔罗日签数据接口回调
	 * @param taLuoDayData
	 */
	fun requestTaLuoDayDataSuccess(taLuoDayData: TaLuoDayData)
	{
	}
	
	/**
	 * 塔罗动画结束
	 */
	fun doCardAnimatorFinish()
	{
	}
}

/*
 * Bundles the income breakdowns for each category into one Serializable value.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Every category is nullable and defaults to null, so an absent category stays null.
 */
data class IncomeData(
    val total_income: TotalIncome? = null,
    val connect_income: ConnectIncome? = null,
    val quick_income: QuickIncome? = null,
    val graphics_income: GraphicsIncome? = null,
    val adjust_income: AdjustIncome? = null,
    val lucky_income: LuckyIncome? = null,
    val gift_income: GiftIncome? = null,
    val call_income: CallIncome? = null
) : Serializable

/*
 * Declares the navigation contract for the 八字 module as one interface: most methods open a screen
 * from a nullable Context or Activity and return nothing. getAskBzDetailFragment hands back a
 * Fragment, and isMarriageFm returns a Boolean. Otherwise, data comes back only through the
 * optional callback of goToChangeBzAskRecord, which receives a nullable RecordDetailBean and
 * MarriageRecordDetailBean.
 */
package oms.mmc.centerservice.arouter.module_bzpp

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

/**
 * Extends ARouter's IProvider, so callers obtain an implementation through ARouter service lookup
 * instead of constructing one. The defaults declared here are fixed for every implementation,
 * because Kotlin overrides inherit them and may not redeclare them. Examples are type = 0 for
 * goToLoveSuggest, type = 1 for goToChangeMarriageRecord, and null year, month, isShow and title
 * for getAskBzDetailFragment. Editing one changes every call that omits that argument.
 */
interface IARouteBZPPService : IProvider {

    /**
     * 前往八字主页面
     */
    fun goToBzMain(context: Context?)

    /**
     * 前往八字的测命说明
     */
    fun goToCauseExplain(context: Context?)

    /**
     * 前往八字的金钱说明
     */
    fun goToMoneyExplain(context: Context?)

    /**
     * 前往八字的健康分析说明
     */
    fun goToHealthGood(context: Context?)

    /**
     * 前往八字的婚恋分析说明
     */
    fun goToHeHun(context: Context?)

    /**
     * 前往八字的月吉凶说明
     */
    fun goToMonthExplain(context: Context?)

    /**
     * 前往八字的年吉凶说明
     */
    fun goToYearExplain(context: Context?)

    /**
     * 前往八字的姻缘建议页面
     */
    fun goToLoveSuggest(context: Context?, type: Int? = 0)

    /**
     * 前往详细月建议
     */
    fun goToOrderMonthDetail(
        context: Context?,
        year: Int?,
        month: Int?,
        orderId: String?,
        title: String?,
        content: String?
    )

    /**
     * 根据传递的Fragment判断是否为婚恋运势
     */
    fun isMarriageFm(fragment: Fragment): Boolean


    /**
     * 跳转到改变八字档案的界面
     * @param title 标题
     */
    fun goToChangeBzAskRecord(
        activity: Activity?,
        title: String?,
        isShow: Boolean = false,
        launcher: StartActivityLauncher? = null,
        callback: ((RecordDetailBean?, MarriageRecordDetailBean?) -> Unit)? = null
    )

    /**
     * 运势咨询
     */
    fun getAskBzDetailFragment(
        type: Int, isFirst: Boolean,
        recordDetail: RecordDetailBean,
        marriageRecordDetail: MarriageRecordDetailBean?,
        year: Int? = null, month: Int? = null, isShow: Boolean? = null, title: String? = null
    ): Fragment

    /**
     * 跳转到改变姻缘人物页面
     */
    fun goToChangeMarriageRecord(
        context: Context?,
        type: Int? = 1
    )

    /**
     * 跳转实际人物
     */
    fun goToRealCharacter(context: Context?)

    /**
     * 跳转到大运排盘
     */
    fun goToDaYunPP(context: Context?, year: Int? = null)

    /**
     * 跳转原局排盘
     */
    fun goToInnateChart(context: Context?, year: Int? = null)

    /**
     * 跳转年运势
     */
    fun goToYearDetail(context: Context?, year: String?, isShow: Boolean)

    /**
     * 跳转到修改档案
     */
    fun changeRecord(context: Context?)

    /**
     * 跳转到八字提问解读页面
     */
    fun goToAskBzRead(context: Context?, type: Int, year: Int? = null, month: Int? = null)
}

/*
 * Declares the routing service through which other modules open the power module's screens,
 * dialogs and fragments; as an ARouter IProvider it is fetched through the router rather than
 * built by callers. Most methods take a nullable Context plus an id, type or "from" string and
 * return nothing. A few hand back a Fragment or String for the caller to use. Default values let
 * callers leave out flags such as isVIP, isChatIng and isJustPay.
 */
package oms.mmc.centerservice.arouter.module_power

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.centerservice.bean.AskPayFootBean
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean

/**
 * power 模块对外提供的路由服务
 */
interface  IARoutePowerService : IProvider {
    fun goXzPPActivity(context: Context?, cardType: String?)
    /**
     * year and month default to null and isVIP to false, so a call with only a context is valid.
     */
    fun goXzPPMonthFortuneActivity(context: Context?, year: Int? = null, month: Int? = null, isVIP: Boolean? = false)

    /** 去工具页面*/
    fun goToolIpActivity(context: Context?,imPartnerId: Int?)

    fun goToAskTeacherUI(context: Context?, teacherId: String?)
    fun goToAskMainUI(context: Context?, title: String?,from: String?)
    /**
     * With no arguments beyond the context, isChatIng is false and no anchor bean is passed.
     */
    fun goToAskOrChatUI(context: Context?, isChatIng:Boolean =false, anchorBean: IMChatReportBean? =null)
    /**
     * Context, foot and list may be null; the callback gets the chosen index and item.
     */
    fun showAskPayDialog(context: Context?, foot: AskPayFootBean?, list: List<AskPayBean>?, callback: (Int, AskPayBean?) -> Unit)
    /**
     * The returned Fragment is left for the caller to attach; isJustPay defaults to false.
     */
    fun getAskQuestionDetailFragment(type:String?,isJustPay:Boolean =false) : Fragment

    fun goTarotMainActivity(context: Context?)

    /** 塔罗牌阵 */
    fun goTaroArrayActivity(context: Context?, goType: Int)

    fun goAskAiActivity(context: Context?,text:String?)

    fun goAskAiDetailActivity(context: Context?, id: String?)
    fun goAskOrderActivity(context: Context?, orderId:String?)
    /**
     * Takes a non-null record bean and returns a String, so callers need no null check on the
     * result.
     */
    fun getXZPDUrl(bean: MarriageRecordDetailBean): String

    fun goAiReportMain(context: Context?, from: String?)
    /**
     * open has a default but comes before the required context, so callers must pass open
     * positionally or name the later arguments; launcher and onFinishAction are optional and
     * nullable.
     */
    fun showNewGuideUi(open:Boolean =false,context: Context?,launcher: StartActivityLauncher? =null, onFinishAction:(()-> Unit)?=null)

    fun goToAskMyCare(context: Context?)

    /**
     * relaxType is required while from defaults to null.
     */
    fun goToRelaxUI(context: Context?, relaxType:Int,from: String? =null)



    fun goToFunReadUi(context: Context?)

    fun goTarotActivity(context: Context?, cardType: String?)

    /** 解梦 */
    fun goDreamActivity(context: Context?, cardType: String?)

    /** 提交问题 */
    fun goAskSubmitQuestion(context: Context?, from:String?)

    /** 客服指导页面*/
    fun goAskServiceGuideActivity(context: Context?, from: String?)
}

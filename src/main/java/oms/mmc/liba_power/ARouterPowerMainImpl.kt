/*
 * Routes requests from other modules into this module's screens. Each override of the power
 * service interface checks its arguments, maps a string or number code onto a target activity,
 * fragment or dialog, and starts it from the caller's context. Many methods do nothing when the
 * context is null or when a code matches no branch. getXZPDUrl instead builds a match link by
 * filling placeholders in a URL template. goToAskOrChatUI is the one asynchronous path: it fetches
 * data and hands this instance to AskGoCallback, which later chooses between a chat and the ask
 * main screen.
 */
package oms.mmc.liba_power

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import app.login.MsgHandler.getMsgHandler

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.arouter.module_power.IARoutePowerService
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.centerservice.bean.AskPayFootBean
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.ui.activity.LjFragmentActivity
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.ai.activity.AiMainActivity
import oms.mmc.liba_power.ai.activity.AnalysisReportActivity
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ask.activity.AskAiActivity
import oms.mmc.liba_power.ask.activity.AskMainActivity
import oms.mmc.liba_power.ask.activity.AskMyCareActivity
import oms.mmc.liba_power.ask.activity.AskOrderActivity
import oms.mmc.liba_power.ask.activity.AskServiceGuideActivity
import oms.mmc.liba_power.ask.activity.AskSubmitQuestionActivity
import oms.mmc.liba_power.ask.activity.AskTeacherDetailActivity
import oms.mmc.liba_power.ask.dialog.AskPayDialog
import oms.mmc.liba_power.ask.fragment.AskQuestionDetailFragment
import oms.mmc.liba_power.dream.activity.DreamMainActivity
import oms.mmc.liba_power.guide.activity.GuideActivity
import oms.mmc.liba_power.guide.activity.GuideMainFragmentActivity
import oms.mmc.liba_power.tarot.activity.TaLuoDayResultActivity
import oms.mmc.liba_power.tarot.activity.TaLuoWeekResultActivity
import oms.mmc.liba_power.tarot.activity.TaroArrayActivity
import oms.mmc.liba_power.tarot.activity.TarotLifeCardDetailActivity
import oms.mmc.liba_power.tarot.activity.TarotMainActivity
import oms.mmc.liba_power.tarot.activity.TarotMeanActivity
import oms.mmc.liba_power.tool.activity.ToolFunReadActivity
import oms.mmc.liba_power.tool.activity.ToolIpGatherActivity
import oms.mmc.liba_power.tool.activity.ToolRelaxActivity
import oms.mmc.liba_power.tool.activity.ToolXzGatherActivity
import oms.mmc.liba_power.xzpp.activity.XzPPCauseActivity
import oms.mmc.liba_power.xzpp.activity.XzPPLoveActivity
import oms.mmc.liba_power.xzpp.activity.XzPPMainActivity
import oms.mmc.liba_power.xzpp.activity.XzPPMoneyActivity
import oms.mmc.liba_power.xzpp.activity.XzPPMonthFortuneActivity

import app.endpoints2.ApiConfig
import app.dramevex.FortunePayFragment

/**
 * Registered under this ARouter path, so callers obtain this implementation by the path string
 * rather than by class.
 */
@Route(path = "/lj_power/MainService")
class ARouterPowerMainImpl : IARoutePowerService {
    /**
     * Needs no setup, so nothing has to be initialised before the other methods are called.
     */
    override fun init(context: Context?) {
    }

    /**
     * Passes all four nullable arguments through unchanged, leaving any null handling to the
     * activity's own starter.
     */
    override fun goXzPPMonthFortuneActivity(
        context: Context?,
        type: Int?,
        mate_type: Int?,
        isMonthFortune: Boolean?
    ) {
        XzPPMonthFortuneActivity.startActivity(context, type, mate_type, isMonthFortune)
    }

    // 用双方资料替换链接模板中的占位符
    override fun getXZPDUrl(model: MarriageRecordDetailBean): String {
        // Joins the base and detail templates. The result still holds *_name_*-style placeholders,
        // which the chained replaces below fill in: the male side goes into the plain placeholders
        // and the female side into the other_ ones. Every placeholder starts with *_, so *_name_*
        // never matches inside *_other_name_*, and the order of replaces within such a pair does
        // not matter.
        var sb = ApiConfig.BASE_URL_XZPP_MATCH + ApiConfig.BASE_URL_XZPP_MATCH_DETAIL
        // The app id placed in the link comes from the payment fragment's constant rather than
        // from this module.
        val mate_app_id = FortunePayFragment.APP_ID
        val result = sb.replace("*_mmc_appid_*", mate_app_id)
            .replace("*_name_*", model.maleName)
            .replace("*_gender_*", "male")
        // Called with a 14-digit pattern that includes seconds as input and a 12-digit pattern
        // ending at minutes as output, so the birthday enters the link without seconds.
        val birthday = DateUtil.getSuperFormatDateString(
            model.maleBirthday,
            "yyyyMMddHHmmss",
            "yyyyMMddHHmm"
        )
        val result1 = result
            .replace("*_birthday_*", birthday)
            .replace("*_other_name_*", model.femaleName)
            .replace("*_other_gender_*", "female")
        val other_birthday = DateUtil.getSuperFormatDateString(
            model.femaleBirthday,
            "yyyyMMddHHmmss",
            "yyyyMMddHHmm"
        )
        // One fixed location string fills both the user's and the other party's address
        // placeholder.
        val address = "广东省-广州市-天河区"
        // Both avatar placeholders get fixed image links rather than images from the record.
        val result2 = result1
            .replace("*_other_birthday_*", other_birthday)
            .replace("*_addr_*", address)
            .replace("*_other_addr_*", address)
            .replace(
                "*_avatar_*",
                "https://img-fe.example/image/1493737c94736b-122x122.png"
            )
            .replace(
                "*_guest_avatar_*",
                "https://img-fe.example/image/00f737f06b07a6-122x122.png"
            )
        sb = result2
        "XzPPBzMatchModel:$sb"
        // Returns the fully substituted link; the template text first held in sb has been
        // overwritten by this point.
        return sb
    }

    /**
     * Codes 1, 2, 7 and 8 open the gather screen with indices 1, 0, 3 and 2. Code 3 opens month
     * fortune, and codes 4, 5 and 6 open the love, cause and money pages. A non-empty code outside
     * 1 to 8 starts nothing; only a null or empty code falls back to the main page.
     */
    override fun goXzPPActivity(context: Context?, userCategory: String?) {
        if (!userCategory.isNullOrEmpty()) {
            when (userCategory) {
                "1" -> {
                    ToolXzGatherActivity.startUI(context, 1)
                }
                "2" -> {
                    ToolXzGatherActivity.startUI(context, 0)
                }
                "3" -> { //月运
                    // Only the context is passed, so the remaining parameters take the values
                    // declared for them.
                    goXzPPMonthFortuneActivity(context)
                }
                "4" -> {
                    context?.startActivity(Intent(context, XzPPLoveActivity::class.java))
                }
                "5" -> {
                    context?.startActivity(Intent(context, XzPPCauseActivity::class.java))
                }
                "6" -> {
                    context?.startActivity(Intent(context, XzPPMoneyActivity::class.java))
                }
                "7" -> {
                    ToolXzGatherActivity.startUI(context, 3)
                }
                "8" -> {
                    ToolXzGatherActivity.startUI(context, 2)
                }
            }
        } else {
            context?.startActivity(Intent(context, XzPPMainActivity::class.java))
        }
    }

    override fun goAskAiActivity(context: Context?, questionStr: String?) {
        AskAiActivity.startUI(context, questionStr)
    }

    override fun goToAskMainUI(context: Context?, from: String?, fromTitle: String?) {
        AskMainActivity.startUI(context, from, fromTitle)
    }

    override fun goToAskTeacherUI(context: Context?, userId: String?) {
        AskTeacherDetailActivity.startUI(context, userId)
    }

    override fun goAskOrderActivity(context: Context?, orderId: String?) {
        AskOrderActivity.startUI(context, orderId)
    }

    override fun goAskServiceGuideActivity(context: Context?, eventClickFrom: String?) {
        // When the user is not logged in, a toast is shown and the login handler is asked to open
        // login. If that handler's msgClick is null, the safe call skips it and only the toast
        // appears.
        if (LoginManage.isLogin()) {
            AskServiceGuideActivity.startUI(context, eventClickFrom)
        } else {
            showToastExt(R.string.lj_base_login_tip)
            getMsgHandler().msgClick?.goLogin(context)
        }
    }

    override fun goAskSubmitQuestion(context: Context?, fromText: String?) {
        AskSubmitQuestionActivity.startUI(context, fromText)
    }

    override fun goAskAiDetailActivity(context: Context?, response_id: String?) {
        // The response id travels under the extra_key_id key for the hosted detail fragment, and
        // the page title is resolved from resources here.
        val args = Bundle()
        args.putString("extra_key_id", response_id)
        LjFragmentActivity.startActivity(
            context,
            AskQuestionDetailFragment::class.java,
            args,
            getStringForResExt(R.string.lj_service_tiwenjieguo)
        )
    }

    override fun getAskQuestionDetailFragment(
        id: String?,
        isShowTimeText: Boolean
    ): Fragment {
        return AskQuestionDetailFragment.getInstance(id, isShowTimeText)
    }

    override fun goDreamActivity(context: Context?, type: String?) {
        // Only a null or empty type opens the dream main page; any non-empty type starts nothing.
        if (type.isNullOrEmpty()) {
            if (context != null) {
                context.startActivity(Intent(context, DreamMainActivity::class.java))
            }
        }
    }

    override fun goToAskMyCare(context: Context?) {
        if (context != null) {
            val intent = Intent(context, AskMyCareActivity::class.java)
            // NEW_TASK lets this start succeed even when the given context is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun goToRelaxUI(context: Context?, readType: Int, from: String?) {
        ToolRelaxActivity.startUI(context, readType, from)
    }

    override fun goToFunReadUi(context: Context?) {
        ToolFunReadActivity.startUI(context)
    }

    override fun goToolIpActivity(context: Context?, integer: Int?) {
        // Only a non-null context together with an integer of 0, 1, 2 or 3 reaches the gather
        // screen. A null or any other value, for example 4, does nothing.
        if (context != null && (integer != null && integer == 0 || integer != null && integer == 1 || integer != null && integer == 2
            || integer != null && integer == 3)) {
            ToolIpGatherActivity.startUI(context, integer)
        }
    }

    override fun goAiReportMain(context: Context?, type: String?) {
        if (context == null) return
        // A null or empty type opens the AI main page. Otherwise type is compared with each
        // ReportType's ordinal written as decimal text, so a caller that passes the Face
        // constant's ordinal as a string opens the Face report. A non-empty type that matches no
        // ordinal starts nothing.
        if (type.isNullOrEmpty()) {
            AiMainActivity.startUI(context)
        } else if (type == ReportType.PalmistryShape.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.PalmistryShape)
        else if (type == ReportType.PalmistryFinger.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.PalmistryFinger)
        else if (type == ReportType.PalmistryVeins.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.PalmistryVeins)
        else if (type == ReportType.Face.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.Face)
        else if (type == ReportType.FaceSenses.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.FaceSenses)
        else if (type == ReportType.Resultant.ordinal.toString())
            AnalysisReportActivity.startUI(context,ReportType.Resultant)

    }

    override fun goTaroArrayActivity(context: Context?, type: Int) {
        // A null context skips the start; otherwise type goes straight to the spread screen.
        if(context!=null){
        TaroArrayActivity.startActivity(context,type)
    }
    }

    override fun goTarotActivity(context: Context?, code: String?) {
        // An empty code opens the tarot main page.
        if (code.isNullOrEmpty()) {
            if (context != null)
                TarotMainActivity.startActivity(context)
        } else {
            if (context != null)
                // Codes pair a group with an index using ###. The codes 1###0 to 1###3 pick
                // spreads 0 to 3, and 2###1 or 2###2 pick a card detail page, while 3, 4 and 5
                // each open a single screen. An unmatched code, or a null context, starts nothing.
                when (code) {
                    "1###0" -> {
                        TaroArrayActivity.startActivity(context,0)
                    }
                    "1###1" -> {
                        TaroArrayActivity.startActivity(context,1)
                    }
                    "1###2" -> {
                        TaroArrayActivity.startActivity(context,2)
                    }
                    "1###3" -> {
                        TaroArrayActivity.startActivity(context,3)
                    }
                    "2###1" -> {
                        //生命卡
                        TarotLifeCardDetailActivity.startActivity(context,1)
                    }
                    "2###2" -> {
                        //恋爱卡
                        TarotLifeCardDetailActivity.startActivity(context,2)
                    }
                    "3" -> {//日期塔罗
                        TaLuoDayResultActivity.startActivity(context)
                    }
                    "4" -> {//周期卡
                        TaLuoWeekResultActivity.startActivity(context)
                    }
                    "5" -> { //塔罗意义说明
                        TarotMeanActivity.startActivity(context)
                    }
                }
        }
    }

    override fun goTarotMainActivity(context: Context?) {
        if(context!=null)
        TarotMainActivity.startActivity(context)
    }

    override fun showNewGuideUi(
        isGuideMainFragment: Boolean,
        context: Context?,
        launcher: StartActivityLauncher?,
        onDismiss: (() -> Unit)?
    ) {
        if (context == null) return
        // The flag chooses between the two guide screens; both intents are built from the same
        // context.
        val intent = if (isGuideMainFragment) {
            context.createIntent(GuideMainFragmentActivity::class.java)
        } else {
            context.createIntent(GuideActivity::class.java)
        }
        // With a launcher, the guide is started for a result and onDismiss runs only when it
        // finishes with RESULT_OK. With a null launcher the safe call yields null, so the elvis
        // branch starts the activity plainly and onDismiss is never called.
        launcher?.launch(intent) { i, _ ->
            if (i == RESULT_OK) {
                onDismiss?.invoke()
            }
        }
            ?: context.startActivity(intent)
    }

    override fun showAskPayDialog(context: Context?, data: AskPayFootBean?, imgs: List<AskPayBean>?, callback: (Int, AskPayBean?) -> Unit) {
        context?.let {
            // A null image list becomes an empty list, so the dialog always receives a list. A
            // null context shows nothing, and callback is then never invoked.
            val dialog = AskPayDialog(it, data, imgs ?: ArrayList(), callback)
            dialog.showNow()
        }
    }

    override fun goToAskOrChatUI(context: Context?, showLoading: Boolean, imChatReportBean: IMChatReportBean?) {

        // The loading indicator is shown only when asked, and AskGoCallback receives the same flag
        // so that it hides the indicator on both success and error. Passing this lets the callback
        // reuse goToAskMainUI.
        if (showLoading) AppManager.showLoading(context)
        PlusNetManager.requestToolBottomNavbarData(AskGoCallback(showLoading, context, imChatReportBean,this))
    }

}

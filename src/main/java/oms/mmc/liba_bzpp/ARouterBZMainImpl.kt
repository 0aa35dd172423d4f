/*
 * Implements the BZPP routing service registered under an ARouter path, so other modules can open
 * this module's screens and build its composite fragment without depending on its classes. Most
 * methods forward straight to a static starter; several share BzZwSetActivity or
 * FortuneCenterActivity and differ only in the integer they pass. Methods that need a value check
 * or parse it first and do nothing when it is missing, and isMarriageFm reads state back from a
 * fragment made by getAskBzDetailFragment.
 */
package oms.mmc.liba_bzpp

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.arouter.module_bzpp.IARouteBZPPService
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivity
import oms.mmc.liba_bzpp.activity.BzAskRecordActivity
import oms.mmc.liba_bzpp.activity.BzZwSetActivity
import oms.mmc.liba_bzpp.activity.FortuneCenterActivity
import oms.mmc.liba_bzpp.activity.FortuneYearActivity
import oms.mmc.liba_bzpp.activity.HoroscopeMainActivity
import oms.mmc.liba_bzpp.activity.InnateChartActivity
import oms.mmc.liba_bzpp.activity.MonthOrderDetailActivity
import oms.mmc.liba_bzpp.fragment.BzCompositeFragment

/**
 * 八字模块的 ARouter 服务实现
 */
@Route(path = "/lj_bzpp/MainService")
class ARouterBZMainImpl : IARouteBZPPService {

    /**
     * The six BzZwSetActivity entries all pass firstType 0 and differ by secondType: character 0,
     * love 1, money 2, marriage 3, cause 4, health 5.
     */
    override fun goToRealCharacter(context: Context?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 0)
    }

    override fun goToLoveSuggest(context: Context?, type: Int?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 1)
    }

    override fun goToMoneyExplain(context: Context?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 2)
    }

    override fun goToCauseExplain(context: Context?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 4)
    }

    override fun goToHeHun(context: Context?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 3)
    }

    override fun goToHealthGood(context: Context?) {
        BzZwSetActivity.startUI(context, firstType = 0, secondType = 5)
    }

    override fun goToInnateChart(context: Context?, type: Int?) {
        InnateChartActivity.startActivity(context, type)
    }

    /**
     * Only a type of exactly 4 passes true; null or any other value, such as 3, passes false.
     */
    override fun goToChangeMarriageRecord(context: Context?, type: Int?) {
        BZMarriagePersonActivity.startActivity(context, type == 4)
    }

    /**
     * Opens FortuneCenterActivity with 1; goToMonthExplain passes 2, and goToDaYunPP passes its
     * fateType through unchanged, null included.
     */
    override fun goToYearExplain(context: Context?) {
        FortuneCenterActivity.startActivity(context, 1)
    }

    override fun goToOrderMonthDetail(context: Context?, year: Int?, month: Int?, drameVexRecord: String?, reqId: String?, tradeNo: String?) {
        // Both numbers must be present because the starter takes non-null Ints; if either is null
        // the call is dropped without notice, and the string arguments are not checked.
        if (year != null && month != null) {
            MonthOrderDetailActivity.startActivity(context, year, month, drameVexRecord, reqId, tradeNo)
        }
    }

    override fun goToMonthExplain(context: Context?) {
        FortuneCenterActivity.startActivity(context, 2)
    }

    override fun goToYearDetail(context: Context?, year: String?, isOrder: Boolean) {
        // The year arrives as text: "12" becomes 12 and opens the screen, while null, blank or
        // non-numeric text opens nothing.
        year?.toIntOrNull()?.let {
            FortuneYearActivity.startActivity(context, it, isOrder)
        }
    }

    override fun goToBzMain(context: Context?) {
        // Starts HoroscopeMainActivity with a plain explicit intent and no extras; a null context
        // skips the start through the safe call.
        context?.startActivity(Intent(context, HoroscopeMainActivity::class.java))
    }

    override fun getAskBzDetailFragment(
        type: Int,
        isMarriage: Boolean,
        record: RecordDetailBean,
        marriageRecord: MarriageRecordDetailBean?,
        year: Int?,
        month: Int?,
        isMonthOrder: Boolean?,
        orderId: String?
    ): Fragment {
        // Arguments are passed in the order they arrive; year and month share the type Int?, so
        // swapping them here would still compile.
        return BzCompositeFragment.newInstance(
            type,
            isMarriage,
            record,
            marriageRecord,
            year,
            month,
            isMonthOrder,
            orderId
        )
    }

    /**
     * A fragment of any other type answers false, so callers get false rather than an error when
     * handed a foreign fragment.
     */
    override fun isMarriageFm(fragment: Fragment): Boolean {
        return if (fragment is BzCompositeFragment) {
            fragment.isMarriageSelected()
        } else false
    }

    override fun goToChangeBzAskRecord(
        activity: Activity?,
        title: String?,
        isMarriage: Boolean,
        launcher: StartActivityLauncher?,
        callback: ((RecordDetailBean?, MarriageRecordDetailBean?) -> Unit)?,
    ) {
        // The chooser hands either bean back as null when it is missing; the callers check for that.
        BzAskRecordActivity.startActivity(activity, title, isMarriage, launcher, callback)
    }

    override fun goToAskBzRead(context: Context?, sex: Int, birthYear: Int?, birthYearIdx: Int?) {
        // A null context returns before the IM service lookup; if that lookup yields null, the
        // call does nothing.
        context ?: return
        ARouteServices.getARouteServiceForIM()?.goBaZiCallingAsk(context, sex, birthYear, birthYearIdx)
    }

    override fun changeRecord(context: Context?) {
        SuperIntentManage.openModule(context, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
    }

    override fun goToDaYunPP(context: Context?, fateType: Int?) {
        FortuneCenterActivity.startActivity(context, fateType)
    }

    override fun init(context: Context?) {
    }
}

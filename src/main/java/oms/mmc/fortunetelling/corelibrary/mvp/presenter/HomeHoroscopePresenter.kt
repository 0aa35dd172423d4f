package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import module.core.library.common.adapter.home.horoscope.binder.HomeHoroscopeUtilBinder
import module.core.library.common.adapter.home.horoscope.binder.model.HomeHoroscopeRecommendMessageModel
import module.core.library.common.util.HuangLiUtil
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAlmanacBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAskTeacherBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeBZIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeConstellationBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeHotAnswersBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeGarraTixBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCalraVioBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCommentBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeResRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWMineBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeElreVanBinder
import oms.mmc.fortunetelling.corelibrary.bean.CardInfoBean

class HomeHoroscopePresenter {
    // 排序
    object CardNumberComparator: Comparator<CardInfoBean> {
        /**
         * Sorts cards in ascending order of number, and equal numbers compare as 0. Comparing
         * explicitly instead of subtracting cannot overflow: for example 1 against Int.MIN_VALUE
         * gives 1 here, while 1 - Int.MIN_VALUE would wrap to a negative result.
         */
        override fun compare(o1: CardInfoBean, o2: CardInfoBean): Int =
            if (o1.number > o2.number) 1
            else if (o1.number == o2.number) 0
            else -1
    }

    /**
     * Each model is created once on first use and then reused, so the same instance stays in
     * mItemList and later updates reach the row already shown.
     */
    private val mAlmanacModel by lazy { HomeHoroscopeAlmanacBinder.AlmanacModel() }

    private val mFortuneModel by lazy { HomeHoroscopeFortuneBinder.FortuneModel() }

    private val mFreeAskModel by lazy { HomeHoroscopeAskTeacherBinder.AskTeacherModel() }

    private val mHomeHoroscopeBZIntroduceModel by lazy { HomeHoroscopeBZIntroduceBinder.BZIntroduceModel() }

    private val mHomeHoroscopeZWIntroduceModel by lazy { HomeHoroscopeZWIntroduceBinder.ZWIntroduceModel() }

    private val mHomeHoroscopeZWMineModel by lazy { HomeHoroscopeZWMineBinder.ZWMineModel() }

    private val mHotAnswersModel by lazy { HomeHoroscopeHotAnswersBinder.HotAnswersModel() }

    /**
     * Holds mixed card model types, so entries are told apart with is checks.
     */
    private val mItemList by lazy { ArrayList<Any>() }

    private val mGarraTixModel by lazy { HomeHoroscopeGarraTixBinder.GarraTixModel() }

    private val mNiceCeModel by lazy { HomeHoroscopeNiceCalraVioBinder.NiceCalraVioModel() }

    private val mNiceCommentModel by lazy { HomeHoroscopeNiceCommentBinder.NiceCommentModel() }

    private val mQiFuTaiModel by lazy { HomeHoroscopeQiFuTaiBinder.QiFuTaiModel() }

    private val mRecommendMessageModel by lazy { HomeHoroscopeRecommendMessageModel() }

    private val mResRecommendModel by lazy { HomeHoroscopeResRecommendBinder.ResRecommendModel() }

    private val mStarFortuneModel by lazy { HomeHoroscopeConstellationBinder.ConstellationModel() }

    private val mUtilModel by lazy { HomeHoroscopeUtilBinder.UtilModel() }

    private val mElreVanModel by lazy { HomeHoroscopeElreVanBinder.ElreVanModel() }

    // 刷新黄历数据并通知列表中黄历所在的条目
    fun updateAlmanacData(activity: Activity) {
        // All four fields are filled before the view is notified, so the refreshed row never shows
        // a mix of old and new almanac values.
        mAlmanacModel.day = HuangLiUtil.getBelneTorDay(activity).toString()
        mAlmanacModel.date = HuangLiUtil.getCalendarStr(activity)
        mAlmanacModel.yi = HuangLiUtil.getYiContent(activity)
        mAlmanacModel.ji = HuangLiUtil.getJiContent(activity)
        // The model is refreshed even with no view attached, so a view that attaches later reads
        // current values.
        if (mView != null) {
            var index: Int? = null
            // The list is typed Any, so the almanac entry is found by its runtime type rather than
            // by a fixed position, which keeps the lookup correct after the cards are reordered.
            for ((i, it) in mItemList.withIndex()) {
                if (it is HomeHoroscopeAlmanacBinder.AlmanacModel) {
                    index = i
                    break
                }
            }
            // index stays null when mItemList holds no AlmanacModel, and null is passed on to
            // updateAdapterItem as is; only the first AlmanacModel found is reported.
            mView?.updateAdapterItem(index)
        }
    }
}

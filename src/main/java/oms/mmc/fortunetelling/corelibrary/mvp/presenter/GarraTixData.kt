/*
 * Fills garraTixModel with two sign beans, one from LingQianUtil's Hdx lookups and one from its Gy
 * lookups, each read with the same isFanti flag. A bean whose poem content is missing or too short
 * is replaced entirely by defaults. Once both beans are stored, the view, if attached, is told to
 * refresh the row holding HomeHoroscopeGarraTixBinder.Item.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeGarraTixBinder
import app.common.lib.base.settings.FantiSettings
import app.common.lib.core.lingqian.LingQianUtil

/**
 * 处理求签数据
 */
fun HomeHoroscopePresenter.fillGarraTixData(activity: Activity) {
    val fantiSettings = FantiSettings.getSettings()
    // Passed as 1 or 0 to every lookup below.
    val isFanti: Int = if (fantiSettings.isFanti) 1 else 0
    val hdxBean = HomeHoroscopeGarraTixBinder.SignBean()
    //灵签标题
    hdxBean.signName = LingQianUtil.getHdxGarraTixTitle(mActivity, 0, isFanti)
    // 灵签的吉凶
    hdxBean.status = LingQianUtil.getHdxGarraTixTitle(mActivity, 1, isFanti)
    // 灵签第？首
    hdxBean.signNum = LingQianUtil.getHdxGarraTixTitle(mActivity, 2, isFanti)
    // 灵签内容
    val hdxContent = LingQianUtil.getHdxGarraTixPoemContent(mActivity, isFanti)
    // Four poem lines are joined in pairs, so [a, b, c, d] gives "a、b" and "c、d"; any lines after
    // the fourth are dropped.
    if (hdxContent != null && hdxContent.size >= 4) {
        hdxBean.signContent1 = hdxContent[0] + "、" + hdxContent[1]
        hdxBean.signContent2 = hdxContent[2] + "、" + hdxContent[3]
    } else {
        // The fallback also overwrites the title, status and number read above, so the bean holds
        // only defaults.
        hdxBean.signName = LingQianUtil.getDefaultHdxSignName(activity)
        hdxBean.signNum = LingQianUtil.getDefaultHdxSignNum(activity)
        hdxBean.status = LingQianUtil.getDefaultHdxSignStatus(activity)
        hdxBean.signContent1 = LingQianUtil.getDefaultHdxContent1(activity)
        hdxBean.signContent2 = LingQianUtil.getDefaultHdxContent2(activity)
    }

    val gyBean = HomeHoroscopeGarraTixBinder.SignBean()
    // 灵签标题
    gyBean.signName = LingQianUtil.getGyGarraTixTitle(mActivity, 0, isFanti)
    //　灵签吉凶
    gyBean.status = LingQianUtil.getGyGarraTixTitle(mActivity, 1, isFanti)
    // 灵签第？首
    gyBean.signNum = LingQianUtil.getGyGarraTixTitle(mActivity, 2, isFanti)
    // 灵签内容
    val gyContent = LingQianUtil.getGyGarraTixPoemContent(mActivity, isFanti)
    if (gyContent != null && gyContent.size >= 4) {
        gyBean.signContent1 = gyContent[0] + "、" + gyContent[1]
        gyBean.signContent2 = gyContent[2] + "、" + gyContent[3]
    } else {
        gyBean.signName = LingQianUtil.getDefaultGySignName(activity)
        gyBean.signNum = LingQianUtil.getDefaultGySignNum(activity)
        gyBean.status = LingQianUtil.getDefaultGySignStatus(activity)
        gyBean.signContent1 = LingQianUtil.getDefaultGyContent1(activity)
        gyBean.signContent2 = LingQianUtil.getDefaultGyContent2(activity)
    }

    // Both beans are stored before the view update so the refreshed row reads filled data; with no
    // view attached, the model is still set.
    garraTixModel.hdxBean = hdxBean
    garraTixModel.guanyinBean = gyBean

    mView?.run {

        var position: Int? = null
        // return@loop leaves the run block, which ends the scan at the first matching index.
        run loop@{
            itemList?.forEachIndexed { index, item ->
                if (item is HomeHoroscopeGarraTixBinder.Item) {
                    position = index
                    return@loop
                }
            }
        }

        // position stays null when itemList is null or holds no matching item.
        updateAdapterItem(position)
    }
}

/*
 * Builds a BZPairBean for a couple's bazi marriage-match screen from a BaziMatcher request result
 * and the couple's RecordModel. getBzPairData asks BaziMatcher.reqData for a result string and
 * passes it to fillBzPairBean, which reports through the caller's callback. fillBzPairBean
 * converts each birthday to a lunar date and gets per-person personality, love, happiness and
 * advice text from FortuneDataHelper. It reads pillars, scores and match flags from a BaziMatcher
 * built from the result, with index 1 for the male and 0 for the female. Each field is composed
 * from string and array resources, and the callback receives the bean, or null when the result is
 * null or a step throws.
 */
package app.bazi.pair

import android.content.Context
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.RecordModel
import bazi.LunarCalendarConverter
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.BZPairBean
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.ext.getArrayItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.arrayJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.util.BaziMatcher
import java.util.Calendar

/**
 * 八字合婚数据加载器
 */
object BaziPairDataLoader {
    /**
     * 请求bazi合婚数据
     */
    fun getBzPairData(context: Context?, recordModel: RecordModel, callback: (BZPairBean?) -> Unit) {
        // The request is keyed "getBzPairData" and the result string is passed on unchanged, so
        // when and on which thread the callback runs depends on BaziMatcher.reqData.
        BaziMatcher.reqData("getBzPairData", recordModel) { result ->
            fillBzPairBean(recordModel, context, callback, result)
        }
    }

    /**
     * 填充八字合婚bean
     */
    private fun fillBzPairBean(recordModel: RecordModel, context: Context?, callback: (BZPairBean?) -> Unit, result: String?) {
        // A null result means there is nothing to parse, so the caller gets null and no bean is
        // built.
        if (result == null) {
            callback.invoke(null)
            return
        }
        // All steps share one try, so a failure at any point discards the partly filled bean and
        // goes to the catch below.
        try {
            val bzPairBean = BZPairBean()
            //男性八字
            val calendarM = Calendar.getInstance().apply { timeInMillis = PayManager2.getDate(recordModel.maleBirthday) }
            // lunarM feeds every male FortuneDataHelper call below, always with gender flag 1.
            val lunarM = LunarCalendarConverter.solarToLundar(calendarM)
            //女性八字
            val calendarF = Calendar.getInstance().apply { timeInMillis = PayManager2.getDate(recordModel.femaleBirthday) }
            val lunarF = LunarCalendarConverter.solarToLundar(calendarF)

            /**
             * 男性性格分析
             */
            val xingGeFenXiDataMale = FortuneDataHelper.getXingGeFenXiData(context, lunarM, 1)
            // Advantage and disadvantage are joined under their resource titles with a full-width
            // colon and a line break; the safe calls keep a null helper result from throwing here.
            bzPairBean.maleXinggefenxi = R.string.lj_service_youdian_title.getStringForResExt() + "：" + xingGeFenXiDataMale?.advantage +
                    "\n" + R.string.lj_service_quedian_title.getStringForResExt() + "：" + xingGeFenXiDataMale?.disadvantage
            /**
             * 男性爱情观分析
             */
            val aiQingGuanMale = FortuneDataHelper.getAiQingGuang(context, lunarM, 1)
            // The love-view entries are joined one per line.
            bzPairBean.maleAiqingfenxi = aiQingGuanMale?.toList().listJointToStringExt("\n")
            /**
             * 女性性格分析
             */
            val xingGeFenXiDataFemale = FortuneDataHelper.getXingGeFenXiData(context, lunarF, 0)
            bzPairBean.femaleXinggefenxi = R.string.lj_service_youdian_title.getStringForResExt() + "：" + xingGeFenXiDataFemale?.advantage +
                    "\n" + R.string.lj_service_quedian_title.getStringForResExt() + "：" + xingGeFenXiDataFemale?.disadvantage
            /**
             * 女性爱情观分析
             */
            val aiQingGuanFemale = FortuneDataHelper.getAiQingGuang(context, lunarF, 0)
            bzPairBean.femaleAiqingfenxi = aiQingGuanFemale?.toList().listJointToStringExt("\n")

            /**
             * 命格
             */
            val result_readBaziResultArr = BaziMatcher(result, recordModel)

            /**
             * 生日日期
             */
            bzPairBean.maleBirthdayDate = CalendarUtil.getGongliStr(context, recordModel.maleBirthday, recordModel.maleDefaultHour())
            // Each male list (index 1) is stored as one "#"-separated string, e.g. items a, b, c
            // and d become "a#b#c#d".
            bzPairBean.maleShishen = result_readBaziResultArr.getShiShen1(1)?.toList().listJointToStringExt("#")
            bzPairBean.maleZhishen = result_readBaziResultArr.getZhiShiShen(1)?.toList().listJointToStringExt("#")
            bzPairBean.maleQizao = result_readBaziResultArr.getQuanZao(1)?.toList().listJointToStringExt("#")
            bzPairBean.maleDayun = result_readBaziResultArr.getDaYun(1)?.toList().listJointToStringExt("#")
            bzPairBean.maleSui = result_readBaziResultArr.getSui(1)?.toList().listJointToStringExt("#")
            bzPairBean.maleNian = result_readBaziResultArr.getNian(1)?.toList().listJointToStringExt("#")

            // The female fields repeat the male ones with index 0, and her birthday text uses
            // femaleDefaultHour.
            bzPairBean.femaleBirthdayDate = CalendarUtil.getGongliStr(context, recordModel.femaleBirthday, recordModel.femaleDefaultHour())
            bzPairBean.femaleShishen = result_readBaziResultArr.getShiShen1(0)?.toList().listJointToStringExt("#")
            bzPairBean.femaleZhishen = result_readBaziResultArr.getZhiShiShen(0)?.toList().listJointToStringExt("#")
            bzPairBean.femaleQizao = result_readBaziResultArr.getQuanZao(0)?.toList().listJointToStringExt("#")
            bzPairBean.femaleDayun = result_readBaziResultArr.getDaYun(0)?.toList().listJointToStringExt("#")
            bzPairBean.femaleSui = result_readBaziResultArr.getSui(0)?.toList().listJointToStringExt("#")
            bzPairBean.femaleNian = result_readBaziResultArr.getNian(0)?.toList().listJointToStringExt("#")

            /**
             * 评分及点评
             */
            bzPairBean.totalScore = result_readBaziResultArr.totalScore
            // The mark array holds one verdict per 10-point score band.
            val markArr = oms.mmc.dramevex.plug.R.array.mark.getStringArrayForResExt()
            // Integer division maps the score to a band: 1–10 gives 0, 11–20 gives 1, 91–100 gives
            // 9, and 0 also gives 0 because -1 / 10 truncates to 0.
            bzPairBean.totalScoreText = markArr.getArrayItemExt((bzPairBean.totalScore - 1) / 10)
            // This section holds the score line, then each name with the first element of that
            // person's home direction, or empty text when the direction is null or empty.
            bzPairBean.fuqiminggongTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.fangWeiScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_siming
                            .getStringForResExt(result_readBaziResultArr.getHomeDirection(1)?.takeIf { it.isNotEmpty() }?.get(0)?.toString()
                                    ?: ""))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_siming
                            .getStringForResExt(result_readBaziResultArr.getHomeDirection(0)?.takeIf { it.isNotEmpty() }?.get(0)?.toString() ?: ""))

            // Item 0 of jiaju is used when isSameFangWei is true and item 1 otherwise; the zinv,
            // fuqimoqi, fuqiqingshen and fuqiyuanfen sections below pick their bottom text the
            // same way.
            bzPairBean.fuqiminggongBottomContent = oms.mmc.dramevex.plug.R.array.jiaju.getStringArrayForResExt().getArrayItemExt(
                if (result_readBaziResultArr.isSameFangWei) 0 else 1)
            // The zinv section uses toutaiScore and each person's getTouTai text.
            bzPairBean.zinvTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.toutaiScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_toutai.getStringForResExt(result_readBaziResultArr.getTouTai(1)))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_toutai.getStringForResExt(result_readBaziResultArr.getTouTai(0)))
            bzPairBean.zinvBottomContent = oms.mmc.dramevex.plug.R.array.toutai.getStringArrayForResExt().getArrayItemExt(
                if (result_readBaziResultArr.isToutaiEquals) 0 else 1)
            // Calendar.MONTH is zero-based, so 1 is added: a March birthday gives 2, shown as "3";
            // these calendars come from BaziMatcher, not from calendarM or calendarF.
            bzPairBean.fuqimoqiTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.yueLingScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_month_birth.getStringForResExt(
                            (result_readBaziResultArr.getMaleCalendar().get(Calendar.MONTH) + 1).toString()))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_month_birth.getStringForResExt(
                            (result_readBaziResultArr.getFemaleCalendar().get(Calendar.MONTH) + 1).toString()))
            bzPairBean.fuqimoqiBottomContent = oms.mmc.dramevex.plug.R.array.yueheling.getStringArrayForResExt().getArrayItemExt(
                if (result_readBaziResultArr.isYueling) 0 else 1)
            // This line is formatted through context.getString, so with a null context the
            // appended value is null and the buffer gets the text "null".
            bzPairBean.fuqixingfuTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.naYinWuXingScore))
                    .append("\n")
                    .append(context?.getString(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_nannv,
                            result_readBaziResultArr.getNaYinWuXing(1),
                            result_readBaziResultArr.getNaYinWuXing(0)))
            // naYinIndex is used as 1-based here: a value of 1 selects the first nayin_wuxing
            // item.
            val fuqixingfuTop1Content = oms.mmc.dramevex.plug.R.array.nayin_wuxing.getStringArrayForResExt().getArrayItemExt(result_readBaziResultArr.naYinIndex - 1)

            // Unlike the other helper calls, the reading (contentNan / contentNu) is taken without a null check, so a null
            // result throws and ends in the catch.
            val xingFuDataMale = FortuneDataHelper.getXingFuData(context, lunarM, 1).contentNan
            val xingFuDataFemale = FortuneDataHelper.getXingFuData(context, lunarF, 0).contentNu

            // The bottom text is the nayin verdict, then each name with that person's happiness
            // reading, with blank lines between them.
            bzPairBean.fuqixingfuBottomContent = fuqixingfuTop1Content + "\n\n" + recordModel.maleName + "：" + xingFuDataMale +
                    "\n\n" + recordModel.femaleName + "：" + xingFuDataFemale
            // The tiangan lines pass element 0 of each person's getQuanZao array.
            bzPairBean.fuqiqingshenTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.tianGanScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_tiangan.getStringForResExt(result_readBaziResultArr.getQuanZao(1).getArrayItemExt(0)))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_tiangan.getStringForResExt(result_readBaziResultArr.getQuanZao(0).getArrayItemExt(0)))
            bzPairBean.fuqiqingshenBottomContent = oms.mmc.dramevex.plug.R.array.tiangan.getStringArrayForResExt().getArrayItemExt(
                if (result_readBaziResultArr.isSameTianGan) 0 else 1)

            bzPairBean.fuqiyuanfenTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.shengXiaoScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_shengxiao.getStringForResExt(result_readBaziResultArr.getShengXiao(1)))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_shengxiao.getStringForResExt(result_readBaziResultArr.getShengXiao(0)))
            bzPairBean.fuqiyuanfenBottomContent = oms.mmc.dramevex.plug.R.array.shengxiao.getStringArrayForResExt().getArrayItemExt(
                if (result_readBaziResultArr.isSameShengXiaoGroup) 0 else 1)

            // Only the male's element 2 of getQuanZao is shown in this section.
            bzPairBean.fuqixiangwangTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.riGanZhiScore))
                    .append("\n")
                    .append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_riganzhi.getStringForResExt(result_readBaziResultArr.getQuanZao(1).getArrayItemExt(2)))
            // ri_gan_zhi is indexed by riGanZhiIndex directly, so that index is 0-based, unlike
            // naYinIndex.
            bzPairBean.fuqixiangwangBottomContent = oms.mmc.dramevex.plug.R.array.ri_gan_zhi.getStringArrayForResExt().getArrayItemExt(result_readBaziResultArr.riGanZhiIndex)
            // The summary reuses maleBirthdayDate and femaleBirthdayDate, so those assignments
            // above must run first.
            bzPairBean.dashidianpingTopContent = StringBuffer().append(oms.mmc.dramevex.plug.R.string.bazihehun_analysis_score_item.getStringForResExt(result_readBaziResultArr.totalScore))
                    .append("\n")
                    .append(recordModel.maleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_birthday2
                            .getStringForResExt(bzPairBean.maleBirthdayDate))
                    .append("\n")
                    .append(recordModel.femaleName + "：" + oms.mmc.dramevex.plug.R.string.bazihehun_analysis_mingge_birthday2
                            .getStringForResExt(bzPairBean.femaleBirthdayDate))
            val dashisArr = oms.mmc.dramevex.plug.R.array.dashis.getStringArrayForResExt()
            // This uses the same band as totalScoreText, and the next line clamps it: with 10
            // items, a score of 101 gives index 10, which becomes 9.
            val dashiIndex = (result_readBaziResultArr.totalScore - 1) / 10
            var dashis = dashisArr.getArrayItemExt(if (dashiIndex >= dashisArr.size) dashisArr.size - 1 else dashiIndex)
            // Each person's advice lines are joined with line breaks and placed after that
            // person's suggestion heading.
            val laoshiJianyi1 = FortuneDataHelper.getLaoShiJianYi(context, lunarM, 1).arrayJointToStringExt("\n")
            val laoshiJianyi2 = FortuneDataHelper.getLaoShiJianYi(context, lunarF, 0).arrayJointToStringExt("\n")

            bzPairBean.dashidianpingBottomContent = dashis + "\n\n" + oms.mmc.dramevex.plug.R.string.bazihehun_dashi_suggestion.getStringForResExt(recordModel.maleName) +
                    laoshiJianyi1 + "\n\n" + oms.mmc.dramevex.plug.R.string.bazihehun_dashi_suggestion.getStringForResExt(recordModel.femaleName) + laoshiJianyi2
            // This is reached only after every field above has been set without throwing.
            callback.invoke(bzPairBean)
        } catch (exception: Exception) {
            // For any exception, the message is shown as a toast, the stack trace is printed and
            // the caller gets null.
            exception.message.showToastExt()
            exception.printStackTrace()
            callback.invoke(null)
        }
    }
}

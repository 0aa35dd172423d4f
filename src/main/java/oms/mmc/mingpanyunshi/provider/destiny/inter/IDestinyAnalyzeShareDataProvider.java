/*
 * Declares the data a destiny-analysis share view reads, all returned as strings: the day date,
 * lunar month and day, year-month date, total score, short evaluation, remark, Yi, Ji and everyday
 * proverbs. Each of these nine values has a no-argument getter and an onGet counterpart that takes
 * a YunShi.
 */
package oms.mmc.mingpanyunshi.provider.destiny.inter;

import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.base.IDataProvider;

public interface IDestinyAnalyzeShareDataProvider extends IDataProvider
{

	String getDayDate();

	String getLunarMonthDay();

	String getYearMonthDate();

	String onGetDayDate(YunShi yunShi);

	String onGetLunarMonthDay(YunShi yunShi);

	String onGetYearMonthDate(YunShi yunShi);

	String getTotalScore();

	String getShortEvaluate();

	String getRemark();

	String getYi();

	String getJi();

	String getEverydayProverbs();

	String onGetTotalScore(YunShi yunShi);

	String onGetShortEvaluate(YunShi yunShi);

	String onGetRemark(YunShi yunShi);

	String onGetYi(YunShi yunShi);

	String onGetJi(YunShi yunShi);

	String onGetEverydayProverbs(YunShi yunShi);

}

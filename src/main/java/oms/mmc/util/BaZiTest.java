/*
 * Derives the four gan–zhi pillars (year, month, day, time) as small integer codes from a birth
 * date, a time value and a sex flag, then turns those codes into text. The text comes from string
 * arrays, string resources and an SQLite database copied out of the assets. The private code
 * getters compute each code on first use and store it in an instance field preset to -1, so later
 * calls reuse it. Each database-backed public method calls copyBigDataBase first, opens the file
 * and looks up rows keyed by simplified pillar text, converting results to traditional text unless
 * language is 1. getMingZaoJianPi combines every code and the ten-god values from shishen into a
 * list of resource strings.
 */
package oms.mmc.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import oms.mmc.fortunetelling.R;

/**
 * Code getters depend on one another: monthGan needs monthZhi and yearGan, timeGan needs timeZhi
 * and dayGan, and every ten-god value needs dayGan.
 */
public class BaZiTest {
	/**
	 * Used for resources, assets and the package name that builds the database path and the
	 * reflected R$string class.
	 */
	Context mContext;
	private int year;
	private int month;
	private int day;
	private int time;
	private int sex;
	private int md; // 月 和 日的组合，04-03
	/**
	 * Each of these seven caches holds -1 until its getter first fills it; valid codes are never
	 * negative for non-negative years, so -1 safely marks "not computed".
	 */
	private int mz = -1;
	private int yz = -1;
	private int yg = -1;
	private int mg = -1;
	private int dg = -1;
	private int dz = -1;
	private int tg = -1;
	/**
	 * Used both as the asset name to read and as the relative path under the app directory where
	 * the copy is kept.
	 */
	private static final String ASSETS_NAME = "FortuneTelling/db/fate/bazi.db";

	/**
	 * Indexed with a gan code (0 to 9) for the first character and with 10 plus a zhi code (10 to
	 * 21) for the second, so each array needs at least 22 entries.
	 */
	private String[] baziStrs;
	private String[] wuxingStrs;

	/**
	 * Reads both string arrays up front, so the resources must exist; md is fixed here from month
	 * and day and read by every later date comparison.
	 */
	public BaZiTest(Context context, int year, int month, int day, int time, int sex) {
		mContext = context;
		baziStrs = mContext.getResources().getStringArray(R.array.bazi_baziTexts);
		wuxingStrs = mContext.getResources().getStringArray(R.array.bazi_wxingTexts);

		this.year = year;
		this.month = month;
		this.day = day;
		this.time = time;
		this.sex = sex;
		md = monthDi();
	}

	/** 月 和 日的组合 */
	private int monthDi() {
		// Packs month and day into one number that sorts like the date inside a year, e.g. April 3
		// gives 4 * 100 + 3 = 403.
		return month * 100 + day;
	}

	// 月支在地支中的编码，以子为第0个，顺序向后，到亥为第11个。
	private int monthZhi() {
		// Maps md onto twelve segments by fixed boundaries; e.g. md 403 is above 305 and at most
		// 404, so mz becomes 4.
		if (mz == -1) {
			// Dates on or before 105 or on or after 1208 fall to the else branch and share code 1,
			// which wraps over the year end.
			if (md > 105 && md < 1208) {
				if (md <= 203) {
					mz = 2;
				} else if (md <= 305) {
					mz = 3;
				} else if (md <= 404) {
					mz = 4;
				} else if (md <= 504) {
					mz = 5;
				} else if (md <= 605) {
					mz = 6;
				} else if (md <= 706) {
					mz = 7;
				} else if (md <= 807) {
					mz = 8;
				} else if (md <= 907) {
					mz = 9;
				} else if (md <= 1007) {
					mz = 10;
				} else if (md <= 1106) {
					mz = 11;
				} else if (md <= 1207) {
					mz = 0;
				}
			} else {
				mz = 1;
			}
		}
		return mz;
	}

	// 年支的地支编码
	private int yearZhi() {
		// Dates up to md 203 count as the previous year, hence year - 4 instead of year - 3; e.g.
		// 2000 with md 615 gives 1997 % 12 = 5.
		if (yz == -1) {
			if (md <= 203) {
				yz = (year - 4) % 12;
			} else {
				yz = (year - 3) % 12;
			}
		}

		return yz;
	}

	// 年的天干编码
	private int yearGan() {
		// Uses the same md 203 cut-off as yearZhi so both halves of the year pillar switch
		// together; e.g. 2000 with md 615 gives 1997 % 10 = 7.
		if (yg == -1) {
			if (md <= 203) {
				yg = (year - 4) % 10;
			} else {
				yg = (year - 3) % 10;
			}
		}

		return yg;
	}

	// 月的天干编码
	private int monthGan() {
		if (mg == -1) {
			int mz = monthZhi();
			int yg = yearGan();

			// For month codes 3 to 11 the sum gets 8 more than for codes 0 to 2; e.g. yg 7 and mz
			// 5 give (14 + 5 + 8) % 10 = 7.
			if (mz > 2 && mz <= 11) {
				mg = (yg * 2 + mz + 8) % 10;
			} else {
				mg = (yg * 2 + mz) % 10;
			}
		}

		return mg;
	}

	/** 到上一年底为止累计天数的简化计算（用于对60取余） */
	private int yearLast() {
		// Since 365 = 6 * 60 + 5, multiplying years by 5 instead of 365 leaves the value unchanged
		// modulo 60, and the quarter, century and 400-year terms add the leap days.
		int last = (this.year - 1) * 5 + (this.year - 1) / 4 - (this.year - 1) / 100 + (this.year - 1) / 400;
		return last;
	}

	/** 计算该日期是这一年的第几天 */
	private int yearDay() {
		int sendCnd = 0;

		// The instance's time of day is irrelevant because only DAY_OF_YEAR is read; Calendar
		// months start at 0, hence month - 1, and the default lenient mode rolls an out-of-range
		// day into the next month.
		Calendar tmpCalendar = Calendar.getInstance();
		tmpCalendar.set(year, month - 1, day);
		sendCnd = tmpCalendar.get(Calendar.DAY_OF_YEAR);
		return sendCnd;

	}

	/** 累计天数除以60取余数 */
	private int day60() {
		// Result is 0 to 59; e.g. 2000-06-15 gives yearLast 10479 plus yearDay 167 plus 6015 =
		// 16661, and 16661 % 60 = 41.
		return (yearLast() + yearDay() + 6015) % 60;
	}

	private int dayGan() {
		if (dg == -1) {
			// Taking the same day60 value mod 10 and mod 12 keeps the gan and zhi in step; for
			// day60 41 the gan is 1 and the zhi is 5.
			dg = day60() % 10;
		}

		return dg;
	}

	/** 日地支序号 */
	private int dayZhi() {
		if (dz == -1) {
			dz = day60() % 12;
		}

		return dz;
	}

	/** 时的地支序号 */
	private int timeZhi() {
		// Not cached; time 0 gives 3 / 2 = 1, time 23 gives 13 % 12 = 1, and times 21 and 22 give
		// 0.
		return ((time + 3) / 2) % 12;
	}

	/** 时的天干序号 */
	private int timeGan() {
		if (tg == -1) {
			int tz = timeZhi();

			// Zhi 0 uses the plain sum and all other zhi add 8; e.g. day gan 1 and tz 1 give (2 +
			// 1 + 8) % 10 = 1.
			if (tz == 0) {
				tg = (dayGan() * 2 + tz) % 10;
			} else {
				tg = (dayGan() * 2 + tz + 8) % 10;
			}
		}

		return tg;
	}

	/** 八字 */
	public String[] getBaZi() {
		String bazi[] = new String[4];
		// Each row pairs a pillar's gan with its zhi in year, month, day, time order; the returned
		// array follows that order, so index 2 is the day pillar used by the database lookups.
		int[][] ganZhi = { { yearGan(), yearZhi() }, { monthGan(), monthZhi() }, { dayGan(), dayZhi() }, { timeGan(), timeZhi() } };

		for (int i = 0; i < bazi.length; i++) {
			bazi[i] = baziStrs[ganZhi[i][0]] + baziStrs[10 + ganZhi[i][1]];
		}

		return bazi;
	}

	// 五行
	public String[] getWuXing() {
		String wuxing[] = new String[4];
		int[][] ganZhi = { { yearGan(), yearZhi() }, { monthGan(), monthZhi() }, { dayGan(), dayZhi() }, { timeGan(), timeZhi() } };

		for (int i = 0; i < wuxing.length; i++) {
			// Same indexing as getBaZi but against wuxingStrs, giving one two-part element label
			// per pillar.
			wuxing[i] = wuxingStrs[ganZhi[i][0]] + wuxingStrs[10 + ganZhi[i][1]];
		}

		return wuxing;
	}

	public String getDayZhiWuXing() {
		// Indexed by the day gan code, the same entry getWuXing uses for the first half of the day
		// pillar.
		return wuxingStrs[dayGan()];
	}

	public String getWuXingExplain() {
		// Folds the ten gan codes into five groups 0 to 4: gan 1 and 2 give 0, gan 3 and 4 give 1,
		// and gan 0 gives 9 / 2 = 4.
		int wuXingIndex = (((dayGan() + 9) % 10) / 2);
		// Adds the group to a resource id, so the five explanation strings must have consecutive
		// ids starting at analysis_dayganwuxingjieshi.
		return mContext.getString(R.string.analysis_dayganwuxingjieshi + wuXingIndex);
	}

	// 纳音
	public String[] getNaYin(int language) {
		String[] naYin = new String[4];

		try {
			// Copies the database on first use; any failure here or below is caught at the end and
			// the array is returned with null entries.
			String path = copyBigDataBase();

			System.out.println("path=" + path);

			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);

			String[] bazi = getBaZi();
			for (int i = 0; i < naYin.length; i++) {
				// Table text is matched in simplified form, so each pillar is converted before it
				// is bound into the query.
				bazi[i] = FontConversion.complToSimple(bazi[i]);
			}

			// Projection is null, so all columns come back and the positional indexes 1 (pillar)
			// and 2 (text) depend on the table's column order.
			Cursor cursor = db.query("jiazi", null, "jiazi=? or jiazi=? or jiazi=? or jiazi=?", new String[] { bazi[0], bazi[1], bazi[2], bazi[3] }, null, null, null);
			int pt = 0;
			while (cursor.moveToNext()) {
				for (int i = 0; i < naYin.length; i++) {
					// A row is tested against every pillar, so when two pillars are equal one row
					// fills both entries and adds 2 to pt.
					if (cursor.getString(1).equals(bazi[i])) {
						naYin[i] = (language == 1 ? cursor.getString(2) : FontConversion.simpleToCompl(cursor.getString(2)));
						pt++;
					}
				}

				// Stops reading once pt reaches 4 matches; pillars with no row keep null.
				if (pt == naYin.length) {
					break;
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {

			e.printStackTrace();
		}

		// The cursor and database are closed only on the normal path; after an exception the
		// partly filled array is still returned.
		return naYin;
	}

	// 日干性情
	public String[] getRiGanXinXing(int language) {
		String[] riGanXinXing = new String[3];

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			String[] bazi = getBaZi();
			// Only the day pillar (index 2) keys table rgnm; the other pillars are not used here.
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			// If several rows match, each overwrites the previous one, so the last row's columns 2
			// to 4 win.
			while (cursor.moveToNext()) {
				if (language == 1) {
					riGanXinXing[0] = cursor.getString(2);
					riGanXinXing[1] = cursor.getString(3);
					riGanXinXing[2] = cursor.getString(4);
				} else {
					riGanXinXing[0] = FontConversion.simpleToCompl(cursor.getString(2));
					riGanXinXing[1] = FontConversion.simpleToCompl(cursor.getString(3));
					riGanXinXing[2] = FontConversion.simpleToCompl(cursor.getString(4));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return riGanXinXing;
	}

	// 爱情婚姻
	public String getAiQingFenXi(int language) {
		// Stays empty when no row matches or any step throws; the same pattern with column 6 here,
		// 8, 7 and 9 serves the four single-text getters.
		String aiQingFenXi = "";

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			String[] bazi = getBaZi();
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			while (cursor.moveToNext()) {
				if (language == 1) {
					aiQingFenXi = cursor.getString(6);
				} else {
					aiQingFenXi = FontConversion.simpleToCompl(cursor.getString(6));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return aiQingFenXi;
	}

	// 财运
	public String getCaiYunFenXi(int language) {
		String caiYunFenXi = "";

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			String[] bazi = getBaZi();
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			while (cursor.moveToNext()) {
				if (language == 1) {
					caiYunFenXi = cursor.getString(8);
				} else {
					caiYunFenXi = FontConversion.simpleToCompl(cursor.getString(8));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return caiYunFenXi;
	}

	// 事业发展
	public String getShiYeFenXi(int language) {
		String shiYeFenXi = "";

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			String[] bazi = getBaZi();
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			while (cursor.moveToNext()) {
				if (language == 1) {
					shiYeFenXi = cursor.getString(7);
				} else {
					shiYeFenXi = FontConversion.simpleToCompl(cursor.getString(7));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return shiYeFenXi;
	}

	// 健康状况
	public String getJianKangFenXi(int language) {
		String jianKangFenXi = "";

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			String[] bazi = getBaZi();
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			while (cursor.moveToNext()) {
				if (language == 1) {
					jianKangFenXi = cursor.getString(9);
				} else {
					jianKangFenXi = FontConversion.simpleToCompl(cursor.getString(9));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jianKangFenXi;
	}

	// 性格分析
	public String[] getXingGeFenXi(int language) {
		// Pre-filled with empty strings so entries that fail to load are never null.
		String[] xingGeFenXi = new String[3];
		xingGeFenXi[0] = "";
		xingGeFenXi[1] = "";
		xingGeFenXi[2] = "";

		try {
			Class classR = Class.forName(mContext.getPackageName() + ".R$string");
			// Builds field names from the day alone and from md; e.g. April 3 looks up bazi_west3
			// and bazi_west403.
			String[] df = { "bazi_west" + day, "bazi_west" + md };
			for (int i = 0; i < df.length; i++) {
				// Both lookups share one try, so if the first field is missing the second is
				// skipped and both stay empty.
				Field field = classR.getDeclaredField(df[i]);
				// These are static fields, so the argument given to getInt is ignored.
				int stringId = field.getInt(classR);
				xingGeFenXi[i] = mContext.getString(stringId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String path = copyBigDataBase();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);

			String[] bazi = getBaZi();
			bazi[2] = FontConversion.complToSimple(bazi[2]);

			Cursor cursor = db.query("rgnm", null, "rgz=?", new String[] { bazi[2] }, null, null, null);

			while (cursor.moveToNext()) {
				if (language == 1) {
					// Column 5 of the day-pillar row in rgnm supplies the third entry, in a
					// separate try so it still loads when reflection fails.
					xingGeFenXi[2] = cursor.getString(5);
				} else {
					xingGeFenXi[2] = FontConversion.simpleToCompl(cursor.getString(5));
				}
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return xingGeFenXi;
	}

	// 日月时命理
	public String[] getRiYueShiMingLi(int language, String[] riYueShi) {
		// Result entries line up with the caller's keys; keys without a row stay null.
		String[] riYueShiMingLi = new String[riYueShi.length];

		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copyBigDataBase(), null);

			// The selection has three placeholders, so riYueShi is expected to hold three keys for
			// column siceng.
			Cursor cursor = db.query("rysmn", null, "siceng=? or siceng=? or siceng=?", riYueShi, null, null, null);

			int pt = 0;
			while (cursor.moveToNext()) {
				for (int i = 0; i < riYueShi.length; i++) {
					// Same matching as getNaYin: each row is compared with every key, and the loop
					// breaks once pt equals the key count.
					if (cursor.getString(1).equals(riYueShi[i])) {
						riYueShiMingLi[i] = (language == 1 ? cursor.getString(2) : FontConversion.simpleToCompl(cursor.getString(2)));

						pt++;
					}
				}

				if (pt == riYueShi.length) {
					break;
				}

			}

			cursor.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return riYueShiMingLi;
	}

	// 命造简批
	public String[] getMingZaoJianPi() {
		ArrayList<String> mingZaoJianPi = new ArrayList<String>();
		// Calling a ten-god getter runs dayGan through shishen, which fills the dg field that
		// later switches read directly.
		int tgs = getTimeGanShiShen();

		switch (tgs) {
		case 0:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo8));
			break;
		case 1:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo1));
			break;
		case 2:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo2));
			break;
		case 3:
		case 4:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo3));
			break;
		case 5:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo4));
			break;
		case 6:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo5));
			break;
		case 7:
		case 8:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo6));
			break;
		case 9:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_shiyejieshuo7));
			break;
		}

		int dzs = getDayZhiShiShen();
		int ygs = getYearGanShiShen();
		int mgs = getMonthGanShiShen();

		switch (dzs) {
		case 0:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo11));
			break;
		case 1:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo1));
			break;
		case 2:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo2));
			break;
		case 3:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo3));
			break;
		case 4:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo4));
			break;
		case 5:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo5));
			break;
		case 6:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo6));
			break;
		case 7:
			// Code 7 adds its text unless the year, month and time gan all have ten-god code 3.
			if (ygs != 3 || mgs != 3 || tgs != 3) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo7));
			}
			break;
		case 8:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo8) + "\n" + mContext.getString(R.string.bazi_huenyinjieshuo9));
			break;
		case 9:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_huenyinjieshuo10));
			break;
		}

		int dz = dayZhi();
		int yz = yearZhi();
		int mz = monthZhi();
		int tz = timeZhi();

		// Groups day zhi by remainder 4; in each group a matching year or month zhi adds bazi_a11
		// and a matching time zhi appends bazi_a12 after a br tag, with nothing added if neither
		// matches.
		switch (dz % 4) {
		case 0:
			String str = "";
			if (yz == 1 || mz == 1) {
				str = mContext.getString(R.string.bazi_a11);
			}
			if (tz == 1) {
				str = str + "<br>" + mContext.getString(R.string.bazi_a12);
			}
			if (!str.equals("")) {
				mingZaoJianPi.add(str);
			}
			break;
		case 1:
			str = "";
			if (yz == 10 || mz == 10) {
				str = mContext.getString(R.string.bazi_a11);
			}
			if (tz == 10) {
				str = str + "<br>" + mContext.getString(R.string.bazi_a12);
			}
			if (!str.equals("")) {
				mingZaoJianPi.add(str);
			}
			break;
		case 2:
			str = "";
			if (yz == 7 || mz == 7) {
				str = mContext.getString(R.string.bazi_a11);
			}
			if (tz == 7) {
				str = str + "<br>" + mContext.getString(R.string.bazi_a12);
			}
			if (!str.equals("")) {
				mingZaoJianPi.add(str);
			}
			break;
		case 3:
			str = "";
			if (yz == 4 || mz == 4) {
				str = mContext.getString(R.string.bazi_a11);
			}
			if (tz == 4) {
				str = str + "<br>" + mContext.getString(R.string.bazi_a12);
			}
			if (!str.equals("")) {
				mingZaoJianPi.add(str);
			}
			break;
		}

		// Exactly one of the three strings is added for every day zhi.
		switch (dz % 3) {
		case 0:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a184));
			break;
		case 1:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a182));
			break;
		case 2:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a183));
			break;
		}

		// Reads the dg field, filled earlier by getTimeGanShiShen; each case adds bazi_a13 once
		// when any listed zhi matches, and only some cases also test the day zhi.
		switch (dg) {
		case 0:
		case 9:
			if (yz == 4 || yz == 6 || mz == 4 || mz == 6 || tz == 4 || tz == 6 || dz == 4 || dz == 6) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a13));
			}
			break;
		case 1:
		case 5:
		case 7:
			if (yz == 2 || yz == 8 || mz == 2 || mz == 8 || tz == 2 || tz == 8) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a13));
			}
			break;
		case 2:
		case 6:
			if (yz == 1 || yz == 9 || mz == 1 || mz == 9 || tz == 1 || tz == 9) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a13));
			}
			break;
		case 3:
		case 4:
			if (yz == 10 || yz == 0 || mz == 0 || mz == 10 || tz == 0 || tz == 10 || dz == 0 || dz == 10) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a13));
			}
			break;
		case 8:
			if (yz == 3 || yz == 7 || mz == 3 || mz == 7 || tz == 3 || tz == 7 || dz == 3 || dz == 7) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a13));
			}
			break;
		}

		// From here day60 and the month zhi pick single strings, including a fixed list of day60
		// values that adds bazi_tianguirenfu.
		int day60 = day60();
		switch (mz) {
		case 1:
			if (day60 == 9) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a14));
			}
			break;
		case 4:
			if (day60 == 21) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a14));
			}
			break;
		case 7:
			if (day60 == 3) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a14));
			}
			break;
		case 9:
			if (day60 == 59) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a14));
			}
			break;
		case 10:
			if (day60 == 27) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a14));
			}
			break;
		}

		switch (day60) {
		case 12:
		case 24:
		case 29:
		case 45:
		case 50:
		case 56:
		case 1:
		case 2:
		case 3:
		case 7:
		case 13:
		case 18:
		case 34:
			mingZaoJianPi.add(mContext.getString(R.string.bazi_tianguirenfu));
			break;
		}

		switch (dg) {
		case 0:
			if (mz == 4 && tz == 4) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 1:
			if ((mz == 12 || mz == 0) && (tz == 12 || tz == 0)) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 2:
			if (mz == 7 && tz == 7) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 3:
		case 5:
			if (mz == 3 && tz == 3) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 4:
		case 6:
			if (mz == 10 && tz == 10) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 7:
			if (mz == 6 && tz == 6) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 8:
			if (mz == 1 && tz == 1) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		case 9:
			if (mz == 9 && tz == 9) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a18));
			}
			break;
		}

		switch (mz) {
		case 0:
		case 1:
		case 2:
			if (day60 == 1) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a19));
			}
			break;
		case 3:
		case 4:
		case 5:
			if (day60 == 15) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a19));
			}
			break;
		case 6:
		case 7:
		case 8:
			if (day60 == 31) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a19));
			}
			break;
		case 9:
		case 10:
		case 11:
			if (day60 == 45) {
				mingZaoJianPi.add(mContext.getString(R.string.bazi_a19));
			}
			break;
		}

		// Each of the ten-god codes is tested against the year, month and time pillars, pairing
		// gan and zhi codes; codes 6 and 7 are checked for fewer pillars, and the year and month
		// checks for code 3 and the time check for code 8 are split between blocks.
		int yzs = getYearZhiShiShen();
		if (ygs == 8 || yzs == 8) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a51));
		}
		int mzs = getMonthZhiShiShen();
		if (mgs == 8 || mzs == 8) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a52));
		}

		int tzs = getTimeZhiShiShen();
		if (tgs == 8 || tzs == 8) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a55));
		}

		if (ygs == 1 || yzs == 1) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a53));
		}
		if (mgs == 1 || mzs == 1) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a54));
		}
		if (tgs == 1 || tzs == 1) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a56));
		}

		if (ygs == 2 || yzs == 2) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a57));
		}
		if (mgs == 2 || mzs == 2) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a58));
		}
		if (tgs == 2 || tzs == 2) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a59));
		}

		if (ygs == 3 || yzs == 3) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a60));
		}
		if (mgs == 3 || mzs == 3) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a61));
		}
		// The time check for code 3 applies only when sex is 1.
		if (sex == 1 && (tgs == 3 || tzs == 3)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a62));
		}

		if (ygs == 4 || yzs == 4) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a63));
		}
		if (mgs == 4 || mzs == 4) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a64));
		}
		if (tgs == 4 || tzs == 4) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a65));
		}

		if (ygs == 5 || yzs == 5) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a66));
		}
		if (mgs == 5 || mzs == 5) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a67));
		}
		if (tgs == 5 || tzs == 5) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a68));
		}

		if (mgs == 6 || mzs == 6) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a69));
		}
		if (tgs == 6 || tzs == 6) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a70));
		}

		if (tgs == 7 || tzs == 7) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a71));
		}

		if (ygs == 9 || yzs == 9) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a72));
		}
		if (mgs == 9 || mzs == 9) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a73));
		}
		if (tgs == 9 || tzs == 9) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a74));
		}

		if (ygs == 0 || yzs == 0) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a75));
		}
		if (mgs == 0 || mzs == 0) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a76));
		}
		if (tgs == 0 || tzs == 0) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a77));
		}

		// From here the time gan's code is paired with the month or year gan's code, and one
		// pairing may add a string already added by another.
		if (sex == 1 && tgs == 4 && (mgs == 5 || mgs == 6 || ygs == 5 || ygs == 6)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a245));
		}
		if (tgs == 4 && (mgs == 7 || ygs == 7)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a247));
		}
		if (tgs == 4 && (mgs == 9 || ygs == 9)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a249));
		}
		if (tgs == 4 && (mgs == 0 || ygs == 0)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a240));
		}
		if ((tgs == 5 || tgs == 6) && (mgs == 9 || ygs == 9)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a259));
		}
		if ((tgs == 5 || tgs == 6) && (mgs == 7 || ygs == 7)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a257));
		}
		if ((tgs == 5 || tgs == 6) && (mgs == 8 || ygs == 8)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a258));
		}
		if ((tgs == 5 || tgs == 6) && (mgs == 4 || ygs == 4)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a245));
		}
		if (tgs == 3 && (mgs == 7 || ygs == 7)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a237));
		}
		if (tgs == 3 && (mgs == 0 || ygs == 0)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a230));
		}
		if (tgs == 3 && (mgs == 5 || ygs == 5 || mgs == 6 || ygs == 6)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a235));
		}
		if (tgs == 3 && (mgs == 8 || ygs == 8)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a238));
		}

		if (tgs == 7 && (mgs == 3 || ygs == 3)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a237));
		}
		if (tgs == 7 && (mgs == 4 || ygs == 4)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a247));
		}
		if (tgs == 7 && (mgs == 5 || ygs == 5 || mgs == 6 || ygs == 6)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a257));
		}
		if (tgs == 7 && (mgs == 0 || ygs == 0)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a270));
		}

		if (tgs == 8 && (mgs == 0 || ygs == 0)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a280));
		}
		if (tgs == 8 && (mgs == 3 || ygs == 3)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a238));
		}
		if (tgs == 8 && (mgs == 5 || ygs == 5 || mgs == 6 || ygs == 6)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a258));
		}
		if (tgs == 9 && (mgs == 5 || ygs == 5 || mgs == 6 || ygs == 6)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a259));
		}
		if (tgs == 9 && (mgs == 4 || ygs == 4)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a249));
		}
		if (tgs == 0 && (mgs == 4 || ygs == 4)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a240));
		}
		if (tgs == 0 && (mgs == 3 || ygs == 3)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a230));
		}
		if (tgs == 0 && (mgs == 7 || ygs == 7)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a270));
		}
		if (tgs == 0 && (mgs == 8 || ygs == 8)) {
			mingZaoJianPi.add(mContext.getString(R.string.bazi_a280));
		}

		/* 各种神 */
		int sxidx = (dg * 6 + 60 - dz * 5) % 60;
		// The +60 keeps the sum non-negative since dz * 5 is at most 55; 6 * gan minus 5 * zhi
		// recovers the 0 to 59 index, e.g. dg 1 and dz 5 give 41, matching day60, and the shaxiao
		// strings need consecutive ids from bazi_shaxiao1.
		mingZaoJianPi.add(mContext.getString(R.string.bazi_shaxiao1 + sxidx));

		// Maps zhi 0 to 12, so the offsets run 1 to 12 past bazi_timeLGX and bazi_timeJSYXJ.
		int scdz = (tz == 0 || tz == 12) ? 12 : tz;
		mingZaoJianPi.add(mContext.getString(R.string.bazi_timeLGX + scdz));
		mingZaoJianPi.add(mContext.getString(R.string.bazi_timeJSYXJ + scdz));
		// The list order is the order of the checks above, so callers see the texts in that fixed
		// sequence.
		return mingZaoJianPi.toArray(new String[] {});
	}

	/** 首次使用时把数据库从 assets 复制到应用目录，返回其路径 */
	private String copyBigDataBase() throws IOException {
		// The database is kept under the app's own data directory plus the asset path, whose
		// parent folders mkdirs creates if needed.
		String DB_PATH = "/data/data/" + mContext.getPackageName() + "/";
		String outFileName = DB_PATH + ASSETS_NAME;
		File f = new File(outFileName);
		File dir = new File(f.getParent());
		dir.mkdirs();

		// When the file already exists, the copy is skipped and the existing file is used. The
		// copy is written to a temporary file and only renamed into place once complete.
		if (f.exists()) {
			return outFileName;
		}

		File tmp = new File(outFileName + ".tmp");
		OutputStream myOutput = new FileOutputStream(tmp);

		InputStream myInput = mContext.getAssets().open(ASSETS_NAME);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the copy; 0 would also stop it.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myInput.close();
		myOutput.close();

		if (!tmp.renameTo(f)) {
			tmp.delete();
			throw new IOException("rename failed: " + outFileName);
		}

		return outFileName;
	}

	// 起运计岁
	public int getQiYunJiSui() {
		// Uses the same md boundaries as monthZhi and counts days from the segment's start, with
		// months taken as 30 days, divided by 3.
		int qyjs = 0;

		// E.g. md 403 falls in the 404 segment: ((4 - 3) * 30 + 3 - 6) / 3 = 27 / 3 = 9.
		if (md <= 105) {
			qyjs = (day + 30 - 4) / 3;
		} else if (md <= 203) {
			qyjs = ((month - 1) * 30 + day - 6) / 3;
		} else if (md <= 305) {
			qyjs = ((month - 2) * 30 + day - 4) / 3;
		} else if (md <= 404) {
			qyjs = ((month - 3) * 30 + day - 6) / 3;
		} else if (md <= 504) {
			qyjs = ((month - 4) * 30 + day - 5) / 3;
		} else if (md <= 605) {
			qyjs = ((month - 5) * 30 + day - 5) / 3;
		} else if (md <= 706) {
			qyjs = ((month - 6) * 30 + day - 6) / 3;
		} else if (md <= 807) {
			qyjs = ((month - 7) * 30 + day - 7) / 3;
		} else if (md <= 907) {
			qyjs = ((month - 8) * 30 + day - 8) / 3;
		} else if (md <= 1007) {
			qyjs = ((month - 9) * 30 + day - 8) / 3;
		} else if (md <= 1106) {
			qyjs = ((month - 10) * 30 + day - 8) / 3;
		} else if (md <= 1207) {
			qyjs = ((month - 11) * 30 + day - 7) / 3;
		} else {
			qyjs = (day - 8) / 3;
		}

		// When sex and the parity of the year zhi are equal the count is mirrored, so a value of 9
		// becomes 1.
		if ((sex ^ (yearZhi() % 2)) == 0) {
			qyjs = 10 - qyjs;
		}

		return qyjs;
	}

	// 地支纳甘 用于判断十神
	private int NaGan(int zhi) {
		// Returns -1 for any zhi outside 0 to 11; zhi 2 and 8 both map to gan 6, and 5 and 11 both
		// to gan 5.
		int ng = -1;

		switch (zhi) {
		case 0:
			ng = 9;
			break;
		case 1:
			ng = 0;
			break;
		case 2:
		case 8:
			ng = 6;
			break;
		case 3:
			ng = 1;
			break;
		case 4:
			ng = 2;
			break;
		case 5:
		case 11:
			ng = 5;
			break;
		case 6:
			ng = 3;
			break;
		case 7:
			ng = 4;
			break;
		case 9:
			ng = 7;
			break;
		case 10:
			ng = 8;
			break;
		}

		return ng;
	}

	private int yearZhiNaGan() {
		return NaGan(yearZhi());
	}

	private int monthZhiNaGan() {
		return NaGan(monthZhi());
	}

	private int dayZhiNaGan() {
		return NaGan(dayZhi());
	}

	private int timeZhiNaGan() {
		return NaGan(timeZhi());
	}

	// 十神
	private int shishen(int gan) {
		// Calling dayGan here also fills the dg field read directly in getMingZaoJianPi.
		int dg = dayGan();

		// gan + 11 - dg stays positive for codes 0 to 9; the middle term adds 2 only when dg is
		// even and gan is odd, e.g. dg 0 and gan 3 give (14 + 2) % 10 = 6, while dg 1 and gan 7
		// give 17 % 10 = 7.
		return ((gan + 11 - dg) + ((dg + 1) % 2) * ((gan + 10 - dg) % 2) * 2) % 10;
	}

	public int getYearGanShiShen() {
		return shishen(yearGan());
	}

	public int getMonthGanShiShen() {
		return shishen(monthGan());
	}

	public int getTimeGanShiShen() {
		return shishen(timeGan());
	}

	public int getYearZhiShiShen() {
		return shishen(yearZhiNaGan());
	}

	public int getMonthZhiShiShen() {
		return shishen(monthZhiNaGan());
	}

	public int getDayZhiShiShen() {
		return shishen(dayZhiNaGan());
	}

	public int getTimeZhiShiShen() {
		return shishen(timeZhiNaGan());
	}

	public int[][] getTianGanDiZhiIds() {
		// Row 0 holds the four gan codes and row 1 the four zhi codes, in year, month, day, time
		// order, each shifted by the static helpers below.
		int[][] tianDiIds = { { yearGan(), monthGan(), dayGan(), timeGan() }, { yearZhi(), monthZhi(), dayZhi(), timeZhi() } };

		for (int j = 0; j < tianDiIds[0].length; j++) {
			tianDiIds[0][j] = getTianGanBaZi(tianDiIds[0][j]);
		}

		for (int j = 0; j < tianDiIds[1].length; j++) {
			tianDiIds[1][j] = getDiZhiBaZi(tianDiIds[1][j]);
		}

		return tianDiIds;
	}

	public static int getTianGanBaZi(int tianGan) {
		// Shifts a gan code down by one with wrap, so 1 becomes 0 and 0 becomes 9.
		int skId = (tianGan + 9) % 10;
		
		return skId;
	}

	public static int getDiZhiBaZi(int diZhi) {
		// Shifts a zhi code down by one with wrap, so 1 becomes 0 and 0 becomes 11.
		int skId = (diZhi + 11) % 12;

		return skId;
	}

}

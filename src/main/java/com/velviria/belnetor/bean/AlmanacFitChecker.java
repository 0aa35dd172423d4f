/*
 * Scores how well a named activity fits a given almanac day. Three independent lookups each map
 * one of the day's codes (xingshen, jianchu, xingxiu), together with the activity name, to 10 or
 * 0. getFitScore adds the three into a 0 to 30 score, and getFinalScore adjusts that by whether
 * the activity appears in the day's yi or ji text. Activity names are matched exactly in
 * simplified and traditional forms, and a code with no matching case scores 0.
 */
package com.velviria.belnetor.bean;

import android.text.TextUtils;

/**
 * 黄历数据的宜忌适配检测因素
 */
public class AlmanacFitChecker {

	/**
	 * 神煞
	 * 
	 * @return 10表示宜，0表示忌
	 */
	public static int getXingshenScore(AlmanacData item, String yiOrJi) {
		// Codes 0, 1, 4, 5, 7 and 9 always score 10, and code 6 scores 10 only for the listed
		// activities; every other code, including 2, 3 and 8, scores 0. yiOrJi is only
		// dereferenced for code 6.
		switch (item.xingshen) {
		case 0:
			return 10;
		case 1:
			return 10;
		case 4:
			return 10;
		case 5:
			return 10;
		case 6:
			if (yiOrJi.equals("打猎") || yiOrJi.equals("打獵")
					|| yiOrJi.equals("祭祀") || yiOrJi.equals("祭祀")
					|| yiOrJi.equals("沐浴") || yiOrJi.equals("沐浴")
					|| yiOrJi.equals("祈福") || yiOrJi.equals("祈福")
					|| yiOrJi.equals("安葬") || yiOrJi.equals("安葬")
					|| yiOrJi.equals("就职典礼") || yiOrJi.equals("就職典禮")
					|| yiOrJi.equals("拜神求子") || yiOrJi.equals("拜神求子")
					|| yiOrJi.equals("启攒") || yiOrJi.equals("啟攢")
					|| yiOrJi.equals("冠带") || yiOrJi.equals("冠帶"))
				return 10;
			return 0;
		case 7:
			return 10;
		case 9:
			return 10;
		}
		return 0;
	}

	/**
	 * 建除
	 * 
	 * @return 10表示宜，0表示忌
	 */
	public static int getJianchuScore(AlmanacData item, String yiOrJi) {
		// Codes 3, 8 and 9 always give 10, and codes 4 and 7 always give 0. Codes 0, 1, 2, 5, 10
		// and 11 give 10 unless the activity is in that case's list, while code 6 gives 10 only
		// for its one listed activity. Any code outside 0 to 11 returns 0.
		switch (item.jianchu) {
		case 0:
			// 列出的事项为忌，其余为宜
			if (yiOrJi.equals("动土") || yiOrJi.equals("動土")
					|| yiOrJi.equals("破土") || yiOrJi.equals("破土")
					|| yiOrJi.equals("取粮出货") || yiOrJi.equals("取糧出貨"))
				return 0;
			return 10;
		case 1:
			if (yiOrJi.equals("搬家") || yiOrJi.equals("搬家")
					|| yiOrJi.equals("买房") || yiOrJi.equals("買房")
					|| yiOrJi.equals("动土") || yiOrJi.equals("動土")
					|| yiOrJi.equals("破土") || yiOrJi.equals("破土")
					|| yiOrJi.equals("竖柱上梁") || yiOrJi.equals("豎柱上樑")
					|| yiOrJi.equals("修饰垣墙") || yiOrJi.equals("修飾垣牆")
					|| yiOrJi.equals("装修") || yiOrJi.equals("裝修")
					|| yiOrJi.equals("修理仓库") || yiOrJi.equals("修理倉庫")
					|| yiOrJi.equals("破屋坏垣") || yiOrJi.equals("破屋壞垣")
					|| yiOrJi.equals("平治道涂") || yiOrJi.equals("平治道塗")
					|| yiOrJi.equals("掘井") || yiOrJi.equals("掘井")
					|| yiOrJi.equals("鼓铸") || yiOrJi.equals("鼓鑄")
					|| yiOrJi.equals("筑堤") || yiOrJi.equals("築堤")
					|| yiOrJi.equals("开市") || yiOrJi.equals("開市")
					|| yiOrJi.equals("交易") || yiOrJi.equals("交易")
					|| yiOrJi.equals("纳财") || yiOrJi.equals("納財")
					|| yiOrJi.equals("出货") || yiOrJi.equals("出貨")
					|| yiOrJi.equals("签订合同") || yiOrJi.equals("簽訂合同")
					|| yiOrJi.equals("调职上任") || yiOrJi.equals("調職上任")
					|| yiOrJi.equals("基层视察") || yiOrJi.equals("基層視察")
					|| yiOrJi.equals("策划提案") || yiOrJi.equals("策劃提案")
					|| yiOrJi.equals("任职表彰") || yiOrJi.equals("任職表彰")
					|| yiOrJi.equals("契约买卖") || yiOrJi.equals("契約買賣")
					|| yiOrJi.equals("取粮出货") || yiOrJi.equals("取糧出貨")) {
				return 0;
			} else {
				return 10;
			}
		case 2:
			if (yiOrJi.equals("安葬") || yiOrJi.equals("安葬")
					|| yiOrJi.equals("基层视察") || yiOrJi.equals("基層視察")
					|| yiOrJi.equals("策划提案") || yiOrJi.equals("策劃提案")
					|| yiOrJi.equals("任职表彰") || yiOrJi.equals("任職表彰")
					|| yiOrJi.equals("求医治病") || yiOrJi.equals("求醫治病")
					|| yiOrJi.equals("除虫") || yiOrJi.equals("除蟲")
					|| yiOrJi.equals("栽种") || yiOrJi.equals("栽種")) {
				return 0;
			} else {
				return 10;
			}
		case 3:
			return 10;
		case 4:
			return 0;
		case 5:
			if (yiOrJi.equals("搬家") || yiOrJi.equals("搬家")
					|| yiOrJi.equals("旅游出行") || yiOrJi.equals("旅遊出行")) {
				return 0;
			} else {
				return 10;
			}
		case 6:
			// 只有求医治病为宜，其余为忌
			if (yiOrJi.equals("求医治病") || yiOrJi.equals("求醫治病")) {
				return 10;
			} else {
				return 0;
			}
		case 7:
			return 0;
		case 8:
			return 10;
		case 9:
			return 10;
		case 10:
			if (yiOrJi.equals("安葬") || yiOrJi.equals("安葬")) {
				return 0;
			} else {
				return 10;
			}
		case 11:
			if (yiOrJi.equals("求医治病") || yiOrJi.equals("求醫治病")
					|| yiOrJi.equals("开市") || yiOrJi.equals("開市")
					|| yiOrJi.equals("交易") || yiOrJi.equals("交易")
					|| yiOrJi.equals("纳财") || yiOrJi.equals("納財")
					|| yiOrJi.equals("出货") || yiOrJi.equals("出貨")
					|| yiOrJi.equals("签订合同") || yiOrJi.equals("簽訂合同")
					|| yiOrJi.equals("调职上任") || yiOrJi.equals("調職上任")
					|| yiOrJi.equals("基层视察") || yiOrJi.equals("基層視察")
					|| yiOrJi.equals("策划提案") || yiOrJi.equals("策劃提案")
					|| yiOrJi.equals("任职表彰") || yiOrJi.equals("任職表彰")
					|| yiOrJi.equals("契约买卖") || yiOrJi.equals("契約買賣")
					|| yiOrJi.equals("取粮出货") || yiOrJi.equals("取糧出貨")) {
				return 0;
			} else {
				return 10;
			}
		}
		return 0;
	}

	/**
	 * 获取星宿分数
	 * 
	 * @return 10表示宜，0表示忌
	 */
	public static int getXingxiuScore(AlmanacData item, String yiOrJi) {
		// Every code from 0 to 27 has a case, and only codes 0 and 20 depend on the activity;
		// anything outside that range scores 0.
		switch (item.xingxiu) {
		case 1:
		case 2:
		case 4:
		case 8:
		case 9:
		case 10:
		case 11:
		case 14:
		case 17:
		case 19:
		case 21:
		case 22:
		case 23:
		case 24:
		case 26:
			return 0;
		case 3:
		case 5:
		case 6:
		case 7:
		case 12:
		case 13:
		case 15:
		case 16:
		case 18:
		case 25:
		case 27:
			return 10;
		case 0:
			if (yiOrJi.equals("安葬") || yiOrJi.equals("安葬")) {
				return 0;
			}
			return 10;
		case 20:
			if (yiOrJi.equals("安葬") || yiOrJi.equals("安葬")
					|| yiOrJi.equals("结婚") || yiOrJi.equals("結婚")
					|| yiOrJi.equals("安床") || yiOrJi.equals("安床")
					|| yiOrJi.equals("合婚订婚") || yiOrJi.equals("合婚訂婚")
					|| yiOrJi.equals("商定亲事") || yiOrJi.equals("商定親事")) {
				return 0;
			}
			return 10;
		}
		return 0;
	}

	/**
	 * 计算某事项在某天的最终分数
	 * 
	 * @return 当天宜中含有诸事不宜一类的说法时返回-2；否则为适配分数，
	 *         事项在宜中时加10，在忌中时减20
	 */
	public static int getFinalScore(AlmanacData item, String yiOrJi) {
		// Both strings come from calling toString on the day's data, so yidata and jidata must be
		// non-null; the checks below are plain substring searches.
		String yi = item.yidata.toString();
		String ji = item.jidata.toString();
		// These phrases are searched for only in the yi text, and any match returns -2 before the
		// fit score is computed. -2 cannot collide with a normal result, which is always a
		// multiple of 10 between -20 and 40.
		if (yi.contains("诸事不利") || yi.contains("諸事不利")
				|| yi.contains("日值四废") || yi.contains("日值四廢")
				|| yi.contains("大事不宜") || yi.contains("大事不宜")
				|| yi.contains("日值上朔") || yi.contains("日值上朔")
				|| yi.contains("大事勿用") || yi.contains("大事勿用")
				|| yi.contains("日值月破") || yi.contains("日值月破")
				|| yi.contains("诸事不宜") || yi.contains("諸事不宜")
				|| yi.contains("日值四离") || yi.contains("日值四離")
				|| yi.contains("日值四绝") || yi.contains("日值四絕")
				|| yi.contains("余事勿取") || yi.contains("餘事勿取")
				|| yi.contains("日值岁破") || yi.contains("日值歲破")) {
			return -2;
		}
		int point = getFitScore(item, yiOrJi);
		// The yi check runs first and returns, so an activity found in both yi and ji gets the +10
		// and never the -20. For example, a fit of 10 + 0 + 10 = 20 with the activity found in yi
		// gives 30.
		if (!TextUtils.isEmpty(yi)) {
			// For 装修 the good list is searched for 修饰垣墙 in either script instead of 装修 itself;
			// both the simplified 装修 and the traditional 裝修 take this path.
			if ("装修".equals(yiOrJi) || "裝修".equals(yiOrJi)) {
				if (yi.contains("修饰垣墙")) {
					return point + 10;
				}
				if (yi.contains("修飾垣牆")) {
					return point + 10;
				}
			} else if (yi.contains(yiOrJi)) {
				return point + 10;
			}
		}
		// This check is reached when yi is empty, when the activity is not in yi, or when it is 装修
		// and yi lacks 修饰垣墙 in both scripts. A match here turns a fit of 20 into 0.
		if (!TextUtils.isEmpty(ji)) {
			if (ji.contains(yiOrJi)
					|| (("装修".equals(yiOrJi) || "裝修".equals(yiOrJi))
							&& (ji.contains("修饰垣墙") || ji.contains("修飾垣牆")))) {
				return point - 20;
			}
		}
		return point;
	}

	/**
	 * Sums the three lookups, each 10 or 0, so the result is 0, 10, 20 or 30. For example,
	 * xingshen 0, jianchu 4 and xingxiu 3 give 10 + 0 + 10 = 20.
	 */
	public static int getFitScore(AlmanacData item, String yiOrJi) {
		return getXingshenScore(item, yiOrJi) + getJianchuScore(item, yiOrJi)
				+ getXingxiuScore(item, yiOrJi);
	}

}

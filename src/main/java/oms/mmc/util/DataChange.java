package oms.mmc.util;

/** 
 * 转化周易星座每日运程类别
 */
public class DataChange {
	
	
	/**
	 * 农历转换十二生肖下标
	 * @param year
	 * @return
	 */
	public int sxiao(int year) {		//根据年头得到生肖下标
		// Index 0 is the rat and the order runs rat, ox, tiger and onward to pig; the 0 default is
		// overwritten because every x in -11..11 matches one branch.
		int sxiao = 0;
		int start = 1901; //1901年是牛年
		// Java's % keeps the sign of the dividend, so x lies in -11..11: years after 1901 give
		// zero or negative values and earlier years positive ones. Example: 2012 gives
		// (1901-2012)%12 = -111%12 = -3, which maps to index 4.
		int x = (start - year) % 12; //得到生肖
		if (x == 1 || x == -11) {
			sxiao = 0;		//老鼠
		}
		if (x == 0) {
			sxiao = 1;		//牛
		}
		if (x == 11 || x == -1) {
			sxiao = 2;		//虎
		}
		if (x == 10 || x == -2) {
			sxiao = 3;		//兔
		}
		if (x == 9 || x == -3) {
			sxiao = 4;		//龙
		}
		if (x == 8 || x == -4) {
			sxiao = 5;		//蛇
		}
		if (x == 7 || x == -5) {
			sxiao = 6;		//马
		}
		if (x == 6 || x == -6) {
			sxiao = 7;		//羊
		}
		if (x == 5 || x == -7) {
			sxiao = 8;		//猴
		}
		if (x == 4 || x == -8) {
			sxiao = 9;		//鸡
		}
		if (x == 3 || x == -9) {
			sxiao = 10;		//狗
		}
		if (x == 2 || x == -10) {
			sxiao = 11;		//猪
		}
		
		return  sxiao;
	}

	/**
	 * 转换星座
	 * @param month
	 * @param day
	 * @return
	 */
	 public String getStar(int month, int day) {
	        // The month is taken as zero-based and shifted to 1..12 here, so callers pass a
	        // Calendar-style month.
	        int i = month + 1;
	        // Stays "" only when the month or day is outside every range below; each valid date
	        // matches exactly one branch.
	        String star = "";
	        if ((i == 1 && day >= 20) || (i == 2 && day <= 18)) {
	            // The returned codes start at "0" for the sign beginning on March 21, so this sign
	            // is "10", not "0".
	            star = "10";//"水瓶座";
	        }

	        if ((i == 2 && day >= 19) || (i == 3 && day <= 20)) {
	            star = "11";//"双鱼座";
	        }

	        if ((i == 3 && day >= 21) || (i == 4 && day <= 19)) {
	            star = "0";//"白羊座";
	        }

	        if ((i == 4 && day >= 20) || (i == 5 && day <= 20)) {
	            star = "1";//"金牛座";
	        }

	        if ((i == 5 && day >= 21) || (i == 6 && day <= 21)) {
	            star = "2";//"双子座";
	        }

	        if ((i == 6 && day >= 22) || (i == 7 && day <= 22)) {
	            star = "3";//"巨蟹座";
	        }

	        if ((i == 7 && day >= 23) || (i == 8 && day <= 22)) {
	            star = "4";//"狮子座";
	        }

	        if ((i == 8 && day >= 23) || (i == 9 && day <= 22)) {
	            star = "5";//"处女座";
	        }

	        if ((i == 9 && day >= 23) || (i == 10 && day <= 23)) {
	            star = "6";//"天秤座";
	        }

	        if ((i == 10 && day >= 24) || (i == 11 && day <= 22)) {
	            star = "7";//"天蝎座";
	        }

	        if ((i == 11 && day >= 23) || (i == 12 && day <= 21)) {
	            star = "8";//"射手座";
	        }

	        if ((i == 12 && day >= 22) || (i == 1 && day <= 19)) {
	            star = "9";//"摩羯座";
	        }
	        return star;
	    }

	/**
	 * 转换十二生肖 
	 * @param year 公历年份
	 * @return
	 */
	public String getShengXiao(int year) {
		String sxiao = "";
		int start = 1901; // 1901年是牛年
		// Same sign-aware remainder as in sxiao, so this returns the name at the index sxiao gives
		// for the same year; x is always in -11..11, so the "" default is always replaced.
		int x = (start - year) % 12; // 得到生肖
		if (x == 1 || x == -11) {
			sxiao = "鼠"; // 老鼠
		}
		if (x == 0) {
			sxiao = "牛"; // 牛
		}
		if (x == 11 || x == -1) {
			sxiao = "虎"; // 虎
		}
		if (x == 10 || x == -2) {
			sxiao = "兔"; // 兔
		}
		if (x == 9 || x == -3) {
			sxiao = "龙"; // 龙
		}
		if (x == 8 || x == -4) {
			sxiao = "蛇"; // 蛇
		}
		if (x == 7 || x == -5) {
			sxiao = "马"; // 马
		}
		if (x == 6 || x == -6) {
			sxiao = "羊"; // 羊
		}
		if (x == 5 || x == -7) {
			sxiao = "猴"; // 猴
		}
		if (x == 4 || x == -8) {
			sxiao = "鸡"; // 鸡
		}
		if (x == 3 || x == -9) {
			sxiao = "狗"; // 狗
		}
		if (x == 2 || x == -10) {
			sxiao = "猪"; // 猪
		}
		
		return sxiao;
	}
	/**
	 * 根据年份得到一个生肖Int型进行判断操作
	 * @param year
	 * @return
	 */
	public int getShengXiaoInt(int year) {		//根据年头得到生肖下标
		int sxiao = 0;
		int start = 1901; //1901年是牛年
		// Duplicate of sxiao; a change to either mapping must be made in both.
		int x = (start - year) % 12; //得到生肖
		if (x == 1 || x == -11) {
			sxiao = 0;		//老鼠
		}
		if (x == 0) {
			sxiao = 1;		//牛
		}
		if (x == 11 || x == -1) {
			sxiao = 2;		//虎
		}
		if (x == 10 || x == -2) {
			sxiao = 3;		//兔
		}
		if (x == 9 || x == -3) {
			sxiao = 4;		//龙
		}
		if (x == 8 || x == -4) {
			sxiao = 5;		//蛇
		}
		if (x == 7 || x == -5) {
			sxiao = 6;		//马
		}
		if (x == 6 || x == -6) {
			sxiao = 7;		//羊
		}
		if (x == 5 || x == -7) {
			sxiao = 8;		//猴
		}
		if (x == 4 || x == -8) {
			sxiao = 9;		//鸡
		}
		if (x == 3 || x == -9) {
			sxiao = 10;		//狗
		}
		if (x == 2 || x == -10) {
			sxiao = 11;		//猪
		}
		
		return  sxiao;
	}
}

/*
 * Helper for a divination screen that draws bounded random numbers, fetches request and resolution
 * text through the shared Info instance, and renders integers as Chinese numerals. changeNum
 * chooses a value per mode and feeds it to translate, which turns it into Chinese numerals.
 */
package oms.mmc.model;

import java.util.Random;

public class DoModel {
	private static Info info=Info.getInstance();
	/**
	 * A single slot reused by getReqMessBuf on every call.
	 */
	private String[] buf=new String[1];
	String[] units = { "", "十", "百", "千", "万", "十", "百", "千", "亿" };
	String[] nums = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	/**
	 * 更换天象牌随机数
	 * @return
	 */
	public int getRandomNum() {
		Random random = new Random();
		return random.nextInt(100) + 1;
	}

	/**
	 * 度数
	 * @return
	 */
	public int getRandomNum2() {
		Random random = new Random();
		return random.nextInt(60) + 1;
	}
	/**
	 * 分钟分辨号
	 * @return
	 */
	public int getRandomNum3() {
		Random random = new Random();
		return random.nextInt(96) + 1;
	}
	/**
	 * 起占请求
	 * @param lotNum
	 * @return
	 */
	public String getReqMess(int lotNum){
		String reqLot=info.getSignDailMess(lotNum);
		String mess=info.getReqMess(reqLot);
		return mess;
	}

	/**
	 * Returns the same array each time, so a later call on this object overwrites the value an
	 * earlier caller still holds.
	 */
	public String[] getReqMessBuf(int lotNum){
		String reqLot=info.getSignDailMess(lotNum);
		String mess=info.getReqMess(reqLot);
		buf[0]=mess;
		return buf;
	}
	/**
	 * 起占求解
	 * @param lotNum
	 * @return
	 */
	public String getResolutionMess(int lotNum){
		String reqLot=info.getSignDailMess(lotNum);
		String mess=info.getResolutionMess(reqLot);
		return mess;
	}
	/**
	 * 更换分钟分辨数
	 * @param countThis,0全局，1度数，2分辨
	 * @return
	 */
	public String changeNum(int countThis,String countNow) {
		// An unknown countThis falls through both switches and returns an empty string.
		String setNum="";
		// A null countNow throws here. Any other non-numeric value throws NumberFormatException
		// inside translate or Integer.valueOf.
		if(countNow.equals("0")){
			switch (countThis) {
			case 0:
				setNum=translate("1");
				break;
			case 1:
				setNum=translate("60");
				break;
			case 2:
				setNum=translate("96");
				break;
			case 3:
				setNum=translate("1");
				break;
			default:
				break;
			}
		}else{
			switch (countThis) {
			case 0:
				// Modes 0 and 3 advance by one, so countNow "5" yields translate("6"), which gives
				// 六.
				setNum=translate(String.valueOf(Integer.valueOf(countNow)+1));
				break;
			case 1:
				setNum=translate(countNow);
				break;
			case 2:
				setNum=translate(countNow);
				break;
			case 3:
				setNum=translate(String.valueOf(Integer.valueOf(countNow)+1));
				break;
			default:
				break;
			}
		}
		
		
		return setNum;
	}

	/**
	 * Walks the digits from the highest power of ten down, emitting digit plus unit for each
	 * nonzero digit and skipping zeros. For "96", j=1 gives 9 → 九十 and j=0 gives 96 % 10 = 6 → 六,
	 * so the result is 九十六. "0" yields an empty string, and more than nine digits overruns units.
	 */
	public String translate(String numstr) {
		String myparams = "";
		int num;
		num = Integer.valueOf(numstr);

		int n = 0;
		String s = String.valueOf(numstr);
		for (int j = s.length() - 1; j >= 0; j--) { // 循环次数
			n = (int) (num / Math.pow(10, j));
			if ((n % 10) != 0) {
				String str = String.valueOf(n);
				String d = str.substring(str.length() - 1, str.length());
				myparams += nums[Integer.parseInt(d) - 1];
				myparams += units[j];
			}
		}
		return myparams;
	}
}

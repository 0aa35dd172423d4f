/*
 * Maps two names to a pairing entry number from 0 to 22: each name's char values are summed, and
 * the absolute difference is taken modulo 23.
 */
package oms.mmc.fortunetelling;

public class NameAlgorithm {
	
	/**
	 * 传入两个人的名字 返回配对结果的条目号码
	 * @param nameBoy
	 * @param nameGril
	 * @return
	 */
	public static int getItemNumber(String nameBoy ,String nameGril) {
		int nameBoyNum = 0;
		int nameGrilNum = 0;
		int dataNum = 0;
		//将两个名字转换为Ascii值
		nameBoyNum = stringToAscii(nameBoy);
		nameGrilNum = stringToAscii(nameGril);
		//判断谁的名字数值大
		if(nameBoyNum>nameGrilNum){
			// Example: "ab" gives 97 + 98 = 195 and "a" gives 97, so the result is (195 - 97) % 23
			// = 98 % 23 = 6.
			dataNum =(nameBoyNum - nameGrilNum) % 23;
		}else{
			dataNum =(nameGrilNum - nameBoyNum) % 23;
		}
		System.out.print("content:"+dataNum);
		return dataNum;
	}
	
	
	/**
	 * 将字符串转换为Ascii数值
	 * @param word 要转换的字符串
	 * @return 各字符的Ascii值之和
	 */
	public static int stringToAscii(String word){  
		int content = 0;
		char[] tempChar = word.toCharArray();
		for(int i=0; i<tempChar.length; i++){
			content += tempChar[i];
		}
		return content; 
	} 

}

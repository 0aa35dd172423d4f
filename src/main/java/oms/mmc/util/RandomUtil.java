/*
 * Wraps one shared java.util.Random for bounded ints, longs and floats.
 */
package oms.mmc.util;

import java.util.Random;

/**
 * Random工具
 * 
 *
 */
public class RandomUtil {
	private static Random mRandom = new Random();
	
	/**
	 * 从0到end-1的随机数
	 */
	public static int nextInt(int end) {
		return mRandom.nextInt(end);
	}
	
	/**
	 * 从begin到end之间的随机数
	 */
	public static long nextLong(long begin,long end){
		long randomLong = mRandom.nextLong();
		 // Modulo keeps the result in [begin, end): begin 10 and end 15 give 10 to 14; end must
		 // exceed begin.
		 return Math.abs(randomLong % (end -begin))+begin;
	}
	
	public static float nextFloat(float end){
		float result = mRandom.nextFloat()* end;
		
		return result;
	}
}

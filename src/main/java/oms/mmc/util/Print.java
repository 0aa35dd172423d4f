/*
 * Sends debug text to Logcat or standard output, but only while isPrint is true; the flag starts
 * false and nothing here sets it.
 */
package oms.mmc.util;

import android.util.Log;

/**打印工具类
 * 
 *
 */
public class Print {
	
	private static boolean isPrint = false;
	
	/**
	 * state picks the level: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, and any other value
	 * falls back to verbose.
	 */
	public static void log(int state,String tag,String con){
			if(isPrint){
				if(state == 1)
					Log.v(tag, con);
				else if (state == 2){
					Log.d(tag, con);
				}else if (state == 3){
					Log.i(tag, con);
				}else if (state == 4){
					Log.w(tag, con);
				}else if (state == 5){
					Log.e(tag, con);
				}else{
					Log.v(tag, con);
				}
			}
	}
	
	public static void System(Object con){
	    if(isPrint){
	        java.lang.System.out.println(con);
	    }
	}

}
